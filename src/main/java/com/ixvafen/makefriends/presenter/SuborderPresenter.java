/*
 * Places an order for another member and loads a member's profile for the order screen. submits
 * posts the service time, addresses, instructions, style and price, with the current member as
 * memberId and the target as memberIds, then closes the screen. mySelf fetches an EditInfoBean and
 * hands it to the view.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.beans.EditInfoBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.utils.ToolsUtils;
import com.ixvafen.makefriends.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

/***
 * 下单
 */

public class SuborderPresenter extends BasePresenter<EntityView<EditInfoBean>> {

    /**
     * All order fields are sent as the strings given; nothing is checked or converted here.
     */
    public void submits(View rootView, String server_time, String server_address, String converge_address, String instructions, String style,String price,String memberIds) {
        view.showDialog();
        HashMap<String, Object>map = new HashMap<>();
        map.put("suiji",BaseApp.getModel().getSuiji());
        map.put("qianshi",BaseApp.getModel().getQianshi());
        map.put("memberId",BaseApp.getModel().getId());
        map.put("memberIds",memberIds);
        map.put("server_time",server_time);
        map.put("server_address",server_address);
        map.put("converge_address",converge_address);
        map.put("instructions",instructions);
        map.put("style",style);
        map.put("price",price);
        HttpUtils.upSuborder(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> list) {
                // The dialog is dismissed before the screen is closed, then the success toast is
                // shown against the view's context.
                view.dismissDialog();
                ToolsUtils.toast(view.getContext(),"下单成功，等待对方接受");
                view.finishActivity();

            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, map);
    }

    /**
     * memberId here is the member being viewed, not the logged-in user from the model; no dialog
     * is shown for this request.
     */
    public void mySelf(View rootView,String memberId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("memberId",memberId);
        HttpUtils.mySelf(new SubscriberRes<EditInfoBean>(rootView) {
            @Override
            public void onSuccess(EditInfoBean sb) {
                view.model(sb);
            }

            // Empty because mySelf opens no dialog.
            @Override
            public void completeDialog() {
            }
        }, map);

    }
}
