/*
 * Lists the members the current user follows, and follows or unfollows another member. guanzhu
 * calls getList after a successful change so the list is reloaded from the server.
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

public class FocusPresenter extends ListPresenter<ArrayView<FocusBean>> {
    @Override
    public void getList(View rootView, int page, int size) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("suiji", BaseApp.getModel().getSuiji());
        params.put("qianshi", BaseApp.getModel().getQianshi());
        params.put("memberId", BaseApp.getModel().getId());

        HttpUtils.Focus(new SubscriberRes<ArrayList<FocusBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<FocusBean> hblist) {
                view.hideProgress();
                if (hblist != null) {
                    view.addNews(hblist, hblist.size());
                }
               view.  dismissDialog();
            }

            @Override
            public void completeDialog() {
                view.  hideProgress();
                view.  dismissDialog();
            }
        }, params);
    }
    /**
     * memberId is the member being acted on and goes under memberIds; the signed-in id stays under
     * memberId.
     */
    public void guanzhu(View v, int memberId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("suiji", BaseApp.getModel().getSuiji());
        params.put("qianshi", BaseApp.getModel().getQianshi());
        params.put("memberIds",memberId);
        params.put("memberId", BaseApp.getModel().getId());
        HttpUtils.guanzhu(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> list) {
                // Reloads the first page with size 20, using the rootView visible inside the
                // callback, then confirms with a snackbar.
                getList(rootView, 1, 20);
                view.snb("操作成功！");
            }

            @Override
            public void completeDialog() {

            }
        }, params);
    }
}
