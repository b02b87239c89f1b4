/*
 * Contact screen: on setup it calls presenter.call, and model() fills the tv_qq, tv_weixin and
 * tv_tel labels from the returned IntroduceBean. Tapping tv_tel opens a confirmation dialog whose
 * 是 button starts an ACTION_CALL intent for the number shown. The dialog is kept in the dialog
 * field and reused on later taps, and model() sets that field back to null. On resume the screen
 * goes to WelcomeActivity when no usable latitude is stored, as BindCardActivity does.
 */
package com.ixvafen.makefriends.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.ToolBarActivity;
import com.ixvafen.makefriends.beans.IntroduceBean;
import com.ixvafen.makefriends.presenter.CallPresenter;
import com.ixvafen.makefriends.utils.TextUtil;
import com.ixvafen.makefriends.view.EntityView;

public class CallActivity extends ToolBarActivity<CallPresenter> implements EntityView<IntroduceBean> {
    @Bind(R.id.tv_qq)
    TextView tv_qq;
    @Bind(R.id.tv_weixin)
    TextView tv_weixin;
    @Bind(R.id.tv_tel)
    TextView tv_tel;
    private AlertDialog dialog;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_call;
    }

    @Override
    protected String provideTitle() {
        return "联系我们";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public CallPresenter createPresenter() {
        // showDialog runs here, so it runs whenever the base class asks for the presenter.
        showDialog();
        return new CallPresenter();
    }

    @OnClick(R.id.tv_tel)
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.tv_tel:
                callPhone(tv_tel.getText().toString());
                break;
        }
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        presenter.call(rootView);
    }

    @Override
    public void model(IntroduceBean data) {
        TextUtil.setText(tv_qq, data.qq);
        TextUtil.setText(tv_weixin, data.weixin);
        TextUtil.setText(tv_tel, data.tel);
        // Clearing the cached dialog makes the next tap build a new one.
        dialog = null;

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

    /**
     * 电话
     *
     * @param phone
     */
    public void callPhone(final String phone) {
        // The first tap builds and shows the dialog, and later taps re-show the cached one, so its
        // message keeps the number shown when it was built.
        if (dialog == null)
            dialog = new AlertDialog.Builder(getContext()).setTitle("系统通知").setMessage("是否拨打电话：" + phone).setNegativeButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_CALL places the call directly instead of opening the dialer, which
                    // Android allows only with the CALL_PHONE permission.
                    startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + phone)));
                }
            }).setPositiveButton("否", null).setCancelable(false).show();
        else dialog.show();
    }

}
