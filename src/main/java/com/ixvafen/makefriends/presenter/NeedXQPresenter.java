/*
 * Three requests: the need detail for a member, the detail of a short-rent house, and follow or
 * unfollow. Each one builds a map that starts with suiji and qianshi from the app model and hands
 * it to HttpUtils with a SubscriberRes tied to the root view. The two detail calls show a dialog
 * first, then dismiss it on success or in completeDialog and pass the bean to view.model. Follow
 * and unfollow shows no dialog and only reports a message.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.beans.NeedXQBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class NeedXQPresenter extends BasePresenter<EntityView<NeedXQBean>> {


    /**
     * 个人主页
     *
     * @param rootview
     */
    public void needxq(View rootview, int memberIds) {
        view.showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        // memberId is the logged-in user from the model, and memberIds is the member being viewed.
        // Both are sent.
        map.put("memberId", BaseApp.getModel().getId());
        map.put("memberIds", memberIds);
        HttpUtils.needxq(new SubscriberRes<NeedXQBean>(rootview) {
            @Override
            public void onSuccess(NeedXQBean user) {
                view.dismissDialog();
                view.model(user);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, map);
    }
    /**
     * 短租房房屋详情
     *
     * @param rootview
     */
    public void rentxq(View rootview, String rentId) {
        view.showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("rentId", rentId);
        // The house detail reuses NeedXQBean and the same view.model callback, so the view
        // receives both kinds of detail through one bean type.
        HttpUtils.rentxq(new SubscriberRes<NeedXQBean>(rootview) {
            @Override
            public void onSuccess(NeedXQBean user) {
                view.dismissDialog();
                view.model(user);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, map);
    }
    /**
     * 关注，取消关注
     * @param rootView
     * @param memberIds
     * @param type
     */
    public void guanzhu(View rootView,int memberIds,String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("suiji",BaseApp.getModel().getSuiji());
        map.put("qianshi",BaseApp.getModel().getQianshi());
        map.put("memberIds",memberIds);
        map.put("memberId",BaseApp.getModel().getId());
        // The returned list is ignored; reaching onSuccess is all that matters.
        HttpUtils.guanzhu(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> list) {
                // type is not put into the request; it only picks the message. Exactly "关注" gives
                // the follow text, and any other value gives the unfollow text. A null type would
                // throw here.
                if (type.equals("关注")){
                    view.snb("关注成功！");
                }else{
                    view.snb("取消关注成功！");
                }
            }
            // Left empty because this request shows no dialog.
            @Override
            public void completeDialog() {
            }
        }, map);
    }

}
