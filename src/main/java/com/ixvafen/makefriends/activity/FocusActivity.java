/*
 * Lists FocusBean entries in a swipe-refresh screen under a fixed title. Tapping a row opens
 * NeedXQActivity for that entry's memberId. A local broadcast receiver for the FOCUS action is
 * registered when the title is requested. On each FOCUS broadcast it reads a "memberIds" int and
 * asks the presenter to run guanzhu with the root view and that id. onDestroy unregisters the
 * receiver if it was created. Unlike the record screens, onResume here performs no latitude check.
 */
package com.ixvafen.makefriends.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.adapter.FocusAdapter;
import com.ixvafen.makefriends.base.SwipeRefreshActivity;
import com.ixvafen.makefriends.beans.FocusBean;
import com.ixvafen.makefriends.presenter.FocusPresenter;

public class FocusActivity extends SwipeRefreshActivity<FocusPresenter, FocusAdapter, FocusBean> {

    /**
     * Last id received over FOCUS broadcasts. It becomes 0 when the intent carries no "memberIds"
     * extra.
     */
    public int memberIds;
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected FocusAdapter provideAdapter() {
        // No header view is passed to this adapter, unlike the record screens.
        return new FocusAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        // The receiver is registered as a side effect of supplying the title, so it goes live
        // whenever the base class asks for the title.
        createLocalBroadcastManager();
        return "关注我的";

    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public FocusPresenter createPresenter() {
        // The dialog is shown as the presenter is created. Dismissing it is left to other code.
        showDialog();
        return new FocusPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Looks up the tapped item in the adapter's mData by position and forwards its memberId as
        // the "memberId" extra.
        startActivity(new Intent(getContext(),NeedXQActivity.class).putExtra("memberId",adapter.mData.get(position).memberId));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null means provideTitle never ran, so no receiver was registered.
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    /**
     * 创建本地广播
     */
    public void createLocalBroadcastManager(){
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("android.intent.action.FOCUS");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The default of 0 is passed on to guanzhu when the extra is missing.
                memberIds = intent.getIntExtra("memberIds", 0);
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.FOCUS":
                        // Delegates the action to the presenter with this activity's rootView and
                        // the received id.
                        presenter.guanzhu(rootView,memberIds);
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);

    }
}
