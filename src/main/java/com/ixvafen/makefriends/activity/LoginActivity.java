/*
 * Signs the user in with username and password through LoginPresenter.login, either typed or
 * automatic from saved values. It can also sign in with WeChat or QQ through ShareSDK, whose
 * onComplete sends the platform openid, name, icon and stored coordinates to
 * presenter.thirdpartlogin. A UserBean given to model swaps RongIM's DefaultExtensionModule for
 * SealExtensionModule and connects RongIM with the user's token. On connection success, the user
 * goes to MainActivity; when status is not 1, the user stays here with a disabled-account dialog
 * and the login flag cleared. The activity is also RongIM's user info provider: it answers lookups
 * by fetching the profile and refreshing RongIM's cache.
 */
package com.ixvafen.makefriends.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.BaseActivity;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.beans.EditInfoBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.network.UserBean;
import com.ixvafen.makefriends.presenter.LoginPresenter;
import com.ixvafen.makefriends.utils.StringUtil;
import com.ixvafen.makefriends.utils.TextUtil;
import com.ixvafen.makefriends.utils.ToolsUtils;
import com.ixvafen.makefriends.view.EntityView;
import com.ixvafen.makefriends.widget.SealExtensionModule;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;

public class LoginActivity extends BaseActivity<LoginPresenter> implements EntityView<UserBean>, RongIM.UserInfoProvider, PlatformActionListener {
    @Bind(R.id.et_username)
    EditText et_username;
    @Bind(R.id.et_password)
    EditText et_password;
    /**
     * Its selected state is the auto-login choice: toggled on tap, saved as "yes" or "no" when
     * login is tapped, and passed to presenter.login.
     */
    @Bind(R.id.iv_col)
    ImageView iv_col;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_login;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @OnClick({R.id.tv_register, R.id.iv_col, R.id.tv_agreement, R.id.tv_forgot, R.id.tv_login, R.id.ll_qq, R.id.ll_weixin})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.iv_col:
                // Only flips the selection; nothing is saved until login is tapped.
                iv_col.setSelected(!iv_col.isSelected());
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(getContext(), WebUrlActivity.class)
                        .putExtra("title", "会员协议")
                        .putExtra("type", "6"));
                break;
            case R.id.tv_forgot:
                startActivity(new Intent(this, ChangePasswordActivity.class).putExtra("types", "login"));
                break;
            case R.id.tv_login:
                // Hides the keyboard before the request starts.
                hideSoftMethod(et_username);
                // The auto-login choice is saved before the request, whatever its outcome.
                if (iv_col.isSelected()) {
                    BaseApp.getModel().setIsauto("yes");
                } else {
                    BaseApp.getModel().setIsauto("no");
                }
                presenter.login(et_username, et_username.getText().toString(), et_password.getText().toString(), iv_col.isSelected());
                break;

            //微信
            case R.id.ll_weixin:
                // This dialog is dismissed in onError or onCancel, or in model's onSuccess once
                // RongIM connects.
                showDialog();
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(LoginActivity.this);
                // The platform answers through the listener set above, in onComplete, onError or
                // onCancel.
                wechat.showUser(null);
                break;
            //qq
            case R.id.ll_qq:
                showDialog();
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(LoginActivity.this);
                qq.showUser(null);
                break;
        }
    }

    @Override
    protected void initAllMembersView() {
        // ShareSDK is initialised here, before button can call getPlatform.
        ShareSDK.initSDK(this);
        et_username.setText(BaseApp.getModel().getUsername());
        //自动登录：用保存的手机号和密码登录
        if ("yes".equals(BaseApp.getModel().getIsauto()) && BaseApp.getModel().isLogin()) {
            iv_col.setSelected(true);
            presenter.login(et_username, BaseApp.getModel().getUsername(), BaseApp.getModel().getPassword(), true);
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
    public void model(final UserBean model) {
        // 用自定义扩展模块替换默认扩展模块
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        // Only the first DefaultExtensionModule is removed; if none is registered,
        // SealExtensionModule is not registered either.
        for (IExtensionModule module : moduleList) {
            if (module instanceof DefaultExtensionModule) {
                defaultModule = module;
                break;
            }
        }
        if (defaultModule != null) {
            RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
            /**
             * 注册自定义扩展模块
             */
            RongExtensionManager.getInstance().registerExtensionModule(new SealExtensionModule());
        }
        //Connect聊天服务器
        if (getApplicationInfo().packageName.equals(BaseApp.getCurProcessName(getApplicationContext()))) {

            RongIM.connect(model.token, new RongIMClient.ConnectCallback() {

                @Override
                public void onTokenIncorrect() {
                    Log.d("LoginActivity", "--onTokenIncorrect");
                    // On failure the message is shown and the user stays on this screen.
                    snb("聊天服务器连接失败，请重新登录");
                }

                @Override
                public void onSuccess(String userid) {
                    Log.d("LoginActivity", "--onSuccess" + userid);
                    Log.e("TAG", "链接融云成功");
                    // From here on, RongIM asks getUserInfo for user details, with its cache
                    // enabled by the true flag.
                    RongIM.setUserInfoProvider(LoginActivity.this, true);
                    dismissDialog();
                    // This unbraced if covers the whole status block below, so with a "className"
                    // extra neither branch runs and the screen just finishes.
                    if(StringUtil.isEmpty(getIntent().getStringExtra("className")))
                        //正常登陆
                        if (model.status == 1) {
                            // status 1 is the only value that leads to MainActivity.
                            startActivity(MainActivity.class);
                        } else {
                            //账号被禁用：留在登录页显示原因，不保留登录
                            BaseApp.getModel().setLogin(false);
                            jinyong(model.reason, model.expire_date);
                            // Returning skips finish(), so the dialog shows over the still-open
                            // login screen.
                            return;
                        }
                    finish();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("LoginActivity", "--onError" + errorCode);
                    Log.e("TAG", "链接融云失败");
                    snb("聊天服务器连接失败，请重新登录");
                }
            });
        }
    }

    public void jinyong(String miaoshu, String time) {
        AlertDialog isExit = new AlertDialog.Builder(this).create();
        isExit.setTitle("系统提示");
        // The reason and expiry date are joined with no separator between them.
        isExit.setMessage(miaoshu + time);
        isExit.show();
    }

    @Override
    public UserInfo getUserInfo(final String userid) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("memberId", userid);
        SubscriberRes<EditInfoBean> mOnNextListener = new SubscriberRes<EditInfoBean>(rootView) {
            @Override
            public void onSuccess(EditInfoBean sb) {
                RongIM.getInstance().refreshUserInfoCache(
                        new UserInfo(userid
                                + "", StringUtil.toString(sb.userName, "未设置"),
                                Uri.parse(TextUtil.getImagePath(sb.image_head))));
            }

            @Override
            public void completeDialog() {
            }
        };
        HttpUtils.mySelf(mOnNextListener, map);
        return null;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Sends the same suiji and qianshi values as getUserInfo, plus the platform profile and
        // the stored latitude (wei) and longitude (jing).
        HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("openid", platform.getDb().getUserId());
        Log.e("TAG", "openid=" + platform.getDb().getUserId());
        map.put("userName", platform.getDb().getUserName());
        Log.e("TAG", "userName=" + platform.getDb().getUserName());
        map.put("imagepath", platform.getDb().getUserIcon());
        map.put("wei", BaseApp.getModel().getLatitude());
        Log.e("TAG", "wei=" + BaseApp.getModel().getLatitude());
        map.put("jing", BaseApp.getModel().getLongitude());
        Log.e("TAG", "jing=" + BaseApp.getModel().getLongitude());
        presenter.thirdpartlogin(et_username, map);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Closes the dialog opened when the WeChat or QQ button was tapped.
        dismissDialog();
        ToolsUtils.toast(this, "登录失败");
        Log.e("%", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
        Log.e("%", throwable.toString());
        Log.e("TAG", "连接融云失败");
        Log.e("%", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Also closes the dialog opened by the platform button tap.
        dismissDialog();
        ToolsUtils.toast(this, "取消登录");

    }
}
