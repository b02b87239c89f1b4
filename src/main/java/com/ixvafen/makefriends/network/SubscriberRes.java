/*
 * Adapts an RxJava 1 Subscriber for screen code: onNext goes to onSuccess, and both onCompleted
 * and onError end in completeDialog, so subclasses implement only those two hooks. Every callback
 * first asks screenClosed and skips the subclass hooks when it reports true. onError also shows a
 * short failure message tied to rootView.
 */
package com.ixvafen.makefriends.network;

import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;

import rx.Subscriber;

public abstract class SubscriberRes<T> extends Subscriber<T> {
    protected View rootView;

    public SubscriberRes(View rootView) {
        this.rootView = rootView;
    }

    public abstract void onSuccess(T data);

    public abstract void completeDialog();

    /**
     * presenter 的应答都用它的 view；界面关闭时 presenter 已解绑（view 为 null），
     * 所以 presenter 发出的请求在界面关闭后到达的应答不再交给它
     */
    private boolean screenClosed() {
        // The class whose code declares this subscriber's class, such as a presenter holding an
        // anonymous subclass; a top-level subclass gives null and never counts as closed.
        Class<?> maker = getClass().getEnclosingClass();
        if (maker == null || !BasePresenter.class.isAssignableFrom(maker)) {
            return false;
        }
        // Climbs from rootView through View parents and stops at the first parent that is not a
        // View; a null rootView skips the loop and gives false.
        for (View v = rootView; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getTag(R.id.screen_closed) != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onNext(T t) {
        if (!screenClosed()) {
            onSuccess(t);
        }
    }

    @Override
    public void onCompleted() {
        if (!screenClosed()) {
            completeDialog();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Logged before the closed check, so failures are recorded even after the screen is gone.
        Log.e("SubscriberRes", "request failed", e);
        if (screenClosed()) {
            return;
        }
        completeDialog();
        // Only an ApiException's own message reaches the user; any other error shows the fixed
        // network-failure text.
        String message = e instanceof ApiException ? e.getMessage() : "网络连接失败";
        // A Snackbar needs a view attached to a window; a detached view falls back to a Toast with
        // its context, and with no view the application context is used when it is set.
        if (rootView != null && ViewCompat.isAttachedToWindow(rootView)) {
            Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show();
        } else if (rootView != null) {
            Toast.makeText(rootView.getContext(), message, Toast.LENGTH_SHORT).show();
        } else if (BaseApp.getContext() != null) {
            Toast.makeText(BaseApp.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
