/*
 * Declares success and verification with no data, beside the message, dialog, Context, navigation
 * and finishing hooks.
 */
package com.ixvafen.makefriends.view;

import android.content.Context;

/**
 * 只关心成功与否的界面
 */
public interface StateView {
    void success();

    void verification();

    void snb(String msg);

    void showDialog();

    void dismissDialog();

    Context getContext();

    void finishActivity();

    void startActivity(Class<?> cls);
}
