/*
 * Shows member cards in a RecyclerView list with no header or footer, each card filled from the
 * HomeBean at the same position. createVH sizes each card from the screen width before the holder
 * is built, and onBindViewHolder fills name, age, id, area, a sex icon, up to three tags with a
 * more marker, and the picture loaded through Glide. A tap on a card reports its adapter position
 * to the BaseAdapter item click listener.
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
import com.ixvafen.makefriends.beans.HomeBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.utils.GlideRound;
import com.ixvafen.makefriends.utils.TextUtil;
import com.ixvafen.makefriends.utils.ToolsUtils;

public class HomeAdapter extends BaseAdapter<HomeAdapter.HomeHolder, HomeBean> {

    public HomeAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_home;
    }

    /**
     * Width is half of ToolsUtils.M_SCREEN_WIDTH; this needs the inflated view to already have
     * layout params.
     */
    @Override
    public HomeHolder createVH(View view) {
        //定义自己的宽高
        view.getLayoutParams().width=(ToolsUtils.M_SCREEN_WIDTH)/2;//使用控件的LayoutParams来设置属性
        // Height is three fifths of the screen width, multiplied before the integer division so
        // the fraction is not cut early; a width of 1080 gives a 540 by 648 card.
        view.getLayoutParams().height=(ToolsUtils.M_SCREEN_WIDTH)*3/5;//使用控件的LayoutParams来设置属性
        return new HomeHolder(view);
    }

    @Override
    public void  onBindViewHolder(HomeHolder holder, int position) {
        // Only item rows are filled, and positions index mData directly.
        if (holder.getItemViewType() == TYPE_ITEM) {
            //获取具体位置的HomeBean
            final HomeBean hb = mData.get(position);
            if (hb != null) {
                // Names up to 8 characters are shown whole; longer ones are cut to their first 6
                // characters plus an ellipsis, so a 9-character name also shrinks to 6. userName
                // must be non-null.
                if (hb.userName.length() <= 8) {
                    TextUtil.setText(holder.tv_name, hb.userName);
                } else {
                    TextUtil.setText(holder.tv_name, hb.userName.substring(0, 6) + "···");
                }
                TextUtil.setText(holder.tv_age, hb.age);
                // The member id is what goes into the tv_tel view.
                TextUtil.setText(holder.tv_tel, hb.memberId);
                TextUtil.setText(holder.tv_address, hb.area);
                // Any sex value other than 1 gets the second icon.
                if (hb.sex == 1) {
                    holder.iv_xingbie.setImageResource(R.mipmap.nan);
                } else {
                    holder.iv_xingbie.setImageResource(R.mipmap.nv);
                }
                // The tag count picks how many of the three tag views show; four or more tags show
                // the first three plus tv_more, so with 5 tags the last two are only hinted by
                // tv_more. Every branch sets all four visibilities because a recycled holder may
                // still show views from a longer list. type must be non-null.
                if (hb.type.size() == 0) {
                    holder.tv_xiangmu1.setVisibility(View.GONE);
                    holder.tv_xiangmu2.setVisibility(View.GONE);
                    holder.tv_xiangmu3.setVisibility(View.GONE);
                    holder.tv_more.setVisibility(View.GONE);
                } else if (hb.type.size() == 1) {
                    holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu2.setVisibility(View.GONE);
                    holder.tv_xiangmu3.setVisibility(View.GONE);
                    holder.tv_more.setVisibility(View.GONE);
                    TextUtil.setText(holder.tv_xiangmu1, hb.type.get(0));
                } else if (hb.type.size() == 2) {
                    holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu2.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu3.setVisibility(View.GONE);
                    holder.tv_more.setVisibility(View.GONE);
                    TextUtil.setText(holder.tv_xiangmu1, hb.type.get(0));
                    TextUtil.setText(holder.tv_xiangmu2, hb.type.get(1));
                } else if (hb.type.size() == 3){
                    holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu2.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu3.setVisibility(View.VISIBLE);
                    holder.tv_more.setVisibility(View.GONE);
                    TextUtil.setText(holder.tv_xiangmu1, hb.type.get(0));
                    TextUtil.setText(holder.tv_xiangmu2, hb.type.get(1));
                    TextUtil.setText(holder.tv_xiangmu3, hb.type.get(2));
                } else {
                    holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu2.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu3.setVisibility(View.VISIBLE);
                    holder.tv_more.setVisibility(View.VISIBLE);
                    TextUtil.setText(holder.tv_xiangmu1, hb.type.get(0));
                    TextUtil.setText(holder.tv_xiangmu2, hb.type.get(1));
                    TextUtil.setText(holder.tv_xiangmu3, hb.type.get(2));
                }
                // The picture URL is Const.base() plus the bean's image path; Glide shows a
                // placeholder while loading, caches on disk, center-crops and applies GlideRound.
                String url = Const.base() + hb.imagepath;
                Glide
                        .with(context)
                        .load(url)
                        .placeholder(R.mipmap.zhanwei_2)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .transform(new GlideRound(context,4))
                        .into(holder.iv_zhanshi);
            }
        }
    }

    public class HomeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.iv_zhanshi)
        ImageView iv_zhanshi;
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
        @Bind(R.id.tv_mingxing)
        ImageView tv_mingxing;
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
        @Bind(R.id.ll_disanhang)
        LinearLayout ll_disanhang;

        public HomeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Forwards the tap only when BaseAdapter has a listener set, passing the card's current
         * adapter position, which equals its mData index.
         */
        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

}
