/*
 * Shows a list titled 系统通知 by filling in the hooks SwipeRefreshActivity asks for: a vertical
 * LinearLayoutManager, a NoticeAdapter, the shared list layout and the title, with NoticePresenter
 * as its presenter.
 */
package com.ixvafen.makefriends.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.adapter.NoticeAdapter;
import com.ixvafen.makefriends.base.SwipeRefreshActivity;
import com.ixvafen.makefriends.beans.NoticeBean;
import com.ixvafen.makefriends.presenter.NoticePresenter;

public class NoticeActivity extends SwipeRefreshActivity<NoticePresenter,NoticeAdapter,NoticeBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected NoticeAdapter provideAdapter() {
        return new NoticeAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        return "系统通知";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public NoticePresenter createPresenter() {
        // showDialog runs when the base class asks for the presenter, so the dialog is up before
        // the presenter object even exists.
        showDialog();
        return new NoticePresenter();
    }


    @Override
    public void onItemClick(View v, int p) {
    }
}
