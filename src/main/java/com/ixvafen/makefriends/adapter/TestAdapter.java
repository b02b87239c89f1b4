/*
 * Shows a list of plain strings in a RecyclerView, one text row per string, with the footer turned
 * off. BaseAdapter supplies the layout inflation, the data list mData and the click listener. This
 * class provides the layout id and builds a TestHolder for each inflated row. The holder binds its
 * TextView through ButterKnife and passes row clicks on to the shared listener.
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
import com.ixvafen.makefriends.utils.TextUtil;

public class TestAdapter extends BaseAdapter<TestAdapter.TestHolder,String> {
    public TestAdapter(Context context) {
        super(context);
        // Only item rows are expected, so onBindViewHolder can read mData at the raw adapter
        // position without any offset.
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_test;
    }

    @Override
    public TestHolder createVH(View view) {
        return new TestHolder(view);
    }

    @Override
    public void onBindViewHolder(TestHolder holder, int position) {
        // Rows of any other view type, such as a footer or header from BaseAdapter, are skipped
        // and left empty.
        if (holder.getItemViewType() == TYPE_ITEM) {
            String hb = mData.get(position);
            if (hb != null) {
                // A string of exactly four characters, for example "ABCD", gets 20 px of side
                // padding first. Both branches then set the same text.
                if (hb.length()==4){
                    holder.tv_xiangmu.setPadding(20, 0, 20, 0);
                    TextUtil.setText(holder.tv_xiangmu,hb);
                }else {
                    TextUtil.setText(holder.tv_xiangmu,hb);
                }
            }
        }
    }

    public class TestHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.tv_xiangmu)
        TextView tv_xiangmu;//项目

        /**
         * Each row's whole item view is the click target, so a tap anywhere on the row reaches
         * onClick.
         */
        public TestHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener is optional; the reported position is the holder's current adapter
            // position when it is tapped.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
