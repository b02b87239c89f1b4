/*
 * Beyond model, it declares message, progress dialog, Context, navigation and finishing hooks.
 */
package com.ixvafen.makefriends.view;

import android.content.Context;

/**
 * 单个实体的界面：presenter 把结果交给 model()
 */
public interface EntityView<T> {
    void model(T data);

    void snb(String msg);

    void showDialog();

    void dismissDialog();

    Context getContext();

    void finishActivity();

    void startActivity(Class<?> cls);
}
