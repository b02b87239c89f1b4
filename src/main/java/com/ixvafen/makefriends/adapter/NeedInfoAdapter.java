/*
 * Fills a RecyclerView list with need-info rows, one per NeedInfoBean, using BaseAdapter for
 * inflation and holder creation. The constructor's type argument chooses which of the bean's two
 * tag lists fills the three tag slots: rent_type when type is 1, need_type otherwise.
 * onBindViewHolder copies the text fields, picks a gender icon, lays out up to three tags plus a
 * "more" marker, and loads a rounded avatar through Glide. Row clicks pass through NeedInfoHolder
 * to the listener held by the base adapter, which receives the current adapter position.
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
import com.ixvafen.makefriends.utils.StringUtil;
import com.ixvafen.makefriends.utils.TextUtil;

public class NeedInfoAdapter extends BaseAdapter<NeedInfoAdapter.NeedInfoHolder, NeedInfoBean> {

    /**
     * Set at construction: 1 selects rent_type tags and any other value selects need_type. The
     * field is public and not final, so it can be changed later, but the change only shows in rows
     * bound after it.
     */
    public int type;

    public NeedInfoAdapter(Context context, int type) {
        super(context);
        // This list has no footer row.
        setShowFooter(false);
        this.type = type;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_needinfo;
    }

    @Override
    public NeedInfoHolder createVH(View itemView) {
        return new NeedInfoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NeedInfoHolder holder, final int position) {
        // Only TYPE_ITEM rows carry a bean; any other view type from the base adapter is left
        // untouched.
        if (holder.getItemViewType() == TYPE_ITEM) {
            // The position indexes mData directly with no header offset, unlike the
            // header-carrying adapters in this package.
            final NeedInfoBean hb = mData.get(position);
            // A null entry skips all binding, so the recycled row keeps whatever it showed for its
            // previous item.
            if (hb != null) {
                TextUtil.setText(holder.tv_name, hb.userName);
                TextUtil.setText(holder.tv_age,  hb.age);
                TextUtil.setText(holder.tv_tel, hb.memberId);
                TextUtil.setText(holder.tv_address,  hb.area);
                TextUtil.setText(holder.tv_distance, StringUtil.distance(hb.distance));

                // Only sex == 1 shows the nan icon; 0 and every other value show nv.
                if (hb.sex == 1) {
                    holder.iv_xingbie.setImageResource(R.mipmap.nan);
                } else {
                    holder.iv_xingbie.setImageResource(R.mipmap.nv);
                }

                // Every branch sets the visibility of all four tag views explicitly. Holders are
                // recycled, so a row with fewer tags must hide slots that an earlier bind left
                // visible. For example, a list of five tags shows tags 0 to 2 and makes tv_more
                // visible, while tags 3 and 4 are not shown.
                if (type == 1) {
                    // An empty list hides all three tag slots and the more marker.
                    if (hb.rent_type.size() == 0) {
                        holder.tv_xiangmu1.setVisibility(View.GONE);
                        holder.tv_xiangmu2.setVisibility(View.GONE);
                        holder.tv_xiangmu3.setVisibility(View.GONE);
                        holder.tv_more.setVisibility(View.GONE);
                    } else if (hb.rent_type.size() == 1) {
                        holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                        holder.tv_xiangmu2.setVisibility(View.GONE);
                        holder.tv_xiangmu3.setVisibility(View.GONE);
                        holder.tv_more.setVisibility(View.GONE);
                        TextUtil.setText(holder.tv_xiangmu1, hb.rent_type.get(0));

                    } else if (hb.rent_type.size() == 2) {
                        holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                        holder.tv_xiangmu2.setVisibility(View.VISIBLE);
                        holder.tv_xiangmu3.setVisibility(View.GONE);
                        holder.tv_more.setVisibility(View.GONE);
                        TextUtil.setText(holder.tv_xiangmu1, hb.rent_type.get(0));
                        TextUtil.setText(holder.tv_xiangmu2, hb.rent_type.get(1));

                    } else if (hb.rent_type.size() == 3) {
                        holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                        holder.tv_xiangmu2.setVisibility(View.VISIBLE);
                        holder.tv_xiangmu3.setVisibility(View.VISIBLE);
                        holder.tv_more.setVisibility(View.GONE);
                        TextUtil.setText(holder.tv_xiangmu1, hb.rent_type.get(0));
                        TextUtil.setText(holder.tv_xiangmu2, hb.rent_type.get(1));
                        TextUtil.setText(holder.tv_xiangmu3, hb.rent_type.get(2));

                    } else {
                        holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                        holder.tv_xiangmu2.setVisibility(View.VISIBLE);
                        holder.tv_xiangmu3.setVisibility(View.VISIBLE);
                        holder.tv_more.setVisibility(View.VISIBLE);
                        TextUtil.setText(holder.tv_xiangmu1, hb.rent_type.get(0));
                        TextUtil.setText(holder.tv_xiangmu2, hb.rent_type.get(1));
                        TextUtil.setText(holder.tv_xiangmu3, hb.rent_type.get(2));
                    }

                } else {
                    // Same slot rules as the rent_type branch, applied to need_type.
                    if (hb.need_type.size() == 0) {
                        holder.tv_xiangmu1.setVisibility(View.GONE);
                        holder.tv_xiangmu2.setVisibility(View.GONE);
                        holder.tv_xiangmu3.setVisibility(View.GONE);
                        holder.tv_more.setVisibility(View.GONE);
                    } else if (hb.need_type.size() == 1) {
                        holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                        holder.tv_xiangmu2.setVisibility(View.GONE);
                        holder.tv_xiangmu3.setVisibility(View.GONE);
                        holder.tv_more.setVisibility(View.GONE);
                        TextUtil.setText(holder.tv_xiangmu1, hb.need_type.get(0));

                    } else if (hb.need_type.size() == 2) {
                        holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                        holder.tv_xiangmu2.setVisibility(View.VISIBLE);
                        holder.tv_xiangmu3.setVisibility(View.GONE);
                        holder.tv_more.setVisibility(View.GONE);
                        TextUtil.setText(holder.tv_xiangmu1, hb.need_type.get(0));
                        TextUtil.setText(holder.tv_xiangmu2, hb.need_type.get(1));

                    } else if (hb.need_type.size() == 3) {
                        holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                        holder.tv_xiangmu2.setVisibility(View.VISIBLE);
                        holder.tv_xiangmu3.setVisibility(View.VISIBLE);
                        holder.tv_more.setVisibility(View.GONE);
                        TextUtil.setText(holder.tv_xiangmu1, hb.need_type.get(0));
                        TextUtil.setText(holder.tv_xiangmu2, hb.need_type.get(1));
                        TextUtil.setText(holder.tv_xiangmu3, hb.need_type.get(2));

                    } else {
                        holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                        holder.tv_xiangmu2.setVisibility(View.VISIBLE);
                        holder.tv_xiangmu3.setVisibility(View.VISIBLE);
                        holder.tv_more.setVisibility(View.VISIBLE);
                        TextUtil.setText(holder.tv_xiangmu1, hb.need_type.get(0));
                        TextUtil.setText(holder.tv_xiangmu2, hb.need_type.get(1));
                        TextUtil.setText(holder.tv_xiangmu3, hb.need_type.get(2));
                    }
                }

                // image_head is appended to Const.base() exactly as it is, with no separator
                // added.
                String url = Const.base() + hb.image_head;
                // Glide shows the zhanwei placeholder while loading and caches on disk with
                // DiskCacheStrategy.ALL. It then crops to fill the view and applies
                // GlideRound(context, 4) before setting the image into iv_touxiang.
                Glide.with(context)
                        .load(url)
                        .placeholder(R.mipmap.zhanwei)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .transform(new GlideRound(context, 4))
                        .into(holder.iv_touxiang);

            }
        }
    }

    /**
     * The holder is an inner, non-static class so it can read the adapter's mOnItemClickListener.
     * Its fields stay null until ButterKnife.bind runs, and each one stays null if the layout
     * lacks its id.
     */
    public class NeedInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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
        @Bind(R.id.tv_distance)
        TextView tv_distance;


        public NeedInfoHolder(View itemView) {
            super(itemView);
            // bind must run before the holder is used, because until then every view field is
            // null.
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, and onClick below handles it.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current place in the adapter, which can differ
            // from the position used at bind time once data changes. It is
            // RecyclerView.NO_POSITION while an update is pending.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
