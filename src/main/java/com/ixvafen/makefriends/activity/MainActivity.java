/*
 * Hosts the five main tabs in one container, creating each tab's fragment on first selection.
 * After that the fragment is hidden or shown, except the order tab, whose fragment is removed when
 * left and rebuilt on return. Clicks map to indexes 0–4, and select() keeps current, the fragments
 * cache and the tab labels' selected state in step. Recording results that come back to this
 * activity are re-sent as a local broadcast for the video tab.
 */
package com.ixvafen.makefriends.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.fragment.HomeFragment;
import com.ixvafen.makefriends.fragment.MyOrderFragment;
import com.ixvafen.makefriends.fragment.MyselfFragment;
import com.ixvafen.makefriends.fragment.NearFragment;
import com.ixvafen.makefriends.fragment.VideoFragment;

/**
 * 登录后的主页：首页、附近、视频、订单、我的
 */
public class MainActivity extends AppCompatActivity {
    @Bind(R.id.tab_home)
    TextView tab_home;
    @Bind(R.id.tab_near)
    TextView tab_near;
    @Bind(R.id.tab_video)
    TextView tab_video;
    @Bind(R.id.tab_order)
    TextView tab_order;
    @Bind(R.id.tab_mine)
    TextView tab_mine;
    @Bind(R.id.tv_tab_count)
    TextView tv_tab_count;

    /**
     * Index of the order tab in both fragments and tabs. It is used in click routing, in create()
     * and in the remove-on-leave rule.
     */
    private static final int ORDER = 3;
    /**
     * One slot per tab, filled on demand. null means the tab's fragment was never added or was
     * removed.
     */
    private Fragment[] fragments = new Fragment[5];
    private TextView[] tabs;
    /**
     * -1 means nothing is shown yet, so the first select(0) neither hides nor removes anything.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_main);
        ButterKnife.bind(this);
        // Order must match the indexes used by button() and create(): home, near, video, order,
        // mine.
        tabs = new TextView[]{tab_home, tab_near, tab_video, tab_order, tab_mine};
        // 订单角标
        MyOrderFragment.tv_count = tv_tab_count;
        select(0);
    }

    @OnClick({R.id.tab_home, R.id.tab_near, R.id.tab_video, R.id.tab_order, R.id.tab_mine})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                select(0);
                break;
            case R.id.tab_near:
                select(1);
                break;
            case R.id.tab_video:
                select(2);
                break;
            case R.id.tab_order:
                select(ORDER);
                break;
            case R.id.tab_mine:
                select(4);
                break;
        }
    }

    private Fragment create(int index) {
        switch (index) {
            case 0:
                return HomeFragment.newInstance(this);
            case 1:
                return new NearFragment();
            case 2:
                return new VideoFragment();
            case ORDER:
                return new MyOrderFragment();
            default:
                // Any index other than 0–3 falls through here, so 4 and out-of-range values alike
                // create MyselfFragment.
                return new MyselfFragment();
        }
    }

    private void select(int index) {
        // Reselecting the visible tab returns early, without touching the fragments or the labels.
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current == ORDER) {
            // 订单页的广播接收器会响应订单按钮，离开时移除，免得与 MyOrderActivity 中的订单页重复处理
            ft.remove(fragments[ORDER]);
            // Clearing the slot makes the next visit to the order tab create and add a new
            // fragment.
            fragments[ORDER] = null;
        } else if (current >= 0) {
            // Other tabs are only hidden, so their fragments and their state survive switching.
            ft.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = create(index);
            ft.add(R.id.fl_content, fragments[index]);
        } else {
            ft.show(fragments[index]);
        }
        // commit() schedules the transaction to run later; the label highlight below updates
        // immediately.
        ft.commit();
        // Exactly one label ends up selected, and all others are cleared.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        current = index;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 趣拍录像结果，交给视频页压缩上传
        if (requestCode == VideoFragment.QUPAI_RECORD_REQUEST && resultCode == RESULT_OK && data != null) {
            // Both extras are read as strings from the result and forwarded unchanged. A receiver
            // must be registered for this action on the LocalBroadcastManager to get them.
            Intent intent = new Intent("android.intent.action.PATH");
            intent.putExtra("path", data.getStringExtra("path"));
            intent.putExtra("duration", data.getStringExtra("duration"));
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the generated binder.
        ButterKnife.unbind(this);
    }
}
