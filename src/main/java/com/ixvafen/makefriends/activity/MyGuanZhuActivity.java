/*
 * Followed-members screen: a swipe-refresh list of FocusBean items shown through FocusAdapter in a
 * vertical LinearLayoutManager. It also listens for a local broadcast with action
 * android.intent.action.MYGZ and passes the member id it carries to the presenter's guanzhu call.
 * The receiver is created and registered from provideTitle and unregistered in onDestroy, and both
 * share the broadcastManager and mItemViewListClickReceiver fields. Tapping a row opens
 * NeedXQActivity for that row's member.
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
import com.ixvafen.makefriends.presenter.MyGuanZhuPresenter;

/**
 * 我的关注
 */
public class MyGuanZhuActivity extends SwipeRefreshActivity<MyGuanZhuPresenter, FocusAdapter, FocusBean> {
    /**
     * Member id from the most recent broadcast; 0 when the intent had no memberIds extra.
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
        return new FocusAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        // Registration happens inside the title callback, so the receiver starts listening as soon
        // as the base class asks for the title.
        createLocalBroadcastManager();
        return "我的关注";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public MyGuanZhuPresenter createPresenter() {
        showDialog();
        return new MyGuanZhuPresenter();
    }


    @Override
    public void onItemClick(View view, int position) {
        // position indexes adapter.mData directly, so it must fall within the adapter's current
        // data; the extra key is the singular "memberId".
        startActivity(new Intent(getContext(), NeedXQActivity.class).putExtra("memberId", adapter.mData.get(position).memberIds));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver exists only once provideTitle has run; without it the null check skips
        // unregistering.
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }


    public void createLocalBroadcastManager() {
        //1.得到LocalBroadcastManager
        broadcastManager = LocalBroadcastManager.getInstance(this.getContext());
        //2.注册广播接收者
        IntentFilter intentFilter = new IntentFilter();//创建IntentFilter对象
        intentFilter.addAction("android.intent.action.MYGZ");//添加接收到广播的Action值
        mItemViewListClickReceiver = new BroadcastReceiver() { //创建广播接收者对象
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra gives 0, and 0 is still passed to guanzhu.
                memberIds = intent.getIntExtra("memberIds", 0);

                switch (intent.getAction()) {//传入的事件类型参数
                    case "android.intent.action.MYGZ":

                        presenter.guanzhu(rootView, memberIds);

                        break;

                }
            }
        };

        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);


    }
}
