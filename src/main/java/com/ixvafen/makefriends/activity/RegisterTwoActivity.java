/*
 * Second registration step: the user picks a sex and an address through pickers and types a name,
 * and the next button passes the three values to the presenter's BandDing call without checking
 * them.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.ToolBarActivity;
import com.ixvafen.makefriends.network.UserBean;
import com.ixvafen.makefriends.presenter.RegistTwoPresenter;
import com.ixvafen.makefriends.view.EntityView;
import com.ixvafen.makefriends.wheel.AddressInitTask;
import com.ixvafen.makefriends.wheel.OptionPicker;
import com.ixvafen.makefriends.wheel.SexPicker;

public class RegisterTwoActivity extends ToolBarActivity<RegistTwoPresenter> implements EntityView<UserBean> {
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.tv_sex)
    TextView tv_sex;
    @Bind(R.id.et_name)
    TextView et_name;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_registertwo;
    }

    @Override
    protected String provideTitle() {
        return "注册账号";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public RegistTwoPresenter createPresenter() {
        return new RegistTwoPresenter();
    }

    @OnClick({R.id.ll_sex, R.id.btn_next, R.id.ll_address})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.ll_sex:
                // A new picker is built on each tap; the chosen option text goes straight into
                // tv_sex, which the next button later reads.
                SexPicker picker = new SexPicker(this);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tv_sex.setText(option);
                    }
                });
                picker.show();
                break;
            case R.id.btn_next:
                String name = et_name.getText().toString();
                String sexstr = tv_sex.getText().toString();
                String address = tv_address.getText().toString();
                // Sex comes from the shown text: exactly 男 gives 1, and anything else, including
                // an untouched label, gives 2.
                if (sexstr.equals("男"))
                    sex = 1;
                else sex = 2;
                presenter.BandDing(rootView, name,sex,address);
                break;
            case R.id.ll_address:
                // The task gets tv_address and three default region names and runs asynchronously;
                // the next button sends whatever text tv_address holds.
                new AddressInitTask(this, tv_address).execute("北京", "北京", "东城");
                break;
        }
    }

    @Override
    public void model(UserBean data) {
    }

    /**
     * Overwritten on every next tap before use, so 0 never reaches the presenter from button.
     */
    int sex = 0;
}
