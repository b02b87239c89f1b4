/*
 * Adapter for a list of PictureHistoryBean rows, each inflated from ui_item_expend and wrapped in
 * a PictureHistoryHolder. The base adapter calls provideItemLayoutId and createVH to build rows.
 * The holder binds its three optional TextViews and forwards taps on the whole row to the shared
 * item click listener with the row's adapter position.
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
import com.ixvafen.makefriends.beans.PictureHistoryBean;

public class PictureHistoryAdapter extends BaseAdapter<PictureHistoryAdapter.PictureHistoryHolder, PictureHistoryBean> {

    public PictureHistoryAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_expend;
    }

    @Override
    public PictureHistoryHolder createVH(View view) {
        return new PictureHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(PictureHistoryHolder holder, int position) {
        switch (holder.getItemViewType()){
            case TYPE_ITEM:
                break;
        }
    }

    public class PictureHistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.tv_type)
        TextView tv_type;
        @Nullable
        @Bind(R.id.tv_num)
        TextView tv_num;
        @Nullable
        @Bind(R.id.tv_time)
        TextView tv_time;
        public PictureHistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * getAdapterPosition is read at click time, so the reported position follows later inserts
         * or removals rather than the position at bind time. Nothing happens while no listener is
         * set.
         */
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());

        }
    }
}
