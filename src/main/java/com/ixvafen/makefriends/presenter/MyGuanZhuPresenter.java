/*
 * Lists the members the current member follows as FocusBean items, and removes one follow with
 * guanzhu. After an unfollow succeeds, the list is reloaded through getList, so the view shows it
 * again from a fresh request.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.beans.FocusBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class MyGuanZhuPresenter extends ListPresenter<ArrayView<FocusBean>> {
    @Override
    public void getList(View rootView, int page, int size) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi",BaseApp.getModel().getQianshi());
        map.put("memberId",BaseApp.getModel().getId());
        HttpUtils.mygz(new SubscriberRes<ArrayList<FocusBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<FocusBean> hblist) {
                view.hideProgress();
                if(hblist!=null){
                    view.addNews(hblist,hblist.size());
                }
                view.dismissDialog();
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
                view.dismissDialog();
            }
        },map);
    }
    /**
     * memberIds names the member to unfollow and memberId is the current member. No dialog is
     * shown, and completeDialog does nothing.
     */
    public void guanzhu(View rootView,int memberIds) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("memberIds", memberIds);
        map.put("memberId", BaseApp.getModel().getId());
        HttpUtils.guanzhu(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> data) {
                // The page 1 and size 20 values have no effect because getList ignores them.
                getList(rootView,1,20);
                view.snb("取消关注成功！");
            }

            @Override
            public void completeDialog() {
            }
        }, map);
    }
}
