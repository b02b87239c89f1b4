/*
 * Balance withdrawal screen built on ToolBarActivity, which takes the layout, title and
 * ApplyExpendPresenter from the provide and create hooks. The available balance arrives as the
 * "score" intent extra in initAllMembersView. Taps on the amount and password fields hand those
 * TextViews to presenter.dialog, and the type comes from an OptionPicker. The withdraw button
 * reads the three TextViews back, checks the amount against the balance, then calls
 * presenter.applyExpend. The presenter reports back through the StateView callbacks, where success
 * toasts and closes the screen.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.ToolBarActivity;
import com.ixvafen.makefriends.presenter.ApplyExpendPresenter;
import com.ixvafen.makefriends.utils.ToolsUtils;
import com.ixvafen.makefriends.view.StateView;
import com.ixvafen.makefriends.wheel.OptionPicker;

/**
 * 余额提现
 */

public class Self_WithdrawActivity extends ToolBarActivity<ApplyExpendPresenter> implements StateView{
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_password)
    TextView tv_password;
    @Bind(R.id.tv_account)
    TextView tv_account;

    public int type = 2;
    public String num = "";
    public String password = "";
    public String types = "";
    /**
     * Balance as received in the intent, kept as text and parsed as a double only when the
     * withdraw button is pressed.
     */
    public String all;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_withdraw;
    }
    @Override
    protected String provideTitle() {
        return "余额提现";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public ApplyExpendPresenter createPresenter() {
        return new ApplyExpendPresenter();
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Read after super.initAllMembersView so the base setup runs first.
        all=getIntent().getStringExtra("score");
    }

    /**
     * One handler for all five clickable views; it branches on the view id.
     */
    @OnClick({R.id.tv_num, R.id.tv_type,R.id.tv_password, R.id.tv_pay_password,R.id.btn_withdraw})
    protected void message(View v) {
        switch (v.getId()) {

            case R.id.tv_num:
                // The presenter's dialog puts its result into tv_num, which the withdraw branch
                // later reads as the amount.
                presenter.dialog(tv_num, 0, 1);
                break;
            case R.id.tv_type:
                OptionPicker picker = new OptionPicker(this, new String[]{
                        "支付宝", "银行卡"
                });
                // The picker offers two options and writes the chosen one into tv_type, which
                // becomes the types argument of applyExpend.
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(16);
                picker.setSelectedItem("银行卡");
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tv_type.setText(option);
                        if (option.equals("支付宝")){
                        }
                    }

                });
                picker.show();
                break;
            case R.id.tv_password:
                presenter.dialog(tv_password, 1, 1);
                break;
            case R.id.btn_withdraw:
                num = tv_num.getText().toString();
                password = tv_password.getText().toString();
                types = tv_type.getText().toString();
                // "0" and the multiple-of-100 hint both count as no amount entered. Otherwise the
                // amount is compared numerically, e.g. num "300" with all "250" gives 300 > 250
                // and shows "余额不足！", while "200" passes on to applyExpend. Other non-numeric text
                // reaching parseDouble raises NumberFormatException.
                if (!num.equals("0")&&!num.equals("提现金额只能为100的倍数")){
                    if (Double.parseDouble(num) > Double.parseDouble(all)) {
                        snb("余额不足！");
                    } else {
                        presenter.applyExpend(rootView, num, types, password);
                    }
                }else {
                    snb("请输入提现金额！");
                }
                break;
        }
    }

    /**
     * StateView callback after the application is accepted: toast, then finish back to the
     * previous screen.
     */
    @Override
    public void success() {
        ToolsUtils.toast(this, "提现申请已提交！");
        finish();
    }


    @Override
    public void verification() {

    }

}
