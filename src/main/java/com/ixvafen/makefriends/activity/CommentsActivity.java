/*
 * Shows the user's comments in a vertical list, reusing the shared list layout and the
 * swipe-refresh base, with CommentsPresenter supplying the items.
 */
package com.ixvafen.makefriends.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.adapter.CommentsAdapter;
import com.ixvafen.makefriends.base.SwipeRefreshActivity;
import com.ixvafen.makefriends.beans.CommentsBean;
import com.ixvafen.makefriends.presenter.CommentsPresenter;

/**
 * 我的评论
 */
public class CommentsActivity extends SwipeRefreshActivity<CommentsPresenter, CommentsAdapter, CommentsBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // One item per row, scrolling vertically.
        return new LinearLayoutManager(this);
    }

    @Override
    protected CommentsAdapter provideAdapter() {
        return new CommentsAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        return "我的评论";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public CommentsPresenter createPresenter() {
        return new CommentsPresenter();
    }

    /**
     * Overridden with an empty body, so tapping a comment does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
    }
}
