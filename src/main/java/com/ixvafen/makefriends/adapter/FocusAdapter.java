/*
 * Lists follow relationships in a RecyclerView with no header or footer, filling each row from the
 * FocusBean at the same position. The static zhuangtai mode decides which labels a row shows and
 * which local broadcast its follow button sends; being static, it applies to every FocusAdapter
 * and must be set before rows bind. Tapping the button sends a LocalBroadcastManager intent with a
 * member id, while tapping the row goes to the BaseAdapter item click listener.
 */
package com.ixvafen.makefriends.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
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
import com.ixvafen.makefriends.beans.FocusBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.utils.GlideRound;
import com.ixvafen.makefriends.utils.TextUtil;

public class FocusAdapter extends BaseAdapter<FocusAdapter.FocusHolder, FocusBean> {


    /**
     * Binding treats every value other than 1 as mode 2, but the click handler tests for 2, so
     * with the default 0 a row looks like mode 2 while its button sends the FOCUS action.
     */
    public static int zhuangtai ; // 1代表关注我的 2代表我关注的
    public FocusAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_focus;
    }

    @Override
    public FocusAdapter.FocusHolder createVH(View view) {
        return new FocusAdapter.FocusHolder(view);
    }

    @Override
    public void  onBindViewHolder(final FocusHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            //获取具体位置的FocusBean
            final FocusBean hb = mData.get(position);
            if (hb != null) {
                TextUtil.setText(holder.tv_name, hb.userName);
                TextUtil.setText(holder.tv_address, hb.area);
                // In mode 1 the button offers follow or unfollow depending on status and
                // tv_zhuangtai is not set; otherwise the button offers unfollow and tv_zhuangtai
                // says whether the other member follows back.
                if (zhuangtai == 1){  // 关注我的
                    if (hb.status == 1) {
                        holder.tv_focus.setText("取消关注");
                    } else {
                        holder.tv_focus.setText("+ 关注");
                    }

                } else {  // 我关注的
                    holder.tv_focus.setText("取消关注");
                    if (hb.status == 1) {
                        holder.tv_zhuangtai.setText("对方已关注我");
                    } else {
                        holder.tv_zhuangtai.setText("对方未关注我");
                    }

                }

                // The full avatar URL is Const.base() plus the bean's path; Glide shows a
                // placeholder while loading, caches on disk, center-crops, then applies
                // GlideRound.
                String url = Const.base() + hb.image_head;
                Glide
                        .with(context)
                        .load(url)
                        .placeholder(R.mipmap.zhanwei)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .transform(new GlideRound(context,4))
                        .into(holder.iv_head);
                // A new listener replaces the old one on each bind and captures this row's bean,
                // so the tap sends the member shown in that row.
                holder.tv_focus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (zhuangtai == 2){  // 我关注的
                            // Both actions use the extra key memberIds, but this branch sends
                            // hb.memberIds and the other sends hb.memberId.
                            Intent intent = new Intent("android.intent.action.MYGZ");
                            intent.putExtra("memberIds",hb.memberIds);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        } else {
                            Intent intent = new Intent("android.intent.action.FOCUS");
                            intent.putExtra("memberIds",hb.memberId);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }

                    }
                });
            }
        }
    }
    public class FocusHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.iv_head)
        ImageView iv_head;
        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @Bind(R.id.tv_address)
        TextView tv_address;
        @Nullable
        @Bind(R.id.tv_focus)
        TextView tv_focus;
        @Nullable
        @Bind(R.id.tv_zhuangtai)
        TextView tv_zhuangtai;
        public FocusHolder(View itemView) {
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
