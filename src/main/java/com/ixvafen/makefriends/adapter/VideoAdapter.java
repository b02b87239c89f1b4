/*
 * Lays out video entries in a RecyclerView as tiles, each half the screen wide, with no footer.
 * createVH sizes each inflated tile from ToolsUtils.M_SCREEN_WIDTH before wrapping it in a
 * VideoHolder. The holder binds its views through ButterKnife and sends row clicks to the listener
 * from BaseAdapter. onBindViewHolder fills a tile from the VideoBean at the same index in mData.
 * The profile block only shows when the bean carries a user name. The cover image is always
 * loaded.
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
import com.ixvafen.makefriends.beans.VideoBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.utils.GlideCircle;
import com.ixvafen.makefriends.utils.TextUtil;
import com.ixvafen.makefriends.utils.ToolsUtils;

/**
 * 视频
 */
public class VideoAdapter extends BaseAdapter<VideoAdapter.VideoHolder, VideoBean> {
    /**
     * Unlike VideoPlayerAdapter, no header view is passed in, so item positions match mData
     * indexes directly.
     */
    public VideoAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_video;
    }

    @Override
    public VideoHolder createVH(View view) {
        // The size is fixed on the inflated view's existing layout params, so the item layout must
        // give its root a params object. On a 1080 px wide screen, for example, each tile is 540
        // px wide and 540 + 150 = 690 px high.
        view.getLayoutParams().width = ToolsUtils.M_SCREEN_WIDTH / 2;
        view.getLayoutParams().height = ToolsUtils.M_SCREEN_WIDTH / 2 + 150;
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            VideoBean hb = mData.get(position);
            if (hb != null) {
                // A null userName marks an entry with no owner details. The whole ll_ziliao block
                // is then hidden, and none of its fields are written.
                if (hb.userName!=null){
                    holder.ll_ziliao.setVisibility(View.VISIBLE);
                    TextUtil.setText(holder.tv_name,hb.userName);
                    TextUtil.setText(holder.tv_age,hb.age);
                    TextUtil.setText(holder.tv_time,hb.duration);
                    TextUtil.setText(holder.tv_title,hb.video_title);
                    TextUtil.setText(holder.tv_area,hb.area);
                    // Only sex == 1 picks the nan icon; any other value, including 0, shows nv.
                    if (hb.sex==1){
                        holder.iv_xingbie.setImageResource(R.mipmap.nan);
                    }else {
                        holder.iv_xingbie.setImageResource(R.mipmap.nv);
                    }
                    // Image paths in the bean are relative. They are appended to Const.base(), and
                    // the avatar is cropped, cached on disk and drawn through GlideCircle.
                    String headUrl = Const.base() + hb.image_head;
                    Glide.with(context).load(headUrl).placeholder(R.mipmap.zhanwei).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().transform(new GlideCircle(context)).into(holder.iv_head);
                }else{
                    holder.ll_ziliao.setVisibility(View.GONE);
                }
                // The title is hidden on every tile, even after its text is set above, so changing
                // this line is what makes titles visible.
                holder.tv_title.setVisibility(View.GONE);
                String url = Const.base() + hb.video_img;
                // The cover is loaded whether or not the profile block is shown, with zhanwei_2
                // shown until the image arrives.
                Glide.with(context).load(url).placeholder(R.mipmap.zhanwei_2).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(holder.iv_video);
            }
        }
    }

    public class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.iv_video)
        ImageView iv_video;//视频

        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;//姓名
        @Nullable
        @Bind(R.id.iv_xingbie)
        ImageView iv_xingbie;//性别
        @Nullable
        @Bind(R.id.iv_head)
        ImageView iv_head;//头像
        @Nullable
        @Bind(R.id.tv_age)
        TextView tv_age;//年龄
        @Nullable
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Nullable
        @Bind(R.id.tv_area)
        TextView tv_area;
        @Nullable
        @Bind(R.id.tv_title)
        TextView tv_title;//标题
        @Nullable
        @Bind(R.id.ll_ziliao)
        LinearLayout ll_ziliao;//资料

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener is optional; it receives the holder's current adapter position, which
            // here equals the mData index.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
