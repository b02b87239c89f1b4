/*
 * Lists cash records below a header view, labelling each as income or expense with a coloured
 * amount. The header given to the base adapter sits at position 0, so record positions are shifted
 * by one into mData. When the RecyclerView uses a grid, the header spans the whole row while each
 * record takes one column. The footer is switched off.
 */
package com.ixvafen.makefriends.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.BaseAdapter;
import com.ixvafen.makefriends.beans.CashRecord;
import com.ixvafen.makefriends.utils.TextUtil;

public class ExpendCashsAdapter extends BaseAdapter<ExpendCashsAdapter.ExpendCashsHolder, CashRecord> {
    public ExpendCashsAdapter(Context context,View header) {

        super(context,header);
        setShowFooter(false);
    }
    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_expend;
    }
    @Override
    public ExpendCashsHolder createVH(View view) {
        return new ExpendCashsHolder(view);
    }

    @Override
    public void onBindViewHolder(ExpendCashsHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            // the header occupies position 0
            final CashRecord hb = mData.get(position-1);
            if (hb != null) {
                // Only change_type 1 is shown as income, with the plain amount. Any other value,
                // such as 0 or 2, is shown as an expense with a leading minus and a different
                // colour.
                if (hb.change_type==1){
                    TextUtil.setText(holder.tv_type,"收益");
                    TextUtil.setText(holder.tv_num, hb.change_amount);
                    holder.tv_num.setTextColor(Color.parseColor("#36a917"));
                }else {
                    TextUtil.setText(holder.tv_type,"支出");
                    TextUtil.setText(holder.tv_num, "-"+hb.change_amount);
                    holder.tv_num.setTextColor(Color.parseColor("#DD2C00"));
                }
                TextUtil.setText(holder.tv_time, hb.time_cash);



            }
        }

    }
    /**
     * The span lookup is installed only for a GridLayoutManager, so linear lists are untouched.
     * Because the layout manager is read at attach time, it must be set before the adapter for the
     * header to span the row.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if(manager instanceof GridLayoutManager){
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);

            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {


                    // For example, with a span count of 3 the header takes all 3 columns and each
                    // record takes 1.
                    return getItemViewType(position) == TYPE_HEADER ? gridManager.getSpanCount():1;
                }
            });
        }
    }
    public class ExpendCashsHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @Nullable @Bind(R.id.tv_type) TextView tv_type;
        @Nullable @Bind(R.id.tv_num) TextView tv_num;
        @Nullable @Bind(R.id.tv_time) TextView tv_time;

        public ExpendCashsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position passed to the listener counts the header, so it is one more than the
            // record's index in mData.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
