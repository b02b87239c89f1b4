/*
 * Shows the user's own videos in a three-column grid, fed by MyVideoPresenter through the
 * SwipeRefreshActivity base, with ll_guanli shown and tv_line and iv_tianjia hidden. Selecting
 * items and pressing iv_sc sends the chosen ids to the presenter as one comma-separated string.
 * Tapping an item opens VideoPlayerActivity for that video. The class also acts as the image
 * loader and draws pictures with Glide.
 */
package com.ixvafen.makefriends.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yancy.imageselector.ImageLoader;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.adapter.MyVideoAdapter;
import com.ixvafen.makefriends.base.SwipeRefreshActivity;
import com.ixvafen.makefriends.beans.MyVideoBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.presenter.MyVideoPresenter;

public class MyVideoActivity extends SwipeRefreshActivity<MyVideoPresenter, MyVideoAdapter, MyVideoBean> implements ImageLoader{
    @Bind(R.id.ll_guanli) LinearLayout ll_guanli;
    @Bind(R.id.tv_line) TextView tv_line;
    @Bind(R.id.iv_tianjia) ImageView iv_tianjia;
    /**
     * Holds the id list from the most recent delete press; each press rebuilds it from scratch.
     */
    public StringBuilder strb;
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    protected MyVideoAdapter provideAdapter() {
        return new MyVideoAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        return "我的视频";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override public MyVideoPresenter createPresenter() {
        // Shows the loading dialog as soon as the presenter is created, before any video data
        // arrives.
        showDialog();
        return new MyVideoPresenter();
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ll_guanli.setVisibility(View.VISIBLE);
        tv_line.setVisibility(View.GONE);
        iv_tianjia.setVisibility(View.GONE);
    }
    @OnClick({R.id.iv_sc}) protected void button(View view) {
        switch (view.getId()) {
            case R.id.iv_sc:
                strb = new StringBuilder();
                // Each selected video adds a leading comma, so ids 5 and 9 give ",5,9"; the
                // substring below drops the first comma and leaves "5,9".
                for (int i = 0; i < adapter.mData.size(); i++) {
                    if (adapter.mData.get(i).isSelect) {
                        strb.append("," + adapter.mData.get(i).videoId);
                    }
                }
                // An empty builder means nothing was selected, so the user gets a notice instead
                // of a delete request.
                if (strb.toString().length() >= 1) {
                    String  videoId = strb.toString().substring(1);
                    presenter.delvideo(rootView,videoId);
                } else {
                    snb("请选择要删除的视频！");
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).placeholder(R.mipmap.imageselector_photo).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
    @Override
    public void onItemClick(View view, int position) {
        // video_path is appended to Const.base() to form the full address for the player, and the
        // id and cover image go along with it.
        startActivity(new Intent(getContext(), VideoPlayerActivity.class)
                .putExtra("path",Const.base()+adapter.mData.get(position).video_path)
                .putExtra("videoId",adapter.mData.get(position).videoId)
                .putExtra("videoImg",adapter.mData.get(position).video_img));
    }
}
