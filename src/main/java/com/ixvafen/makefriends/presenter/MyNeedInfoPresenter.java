/*
 * Reads, publishes and hides or shows the current member's need info. getNeedData passes the
 * returned InfoBean to the view. submits posts the form fields through upNeed, then sets the
 * static NeedInfoActivity.need, shows a toast and finishes the activity. changeStatus posts a type
 * and status and reports the new visibility. Each request starts from the same suiji, qianshi and
 * memberId entries.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.activity.NeedInfoActivity;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.beans.InfoBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.utils.ToolsUtils;
import com.ixvafen.makefriends.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class MyNeedInfoPresenter extends BasePresenter<EntityView<InfoBean>>{
    /**
     * Dismisses the dialog in both callbacks but never shows one itself.
     */
    public void getNeedData(View rootView) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("suiji", BaseApp.getModel().getSuiji());
        params.put("qianshi",BaseApp.getModel().getQianshi());
        params.put("memberId",BaseApp.getModel().getId());
        HttpUtils.getNeed(new SubscriberRes<InfoBean>(rootView) {
            @Override
            public void onSuccess(InfoBean token) {
                view.dismissDialog();
                view.model(token);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, params);
    }
    public void submits(View rootView,String needId, String server_time, String address, String instructions, String need_type, String price, int long_time){
        view.showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("memberId",BaseApp.getModel().getId());
        // When needId is null the key is left out of the map entirely rather than sent with a null
        // value.
        if (needId!=null){
        map.put("needId", needId);
        }
        map.put("server_time", server_time);
        map.put("address", address);
        map.put("instructions", instructions);
        map.put("need_type", need_type);
        map.put("price", price);
        // long_time is an int and is boxed into the Object map.
        map.put("long_time", long_time);
        HttpUtils.upNeed(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> data) {
                view.dismissDialog();
                // This static field is shared state visible to other code. It is set before the
                // toast and finishActivity.
                NeedInfoActivity.need="need";
                ToolsUtils.toast(view.getContext(),"需求信息发布成功");
                view.finishActivity();
            }

            @Override
    public void completeDialog() {
                view.dismissDialog();
            }
        },map);
    }
    /**
     * type is sent unchanged, and status is final so the callback can choose its message.
     */
    public void changeStatus(View rootView, int type, final int status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("memberId", BaseApp.getModel().getId());
        map.put("type", type);
        map.put("status", status);
        HttpUtils.changeStatus(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> list) {
                NeedInfoActivity.need="need";
                // Only status 1 reports that the need info is shown; any other value, such as 0,
                // reports that it is hidden.
                if(status==1){
                    view.snb("需求信息已显示");
                }else{
                    view.snb("需求信息已隐藏");
                }
            }

            @Override
            public void completeDialog() {

            }
        }, map);
    }
}
