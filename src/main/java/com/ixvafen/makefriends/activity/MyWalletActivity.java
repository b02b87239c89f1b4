/*
 * Shows the user's current balance and opens related screens from a set of rows. Each time the
 * activity resumes, it asks MyWalletPresenter to load the wallet again. The result comes back
 * through model, which fills the balance text and keeps the value for the withdraw screen.
 */
package com.ixvafen.makefriends.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.ToolBarActivity;
import com.ixvafen.makefriends.beans.MyWallet;
import com.ixvafen.makefriends.presenter.MyWalletPresenter;
import com.ixvafen.makefriends.utils.TextUtil;
import com.ixvafen.makefriends.view.EntityView;

public class MyWalletActivity extends ToolBarActivity<MyWalletPresenter> implements EntityView<MyWallet> {
    @Bind(R.id.tv_money) TextView tv_money;
    /**
     * Balance handed to Self_WithdrawActivity; it stays "0" until the first wallet load reaches
     * model.
     */
    public String score = "0";
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_wallet;
    }

    @Override
    protected String provideTitle() {
        return "我的钱包";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override public MyWalletPresenter createPresenter() {
        return new MyWalletPresenter();
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only at creation, refreshes the balance after the user
        // returns from the screens opened below.
        presenter.myWallet(rootView);
    }

    @OnClick({R.id.ll_tixian, R.id.ll_txjilu,R.id.ll_syjilu,R.id.ll_mycard,R.id.ll_setting,R.id.ll_change}) protected void button(View view) {

        switch (view.getId()) {
            case R.id.ll_tixian:
                // Passes the last loaded balance, so a tap before the first load finishes sends
                // "0".
                startActivity(new Intent(MyWalletActivity.this, Self_WithdrawActivity.class).putExtra("score", score));
                break;
            case R.id.ll_txjilu:
                startActivity(new Intent(MyWalletActivity.this, ExpendRecordActivity.class));
                break;
            case R.id.ll_syjilu:
                startActivity(new Intent(MyWalletActivity.this, ExpendCashsActivity.class));
                break;
            case R.id.ll_mycard:
                startActivity(MyCardActivity.class);
                break;
            case R.id.ll_setting:
                startActivity(new Intent(MyWalletActivity.this,ChangePasswordActivity.class).putExtra("types","shezhi"));
                break;
            case R.id.ll_change:
                startActivity(XiuGaiActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    public void model(MyWallet data) {
       // The view and score take the same wallet string, which keeps the shown amount and the
       // amount sent to withdrawal in step.
       TextUtil.setText(tv_money, data.getWallet());
       score = data.getWallet();
    }
}
