package com.ixvafen.makefriends.network;

import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixvafen.makefriends.base.BaseApp;

import rx.Subscriber;

public abstract class SubscriberRes<T> extends Subscriber<T> {
    protected View rootView;

    public SubscriberRes(View rootView) {
        this.rootView = rootView;
    }

    public abstract void onSuccess(T data);

    public abstract void completeDialog();

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onCompleted() {
        completeDialog();
    }

    @Override
    public void onError(Throwable e) {
        Log.e("SubscriberRes", "request failed", e);
        completeDialog();
        String message = e instanceof ApiException ? e.getMessage() : "网络连接失败";
        if (rootView != null && ViewCompat.isAttachedToWindow(rootView)) {
            Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show();
        } else if (rootView != null) {
            Toast.makeText(rootView.getContext(), message, Toast.LENGTH_SHORT).show();
        } else if (BaseApp.getContext() != null) {
            Toast.makeText(BaseApp.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
