/*
 * Shows a list of plain strings as tappable text tags in a RecyclerView built on BaseAdapter. Each
 * bound tag starts with a white background and dark text. Tapping it alternates between that look
 * and a random background from colorlist with white text. The tapped state lives in the click
 * listener created on each bind, so rebinding a row returns it to the white look. Taps that reach
 * the item view go to mOnItemClickListener with the adapter position.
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
import com.ixvafen.makefriends.utils.TextUtil;

import java.util.ArrayList;

public class MyRentalInfoAdapter extends BaseAdapter<MyRentalInfoAdapter.MyRentalInfoHolder, String> {

    public MyRentalInfoAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_test;
    }

    /**
     * Holds background drawable ids. createVH appends the same ten ids on every call, so the list
     * holds ten entries per holder created.
     */
    public ArrayList<Integer> colorlist = new ArrayList<>();

    @Override
    public MyRentalInfoHolder createVH(View view) {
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
        return new MyRentalInfoHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyRentalInfoHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            String hb = mData.get(position);
            if (hb != null) {
                // Strings of exactly four characters get 20 pixels of horizontal padding, and the
                // text is set the same way in both branches.
                if (hb.length() == 4) {
                    holder.tv_xiangmu.setPadding(20, 0, 20, 0);
                    TextUtil.setText(holder.tv_xiangmu, hb);
                } else {
                    TextUtil.setText(holder.tv_xiangmu, hb);
                }
                // These two lines reset the tag to its unselected look on every bind, since a
                // recycled holder may still carry the colours from an earlier tap.
                holder.tv_xiangmu.setBackgroundResource(R.drawable.radius_text_bg_white);
                holder.tv_xiangmu.setTextColor(Color.parseColor("#3f2845"));


                holder.tv_xiangmu.setOnClickListener(new View.OnClickListener() {
                    // Toggle state for this listener only, starting false each time a new listener
                    // is attached.
                    boolean isSelected = false;

                    @Override
                    public void onClick(View view) {
                        if (!isSelected) {
                            isSelected = true;
                            // Math.random()*10 truncated to int gives 0 to 9, which is always
                            // within the ten entries added by createVH; for example, 0.73 becomes
                            // index 7, the eighth drawable.
                            holder.tv_xiangmu.setBackgroundResource(colorlist.get((int) (Math.random()*10)));
                            holder.tv_xiangmu.setTextColor(Color.parseColor("#ffffff"));

                        } else {
                            isSelected = false;
                            holder.tv_xiangmu.setBackgroundResource(R.drawable.radius_text_bg_white);
                            holder.tv_xiangmu.setTextColor(Color.parseColor("#3f2845"));
                        }

                    }
                });


            }
        }
    }

    public class MyRentalInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.tv_xiangmu)
        TextView tv_xiangmu;

        public MyRentalInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }


}
