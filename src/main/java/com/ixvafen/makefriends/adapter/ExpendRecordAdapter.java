/*
 * Shows withdrawal records in a RecyclerView list led by a header view, with the footer turned
 * off. BaseAdapter supplies the data list, view types and click listener; this adapter supplies
 * the row layout and holders and fills each row from an ExpendRecordBean, shifting positions by
 * one to make room for the header. In a grid, the header spans the whole row.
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
import com.ixvafen.makefriends.beans.ExpendRecordBean;
import com.ixvafen.makefriends.utils.TextUtil;

public class ExpendRecordAdapter extends BaseAdapter<ExpendRecordAdapter.ExpendRecordHolder, ExpendRecordBean> {

    public ExpendRecordAdapter(Context context, View header) {
        super(context, header);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_expend;
    }

    @Override
    public ExpendRecordAdapter.ExpendRecordHolder createVH(View view) {
        return new ExpendRecordAdapter.ExpendRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(ExpendRecordAdapter.ExpendRecordHolder holder, int position) {
        // Header positions fall through untouched. Data rows read mData one slot back, so adapter
        // position 3 shows mData index 2.
        if (holder.getItemViewType() == TYPE_ITEM) {
            //获取具体位置的ExpendRecordBean
            final ExpendRecordBean hb = mData.get(position - 1);// 留出了header的位置
            if (hb != null) {
                // The type label is the same fixed text for every record; the other fields come
                // from the bean.
                TextUtil.setText(holder.tv_type, "提现");
                TextUtil.setText(holder.tv_num, hb.change_amount);
                TextUtil.setText(holder.tv_time, hb.time_expend);
                holder.tv_status.setVisibility(View.VISIBLE);
                // Status 0 to 3 each pick one label; any other value sets no text, so a recycled
                // row keeps whatever status it showed before.
                if (hb.status == 0) {
                    TextUtil.setText(holder.tv_status, "未处理");
                } else if (hb.status == 1) {
                    TextUtil.setText(holder.tv_status, "同意处理");
                } else if (hb.status == 2) {
                    TextUtil.setText(holder.tv_status, "拒绝处理");
                } else if (hb.status == 3) {
                    TextUtil.setText(holder.tv_status, "已经转账");
                }
                // A non-empty remark is shown and turns the amount one color; an empty remark
                // hides the field and uses the other color. remark must not be null, since equals
                // is called on it.
                if (!hb.remark.equals("")) {
                    holder.tv_remark.setVisibility(View.VISIBLE);
                    TextUtil.setText(holder.tv_remark, hb.remark);
                    holder.tv_num.setTextColor(Color.parseColor("#DD2C00"));
                } else {
                    holder.tv_num.setTextColor(Color.parseColor("#36a917"));
                    holder.tv_remark.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // With a span count of 3, the header takes all 3 spans and every other position
                // takes 1, so the header sits alone in its row.
                @Override
                public int getSpanSize(int position) {
                    //true是头尾的显示是在要占满一行
                    return getItemViewType(position) == TYPE_HEADER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public class ExpendRecordHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.tv_type)
        TextView tv_type;
        @Nullable
        @Bind(R.id.tv_num)
        TextView tv_num;
        @Nullable
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Nullable
        @Bind(R.id.tv_status)
        TextView tv_status;
        @Nullable
        @Bind(R.id.tv_remark)
        TextView tv_remark;

        public ExpendRecordHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Reports the adapter position, which counts the header, so the data index for it is one
         * less.
         */
        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

}
