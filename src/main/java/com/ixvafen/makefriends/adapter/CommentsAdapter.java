/*
 * Lists CommentsBean entries with the commenter's avatar, name, time and text, plus a title saying
 * whether the comment came from an album or a video. A tap on the reply area shows or hides an
 * input box. A tap on send checks the text, builds a request from the logged-in user's model and
 * the comment's ids, and posts it to one of two HttpUtils endpoints, chosen by whether photoId is
 * empty. On success the box is cleared and hidden again, and the footer is off throughout.
 */
package com.ixvafen.makefriends.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.BaseAdapter;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.beans.CommentsBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.utils.GlideRound;
import com.ixvafen.makefriends.utils.StringUtil;
import com.ixvafen.makefriends.utils.TextUtil;
import com.ixvafen.makefriends.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentsAdapter extends BaseAdapter<CommentsAdapter.CommentsHolder, CommentsBean>{
    public CommentsAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }
    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_comments;
    }
    @Override
    public CommentsHolder createVH(View view) {
        return new CommentsHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommentsHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            final CommentsBean hb = mData.get(position);
            if (hb != null) {
                // photoId is expected to be non-null. A non-empty value marks an album comment; an
                // empty string marks a video comment.
                if (!hb.photoId.equals("")){
                    TextUtil.setText(holder.tv_title, "原帖：来自相册的评论");
                }else{
                    TextUtil.setText(holder.tv_title, "原帖：来自视频的评论");
                }
                TextUtil.setText(holder.tv_name, hb.userName);
                TextUtil.setText(holder.tv_time, hb.time_comment);
                TextUtil.setText(holder.tv_content, hb.content);
                // The head image path is relative and is appended to the server base before Glide
                // loads it.
                String url = Const.base() + hb.image_head;
                Glide.with(context)
                        .load(url)
                        .placeholder(R.mipmap.zhanwei)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .transform(new GlideRound(context,4))
                        .into(holder.iv_head);
                // This toggles between VISIBLE and GONE; any other state, such as INVISIBLE, is
                // treated as hidden and becomes VISIBLE.
                holder.ll_huifu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (holder.ll_kuang.getVisibility() == View.VISIBLE){
                             holder.ll_kuang.setVisibility(View.GONE);
                        }else{
                           holder.ll_kuang.setVisibility(View.VISIBLE);

                        }
                    }
                });
                holder.tv_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String content = holder.et_huifu.getText().toString();
                        // Empty input stops here with a toast, and no request is sent.
                        if (StringUtil.isEmpty(content)) {
                            ToolsUtils.toast(context, "请输入评论内容！");
                            return;
                        }
                        //回复评论者（type 2），和相册、视频页的回复一样
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("suiji", BaseApp.getModel().getSuiji());
                        map.put("qianshi", BaseApp.getModel().getQianshi());
                        map.put("memberId", BaseApp.getModel().getId());
                        map.put("memberIds", hb.memberId);
                        // The sent text puts the replied-to name first. For example, userName
                        // "abc" and input "ok" give " 回复：abc ok".
                        map.put("content", " 回复：" + hb.userName + " " + content);
                        map.put("type", 2);
                        // The subscriber receives the clicked view. completeDialog is overridden
                        // with an empty body, which replaces whatever the base class does when the
                        // request completes.
                        SubscriberRes<ArrayList<String>> sub = new SubscriberRes<ArrayList<String>>(view) {
                            @Override
                            public void onSuccess(ArrayList<String> data) {
                                ToolsUtils.toast(context, "评论成功！");
                                // The text is cleared and the box hidden only on success, so a
                                // failed send keeps what was typed.
                                holder.et_huifu.setText("");
                                holder.ll_kuang.setVisibility(View.GONE);
                            }

                            @Override
                            public void completeDialog() {
                            }
                        };
                        // This repeats the title's photoId test. Album comments go to pingluns
                        // with photoId, others go to pinglun with videoId, and only one of the two
                        // ids is sent.
                        if (!hb.photoId.equals("")) {
                            map.put("photoId", hb.photoId);
                            HttpUtils.pingluns(sub, map);
                        } else {
                            map.put("videoId", hb.videoId);
                            HttpUtils.pinglun(sub, map);
                        }
                    }
                });
            }
        }
    }

    public class CommentsHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @Nullable @Bind(R.id.iv_head) ImageView iv_head;
        @Nullable @Bind(R.id.tv_name) TextView tv_name;
        @Nullable @Bind(R.id.tv_time) TextView tv_time;
        @Nullable @Bind(R.id.tv_content) TextView tv_content;
        @Nullable @Bind(R.id.tv_title) TextView tv_title;
        @Nullable @Bind(R.id.ll_huifu) LinearLayout ll_huifu;
        @Nullable @Bind(R.id.ll_kuang) LinearLayout ll_kuang;
        @Nullable @Bind(R.id.tv_send) TextView tv_send;
        @Nullable @Bind(R.id.et_huifu) EditText et_huifu;


        public CommentsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
