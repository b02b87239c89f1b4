/*
 * Besides addNews, it declares progress, message, dialog and navigation hooks, plus getContext for
 * reaching a Context.
 */
package com.ixvafen.makefriends.view;

import android.content.Context;

import java.util.List;

/**
 * 列表界面：presenter 把一页数据交给界面
 */
public interface ArrayView<T> {
    void addNews(List<T> list, int count);

    void hideProgress();

    void snb(String msg);

    void showDialog();

    void dismissDialog();

    Context getContext();

    void finishActivity();

    void startActivity(Class<?> cls);
}
