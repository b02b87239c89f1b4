/*
 * Shows a notice menu inside the toolbar base activity, with no presenter and no toolbar button.
 * The generated binder sends clicks on its two rows to button, which opens the system notice
 * screen or the order screen with a notice extra.
 */
package com.ixvafen.makefriends.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.base.ToolBarActivity;

public class MyNoticeActivity extends ToolBarActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_mynotice;
    }

    @Override
    protected String provideTitle() {
        return "我的通知";
    }
    @Override
    protected String provideButton() {
        return null;
    }
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
    @OnClick({R.id.ll_xt_notice,R.id.ll_my_menu})
    protected void button(View v) {
        switch (v.getId()) {
            case R.id.ll_xt_notice:
                //系统通知
                startActivity(NoticeActivity.class);
                break;
            case R.id.ll_my_menu:
                //我的菜单
                startActivity(new Intent(getContext(), MyOrderActivity.class).putExtra("notice","notice"));
                break;
        }
    }
}
