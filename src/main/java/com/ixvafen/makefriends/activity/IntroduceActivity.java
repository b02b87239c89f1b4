/*
 * Shows one text loaded by IntroducePresenter: the platform introduction when the "type" extra is
 * 1 or absent, and the rules otherwise, with the title chosen the same way. provideTitle sets
 * type, initAllMembersView uses it to pick introduce or rule, and model puts the matching
 * IntroduceBean field into tv_content. On resume, a missing or zero latitude redirects to
 * WelcomeActivity.
 */
package com.ixvafen.makefriends.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.ToolBarActivity;
import com.ixvafen.makefriends.beans.IntroduceBean;
import com.ixvafen.makefriends.presenter.IntroducePresenter;
import com.ixvafen.makefriends.view.EntityView;

/**
 * 平台介绍 / 告知提醒
 */

public class IntroduceActivity extends ToolBarActivity<IntroducePresenter> implements EntityView<IntroduceBean> {

    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_title)
    TextView tv_title;
    public int type;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_introduce;
    }

    @Override
    protected String provideTitle() {
        // type is set only here; if this has not run, initAllMembersView and model see the default
        // 0 and take the rule branch.
        type = getIntent().getIntExtra("type", 1);
        return type==1?"平台介绍":"告知提醒";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public IntroducePresenter createPresenter() {
        // The loading dialog appears as the presenter is created, before any request is sent.
        showDialog();
        return new IntroducePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        if(type==1){
            presenter.introduce(rootView);
        }else {
            presenter.rule(rootView);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (BaseApp.getModel().getLatitude() == null) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        } else if (Double.parseDouble(BaseApp.getModel().getLatitude()) == 0) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        }

    }

    @Override
    public void model(IntroduceBean data) {
       if(type==1) {
           tv_content.setText(data.intro.toString());
       }else {
           tv_content.setText(data.rule.toString());
       }
    }
}
