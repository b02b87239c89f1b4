/*
 * Runs a fixed setup sequence in onCreate and undoes it in onDestroy. Subclasses supply the layout
 * id, title, button text and presenter. The package-private hooks initToolBar, initList and
 * loadFirstPage are filled in by the toolbar, list and refresh subclasses, and initAllMembersView
 * then runs for screen-specific setup. The presenter is attached to this activity after view
 * binding and detached on destroy. Shared helpers cover a lazily created progress dialog, a
 * Snackbar-or-Toast message and hiding the keyboard.
 */
package com.ixvafen.makefriends.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixvafen.makefriends.R;

/**
 * 所有界面的基类。onCreate 的顺序：setContentView → rootView → ButterKnife.bind → createPresenter 并绑定
 * → provideTitle()/provideButton() → 列表（列表基类）→ initAllMembersView() → 第一页（下拉刷新基类）
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    /** 附近需求 / 出租列表是否开着（NeedInfoActivity、RentalInfoActivity 维护） */
    public static boolean isGDMap;

    protected P presenter;
    protected View rootView;
    private ProgressDialog progressDialog;

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    protected abstract String provideButton();

    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        // rootView is the inflated layout, which is the first child of the content frame. If that
        // frame has no children, the frame itself is used, so rootView is never left unset.
        rootView = content.getChildCount() > 0 ? content.getChildAt(0) : content;
        ButterKnife.bind(this);
        // Created after binding, so anything it reaches through this activity is already bound. A
        // null presenter is allowed and simply skips attach.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        // The title bar and list are set up before initAllMembersView, and the first page is
        // requested last, once the presenter and adapter both exist.
        initToolBar(provideTitle(), provideButton());
        initList();
        initAllMembersView();
        loadFirstPage();
    }

    /** 标题栏（ToolBarActivity） */
    void initToolBar(String title, String button) {
    }

    /** 列表（RecycleViewActivity 系列） */
    void initList() {
    }

    /** 第一页数据（SwipeRefreshActivity） */
    void loadFirstPage() {
    }

    protected void initAllMembersView() {
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        if (presenter != null) {
            presenter.detach();
        }
        // Code that was handed rootView can read this tag to tell that the screen is gone; list
        // requests pass rootView to the presenter.
        rootView.setTag(R.id.screen_closed, true);
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    public void showDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        // Skipped while the activity is finishing, so no dialog is shown on a closing window.
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void snb(final String msg) {
        // Posted to the UI thread so it can be called from any thread. A Snackbar needs the root
        // view to be attached to a window; otherwise a Toast is shown instead.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rootView != null && ViewCompat.isAttachedToWindow(rootView)) {
                    Snackbar.make(rootView, msg, Snackbar.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public Context getContext() {
        return this;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void finishActivity() {
        finish();
    }

    /**
     * Any view in this window supplies the token. Does nothing if the input service is
     * unavailable.
     */
    public void hideSoftMethod(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
