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
            public void onSuccess(UserBean token) {
                view.dismissDialog();
                BaseApp.getModel().setLogin(true);
                BaseApp.getModel().setId(Integer.valueOf(token.memberId));
                BaseApp.getModel().setUsername(token.tels);
                BaseApp.getModel().setImagePath(token.image_head);
                BaseApp.getModel().setSign(token.trueName);
                BaseApp.getModel().setUserPhone(token.tel);
                BaseApp.getModel().setPassword(password);
                BaseApp.getModel().setSex(token.sex);
                BaseApp.getModel().setAge(token.age);
                BaseApp.getModel().setIsOk(token.is_ok);
                BaseApp.getModel().setAlert(token.talk_alert);
                BaseApp.getModel().setRefuse(token.refuse);
                BaseApp.getModel().setIsIntro("yes");
                if (auto) {
                    BaseApp.getModel().setIsauto("yes");
                } else {
                    BaseApp.getModel().setIsauto("no");
                }
                BaseApp.getModel().setToken(token.token);
                view.model(token);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, map);
    }
    public void thirdpartlogin(View rootview, final HashMap<String,Object> map) {
        HttpUtils.Login(new SubscriberRes<UserBean>(rootview) {
            @Override
            public void onSuccess(UserBean token) {
                BaseApp.getModel().setLogin(true);
                BaseApp.getModel().setId(Integer.valueOf(token.memberId));
                Log.e("TAG","memberId="+token.memberId);
                BaseApp.getModel().setToken(token.token);
                BaseApp.getModel().setOpenid(StringUtil.toString(map.get("openid")));
                view.model(token);
            }
            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, map);
    }

}
