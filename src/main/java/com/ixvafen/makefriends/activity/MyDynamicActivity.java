/*
 * Personal activity screen: a toolbar page with a fixed title, no toolbar button and no presenter,
 * whose four rows each open another screen. Every click goes through button, which picks the
 * destination from the clicked view's id.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;

import butterknife.OnClick;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.adapter.FocusAdapter;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.base.ToolBarActivity;

/**
 * 个人动态
 */
public class MyDynamicActivity extends ToolBarActivity {
    @Override
    protected String provideTitle() {
        return "我的动态";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_mydynamic;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick({R.id.ll_attention_my, R.id.ll_comment_my, R.id.ll_reward_my, R.id.ll_good_my})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.ll_attention_my://我的关注
                // The static FocusAdapter.zhuangtai is set before startActivity, so the value is
                // already in place when FocusActivity builds its adapter.
                FocusAdapter.zhuangtai = 1;
                startActivity(FocusActivity.class);
                break;
            case R.id.ll_comment_my://我的评论
                startActivity(CommentsActivity.class);
                break;
            case R.id.ll_reward_my://赏金
                startActivity(HongBaoActivity.class);
                break;
            case R.id.ll_good_my://点赞
                startActivity(NeedInfoActivity.class);
                break;
        }

    }

}
