/*
 * Shows notices from NoticeBean items, one row each, with the title, notify time and content text.
 * BaseAdapter inflates ui_item_notice and handles view types. This class only creates the holder,
 * binds the text and forwards row clicks to the shared item listener with the current adapter
 * position.
 */
package com.ixvafen.makefriends.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.BaseAdapter;
import com.ixvafen.makefriends.beans.NoticeBean;
import com.ixvafen.makefriends.utils.TextUtil;

public class NoticeAdapter extends BaseAdapter<NoticeAdapter.NoticeHolder, NoticeBean> {
    public NoticeAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_notice;
    }

    @Override
    public NoticeHolder createVH(View itemView) {
        return new NoticeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, int position) {
        // Non-item view types are skipped, and item positions index mData directly because there
        // is no header offset.
        if(holder.getItemViewType() == TYPE_ITEM){
            NoticeBean hb = mData.get(position);
            // A null bean leaves the recycled row showing its old text.
            if(hb != null){
                TextUtil.setText(holder.tv_title , hb.title);
                TextUtil.setText(holder.tv_time , hb.time_notify);
                TextUtil.setText(holder.tv_context , hb.content);
            }
        }
    }

    public class NoticeHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @Nullable
        @Bind(R.id.tv_title)
        TextView tv_title;

        @Nullable
        @Bind(R.id.tv_time)
        TextView tv_time;

        @Nullable
        @Bind(R.id.tv_context)
        TextView tv_context;

        public NoticeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // Clicks are forwarded only when a listener has been set on the adapter, and they
            // report the live adapter position rather than the one used at bind time.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
