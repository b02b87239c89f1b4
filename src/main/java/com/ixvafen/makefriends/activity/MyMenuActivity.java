/*
 * Order-submission screen: a toolbar page titled "提交订单" with no toolbar button, showing the
 * ui_activity_menu layout and driven by a new MyMenuPresenter.
 */
package com.ixvafen.makefriends.activity;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.ToolBarActivity;
import com.ixvafen.makefriends.presenter.MyMenuPresenter;

public class MyMenuActivity extends ToolBarActivity<MyMenuPresenter> {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_menu;
    }

    @Override
    protected String provideTitle() {
        return "提交订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public MyMenuPresenter createPresenter() {
        return new MyMenuPresenter();
    }
}
