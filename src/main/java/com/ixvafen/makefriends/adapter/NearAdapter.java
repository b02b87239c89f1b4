/*
 * Shows a list of NeedInfoBean entries as rows in a RecyclerView built on BaseAdapter, which
 * supplies mData, context, TYPE_ITEM and mOnItemClickListener. onBindViewHolder fills each row
 * from the bean's member_info, distance and type list. It picks one of two icons from
 * member_info.sex, shows up to three tags and loads the head image through Glide. Taps on a row go
 * to mOnItemClickListener with the row's adapter position.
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
import com.ixvafen.makefriends.beans.NeedInfoBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.utils.GlideRound;
import com.ixvafen.makefriends.utils.TextUtil;

public class NearAdapter extends BaseAdapter<NearAdapter.NearHolder, NeedInfoBean> {


    public NearAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_near;
    }

    /**
     * Unlike the photo and video adapters, rows keep the size the layout gives them.
     */
    @Override
    public NearHolder createVH(View view) {
        return new NearHolder(view);
    }

    @Override
    public void onBindViewHolder(NearHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            NeedInfoBean hb = mData.get(position);
            if (hb != null) {
                TextUtil.setText(holder.tv_name, hb.member_info.userName);
                // The age is shown as the number followed by a fixed suffix.
                TextUtil.setText(holder.tv_age, hb.member_info.age + "岁");
                TextUtil.setText(holder.tv_area, hb.member_info.area);
                // distance is divided by 1000.0 and shown with a km suffix, so 1500 appears as
                // 1.5km. The double is printed in full, so 1234 gives 1.234km.
                TextUtil.setText(holder.tv_distance, hb.distance / 1000.0 + "km");
                // A sex value of 1 shows R.mipmap.nan, and any other value shows R.mipmap.nv.
                if (hb.member_info.sex == 1) {
                    holder.iv_xingbie.setImageResource(R.mipmap.nan);
                } else {
                    holder.iv_xingbie.setImageResource(R.mipmap.nv);
                }

                // Each branch sets the visibility of all three tag views, which a recycled row
                // needs because it may still show tags from an earlier item. The number of visible
                // tags equals the list size, up to three.
                if (hb.type.size() == 0) {
                    holder.tv_xiangmu1.setVisibility(View.GONE);
                    holder.tv_xiangmu2.setVisibility(View.GONE);
                    holder.tv_xiangmu3.setVisibility(View.GONE);
                } else if (hb.type.size() == 1) {
                    holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu2.setVisibility(View.GONE);
                    holder.tv_xiangmu3.setVisibility(View.GONE);
                    TextUtil.setText(holder.tv_xiangmu1,hb.type.get(0));
                } else if (hb.type.size() == 2) {
                    holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu2.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu3.setVisibility(View.GONE);
                    TextUtil.setText(holder.tv_xiangmu1,hb.type.get(0));
                    TextUtil.setText(holder.tv_xiangmu2,hb.type.get(1));
                } else if (hb.type.size() == 3) {
                    holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu2.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu3.setVisibility(View.VISIBLE);
                    TextUtil.setText(holder.tv_xiangmu1,hb.type.get(0));
                    TextUtil.setText(holder.tv_xiangmu2,hb.type.get(1));
                    TextUtil.setText(holder.tv_xiangmu3,hb.type.get(2));
                } else if (hb.type.size() >= 4) {
                    holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu2.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu3.setVisibility(View.VISIBLE);
                    TextUtil.setText(holder.tv_xiangmu1,hb.type.get(0));
                    TextUtil.setText(holder.tv_xiangmu2,hb.type.get(1));
                    TextUtil.setText(holder.tv_xiangmu3,hb.type.get(2));
                }

                // image_head is appended to Const.base() to form the address, and R.mipmap.zhanwei
                // shows while the image loads.
                String url = Const.base() + hb.image_head;
                Glide.with(context).load(url)
                        .placeholder(R.mipmap.zhanwei)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .transform(new GlideRound(context, 4))
                        .into(holder.iv_touxiang);


            }
        }

    }


    public class NearHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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
        @Bind(R.id.tv_distance)
        TextView tv_distance;
        @Nullable
        @Bind(R.id.tv_area)
        TextView tv_area;
        @Nullable
        @Bind(R.id.tv_xiangmu1)
        TextView tv_xiangmu1;
        @Nullable
        @Bind(R.id.tv_xiangmu2)
        TextView tv_xiangmu2;
        @Nullable
        @Bind(R.id.tv_xiangmu3)
        TextView tv_xiangmu3;

        /**
         * Binding fills the nine fields through NearAdapter$NearHolder$$ViewBinder, and then the
         * whole row is made clickable.
         */
        public NearHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are dropped while no listener is set, and the position is taken when the
            // click happens.
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }


}
