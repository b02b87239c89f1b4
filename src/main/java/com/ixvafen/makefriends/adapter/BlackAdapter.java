/*
 * Shows blacklist entries in a RecyclerView, one row per BlackBean, with name, creation time, a
 * circular avatar and a selection toggle. The base adapter owns the mData list and the item click
 * listener, and builds rows through provideItemLayoutId and createVH; this adapter turns the
 * footer off. Tapping the toggle flips isSelect on the bean itself, so the choice survives row
 * recycling and can be read back from the data list.
 */
package com.ixvafen.makefriends.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.BaseAdapter;
import com.ixvafen.makefriends.beans.BlackBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.utils.GlideCircle;
import com.ixvafen.makefriends.utils.TextUtil;

/**
 * 黑名单
 */
public class BlackAdapter extends BaseAdapter<BlackAdapter.BlackHolder, BlackBean> {

    public BlackAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_black;
    }

    @Override
    public BlackHolder createVH(View view) {
        return new BlackHolder(view);
    }

    @Override
    public void onBindViewHolder(final BlackHolder holder, int position) {
        // Only item rows are filled; rows of any other view type are left as the base adapter made
        // them.
        if (holder.getItemViewType() == TYPE_ITEM) {
            // No header is given to the constructor, so position indexes mData directly, unlike
            // ExpendCashsAdapter.
            final BlackBean hb = mData.get(position);
            if (hb != null) {
                TextUtil.setText(holder.tv_name, hb.userName);
                TextUtil.setText(holder.tv_time, hb.create_time);
                // The avatar path is relative and is joined onto the server base. A null
                // image_head would produce base plus the text "null".
                String url = Const.base() + hb.image_head;
                Glide.with(context).load(url).placeholder(R.mipmap.img_avatar)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .transform(new GlideCircle(context))
                        .into(holder.iv_head);
                // The icon is set from the bean on every bind because a recycled holder still
                // shows the previous row's icon.
                if (hb.isSelect) {
                    holder.iv_select.setImageResource(R.mipmap.xuanze1);
                } else {
                    holder.iv_select.setImageResource(R.mipmap.xuanze0);
                }
                // A new listener captures this row's bean and replaces any listener from an
                // earlier bind of the same holder.
                holder.iv_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hb.isSelect = !hb.isSelect;
                        if (hb.isSelect) {
                            holder.iv_select.setImageResource(R.mipmap.xuanze1);
                        } else {
                            holder.iv_select.setImageResource(R.mipmap.xuanze0);
                        }
                    }
                });
            }
        }
    }
    /**
     * Each row passes a whole-row click to the adapter's item listener with its adapter position;
     * the select icon gets its own listener in onBindViewHolder.
     */
    public class BlackHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @Nullable @Bind(R.id.iv_head) ImageView iv_head;
        @Nullable @Bind(R.id.tv_name) TextView tv_name;
        @Nullable @Bind(R.id.tv_time) TextView tv_time;
        @Nullable @Bind(R.id.iv_select) ImageView iv_select;
        public BlackHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks do nothing until a listener is set. getAdapterPosition can be
            // RecyclerView.NO_POSITION (-1) while a row is being removed.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }

        }
    }
}
