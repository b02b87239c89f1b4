/*
 * Shows the HongBaoBean list in a vertical RecyclerView on top of SwipeRefreshActivity, with
 * HongBaoAdapter for the rows and HongBaoPresenter for the data. After the base view setup, a
 * LocalBroadcastManager receiver is registered. Each "android.intent.action.CHAI" broadcast stores
 * its markerId and passes it, with rootView, to presenter.chai. onResume sends the user to
 * WelcomeActivity and finishes when no latitude is stored or when it parses to zero, and onDestroy
 * unregisters the receiver.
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
import com.ixvafen.makefriends.adapter.HongBaoAdapter;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.SwipeRefreshActivity;
import com.ixvafen.makefriends.beans.HongBaoBean;
import com.ixvafen.makefriends.presenter.HongBaoPresenter;

/**
 * 打赏我的-红包列表
 */

public class HongBaoActivity extends SwipeRefreshActivity<HongBaoPresenter, HongBaoAdapter, HongBaoBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected HongBaoAdapter provideAdapter() {
        return new HongBaoAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        return "打赏我的";
    }

    @Override
    protected String provideButton() {
        // Null means no button text is supplied to the base class.
        return null;
    }


    @Override
    public HongBaoPresenter createPresenter() {
        return new HongBaoPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no stored latitude, the receiver is unregistered before WelcomeActivity starts and
        // this screen finishes.
        if (BaseApp.getModel().getLatitude() == null) {
            if(mItemViewListClickReceiver!=null){
                Log.e("TAG", "在onResume中广播已被杀死");
                broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
            }
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        } else if (Double.parseDouble(BaseApp.getModel().getLatitude()) == 0) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        }
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        //注册本地广播
        createLocalBroadcastManager();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is null if initAllMembersView never ran, so unregistering is skipped in
        // that case.
        if(mItemViewListClickReceiver!=null){
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;
    /**
     * Holds the markerId of the latest broadcast; each new broadcast overwrites it.
     */
    public String markerId;
    /**
     * 创建本地广播监听. 拆红包
     */
    public void createLocalBroadcastManager() {
        // Local broadcasts are delivered only inside this app's process.
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CHAI");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                markerId = intent.getStringExtra("markerId");
                intent.getIntExtra("memberId", 0);
                String action = intent.getAction();

                // Only the CHAI action reaches this switch, since the filter lists no other
                // action.
                switch (action) {
                    case "android.intent.action.CHAI":
                        presenter.chai(rootView, markerId);
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }

}
