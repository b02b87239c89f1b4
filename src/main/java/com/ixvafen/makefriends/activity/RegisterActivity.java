/*
 * First registration step: phone, SMS code and password. The get-code button passes the phone to
 * presenter.validphone. The EntityViewTwo callback verification() then starts a 60-second
 * countdown that locks that button through flag. The register button hands code, phone and both
 * passwords to presenter.validDate. When the SMS SDK handler reports a completed code submission,
 * register() reads the fields and calls presenter.register. model() then stores the new member id
 * and moves on to RegisterTwoActivity.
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
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.ToolBarActivity;
import com.ixvafen.makefriends.network.UserBean;
import com.ixvafen.makefriends.presenter.RegisterPresenter;
import com.ixvafen.makefriends.view.EntityViewTwo;

import org.json.JSONObject;

/**
 * 注册第一步：手机号、验证码、密码
 */
public class RegisterActivity extends ToolBarActivity<RegisterPresenter> implements EntityViewTwo<UserBean> {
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
     * countdown is active.
     */
    private boolean flag = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every handler registered with SMSSDK, so the handler holding this activity
        // cannot fire after destruction.
        SMSSDK.unregisterAllEventHandler();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_register;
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
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        flag = true;
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        EventHandler eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // On a complete result, a code submission triggers registration and a code request
                // only shows a notice. Other complete events are ignored.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        register();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        snb("验证码已经发送");
                    }
                } else {
                    try {
                        // On failure, data is read as a Throwable whose message is JSON with
                        // status and detail. The detail is shown only for a positive status with
                        // non-empty text; otherwise nothing is shown. A non-Throwable data value
                        // or a non-JSON message reaches the catch and shows the generic notice.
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
        // Registered after initSDK and active until onDestroy.
        SMSSDK.registerEventHandler(eh);
    }

    private void register() {
        // View.post moves the field reads and the presenter call onto the UI thread's queue, after
        // the SDK callback has returned.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                String phone = et_phone.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                String password2 = et_password2.getText().toString().trim();
                presenter.register(rootView, phone, password, password2);
            }
        });
    }

    @OnClick({R.id.tv_code, R.id.tv_register})
    protected void button(View view) {
        String phone = et_phone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                // While a countdown runs, taps on the code button do nothing.
                if (flag) {
                    hideSoftMethod(tv_code);
                    presenter.validphone(phone);
                }
                break;
            case R.id.tv_register:
                hideSoftMethod(et_phone);
                // Argument order is code, phone, password, repeated password.
                presenter.validDate(et_code.getText().toString().trim(), phone,
                        et_password.getText().toString().trim(), et_password2.getText().toString().trim());
                break;
        }
    }

    @Override
    public void model(UserBean user) {
        // Stores the new member id in the app model, then replaces this screen with step two.
        // finish() keeps step one off the back stack.
        BaseApp.getModel().setId(Integer.valueOf(user.memberId));
        startActivity(RegisterTwoActivity.class);
        finish();
    }

    @Override
    public void verification() {
        // Clearing flag before the timer starts blocks repeat requests for 60 seconds.
        flag = false;
        // 60000 ms with 1000 ms ticks. The label shows remaining ms divided by 1000, so 42300 ms
        // reads 42秒.
        new MyCount(60000, 1000).start();
    }

    /**
     * Both callbacks check tv_code for null, because unbind sets that field to null.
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
