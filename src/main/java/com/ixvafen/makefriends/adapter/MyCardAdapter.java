/*
 * Lists MyCardBean entries in the ui_item_my_card layout, one bank card per row. onBindViewHolder
 * takes the bean at the row's position from mData and copies its card number and deposit bank into
 * two text views. The holder binds those views and passes whole-row taps to the base adapter's
 * item listener.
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
import com.ixvafen.makefriends.beans.MyCardBean;
import com.ixvafen.makefriends.utils.TextUtil;

public class MyCardAdapter extends BaseAdapter<MyCardAdapter.MyCardHolder, MyCardBean> {
    public MyCardAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_my_card;
    }

    @Override
    public MyCardHolder createVH(View itemView) {
        return new MyCardHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyCardHolder holder, int position) {
        // Rows of other view types and null beans are skipped, so they keep whatever text the
        // recycled holder last showed.
        if (holder.getItemViewType() == TYPE_ITEM) {
            MyCardBean card = mData.get(position);
            if (card !=null){
                TextUtil.setText(holder.bank_card,card.Bank_card);
                TextUtil.setText(holder.bank_name,card.deposit_bank);
            }
        }
    }


    public class MyCardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.bank_name)
        TextView bank_name;
        @Nullable
        @Bind(R.id.bank_card)
        TextView bank_card;

        public MyCardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read when the tap happens, so the listener gets the current position
            // even after items above were inserted or removed.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
