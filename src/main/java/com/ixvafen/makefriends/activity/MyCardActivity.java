/*
 * Lists the user's bank cards with the shared swipe-refresh list, and the tv_edit click opens
 * BindCardActivity. The static iscard flag lets another screen request a reload. On the next
 * onResume the list is emptied and page 1 is fetched again.
 */
package com.ixvafen.makefriends.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.adapter.MyCardAdapter;
import com.ixvafen.makefriends.base.SwipeRefreshActivity;
import com.ixvafen.makefriends.beans.MyCardBean;
import com.ixvafen.makefriends.presenter.MyCardPresenter;

/**
 * 我的银行卡
 */
public class MyCardActivity extends SwipeRefreshActivity<MyCardPresenter, MyCardAdapter, MyCardBean> {
    /** 绑卡成功后置true，回到本页时刷新 */
    public static boolean iscard = false;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected MyCardAdapter provideAdapter() {
        return new MyCardAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        return "我的银行卡";
    }

    @Override
    protected String provideButton() {
        return "添加";
    }

    @Override
    public MyCardPresenter createPresenter() {
        return new MyCardPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset first, so one set causes one reload. mData is cleared and the adapter
        // notified before page 1 (20 items) is requested, so stale rows disappear immediately.
        if (iscard) {
            iscard = false;
            adapter.mData.clear();
            adapter.notifyDataSetChanged();
            // Resets the paging counter kept by the base class so later loads continue from page
            // 1.
            page = 1;
            presenter.getList(rootView, page, 20);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    /**
     * Only tv_edit is routed here, and it opens the card-binding screen.
     */
    @OnClick(R.id.tv_edit)
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                startActivity(BindCardActivity.class);
                break;
        }
    }
}
