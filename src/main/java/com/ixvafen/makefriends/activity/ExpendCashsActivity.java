/*
 * Shows a swipe-refresh list of CashRecord items under a fixed title, with a header view above the
 * list whose count text is filled from a local broadcast. Creating the presenter also registers a
 * LocalBroadcastManager receiver for the SHOUYI action. The receiver copies the "yue" extra into
 * the header's tv_count, and onDestroy unregisters it. Each time the screen resumes, it sends the
 * user to WelcomeActivity and finishes when the stored latitude is missing or zero.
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
import android.widget.TextView;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.adapter.ExpendCashsAdapter;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.SwipeRefreshActivity;
import com.ixvafen.makefriends.beans.CashRecord;
import com.ixvafen.makefriends.presenter.ExpendCashsPresenter;

public class ExpendCashsActivity extends SwipeRefreshActivity<ExpendCashsPresenter, ExpendCashsAdapter, CashRecord> {

    /**
     * Inflated in provideAdapter with no parent and handed to the adapter. Its tv_count child is
     * kept in tv_count.
     */
    private View header;
    /**
     * Holds the last "yue" string received. It is null if a broadcast lacked that extra.
     */
    public String yue;
    /**
     * Assigned in provideAdapter. The broadcast receiver writes the received text into it.
     */
    private TextView tv_count;
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        return "收益记录";
    }

    @Override
    public ExpendCashsPresenter createPresenter() {
        // Registration happens as a side effect of presenter creation. Each call builds a new
        // receiver and replaces mItemViewListClickReceiver.
        createLocalBroadcastManager();
        return new ExpendCashsPresenter();
    }

    @Override
    protected ExpendCashsAdapter provideAdapter() {
        // A null parent means no layout params from a container are applied at inflate time. The
        // adapter is responsible for placing the header.
        header = getLayoutInflater().inflate(R.layout.ui_head_expend, null);
        tv_count = (TextView) header.findViewById(R.id.tv_count);
        return new ExpendCashsAdapter(getContext(),header);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null latitude unregisters the receiver here, then leaves for WelcomeActivity.
        if (BaseApp.getModel().getLatitude()==null){
            if (mItemViewListClickReceiver != null) {
                Log.e("TAG", "在onResume广播已被杀死");
                broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
            }
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        }else {
            // The stored latitude is a string. For example, "0" or "0.0" parses to 0 and
            // redirects, while "31.2" stays on this screen. A non-numeric string makes parseDouble
            // throw NumberFormatException.
            if (Double.parseDouble(BaseApp.getModel().getLatitude())== 0) {
                startActivity(new Intent(this, WelcomeActivity.class));
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where createPresenter never ran, so no receiver was
        // registered.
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
        // Only intents with this exact action string reach the receiver. Senders must use the same
        // string.
        intentFilter.addAction("android.intent.action.SHOUYI");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The extra is read before the action is checked, so yue is updated by any
                // delivered intent.
                yue = intent.getStringExtra("yue");
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.SHOUYI":
                        tv_count.setText(yue);
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }
}
