/*
 * Loads the current member's videos into the list view and deletes a video by id, reloading the
 * list after each successful delete. Requests carry the model's suiji and qianshi values, and the
 * list request also carries the member id; page and count passed to getList are not sent.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.beans.MyVideoBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class MyVideoPresenter extends ListPresenter<ArrayView<MyVideoBean>> {
    /**
     * A null response still hides progress and dismisses the dialog, but adds no rows.
     */
    @Override
    public void getList(View rootView, int page, int count) {
        final HashMap<String,Object> map=new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("memberId", BaseApp.getModel().getId());
        HttpUtils.MyVideo(new SubscriberRes<ArrayList<MyVideoBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<MyVideoBean> molist) {
                view.hideProgress();
                view.dismissDialog();
                if(molist!=null){
                    view.addNews(molist,molist.size());
                }
            }
            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        },map);
    }

    /**
     * The reload runs only in onSuccess; completeDialog is empty and triggers nothing.
     */
    public void delvideo(View rootView, String videoId) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("videoId", videoId);
        HttpUtils.delvideo(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> list) {
                getList(this.rootView,1,20);
            }
            @Override
            public void completeDialog() {
            }
        }, map);
    }
}
