/*
 * Shows a list of orders in a RecyclerView, with one ui_item_myorder row per MyOrderBean held in
 * the base adapter's mData. createVH builds a MyOrderHolder, whose constructor binds its views
 * through ButterKnife and registers the whole row as a click target. onBindViewHolder then fills
 * the row from the bean, resetting reused views before it applies the state for that row. Row
 * clicks go to the base adapter's mOnItemClickListener together with the adapter position.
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
import com.ixvafen.makefriends.beans.MyOrderBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.utils.TextUtil;

public class MyOrderAdapters extends BaseAdapter<MyOrderAdapters.MyOrderHolder, MyOrderBean> {

    public MyOrderAdapters(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_myorder;
    }

    @Override
    public MyOrderHolder createVH(View itemView) {
        return new MyOrderHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyOrderHolder holder, int position) {
        // Only TYPE_ITEM rows are filled and other view types are left untouched. A null bean at
        // this position also leaves the row showing whatever a previous binding put there.
        if (holder.getItemViewType() == TYPE_ITEM) {
            final MyOrderBean hb = mData.get(position);
            if (hb != null) {
                // Name, age and sex come from member_info when it is present, otherwise from the
                // bean's own fields. Both branches show the nan icon only for sex 1; any other
                // value, 0 included, gets the nv icon.
                if (hb.member_info != null) {
                    TextUtil.setText(holder.tv_name, hb.member_info.userName);
                    TextUtil.setText(holder.tv_age, hb.member_info.age);
                    if (hb.member_info.sex == 1) {
                        holder.iv_sex.setImageResource(R.mipmap.nan);
                    } else {
                        holder.iv_sex.setImageResource(R.mipmap.nv);
                    }
                } else {
                    TextUtil.setText(holder.tv_name, hb.userName);
                    TextUtil.setText(holder.tv_age, hb.age);
                    if (hb.sex == 1) {
                        holder.iv_sex.setImageResource(R.mipmap.nan);
                    } else {
                        holder.iv_sex.setImageResource(R.mipmap.nv);
                    }
                }
                TextUtil.setText(holder.tv_address, hb.server_address);
                // The price gets a fixed suffix appended, so a price of 50 is shown as "50元/小时".
                TextUtil.setText(holder.tv_price, hb.price + "元/小时");
                TextUtil.setText(holder.tv_time, hb.server_time);
                //先收起，再按本行的项目数显示（行会复用）
                holder.ll_disanhang.setVisibility(View.VISIBLE);
                // tv_xiangmu1 is never hidden on its own; when the list is empty it disappears
                // together with ll_disanhang.
                holder.tv_xiangmu2.setVisibility(View.GONE);
                holder.tv_xiangmu3.setVisibility(View.GONE);
                holder.tv_more.setVisibility(View.GONE);
                // hb.style must be non-null. Sizes 0 to 3 show exactly that many entries. Four or
                // more show the first three plus tv_more, so a list of five shows entries 0, 1 and
                // 2 and the other two are not displayed.
                if (hb.style.size() == 0) {
                    holder.ll_disanhang.setVisibility(View.GONE);
                } else if (hb.style.size() == 1) {
                    holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                    TextUtil.setText(holder.tv_xiangmu1, hb.style.get(0));
                } else if (hb.style.size() == 2) {
                    holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu2.setVisibility(View.VISIBLE);
                    TextUtil.setText(holder.tv_xiangmu1, hb.style.get(0));
                    TextUtil.setText(holder.tv_xiangmu2, hb.style.get(1));
                } else if (hb.style.size()==3){
                    holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu2.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu3.setVisibility(View.VISIBLE);
                    TextUtil.setText(holder.tv_xiangmu1, hb.style.get(0));
                    TextUtil.setText(holder.tv_xiangmu2, hb.style.get(1));
                    TextUtil.setText(holder.tv_xiangmu3, hb.style.get(2));
                }else{
                    holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu2.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu3.setVisibility(View.VISIBLE);
                    holder.tv_more.setVisibility(View.VISIBLE);
                    TextUtil.setText(holder.tv_xiangmu1, hb.style.get(0));
                    TextUtil.setText(holder.tv_xiangmu2, hb.style.get(1));
                    TextUtil.setText(holder.tv_xiangmu3, hb.style.get(2));

                }
                // The bottom row is hidden for every order in this adapter, whatever the order's
                // state.
                holder.ll_botton.setVisibility(View.GONE);
                // The avatar URL is the base address from Const.base() with image_head appended as
                // is, so image_head must be a path relative to that base. Glide shows the
                // placeholder until loading finishes, caches both the original and the transformed
                // image on disk, and centre-crops the image into the view.
                String url = Const.base() + hb.image_head;
                Glide.with(context)
                        .load(url)
                        .placeholder(R.mipmap.zhanwei)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(holder.iv_touxiang);

                holder.tv_accept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                holder.tv_refuse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                holder.tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                holder.tv_finished.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        }

    }

    public class MyOrderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.iv_touxiang)
        ImageView iv_touxiang;
        @Nullable@Bind(R.id.tv_name)
        TextView tv_name;
        @Nullable@Bind(R.id.iv_sex)
        ImageView iv_sex;
        @Nullable@Bind(R.id.tv_age)
        TextView tv_age;
        @Nullable@Bind(R.id.tv_address)
        TextView tv_address;
        @Nullable@Bind(R.id.tv_price)
        TextView tv_price;
        @Nullable@Bind(R.id.tv_time)
        TextView tv_time;
        @Nullable@Bind(R.id.tv_xiangmu1)
        TextView tv_xiangmu1;
        @Nullable@Bind(R.id.tv_xiangmu2)
        TextView tv_xiangmu2;
        @Nullable@Bind(R.id.tv_xiangmu3)
        TextView tv_xiangmu3;
        @Nullable@Bind(R.id.ll_disanhang)
        LinearLayout ll_disanhang;
        @Nullable@Bind(R.id.tv_accept)
        TextView tv_accept;
        @Nullable@Bind(R.id.tv_refused)
        TextView tv_refused;
        @Nullable@Bind(R.id.tv_refuse)
        TextView tv_refuse;
        @Nullable@Bind(R.id.tv_finished)
        TextView tv_finished;
        @Nullable@Bind(R.id.tv_delete)
        TextView tv_delete;
        @Nullable@Bind(R.id.tv_more)
        TextView tv_more;
        @Nullable@Bind(R.id.ll_botton)
        LinearLayout ll_botton;
        @Nullable@Bind(R.id.tv_finish)
        TextView tv_finish;

        public MyOrderHolder(View itemView) {
            super(itemView);
            // Binding must happen here, before onBindViewHolder reads any field; itemView is both
            // the root for the view lookups and the click target.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(final View view) {
            // The listener is optional. getAdapterPosition can be RecyclerView.NO_POSITION (-1) if
            // the row was removed or a layout is pending, and that value is passed on as is to
            // onItemClick.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
