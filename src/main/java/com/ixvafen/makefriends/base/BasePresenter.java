package com.ixvafen.makefriends.base;

/**
 * MVP 中的 presenter：持有界面 view，由 BaseActivity / ToolBarFragment 绑定和解绑
 */
public class BasePresenter<V> {
    protected V view;

    public void attach(V view) {
        this.view = view;
    }

    public void detach() {
        this.view = null;
    }
}
