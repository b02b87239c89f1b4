/*
 * Hosts one fragment in fl_content, chosen from the launching intent: the notice extra selects the
 * menu notice fragment, and anything else selects the order fragment.
 */
package com.ixvafen.makefriends.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.fragment.MenuNoticeFragment;
import com.ixvafen.makefriends.fragment.MyOrderFragment;

/**
 * 我的订单；extra notice=notice 时显示订单通知（我的菜单）
 */
public class MyOrderActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_myorder);
        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores the fragment already added, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment;
            // Calling equals on the constant returns false when the extra is missing, so a plain
            // launch gets the order list.
            if ("notice".equals(getIntent().getStringExtra("notice"))) {
                fragment = new MenuNoticeFragment();
            } else {
                fragment = new MyOrderFragment();
            }
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        }
    }
}
