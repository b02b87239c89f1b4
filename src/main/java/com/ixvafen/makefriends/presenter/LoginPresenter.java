/*
 * Validates a phone-and-password login, sends it with location data through HttpUtils.Login, and
 * on success copies the returned user into the shared BaseApp model before passing the user to the
 * view. The request map merges the model's suiji and qianshi values, the credentials, and the
 * stored longitude, latitude and city. thirdpartlogin reuses the same endpoint with a caller-built
 * map and stores only the login flag, id, token and openid. Where a dialog is shown, it is
 * dismissed in onSuccess or completeDialog.
 */
package com.ixvafen.makefriends.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.network.UserBean;
import com.ixvafen.makefriends.utils.StringUtil;
import com.ixvafen.makefriends.utils.TextUtil;
import com.ixvafen.makefriends.view.EntityView;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<EntityView<UserBean>> {
    public String data;
    /**
     * Checks run in order and the first failure shows its message through view.snb and returns, so
     * no dialog opens and no request is sent. On success, auto is saved as the string "yes" or
     * "no".
     */
    public void login(View rootview, final String username, final String password, final boolean auto) {
        if (StringUtil.isEmpty(username)) {
            view.snb("手机号不能为空!");
            return;
        } else if (!TextUtil.isMobile(username)) {
            view.snb("手机号格式无效!");
            return;
        } else if (StringUtil.isEmpty(password)) {
            view.snb("密码不能为空!");
            return;
        }
        // The dialog opens only after all checks pass, so the early returns leave nothing to
        // dismiss.
        view.showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("tels", username);
        map.put("password", password);
        map.put("jing", BaseApp.getModel().getLongitude());
        map.put("wei", BaseApp.getModel().getLatitude());
        map.put("last_area",BaseApp.getModel().getCity());
        Log.e("TAG","纬度="+BaseApp.getModel().getLatitude());
        Log.e("TAG","经度="+BaseApp.getModel().getLongitude());
        HttpUtils.Login(new SubscriberRes<UserBean>(rootview) {
            @Override
            public void onSuccess(UserBean user) {
                view.dismissDialog();
                BaseApp.getModel().setLogin(true);
                // memberId is converted with Integer.valueOf before it is stored as the model's
                // id.
                BaseApp.getModel().setId(Integer.valueOf(user.memberId));
                BaseApp.getModel().setUsername(user.tels);
                BaseApp.getModel().setImagePath(user.image_head);
                BaseApp.getModel().setSign(user.trueName);
                BaseApp.getModel().setUserPhone(user.tel);
                // The password comes from the method argument, not from the response, which is why
                // it is declared final.
                BaseApp.getModel().setPassword(password);
                BaseApp.getModel().setSex(user.sex);
                BaseApp.getModel().setAge(user.age);
                BaseApp.getModel().setIsOk(user.is_ok);
                BaseApp.getModel().setAlert(user.talk_alert);
                BaseApp.getModel().setRefuse(user.refuse);
                // Every successful password login sets IsIntro to "yes".
                BaseApp.getModel().setIsIntro("yes");
                if (auto) {
                    BaseApp.getModel().setIsauto("yes");
                } else {
                    BaseApp.getModel().setIsauto("no");
                }
                BaseApp.getModel().setToken(user.token);
                // view.model runs last, so the view sees a model that is already filled in.
                view.model(user);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, map);
    }
    /**
     * No input checks and no showDialog here; the caller's map is sent as given, and its "openid"
     * entry is read back on success.
     */
    public void thirdpartlogin(View rootview, final HashMap<String,Object> map) {
        HttpUtils.Login(new SubscriberRes<UserBean>(rootview) {
            @Override
            public void onSuccess(UserBean user) {
                BaseApp.getModel().setLogin(true);
                BaseApp.getModel().setId(Integer.valueOf(user.memberId));
                Log.e("TAG","memberId="+user.memberId);
                BaseApp.getModel().setToken(user.token);
                BaseApp.getModel().setOpenid(StringUtil.toString(map.get("openid")));
                view.model(user);
            }
            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, map);
    }

}
