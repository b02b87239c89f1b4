/*
 * Resets the login password or sets a payment password, depending on the "types" extra, and gates
 * either one behind an SMS code. The get-code button passes the phone to presenter.validphone. The
 * StateView callback verification() then starts a 60-second countdown that locks that button
 * through flag. The confirm button hands code, phone and both passwords to presenter.validDate.
 * When the SMS SDK handler reports a completed code submission, change() reads the fields and
 * calls the presenter method for the current mode. success() shows a toast and closes the screen.
 */
package com.ixvafen.makefriends.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.ToolBarActivity;
import com.ixvafen.makefriends.presenter.ChangePasswordPresenter;
import com.ixvafen.makefriends.utils.ToolsUtils;
import com.ixvafen.makefriends.view.StateView;

import org.json.JSONObject;

/**
 * types=login 找回登录密码；types=shezhi 设置支付密码（都经短信验证）
 */
public class ChangePasswordActivity extends ToolBarActivity<ChangePasswordPresenter> implements StateView {
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.tv_code)
    TextView tv_code;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.et_password2)
    EditText et_password2;
    /**
     * Gate for the get-code button. It is false until initAllMembersView runs and while a
     * countdown is active, and true otherwise.
     */
    private boolean flag = false;

    /**
     * True only when the extra equals "shezhi". A missing extra (null) or any other value selects
     * the login-password mode.
     */
    private boolean isShezhi() {
        return "shezhi".equals(getIntent().getStringExtra("types"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every handler registered with SMSSDK, so the anonymous handler holding this
        // activity cannot fire after destruction.
        SMSSDK.unregisterAllEventHandler();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_change_password;
    }

    @Override
    protected String provideTitle() {
        return isShezhi() ? "设置支付密码" : "找回密码";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Enables the get-code button once setup has run.
        flag = true;
        // Only the payment mode replaces the hints; the login mode keeps the layout's own hints.
        if (isShezhi()) {
            et_password.setHint("请输入6位数字支付密码");
            et_password2.setHint("请再次输入支付密码");
        }
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        EventHandler eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // On a complete result, a code submission triggers the password change and a code
                // request only shows a notice. Other events with a complete result are ignored.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        change();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        snb("验证码已经发送");
                    }
                } else {
                    try {
                        // On failure, data is read as a Throwable whose message is JSON with
                        // status and detail. The detail is shown only when status is positive and
                        // detail is non-empty; otherwise nothing is shown. A non-Throwable data
                        // value or a non-JSON message ends up in the catch and shows the generic
                        // notice.
                        JSONObject object = new JSONObject(((Throwable) data).getMessage());
                        String des = object.optString("detail");
                        int status = object.optInt("status");
                        if (status > 0 && !TextUtils.isEmpty(des)) {
                            snb(des);
                        }
                    } catch (Exception e) {
                        snb("发送端新验证码失败，请稍后再试！");
                    }
                }
            }
        };
        // Registered after initSDK; the handler stays active until onDestroy unregisters all
        // handlers.
        SMSSDK.registerEventHandler(eh);
    }

    private void change() {
        // View.post runs the field reads and the presenter call on the UI thread's queue, after
        // the SDK callback has returned.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                // Fields are read at the moment the submission succeeds, so edits made after
                // pressing confirm are what gets sent.
                String phone = et_phone.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                String password2 = et_password2.getText().toString().trim();
                if (isShezhi()) {
                    presenter.changePasswords(rootView, phone, password, password2);
                } else {
                    presenter.changePassword(rootView, phone, password, password2);
                }
            }
        });
    }

    @OnClick({R.id.tv_code, R.id.tv_sure})
    protected void button(View view) {
        String phone = et_phone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                // While a countdown runs, flag is false and taps on the code button do nothing.
                if (flag) {
                    hideSoftMethod(tv_code);
                    presenter.validphone(phone);
                }
                break;
            case R.id.tv_sure:
                hideSoftMethod(et_phone);
                // Argument order is code, phone, password, repeated password.
                presenter.validDate(et_code.getText().toString().trim(), phone,
                        et_password.getText().toString().trim(), et_password2.getText().toString().trim());
                break;
        }
    }

    @Override
    public void success() {
        ToolsUtils.toast(this, isShezhi() ? "设置成功！" : "修改成功！");
        finish();
    }

    @Override
    public void verification() {
        // Clearing flag before starting the timer blocks a second code request for the full 60
        // seconds.
        flag = false;
        // 60000 ms in total with 1000 ms ticks. Each tick shows remaining ms divided by 1000, e.g.
        // 59500 ms shows 59秒.
        new MyCount(60000, 1000).start();
    }

    /**
     * Both callbacks check tv_code for null, because the binder's unbind sets it to null.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-arms the get-code button and restores its label.
            flag = true;
            if (tv_code != null) {
                tv_code.setText("获取验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_code != null) {
                tv_code.setText(millisUntilFinished / 1000 + "秒");
            }
        }
    }
}
