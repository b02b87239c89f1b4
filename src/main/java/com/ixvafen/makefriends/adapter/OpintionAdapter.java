/*
 * Shows MyPhotoBean images after a header view, loading each one from the server or from a local
 * file, with a delete button on every image. The delete button does not change mData itself; it
 * sends a local broadcast carrying the photo's index in mData. Taps elsewhere on the row go
 * through OpintionHolder to the base adapter's item listener.
 */
package com.ixvafen.makefriends.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.BaseAdapter;
import com.ixvafen.makefriends.beans.MyPhotoBean;
import com.ixvafen.makefriends.network.Const;

import java.io.File;

public class OpintionAdapter extends BaseAdapter<OpintionAdapter.OpintionHolder, MyPhotoBean> {

    public OpintionAdapter(Context context, View header) {
        // The header passed here occupies adapter position 0, which is why the item positions
        // below are shifted down by one.
        super(context, header);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_image;
    }

    @Override
    public void onBindViewHolder(final OpintionHolder holder, final int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            // position 0 is taken by the header
            MyPhotoBean photo = mData.get(position - 1);
            if (photo != null) {
                // Paths starting with "UpLoad" are treated as server paths and prefixed with
                // Const.server(), so "UpLoad/a.jpg" loads from Const.server() + "UpLoad/a.jpg".
                // Any other path is read from the device as a File and loaded through
                // Uri.fromFile.
                if (photo.imagepath.startsWith("UpLoad")) {
                    Glide.with(context)
                            .load(Const.server() + photo.imagepath)
                            .centerCrop()
                            .crossFade()
                            .into(holder.iv_img);
                } else {
                    Glide.with(context)
                            .load(Uri.fromFile(new File(photo.imagepath)))
                            .centerCrop()
                            .crossFade()
                            .into(holder.iv_img);
                }
                holder.video_del.setVisibility(position - 1 < mData.size() ? View.VISIBLE : View.GONE);
                // A new listener is set on every bind, replacing the one from the holder's
                // previous row, so a recycled holder does not fire for its old item.
                holder.video_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent("android.intent.action.OPINTION");
                        // The extra is the mData index, which is the adapter position minus the
                        // header; for example, adapter position 3 sends 2.
                        intent.putExtra("position", position - 1);
                        // LocalBroadcastManager delivers only within this app's process, and only
                        // to receivers registered for the "android.intent.action.OPINTION" action.
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                });
            }
        }
    }

    @Override
    public OpintionHolder createVH(View itemView) {
        return new OpintionHolder(itemView);
    }

    /**
     * v_back and video_del are bound as required views, so binding a layout that lacks either id
     * throws.
     */
    public class OpintionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.v_back)
        View v_back;

        @Nullable
        @Bind(R.id.iv_img)
        ImageView iv_img;

        @Bind(R.id.video_del)
        ImageView video_del;

        public OpintionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
