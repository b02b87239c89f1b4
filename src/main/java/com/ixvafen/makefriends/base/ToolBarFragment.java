/*
 * Builds the fragment's view in onCreateView through a fixed sequence and undoes it in
 * onDestroyView. Subclasses provide the layout, title and presenter; the list and refresh
 * fragments fill the package-private initList and loadFirstPage hooks, and initAllMembersView
 * receives the inflated root for screen-specific setup. The presenter is attached after binding
 * and detached when the view is destroyed, so it holds the fragment only while the view exists.
 * Helpers provide a lazily created progress dialog, a message that can be sent from any thread,
 * and launching or finishing through the host activity.
 */
package com.ixvafen.makefriends.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixvafen.makefriends.R;

/**
 * 所有 Fragment 的基类。onCreateView 的顺序：inflate → rootView → ButterKnife.bind → createPresenter 并绑定
 * → provideTitle() → 列表（列表基类）→ initAllMembersView(rootView) → 第一页（SwipeRefreshFragment）
 */
public abstract class ToolBarFragment<P extends BasePresenter> extends Fragment {
    protected P presenter;
    protected View rootView;
    private ProgressDialog progressDialog;

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    public abstract P createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(provideContentViewId(), container, false);
        ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        // Only the title and back view are set here; unlike the activity, there is no button-text
        // step.
        initToolBar(provideTitle());
        initList();
        initAllMembersView(rootView);
        loadFirstPage();
        return rootView;
    }

    private void initToolBar(String title) {
        TextView toolbarTitle = (TextView) rootView.findViewById(R.id.toolbar_title);
        if (toolbarTitle != null && title != null) {
            toolbarTitle.setText(title);
        }
        View back = rootView.findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishes the host activity, not just this fragment.
                    finishActivity();
                }
            });
        }
    }

    /** 列表（RecycleViewFragment） */
    void initList() {
    }

    /** 第一页数据（SwipeRefreshFragment） */
    void loadFirstPage() {
    }

    protected void initAllMembersView(View view) {
    }

    @Override
    public void onDestroyView() {
        dismissDialog();
        if (presenter != null) {
            presenter.detach();
        }
        // Holders of the old rootView, such as list requests that passed it to the presenter, can
        // read this tag to see that the view is closed.
        rootView.setTag(R.id.screen_closed, true);
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    public void showDialog() {
        if (progressDialog == null) {
            // No dialog can be built before the fragment has an activity, so the call is ignored
            // until then.
            if (getActivity() == null) {
                return;
            }
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("加载中...");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void snb(final String msg) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                if (rootView != null && ViewCompat.isAttachedToWindow(rootView)) {
                    Snackbar.make(rootView, msg, Snackbar.LENGTH_SHORT).show();
                } else {
                    // Falls back to the application context when rootView was never created.
                    Context context = rootView != null ? rootView.getContext() : BaseApp.getContext();
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Runs immediately on the main thread; otherwise the message is posted there, so the UI is
        // only touched on that thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    /**
     * Does nothing when the fragment is detached and has no activity.
     */
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
