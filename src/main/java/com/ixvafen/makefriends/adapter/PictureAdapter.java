/*
 * Lists comments (ImageCommBean) below a header view. Each row shows the commenter's name, comment
 * time, text and an avatar loaded with Glide. Tapping the avatar opens NeedXQActivity for that
 * commenter's memberId, while tapping elsewhere on the row goes to the base adapter's item
 * listener. Because the header fills adapter position 0, item data is read at position - 1.
 */
package com.ixvafen.makefriends.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.activity.NeedXQActivity;
import com.ixvafen.makefriends.base.BaseAdapter;
import com.ixvafen.makefriends.beans.ImageCommBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.utils.GlideCircle;
import com.ixvafen.makefriends.utils.TextUtil;

public class PictureAdapter extends BaseAdapter<PictureAdapter.PictureHolder, ImageCommBean> {

    public PictureAdapter(Context context, View header) {
        super(context, header);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_pinglun;
    }

    @Override
    public PictureHolder createVH(View itemView) {
        return new PictureHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PictureHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            // With the header at position 0, adapter position 1 reads mData index 0, position 2
            // reads index 1, and so on.
            final ImageCommBean hb = mData.get(position - 1);
            // A null bean leaves the recycled row with its previous text, avatar and avatar
            // listener.
            if (hb != null) {
                TextUtil.setText(holder.tv_name, hb.userName);
                TextUtil.setText(holder.tv_time, hb.time_comment);
                TextUtil.setText(holder.tv_content, hb.content);
                // image_head is appended to Const.base() exactly as it is.
                String url = Const.base() + hb.image_head;
                // The touxiangtianjia placeholder shows until the load finishes; the image is then
                // center-cropped, cross-faded in and passed through GlideCircle.
                Glide.with(context)
                        .load(url)
                        .centerCrop()
                        .placeholder(R.mipmap.touxiangtianjia)
                        .crossFade()
                        .transform(new GlideCircle(context))
                        .into(holder.iv_head);
                // The listener is replaced on every bind and captures this row's hb, so it opens
                // the member the row currently shows.
                holder.iv_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The id travels under the extra key "memberId", which NeedXQActivity has
                        // to read under the same key.
                        context.startActivity(new Intent(context, NeedXQActivity.class).putExtra("memberId", hb.memberId));
                    }
                });
            }
        }
    }

    public class PictureHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.iv_head)
        ImageView iv_head;

        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;

        @Nullable
        @Bind(R.id.tv_time)
        TextView tv_time;

        @Nullable
        @Bind(R.id.tv_content)
        TextView tv_content;

        public PictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only taps outside iv_head reach here, since the avatar has its own listener; the
            // reported position is the live adapter position, which includes the header.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
