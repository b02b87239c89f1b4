/*
 * Shows a swipe-refresh list of ExpendRecordBean items under a fixed title, with a header whose
 * count text comes from local broadcasts on the TIXIAN action. createPresenter registers the
 * receiver before returning the presenter, and onDestroy unregisters it if one was created.
 * onResume redirects to WelcomeActivity and finishes when the model's latitude is null or
 * numerically zero. The null branch also unregisters the receiver first.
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
import com.ixvafen.makefriends.adapter.ExpendRecordAdapter;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.SwipeRefreshActivity;
import com.ixvafen.makefriends.beans.ExpendRecordBean;
import com.ixvafen.makefriends.presenter.ExpendRecordPresenter;

public class ExpendRecordActivity extends SwipeRefreshActivity<ExpendRecordPresenter, ExpendRecordAdapter, ExpendRecordBean> {
    /**
     * Header row passed to ExpendRecordAdapter. It is inflated without a parent in provideAdapter.
     */
    private View header;
    /**
     * Points at the header's count view. The receiver sets its text.
     */
    private TextView tv_count;
    /**
     * Most recent "yue" extra from a TIXIAN broadcast. It is null when the extra is absent.
     */
    public String yue;
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected ExpendRecordAdapter provideAdapter() {
        // Header and tv_count are created together here, so tv_count is set only after the base
        // class asks for the adapter.
        header = getLayoutInflater().inflate(R.layout.ui_head_expend, null);
        tv_count=(TextView)header.findViewById(R.id.tv_count);

        return new ExpendRecordAdapter(getContext(),header);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        return "提现记录";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public ExpendRecordPresenter createPresenter() {
        // Registers the TIXIAN receiver alongside presenter creation. A second call would create
        // and register another receiver and overwrite the field.
        createLocalBroadcastManager();
        return new ExpendRecordPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no stored latitude, the receiver is unregistered and the screen is replaced by
        // WelcomeActivity.
        if (BaseApp.getModel().getLatitude()==null){
            if (mItemViewListClickReceiver != null) {
                Log.e("TAG", "在onResume中广播已被杀死");
                broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
            }
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        }else {
            // The latitude string must parse as a number. A value such as "0.000" equals 0 and
            // triggers the redirect, while an unparseable value throws.
            if (Double.parseDouble(BaseApp.getModel().getLatitude())== 0) {
                startActivity(new Intent(this, WelcomeActivity.class));
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against createPresenter never having been called, in which case there is nothing
        // to unregister.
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
        // The action string must match what the sender broadcasts. Other actions are not delivered
        // to this receiver.
        intentFilter.addAction("android.intent.action.TIXIAN");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Stores the extra before the action switch, so the field changes even if a
                // non-matching action arrived.
                yue = intent.getStringExtra("yue");
                String action = intent.getAction();
                switch (action) {
                    case "android.intent.action.TIXIAN":
                        // Writes the received text straight into the header count view.
                        tv_count.setText(yue);
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }
}
