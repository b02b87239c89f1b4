/*
 * Adds a bank card after an SMS code check. The code button passes the phone number to
 * presenter.validphone, and the verification() callback starts a 60-second countdown during which
 * flag blocks new requests. Register passes the code and phone number to presenter.validDate. When
 * the SMS SDK handler reports a completed code submission, the card, bank and name fields go to
 * presenter.bindCard, and success() shows a notice.
 */
package com.ixvafen.makefriends.activity;

import android.content.Intent;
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
import com.ixvafen.makefriends.presenter.BindCardPresenter;
import com.ixvafen.makefriends.view.StateView;
import com.ixvafen.makefriends.wheel.BankPicker;
import com.ixvafen.makefriends.wheel.OptionPicker;

import org.json.JSONObject;

public class BindCardActivity extends ToolBarActivity<BindCardPresenter> implements StateView {
    @Bind(R.id.tv_yinhang)
    TextView tv_yinhang;
    @Bind(R.id.et_bank)
    EditText et_bank;
    @Bind(R.id.et_truename)
    EditText et_truename;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.tv_code)
    TextView tv_code;
    /**
     * True when a new code may be requested: it is set once the SMS handler is set up and again
     * when each countdown ends, and it is false while the countdown runs.
     */
    private boolean flag = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the SDK handlers, including the one registered in initAllMembersView, so its
        // callbacks no longer reach this destroyed activity.
        SMSSDK.unregisterAllEventHandler();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_bindcard;
    }

    @Override
    protected String provideTitle() {
        return "添加银行卡";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BindCardPresenter createPresenter() {
        return new BindCardPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        flag = true;
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        EventHandler eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // A completed submission starts the card binding; a completed code request
                    // only shows a notice.
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        updateUIPostAsyncTask();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        snb("验证码已经发送");
                    }
                } else {
                    // On failure, data is read as a Throwable whose message is JSON. The detail
                    // text is shown only when status is positive and detail is non-empty, and any
                    // cast or parse error falls back to a generic notice.
                    try {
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
        SMSSDK.registerEventHandler(eh);
    }

    private void updateUIPostAsyncTask() {
        // Posting to rootView runs the field reads and the bindCard call on the view's UI thread
        // instead of inside the SMS callback.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                String card = et_bank.getText().toString().trim();
                String yinhang = tv_yinhang.getText().toString();
                String name = et_truename.getText().toString();
                presenter.bindCard(rootView, card, yinhang, name);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the user to WelcomeActivity and closes this screen when the stored latitude is
        // missing or parses to zero; a non-numeric value would make parseDouble throw.
        if (BaseApp.getModel().getLatitude() == null) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        } else if (Double.parseDouble(BaseApp.getModel().getLatitude()) == 0) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        }
    }

    @OnClick({R.id.tv_code, R.id.ll_yinhang, R.id.tv_register})
    protected void button(View view) {
        String userphone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                // Ignored while flag is false, so no new code can be requested until the countdown
                // finishes.
                if (flag) {
                    hideSoftMethod(tv_code);
                    presenter.validphone(userphone);
                }
                break;
            case R.id.ll_yinhang:
                // The picker starts on a fixed bank, and the chosen option replaces tv_yinhang's
                // text, which updateUIPostAsyncTask later sends as the bank name.
                BankPicker picker = new BankPicker(this);
                picker.setSelectedItem("中国银行");
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tv_yinhang.setText(option);
                    }
                });
                picker.show();
                break;
            case R.id.tv_register:
                presenter.validDate(code, userphone);
                break;

        }
    }

    @Override
    public void success() {
        snb("添加成功！");
    }

    @Override
    public void verification() {
        flag = false;
        // Runs for 60000 ms with a tick every 1000 ms; onFinish sets flag back to true.
        new MyCount(60000, 1000).start();
    }

    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            flag = true;
            // The null checks cover a timer that keeps firing after unbind has cleared tv_code.
            if (tv_code != null) {
                tv_code.setText("获取验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_code != null) {
                // Integer division truncates, so 59999 ms remaining shows as 59秒.
                tv_code.setText(millisUntilFinished / 1000 + "秒");
            }
        }
    }
}
