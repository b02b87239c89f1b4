/*
 * Shows XiangMuBean entries in the ui_item_test layout as toggleable tags. onBindViewHolder sizes
 * each tag by the length of its xiangmu text and styles it from the bean's selected flag. A tap on
 * the tag flips that flag on the bean and restyles the view at once. Because the flag lives on the
 * bean, a rebound or recycled row shows the same selection.
 */
package com.ixvafen.makefriends.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.BaseAdapter;
import com.ixvafen.makefriends.beans.XiangMuBean;
import com.ixvafen.makefriends.utils.ColorUtils;
import com.ixvafen.makefriends.utils.TextUtil;

public class MyNeedInfoAdapter extends BaseAdapter<MyNeedInfoAdapter.MyNeedInfoHolder, XiangMuBean> {

    public boolean isSelected = false;
    public MyNeedInfoAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_test;
    }

    @Override
    public MyNeedInfoHolder createVH(View itemView) {
        return new MyNeedInfoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyNeedInfoHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            final XiangMuBean xm = mData.get(position);
            if (xm!= null){
                // Shorter text gets more padding and larger type. A 4-character item gets 20px
                // side padding at 10sp, 3 characters get 25px at 11sp, and any other length, such
                // as 2, gets 30px at 13sp.
                if (xm.xiangmu.length() == 4){
                    holder.tv_xiangmu.setPadding(20,0,20,0);
                    holder.tv_xiangmu.setTextSize(10);
                    TextUtil.setText(holder.tv_xiangmu,xm.xiangmu);
                }else if (xm.xiangmu.length() == 3){
                    holder.tv_xiangmu.setPadding(25,0,25,0);
                    holder.tv_xiangmu.setTextSize(11);
                    TextUtil.setText(holder.tv_xiangmu,xm.xiangmu);
                }else {
                    holder.tv_xiangmu.setPadding(30,0,30,0);
                    holder.tv_xiangmu.setTextSize(13);
                    TextUtil.setText(holder.tv_xiangmu,xm.xiangmu);
                }
                // Selected tags get ColorUtils' styling. Unselected ones get the white rounded
                // background and the fixed text color, the same pair the click handler applies.
                if (xm.selected){
                    ColorUtils.setColor(holder.tv_xiangmu,xm.selected);
                }else {
                    holder.tv_xiangmu.setBackgroundResource(R.drawable.radius_text_bg_white);
                    holder.tv_xiangmu.setTextColor(Color.parseColor("#3f2845"));
                }
                // The tag's own listener handles the toggle without notifyDataSetChanged. It also
                // takes the tap, so the holder's whole-item listener only sees taps outside the
                // tag.
                holder.tv_xiangmu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!xm.selected){
                            xm.selected = true;
                            ColorUtils.setColor(holder.tv_xiangmu,xm.selected);
                        }else {
                            xm.selected = false;
                            holder.tv_xiangmu.setBackgroundResource(R.drawable.radius_text_bg_white);
                            holder.tv_xiangmu.setTextColor(Color.parseColor("#3f2845"));
                        }
                    }
                });
            }
        }
    }


    public class MyNeedInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.tv_xiangmu)
        TextView tv_xiangmu;

        public MyNeedInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
