/*
 * Fills the SwipeRefreshFragment hooks for a list of MyOrderBean rows. It supplies a vertical
 * LinearLayoutManager, a MyOrderAdapters built on the same context, the shared ui_activity_list
 * layout and a fixed title. Loading is left to the MenuNoticePresenter built in createPresenter.
 */
package com.ixvafen.makefriends.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.adapter.MyOrderAdapters;
import com.ixvafen.makefriends.base.SwipeRefreshFragment;
import com.ixvafen.makefriends.beans.MyOrderBean;
import com.ixvafen.makefriends.presenter.MenuNoticePresenter;

/**
 * 订单通知列表（MyOrderActivity notice 模式）
 */
public class MenuNoticeFragment extends SwipeRefreshFragment<MenuNoticePresenter, MyOrderAdapters, MyOrderBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MyOrderAdapters provideAdapter() {
        return new MyOrderAdapters(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        return "我的菜单";
    }

    @Override
    public MenuNoticePresenter createPresenter() {
        // showDialog runs before the presenter exists, so the dialog is already up when the
        // presenter starts any request.
        showDialog();
        return new MenuNoticePresenter();
    }

    /**
     * Row taps have no effect.
     */
    @Override
    public void onItemClick(View view, int position) {
    }
}
