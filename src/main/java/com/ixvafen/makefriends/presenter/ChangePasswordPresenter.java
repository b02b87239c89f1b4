/*
 * Validates three password-change forms and the SMS steps used with them, and sends each valid
 * form through its own HttpUtils call. changePassword sends a new password keyed by phone number.
 * changePasswords sets a six-digit wallet password. changePasswordss replaces the wallet password
 * given the old one. Each form is checked in a fixed order: the first failure is shown through
 * view.snb and the method returns. Only a fully valid form shows the progress dialog, sends its
 * map and ends in view.success().
 */
package com.ixvafen.makefriends.presenter;

import android.util.Log;
import android.view.View;

import cn.smssdk.SMSSDK;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.utils.StringUtil;
import com.ixvafen.makefriends.utils.TextUtil;
import com.ixvafen.makefriends.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;

public class ChangePasswordPresenter extends BasePresenter<StateView> {
    public void changePassword(View rootView, String userphone, String password,String paypassword){
        // Logs the registered username from the model before any check runs; this plays no part in
        // validation.
        Log.e("TAG", "注册手机号：" + BaseApp.getModel().getUsername());
        if (StringUtil.isEmpty(userphone)) {
            view.snb("手机号不能为空!");
            return;
        }else if (!TextUtil.isMobile(userphone)){
            view.snb("手机号格式无效!");
            return;
        }else if (StringUtil.isEmpty(password)){
            view.snb("请输入新密码!");
            return;
        }else if (StringUtil.isEmpty(paypassword)){
            view.snb("请再次输入新密码!");
            return;
        }else if (!password.equals(paypassword)){
            view.snb("两次密码不一致!");
            return;
        }else {
            view.showDialog();
            HashMap<String, Object> map = new HashMap<>();
            map.put("suiji", BaseApp.getModel().getSuiji());
            map.put("qianshi", BaseApp.getModel().getQianshi());
            // Unlike the other two forms, this request names the account by the entered phone
            // ("tels") instead of memberId. That phone is never compared with the registered
            // username.
            map.put("tels", userphone);
            map.put("password", paypassword);

            HttpUtils.Change( new SubscriberRes<ArrayList>(rootView) {
                                    @Override
                                    public void onSuccess(ArrayList res) {
                                        view.dismissDialog();
                                        view.success();
                                    }

                                    @Override
                                    public void completeDialog() {
                                        view.dismissDialog();
                                    }
                                },
                    map
            );
        }
    }
    public void changePasswords(View rootView, String userphone, String password,String paypassword){
        Log.e("TAG", "注册手机号：" + BaseApp.getModel().getUsername());
        if (StringUtil.isEmpty(userphone)) {
            view.snb("手机号不能为空!");
            return;
        }else if (!TextUtil.isMobile(userphone)){
            view.snb("手机号格式无效!");
            return;
        }else if (!userphone.equals(BaseApp.getModel().getUsername())){
            view.snb("请使用注册手机号进行修改!");
            return;
        }else if (StringUtil.isEmpty(password)){
            view.snb("密码不能为空!");
            return;
        }else if (password.length() != 6){
            view.snb("支付密码只能为6位有效数字!");
            return;
        }else if (!StringUtil.isNumeric(password)) {
            view.snb("支付密码只能为6位有效数字!");
            return;
        }else if (!password.equals(paypassword)){
            view.snb("两次密码不一致!");
            return;
        }else{
            view.showDialog();
            HashMap<String, Object> map = new HashMap<>();
            map.put("suiji", BaseApp.getModel().getSuiji());
            map.put("qianshi", BaseApp.getModel().getQianshi());
            map.put("memberId", BaseApp.getModel().getId());
            // Only the first entry is sent; after the checks it equals the second.
            map.put("wallet_password", password);

            HttpUtils.Changes( new SubscriberRes<ArrayList>(rootView) {
                                    @Override
                                    public void onSuccess(ArrayList res) {
                                        view.dismissDialog();
                                        view.success();
                                    }

                                    @Override
                                    public void completeDialog() {
                                        view.dismissDialog();
                                    }
                                },
                    map
            );
        }
    }
    public void changePasswordss(View rootView, String userphone, String password,String paypassword){
        Log.e("TAG", "注册手机号：" + BaseApp.getModel().getUsername());
        if (StringUtil.isEmpty(userphone)) {
            view.snb("手机号不能为空!");
            return;
        }else if (!TextUtil.isMobile(userphone)){
            view.snb("手机号格式无效!");
            return;
        }else if (!userphone.equals(BaseApp.getModel().getUsername())){
            view.snb("请使用注册手机号进行修改!");
            return;
        }else if (StringUtil.isEmpty(password)){
            view.snb("请输入原密码!");
            return;
        }else if (password.length() != 6){
            view.snb("原密码应为6位有效数字!");
            return;
        }else if (paypassword.length() > 6){
            view.snb("新密码应为6位有效数字!");
            return;
        }else if (!StringUtil.isNumeric(password)) {
            view.snb("原密码应为6位有效数字!");
            return;
        }
        else if (StringUtil.isEmpty(paypassword)) {
            view.snb("请输入新密码!");
            return;
        }else if (!StringUtil.isNumeric(paypassword) || paypassword.length() != 6) {
            view.snb("新密码应为6位有效数字!");
            return;
        }else if (password.equals(paypassword)){
            view.snb("新密码不能与原密码相同!");
            return;
        }else {
            view.showDialog();
            HashMap<String, Object> map = new HashMap<>();
            map.put("suiji", BaseApp.getModel().getSuiji());
            map.put("qianshi", BaseApp.getModel().getQianshi());
            map.put("memberId", BaseApp.getModel().getId());
            // old_password takes the second argument and wallet_password the fourth, so callers
            // must keep that order.
            map.put("old_password", password);
            map.put("wallet_password", paypassword);

            HttpUtils.Changess( new SubscriberRes<ArrayList>(rootView) {
                                    @Override
                                    public void onSuccess(ArrayList res) {
                                        view.dismissDialog();
                                        view.success();
                                    }

                                    @Override
                                    public void completeDialog() {
                                        view.dismissDialog();
                                    }
                                },
                    map
            );
        }
    }


    public void validphone(String userphone){
        if (StringUtil.isEmpty(userphone)) {
            view.snb("手机号不能为空!");
            return;
        }else if (!TextUtil.isMobile(userphone)){
            view.snb("手机号格式无效!");
            return;
        }else {
            // This works as in BindCardPresenter: country code 86, and view.verification() right
            // after the request.
            SMSSDK.getVerificationCode("86",userphone);
            view.verification();
        }
    }
    /**
     * Checks the phone, a 4-character code, and that both passwords are present and equal, then
     * submits the code. The passwords are only checked here, never sent.
     */
    public void validDate(String code,String userphone,String password,String paypassword){
        if (StringUtil.isEmpty(userphone)) {
            view.snb("手机号不能为空!");
            return;
        }else if (!TextUtil.isMobile(userphone)){
            view.snb("手机号格式无效!");
            return;
        }else if (code.length() != 4){
            view.snb("验证码格式无效!");
            return;
        }else if (StringUtil.isEmpty(password)) {
            view.snb("密码不能为空!");
            return;
        }
        else if (StringUtil.isEmpty(paypassword)) {
            view.snb("请再次输入密码!");
            return;
        }else if (!password.equals(paypassword)){
            view.snb("两次密码不一致!");
            return;
        }else {
            SMSSDK.submitVerificationCode("86",userphone,code);
        }
    }
}
