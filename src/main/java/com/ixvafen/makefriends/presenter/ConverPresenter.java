/*
 * Starts and ends number bindings through the IAXInterfaceDemo and IAXBInterfaceDemo
 * implementations, and sends two member requests through HttpUtils. Each binding call builds a new
 * implementation and keeps it in a field. Each request map carries the suiji and qianshi values
 * and the current member id from BaseApp.getModel().
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.AXBInterfaceDemoImpl;
import com.ixvafen.makefriends.base.AXInterfaceDemoImpl;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.base.IAXBInterfaceDemo;
import com.ixvafen.makefriends.base.IAXInterfaceDemo;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ConverPresenter extends BasePresenter {
    /**
     * Replaced on every call to the five-argument call and on every axunbind, so it holds only the
     * most recent instance.
     */
    IAXInterfaceDemo ax;
    IAXBInterfaceDemo axb;

    /**
     * The six-argument overload uses the extra bindTel and the AXB implementation. The
     * five-argument overload below uses the AX one.
     */
    public void call(String appkey, String appsecret, String ip, String port, String tel,String bindTel) {
        axb = new AXBInterfaceDemoImpl(appkey, appsecret, ip, port, tel,bindTel);
        axb.axbBindNumber();
    }

    public void call(String appkey, String appsecret, String ip, String port, String tel) {
        ax = new AXInterfaceDemoImpl(appkey, appsecret, ip, port, tel);
        ax.axBindNumber();
    }

    /**
     * Unbinding goes through a newly built no-argument instance, not the one that did the binding,
     * so bindnumber alone identifies what is released.
     */
    public void axunbind(String bindnumber) {
        ax=new AXInterfaceDemoImpl();
        if (ax != null) {
            ax.axUnbindNumber(bindnumber);

        }
    }

    /**
     * Same pattern as axunbind for the AXB side, keyed by sub.
     */
    public void unbind(String sub) {
        axb=new AXBInterfaceDemoImpl();
        if (axb != null) {
            axb.axbUnbindNumber(sub);

        }
    }

    /**
     * Both callbacks are empty, so the caller gets no feedback and the response list is discarded.
     */
    public void alert(View v) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("suiji", BaseApp.getModel().getSuiji());
        params.put("qianshi", BaseApp.getModel().getQianshi());
        params.put("memberId", BaseApp.getModel().getId());
        HttpUtils.alert(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> sb) {

            }

            @Override
            public void completeDialog() {

            }
        }, params);
    }

    public void telblack(View v, String memberId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("suiji", BaseApp.getModel().getSuiji());
        params.put("qianshi", BaseApp.getModel().getQianshi());
        params.put("memberId", BaseApp.getModel().getId());
        // memberIds is the user being blocked, while memberId stays the signed-in member.
        params.put("memberIds", memberId);
        HttpUtils.telblack(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> sb) {
                ToolsUtils.toast(rootView.getContext(), "已将该用户加入电话黑名单");
            }

            @Override
            public void completeDialog() {

            }
        }, params);
    }
}
