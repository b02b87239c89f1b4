/*
 * Screen for changing the payment password. It gives the toolbar base activity its layout, title
 * and a new ChangePasswordPresenter. A tap on the submit button reads the phone, new password and
 * confirmation fields, trims each one, and passes them with rootView to the presenter. The
 * presenter answers through the StateView callbacks: success shows a toast and closes the screen,
 * and verification has no effect here.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.ToolBarActivity;
import com.ixvafen.makefriends.presenter.ChangePasswordPresenter;
import com.ixvafen.makefriends.utils.ToolsUtils;
import com.ixvafen.makefriends.view.StateView;

/**
 * 修改支付密码
 */
public class XiuGaiActivity extends ToolBarActivity<ChangePasswordPresenter>implements StateView {

    @Bind(R.id.et_signin_phone)
    EditText et_signin_phone;
    @Bind(R.id.et_signin_password1)
    EditText et_signin_password1;
    @Bind(R.id.et_pay_password)
    EditText et_pay_password;
    @Bind(R.id.btn_signin)
    TextView btn_signin;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_xiugai;
    }

    @Override
    protected String provideTitle() {
        return "修改支付密码";
    }

    @Override
    protected String provideButton() {
        // Returns null, so this screen supplies no toolbar button text.
        return null;
    }

    @Override
    public ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter();
    }

    /**
     * Left empty, so this callback changes nothing on this screen.
     */
    @Override
    public void verification() {

    }

    @Override
    public void success() {
        ToolsUtils.toast(this,"修改成功！");
        finish();
    }

    @OnClick({R.id.btn_signin})
    protected void button(View v) {
        switch (v.getId()) {
            case R.id.btn_signin:
                // The keyboard is hidden before the fields are read; et_signin_phone only serves
                // as the view it is hidden from.
                hideSoftMethod(et_signin_phone);
                String tel = et_signin_phone.getText().toString().trim();
                String password = et_signin_password1.getText().toString().trim();
                String repassword = et_pay_password.getText().toString().trim();
                // No checks happen here. The trimmed strings, possibly empty, go straight to the
                // presenter; for example, an entry of "  " arrives as "".
                presenter.changePasswordss(rootView, tel, password, repassword);
                break;
        }
    }
}
