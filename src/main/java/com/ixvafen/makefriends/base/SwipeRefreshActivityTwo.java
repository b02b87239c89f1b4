/*
 * Keeps all of the refresh and paging behaviour but leaves the first request to the subclass,
 * because loadFirstPage does nothing here.
 */
package com.ixvafen.makefriends.base;

import com.ixvafen.makefriends.presenter.ListPresenter;

/**
 * 与 SwipeRefreshActivity 相同，但创建时不自动加载第一页（由子类决定何时查询）
 */
public abstract class SwipeRefreshActivityTwo<P extends ListPresenter, A extends BaseAdapter, T> extends SwipeRefreshActivity<P, A, T> {

    @Override
    void loadFirstPage() {
    }
}
