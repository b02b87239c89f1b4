/*
 * Shows XiangMuBean entries from ui_item_test as toggleable tags. On each bind, the tag's look
 * comes from the bean's selected flag and its padding and text size from the length of xiangmu. A
 * click listener then flips the selection, writes the new state back into the bean, and paints
 * either a random background from colorlist on select or the white background on deselect.
 * colorlist is filled in createVH and read by those click listeners.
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

import java.util.ArrayList;

public class SearchAdapter extends BaseAdapter<SearchAdapter.SearchHolder, XiangMuBean> {
    /**
     * Drawable ids for selected backgrounds; clicks pick index 0 to 9 from it.
     */
    public ArrayList<Integer> colorlist = new ArrayList<>();//颜色集合
    public SearchAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_test;
    }

    @Override
    public SearchHolder createVH(View view) {
        // Each created holder appends these ten ids again. Since every pass adds the same ten in
        // the same order, indexes 0 to 9 always name these drawables.
        colorlist.add(R.drawable.radius_text_bg_indigo);
        colorlist.add(R.drawable.radius_text_bg_greens);
        colorlist.add(R.drawable.radius_text_bg_orange);
        colorlist.add(R.drawable.radius_text_bg_blue);
        colorlist.add(R.drawable.radius_text_bg_purple);
        colorlist.add(R.drawable.radius_text_bg_redtwo);
        colorlist.add(R.drawable.radius_text_bg_yellow);
        colorlist.add(R.drawable.radius_text_bg_colors);
        colorlist.add(R.drawable.radius_text_bg_color2);
        colorlist.add(R.drawable.radius_text_bg_color3);
        return new SearchHolder(view);
    }

    @Override
    public void onBindViewHolder(final SearchHolder holder, int position) {
        switch (holder.getItemViewType()){
            case TYPE_ITEM:
                final XiangMuBean xiangMu = mData.get(position);
                if (xiangMu!=null){
                    // Selected tags are styled through ColorUtils. Unselected ones are reset
                    // explicitly to the white background and dark text, so a recycled view does
                    // not keep a previous row's selected look.
                    if (xiangMu.selected){
                        ColorUtils.setColor(holder.tv_xiangmu,xiangMu.selected);
                    } else {
                        holder.tv_xiangmu.setBackgroundResource(R.drawable.radius_text_bg_white);
                        holder.tv_xiangmu.setTextColor(Color.parseColor("#3f2845"));
                    }
                    // Longer labels get less padding and a smaller size. Length 4 gives 20 px
                    // padding at size 10, length 3 gives 25 at 11, and any other length, for
                    // example 2 or 5, gives 30 at 13; the size is in the TextView default unit,
                    // sp.
                    if (xiangMu.xiangmu.length() == 4) {
                        holder.tv_xiangmu.setPadding(20,0,20,0);
                        holder.tv_xiangmu.setTextSize(10);
                        TextUtil.setText(holder.tv_xiangmu,xiangMu.xiangmu);
                    } else if (xiangMu.xiangmu.length() == 3){
                        holder.tv_xiangmu.setPadding(25,0,25,0);
                        holder.tv_xiangmu.setTextSize(11);
                        TextUtil.setText(holder.tv_xiangmu,xiangMu.xiangmu);
                    }else{
                        holder.tv_xiangmu.setPadding(30,0,30,0);
                        holder.tv_xiangmu.setTextSize(13);
                        TextUtil.setText(holder.tv_xiangmu,xiangMu.xiangmu);
                    }
                    holder.tv_xiangmu.setOnClickListener(new View.OnClickListener() {
                        // The listener keeps its own copy of the flag taken at bind time, so it
                        // toggles from that copy while still writing each change into the bean.
                        boolean isSelected = xiangMu.selected;
                        @Override
                        public void onClick(View v) {
                            if(!isSelected) {
                                isSelected = true;
                                xiangMu.selected = true;
                                // Math.random() is below 1, so the cast yields 0 to 9; for
                                // example, 0.734 × 10 = 7.34 gives index 7.
                                holder.tv_xiangmu.setBackgroundResource(colorlist.get((int) (Math.random() * 10)));
                                holder.tv_xiangmu.setTextColor(Color.parseColor("#ffffff"));
                            } else {
                                isSelected = false;
                                xiangMu.selected = false;
                                holder.tv_xiangmu.setBackgroundResource(R.drawable.radius_text_bg_white);
                                holder.tv_xiangmu.setTextColor(Color.parseColor("#3f2845"));
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Taps on the tag itself go to the tag listener set during bind; taps elsewhere on the row
     * reach this holder's onClick and the item click listener.
     */
    public class SearchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.tv_xiangmu)
        TextView tv_xiangmu;
        public SearchHolder(View itemView) {
            super(itemView);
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
