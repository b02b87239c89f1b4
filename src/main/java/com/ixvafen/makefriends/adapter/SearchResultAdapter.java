/*
 * Renders SearchBean search results after a header view, one ui_item_needinfo row per bean.
 * Binding copies the bean's text fields into the row, picks one of two images from sex, shows up
 * to three entries of the type list plus tv_more, and loads image_head from the server through
 * Glide into iv_touxiang. Row clicks report the raw adapter position to the base adapter's item
 * click listener.
 */
package com.ixvafen.makefriends.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.BaseAdapter;
import com.ixvafen.makefriends.beans.SearchBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.utils.GlideRound;
import com.ixvafen.makefriends.utils.StringUtil;
import com.ixvafen.makefriends.utils.TextUtil;

public class SearchResultAdapter extends BaseAdapter<SearchResultAdapter.SearchResultHolder, SearchBean> {

    /**
     * headerView is handed to the base adapter, and item binding reads data one position behind to
     * match it.
     */
    public SearchResultAdapter(Context mContext, View headerView) {
        super(mContext, headerView);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_needinfo;
    }

    @Override
    public SearchResultHolder createVH(View view) {
        return new SearchResultHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchResultHolder holder, int position) {
        switch (holder.getItemViewType()){
            case TYPE_ITEM:
                // Position 1 maps to mData index 0 and position 5 to index 4, so the first bean
                // appears after the header.
                SearchBean hb = mData.get(position - 1);
                if (hb != null) {
                    TextUtil.setText(holder.tv_name, hb.userName);//昵称
                    TextUtil.setText(holder.tv_age, hb.age);//年龄
                    // memberId is turned into text by concatenation with an empty string, so a
                    // number such as 1024 is shown as "1024".
                    TextUtil.setText(holder.tv_tel, hb.memberId+"");//会员号
                    TextUtil.setText(holder.tv_address, hb.area);//地址
                    TextUtil.setText(holder.tv_distance, StringUtil.distance(hb.distance));//距离
                    // sex 1 selects nan; every other value, 0 or 2 included, selects nv.
                    if (hb.sex == 1) {//性别
                        holder.iv_xingbie.setImageResource(R.mipmap.nan);
                    } else {
                        holder.iv_xingbie.setImageResource(R.mipmap.nv);
                    }
                    // Every branch sets the visibility of all four tag views, because a recycled
                    // row keeps whatever visibility the previous bean left.
                    if (hb.type.size() != 0) {//项目
                        // A single empty string counts as no entries, so the row looks like the
                        // empty-list case.
                        if (hb.type.size() == 1) {
                            if (hb.type.get(0).equals("")) {
                                holder.tv_xiangmu1.setVisibility(View.GONE);
                                holder.tv_xiangmu2.setVisibility(View.GONE);
                                holder.tv_xiangmu3.setVisibility(View.GONE);
                                holder.tv_more.setVisibility(View.GONE);
                            } else {
                                holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                                holder.tv_xiangmu2.setVisibility(View.GONE);
                                holder.tv_xiangmu3.setVisibility(View.GONE);
                                holder.tv_more.setVisibility(View.GONE);
                                TextUtil.setText(holder.tv_xiangmu1, hb.type.get(0));
                            }
                        } else if (hb.type.size() == 2) {
                            holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                            holder.tv_xiangmu2.setVisibility(View.VISIBLE);
                            holder.tv_xiangmu3.setVisibility(View.GONE);
                            holder.tv_more.setVisibility(View.GONE);
                            TextUtil.setText(holder.tv_xiangmu1, hb.type.get(0));
                            TextUtil.setText(holder.tv_xiangmu2, hb.type.get(1));
                        } else if (hb.type.size() == 3) {
                            holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                            holder.tv_xiangmu2.setVisibility(View.VISIBLE);
                            holder.tv_xiangmu3.setVisibility(View.VISIBLE);
                            holder.tv_more.setVisibility(View.GONE);
                            TextUtil.setText(holder.tv_xiangmu1, hb.type.get(0));
                            TextUtil.setText(holder.tv_xiangmu2, hb.type.get(1));
                            TextUtil.setText(holder.tv_xiangmu3, hb.type.get(2));
                        } else if (hb.type.size() >=4) {
                            holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                            holder.tv_xiangmu2.setVisibility(View.VISIBLE);
                            holder.tv_xiangmu3.setVisibility(View.VISIBLE);
                            holder.tv_more.setVisibility(View.VISIBLE);
                            TextUtil.setText(holder.tv_xiangmu1, hb.type.get(0));
                            TextUtil.setText(holder.tv_xiangmu2, hb.type.get(1));
                            TextUtil.setText(holder.tv_xiangmu3, hb.type.get(2));
                        }
                    } else {
                        holder.tv_xiangmu1.setVisibility(View.GONE);
                        holder.tv_xiangmu2.setVisibility(View.GONE);
                        holder.tv_xiangmu3.setVisibility(View.GONE);
                        holder.tv_more.setVisibility(View.GONE);
                    }
                    // The URL is the server base, then "app/", then image_head; an image_head of
                    // "a.jpg" gives server() + "app/a.jpg".
                    String url = Const.server() + "app/" + hb.image_head;
                    // Glide shows zhanwei until loading finishes, caches both the source and the
                    // transformed image on disk, crops to fill the view, and then applies
                    // GlideRound with 4.
                    Glide.with(context).load(url)
                            .placeholder(R.mipmap.zhanwei)//占位图片
                            .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全尺寸
                            .centerCrop()
                            .transform(new GlideRound(context, 4))
                            .into(holder.iv_touxiang);
                }

                break;
        }
    }

    public class SearchResultHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.iv_touxiang)
        ImageView iv_touxiang;
        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @Bind(R.id.iv_xingbie)
        ImageView iv_xingbie;
        @Nullable
        @Bind(R.id.tv_age)
        TextView tv_age;
        @Nullable
        @Bind(R.id.tv_tel)
        TextView tv_tel;
        @Nullable
        @Bind(R.id.tv_address)
        TextView tv_address;
        @Nullable
        @Bind(R.id.tv_xiangmu1)
        TextView tv_xiangmu1;
        @Nullable
        @Bind(R.id.tv_xiangmu2)
        TextView tv_xiangmu2;
        @Nullable
        @Bind(R.id.tv_xiangmu3)
        TextView tv_xiangmu3;
        @Nullable
        @Bind(R.id.tv_more)
        TextView tv_more;
        @Nullable
        @Bind(R.id.ll_distance)
        LinearLayout ll_distance;
        @Nullable
        @Bind(R.id.tv_distance)
        TextView tv_distance;
        public SearchResultHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }
        /**
         * The position sent counts the header, so position 1 is the first bean, as in
         * onBindViewHolder.
         */
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
