/*
 * Toolbar screen with a fixed layout and title, no toolbar button and no presenter, whose only
 * behaviour is routing taps on three rows. The introduce and rule rows both open IntroduceActivity
 * and differ only in the integer "type" extra (1 or 2), while the ll_tel row opens CallActivity.
 */
package com.ixvafen.makefriends.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.base.ToolBarActivity;

public class AboutUsActivity extends ToolBarActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_about_us;
    }

    @Override
    protected String provideTitle() {
        return "关于我们";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.ll_introduce, R.id.ll_rule, R.id.ll_tel})
    protected void button(View view) {
        // Dispatches on the clicked view's id; any id other than the three listed in @OnClick
        // falls to default and is ignored.
        switch (view.getId()) {
            case R.id.ll_introduce:
                startActivity(new Intent(getContext(), IntroduceActivity.class).putExtra("type", 1));
                break;
            case R.id.ll_rule:
                startActivity(new Intent(getContext(), IntroduceActivity.class).putExtra("type", 2));
                break;
            case R.id.ll_tel:
                startActivity(CallActivity.class);
                break;
            default:
                break;
        }
    }
}
