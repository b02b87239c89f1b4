/*
 * Reads, publishes and shows or hides the current member's rental info. getNeedData loads an
 * InfoBean into the view, submits posts the form fields and finishes the screen on success, and
 * changeStatus switches visibility. Both writing calls set the static RentalInfoActivity.rent to
 * "rent" on success.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.activity.RentalInfoActivity;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.beans.InfoBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.utils.ToolsUtils;
import com.ixvafen.makefriends.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class MyRentalInfoPresenter extends BasePresenter<EntityView<InfoBean>>{

    public void getNeedData(View rootView) {
        final HashMap<String,Object> map=new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("memberId", BaseApp.getModel().getId());

        HttpUtils.getRent(new SubscriberRes<InfoBean>(rootView) {
            @Override
            public void onSuccess(InfoBean sb) {
                view.dismissDialog();
                view.model(sb);
            }
            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        },map);
    }


    /**
     * Shows a dialog first and dismisses it on success or in completeDialog. rentId is added only
     * when it is non-null, so a null id sends a request without that key; the other fields are
     * sent as given, nulls included.
     */
    public void submits(View rootView, String rentId, String server_time, String instructions, String rent_type,int long_time) {
        view.showDialog();
        final HashMap<String,Object> map=new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());

        map.put("memberId", BaseApp.getModel().getId());
        if(rentId!=null){
            map.put("rentId",rentId);
        }
        map.put("server_time",server_time);
        map.put("instructions",instructions);
        map.put("rent_type",rent_type);
        map.put("long_time",long_time);
        HttpUtils.upRent(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> list) {
                view.dismissDialog();
                RentalInfoActivity.rent="rent";
                ToolsUtils.toast(view.getContext(),"交友信息发布成功");
                view.finishActivity();
            }
            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        },map);
    }
    /**
     * status is read inside the anonymous callback, so it must stay effectively final. Any value
     * other than 1, such as 0 or 2, produces the hidden message.
     */
    public void changeStatus(View rootView, int type ,int status) {
        final HashMap<String,Object> map=new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("memberId", BaseApp.getModel().getId());
        map.put("type",type);
        map.put("status",status);//status:0=隐藏，1=显示

        HttpUtils.changeStatus(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> list) {

                RentalInfoActivity.rent="rent";
                if(status==1){
                    view.snb("交友信息已显示");
                }else {
                    view.snb("交友信息已隐藏");
                }

            }
            @Override
            public void completeDialog() {
            }
        },map);
    }
}
