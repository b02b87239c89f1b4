/*
 * Validates and submits a bank-card binding, and runs SMS phone verification through SMSSDK.
 * bindCard checks its inputs in a fixed order and stops at the first failure with a snackbar
 * message. Only when every check passes does it show a progress dialog and send the request. On
 * success it sets MyCardActivity.iscard and closes the screen. validphone requests a code and
 * validDate submits one; the outcome of the submission is not received by this class.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import cn.smssdk.SMSSDK;

import com.ixvafen.makefriends.activity.MyCardActivity;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.utils.StringUtil;
import com.ixvafen.makefriends.utils.TextUtil;
import com.ixvafen.makefriends.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;

public class BindCardPresenter extends BasePresenter<StateView> {
    public void bindCard(View rootView, String Bank_card, String deposit_bank, String truename){
        if (StringUtil.isEmpty(Bank_card)){
            view.snb("银行卡号不能为空!");
            return;
        }else if (!TextUtil.checkBankCard(Bank_card)){
            view.snb("银行卡号格式无效!");
            return;
        }else if (StringUtil.isEmpty(deposit_bank)){
            view.snb("请选择开户行!");
            return;
        }else if (!BaseApp.getModel().getSign().equals(truename)){
            view.snb("真实姓名必须跟认证姓名相同!");
            return;
        }else if (BaseApp.getModel().getIsOk() != 2) {
            view.snb("您尚未完成身份验证，不能绑定银行卡!");
            return;
        }else {
            // The dialog appears only after all checks pass. onSuccess and completeDialog both
            // dismiss it.
            view.showDialog();
            HashMap<String, Object> map = new HashMap<>();
            map.put("suiji", BaseApp.getModel().getSuiji());
            map.put("qianshi", BaseApp.getModel().getQianshi());
            map.put("Bank_card", Bank_card);
            map.put("memberId", BaseApp.getModel().getId());
            map.put("trueName", truename);
            map.put("deposit_bank", deposit_bank);
            HttpUtils.bindCard( new SubscriberRes<ArrayList<String>>(rootView) {
                                    @Override
                                    public void onSuccess(ArrayList<String> res) {
                                        view.dismissDialog();
                                        // The static flag on MyCardActivity is set before the
                                        // screen finishes. It is the only shared state this
                                        // binding changes here.
                                        MyCardActivity.iscard = true;
                                        view.finishActivity();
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
            // The country code is fixed at 86. view.verification() is called as soon as the
            // request is issued, not once delivery is confirmed.
            SMSSDK.getVerificationCode("86",userphone);
            view.verification();
        }
    }
    public void validDate(String code,String userphone){
        if (StringUtil.isEmpty(userphone)) {
            view.snb("手机号不能为空!");
            return;
        }else if (!TextUtil.isMobile(userphone)){
            view.snb("手机号格式无效!");
            return;
        }else if (code.length() != 4){
            view.snb("验证码格式无效!");
            return;
        }else {
            SMSSDK.submitVerificationCode("86",userphone,code);
        }
    }
}
