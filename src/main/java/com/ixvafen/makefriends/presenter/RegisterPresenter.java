/*
 * Phone-number registration. validphone checks the number, asks SMSSDK to send a code and tells
 * the view. validDate checks the code and both passwords, then submits the code to SMSSDK.
 * register is a separate call that repeats the phone and password checks and sends the number and
 * password to the server. On success it stores the number in the model.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import cn.smssdk.SMSSDK;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.network.UserBean;
import com.ixvafen.makefriends.utils.StringUtil;
import com.ixvafen.makefriends.utils.TextUtil;
import com.ixvafen.makefriends.view.EntityViewTwo;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<EntityViewTwo<UserBean>> {
    /** 注册 */
    public void register(View rootView, final String userphone,String password,String paypassword){
        // The checks run in order and only the first failure is shown. For example, an empty
        // second password shows "请再次输入密码!" before the two passwords are compared.
        if (StringUtil.isEmpty(userphone)){
            view.snb("手机号不能为空!");
        }else if (!TextUtil.isMobile(userphone)){
            view.snb("手机号格式无效!");
        } else if (StringUtil.isEmpty(password)) {
            view.snb("密码不能为空!");
        }else if (StringUtil.isEmpty(paypassword)) {
            view.snb("请再次输入密码!");
        }else if (!password.equals(paypassword)) {
            view.snb("两次密码不一致!");
        } else {
            view.showDialog();
            HashMap<String,Object> map = new HashMap<>();
            map.put("suiji",BaseApp.getModel().getSuiji());
            map.put("qianshi",BaseApp.getModel().getQianshi());
            // Only the first password is sent; paypassword only confirms it.
            map.put("tels",userphone);
            map.put("password",password);
            HttpUtils.Register(new SubscriberRes<UserBean>(rootView) {
                @Override
                public void onSuccess(UserBean res) {
                    view.dismissDialog();
                    // The number is stored as both username and phone, and only after the server
                    // accepts the registration.
                    BaseApp.getModel().setUsername(userphone);
                    BaseApp.getModel().setUserPhone(userphone);
                    view.model(res);
                }

                @Override
                public void completeDialog() {
                    view.dismissDialog();

                }

                @Override
                public void onError(Throwable throwable) {
                    // The base error handling runs first, then the dialog is closed.
                    super.onError(throwable);
                    view.dismissDialog();
                }
            }, map);
        }
    }
    /**
     * 验证手机号
     */
    public void validphone(String userphone){
        if (StringUtil.isEmpty(userphone)){
            view.snb("手机号不能为空!");
        }else if (!TextUtil.isMobile(userphone)){
            view.snb("手机号格式无效!");
        } else {
            // "86" is the country calling code for China.
            SMSSDK.getVerificationCode("86", userphone);
            view.verification();
        }
    }
    /**
     * 验证验证码
     */
    public void validDate(String code,String userphone, String password,String paypassword){
        if (StringUtil.isEmpty(userphone)){
            view.snb("手机号不能为空!");
        }else if (!TextUtil.isMobile(userphone)){
            view.snb("手机号格式无效!");
        }else if (code.length() != 4){
            view.snb("验证码格式无效!");
        }
        else if (StringUtil.isEmpty(password)) {
            view.snb("密码不能为空!");
        }else if (StringUtil.isEmpty(paypassword)) {
            view.snb("请再次输入密码!");
        }else if (!password.equals(paypassword)) {
            view.snb("两次密码不一致!");
        }  else  {
            // Nothing is returned here; this call only submits the code, and register is not
            // called from it.
            SMSSDK.submitVerificationCode("86", userphone, code);
        }
    }
}
