/*
 * Lists the user's collected videos in a two-column grid, using the shared list layout and the
 * swipe-refresh base with CollectPresenter as the data source. Tapping an item opens
 * VideoPlayerActivity for that video, or shows a deleted notice when the video has no path.
 */
package com.ixvafen.makefriends.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.adapter.VideoAdapter;
import com.ixvafen.makefriends.base.SwipeRefreshActivity;
import com.ixvafen.makefriends.beans.VideoBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.presenter.CollectPresenter;
import com.ixvafen.makefriends.utils.StringUtil;

/**
 * 我的收藏（视频）
 */
public class CollectActivity extends SwipeRefreshActivity<CollectPresenter, VideoAdapter, VideoBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Two cells per row.
        return new GridLayoutManager(this, 2);
    }

    @Override
    protected VideoAdapter provideAdapter() {
        return new VideoAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        return "我的收藏";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public CollectPresenter createPresenter() {
        return new CollectPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes mData without any offset, so the grid has no header row in front of the
        // items.
        VideoBean vb = adapter.mData.get(position);
        // An empty video_path is taken to mean the video was removed. The player is opened only
        // when a path exists.
        if (StringUtil.isEmpty(vb.video_path)) {
            snb("该视频已被删除！");
        } else {
            // The path is prefixed with Const.base() to form the address passed as "path"; the
            // video id and both images go along as extras.
            startActivity(new Intent(getContext(), VideoPlayerActivity.class)
                    .putExtra("path", Const.base() + vb.video_path)
                    .putExtra("videoId", vb.videoId)
                    .putExtra("image", vb.image_head)
                    .putExtra("videoImg", vb.video_img));
        }
    }
}
