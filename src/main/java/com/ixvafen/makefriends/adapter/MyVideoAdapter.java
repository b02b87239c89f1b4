/*
 * Shows a list of MyVideoBean items as video cover cells in a RecyclerView built on BaseAdapter.
 * createVH sizes each cell from the screen dimensions. onBindViewHolder loads the cover from
 * video_img, shows the iv_bofang icon and draws the selection icon from the bean's isSelect flag,
 * and tapping that icon flips the flag on the bean. Other taps on a cell go to
 * mOnItemClickListener with the adapter position.
 */
package com.ixvafen.makefriends.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.BaseAdapter;
import com.ixvafen.makefriends.beans.MyVideoBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.utils.GlideRound;
import com.ixvafen.makefriends.utils.ToolsUtils;

public class MyVideoAdapter extends BaseAdapter<MyVideoAdapter.MyVideoHolder, MyVideoBean> {

    public MyVideoAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        // Shares ui_item_photo with MyPhotoAdapter, but only this adapter sets iv_bofang visible
        // on bind.
        return R.layout.ui_item_photo;
    }

    @Override
    public MyVideoHolder createVH(View view) {
        // The width is a third of the screen width and the height a quarter of the screen height,
        // so on a 1080 by 1920 screen each cell is 360 by 480.
        view.getLayoutParams().width = ToolsUtils.M_SCREEN_WIDTH / 3;
        view.getLayoutParams().height = ToolsUtils.M_SCREEN_HEIGHT / 4;
        return new MyVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyVideoHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            final MyVideoBean hb = mData.get(position);
            if (hb != null) {
                //视频封面图
                String url = Const.base() + hb.video_img;
                Glide.with(context).load(url)
                        .placeholder(R.mipmap.zhanwei_2)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .transform(new GlideRound(context, 4))
                        .into(holder.iv_photo);

                if (hb.isSelect) {
                    holder.iv_xuanzhong.setImageResource(R.mipmap.tongguo);
                } else {
                    holder.iv_xuanzhong.setImageResource(R.mipmap.xuanzhong);
                }

                holder.iv_bofang.setVisibility(View.VISIBLE);
                holder.iv_xuanzhong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toggle writes to the bean, so the next bind of this item redraws the
                        // icon from the same hb.isSelect value.
                        hb.isSelect = !hb.isSelect;
                        if (hb.isSelect) {
                            holder.iv_xuanzhong.setImageResource(R.mipmap.tongguo);
                        } else {
                            holder.iv_xuanzhong.setImageResource(R.mipmap.xuanzhong);
                        }
                    }
                });

            }
        }

    }


    public class MyVideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.iv_photo)
        ImageView iv_photo;
        @Nullable
        @Bind(R.id.iv_xuanzhong)
        ImageView iv_xuanzhong;
        @Nullable
        @Bind(R.id.iv_bofang)
        ImageView iv_bofang;

        public MyVideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Does nothing while no listener is set, and takes the position when the click
            // happens.
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }


}
