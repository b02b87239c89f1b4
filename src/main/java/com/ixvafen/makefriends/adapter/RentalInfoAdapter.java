/*
 * Adapter that inflates ui_item_needinfo rows for RentalInfoBean data, with the footer turned off.
 * Binding leaves the rows as inflated. Each row's holder forwards taps on the whole row to the
 * base adapter's item click listener with the current adapter position.
 */
package com.ixvafen.makefriends.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.BaseAdapter;
import com.ixvafen.makefriends.beans.RentalInfoBean;

public class RentalInfoAdapter extends BaseAdapter<RentalInfoAdapter.RentalInfoHolder, RentalInfoBean> {

    public RentalInfoAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_needinfo;
    }

    @Override
    public RentalInfoHolder createVH(View view) {
        return new RentalInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(RentalInfoHolder holder, int position) {
    }

    public class RentalInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RentalInfoHolder(View itemView) {
            super(itemView);
            // The holder declares no @Bind fields, so this call fills no fields here.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());

        }
    }
}
