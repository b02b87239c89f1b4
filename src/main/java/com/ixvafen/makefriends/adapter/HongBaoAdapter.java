/*
 * Fills each row of a HongBaoBean list in the ui_item_wallet layout with a name, a time, an avatar
 * loaded from the server, and either an open button or the amount. onBindViewHolder reads the bean
 * at the position from mData and attaches click handlers that capture that bean. Opening an entry
 * changes the bean in place and announces its markerId through a local broadcast. The other taps
 * start a private RongIM chat or open NeedXQActivity for the sender.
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
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.activity.NeedXQActivity;
import com.ixvafen.makefriends.base.BaseAdapter;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.beans.HongBaoBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.utils.GlideCircle;
import com.ixvafen.makefriends.utils.TextUtil;
import com.ixvafen.makefriends.utils.ToolsUtils;

import io.rong.imkit.RongIM;

public class HongBaoAdapter extends BaseAdapter<HongBaoAdapter.HongBaoHolder, HongBaoBean> {
    public HongBaoAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_wallet;
    }

    @Override
    public HongBaoHolder createVH(View itemView) {
        return new HongBaoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final HongBaoHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            final HongBaoBean hb = mData.get(position);
            if (hb != null) {
                TextUtil.setText(holder.tv_name,hb.userName);
                TextUtil.setText(holder.tv_time,hb.time_marker);
                // Status 1 shows the open button on the ye_1 background. Any other status, such as
                // the 2 set after opening, shows the amount on ye_2 as ￥ followed by money,
                // concatenated as a Java string.
                if (hb.status == 1){
                    holder.tv_chai.setVisibility(View.VISIBLE);
                    holder.tv_money.setVisibility(View.GONE);
                    holder.iv_dise.setImageResource(R.mipmap.ye_1);
                }else {
                    holder.tv_chai.setVisibility(View.GONE);
                    holder.tv_money.setVisibility(View.VISIBLE);
                    holder.iv_dise.setImageResource(R.mipmap.ye_2);
                    TextUtil.setText(holder.tv_money,"￥"+hb.money);
                }
                // The avatar URL is the server base from Const.base() with the bean's image_head
                // appended. The placeholder shows until loading ends, and the circle transform
                // rounds the picture.
                String url = Const.base()+hb.image_head;
                Glide.with(context).load(url)
                        .centerCrop()
                        .placeholder(R.mipmap.touxiangtianjia)
                        .crossFade()
                        .transform(new GlideCircle(context))
                        .into(holder.iv_head);
                // Listeners are set again on every bind, which replaces those left from the row
                // this recycled holder showed before.
                holder.tv_chai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bean is marked opened before the refresh, so notifyDataSetChanged
                        // redraws this row with the amount instead of the button.
                        hb.status = 2;
                        notifyDataSetChanged();
                        Intent intent = new Intent("android.intent.action.CHAI");
                        intent.putExtra("markerId",hb.markerId);
                        // Only receivers registered with LocalBroadcastManager in this app get the
                        // CHAI action and its markerId.
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                });
                holder.tv_liaotian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A signed-in id equal to the sender's memberId shows a toast instead of
                        // opening a chat with oneself. RongIM takes the target id as a string,
                        // hence the +"".
                        if (BaseApp.getModel().getId() == hb.memberId){
                            ToolsUtils.toast(context,"不能跟自己聊天");
                        }else {
                            RongIM.getInstance().startPrivateChat(context, hb.memberId+"", hb.userName);
                        }
                    }
                });
                holder.iv_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context,NeedXQActivity.class).putExtra("memberId",hb.memberId));
                    }
                });
            }
        }
    }


    public class HongBaoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        @Bind(R.id.tv_liaotian)
        TextView tv_liaotian;
        @Nullable
        @Bind(R.id.tv_money)
        TextView tv_money;
        @Nullable
        @Bind(R.id.tv_chai)
        TextView tv_chai;
        @Nullable
        @Bind(R.id.iv_dise)
        ImageView iv_dise;

        public HongBaoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at tap time and can be RecyclerView.NO_POSITION while the
            // row is being removed.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
