/*
 * Same hooks as EntityView plus a no-argument verification call; it does not extend EntityView, so
 * the two are not interchangeable.
 */
package com.ixvafen.makefriends.view;

import android.content.Context;

/**
 * 实体界面，另带验证码回调 verification()
 */
public interface EntityViewTwo<T> {
    void model(T data);

    void verification();

    void snb(String msg);

    void showDialog();

    void dismissDialog();

    Context getContext();

    void finishActivity();

    void startActivity(Class<?> cls);
}
