/*
 * Loads the current member's MyCardBean list through HttpUtils.myCard, using a map of suiji,
 * qianshi and memberId, and appends it to the ArrayView. page and size are ignored. The dialog is
 * shown before the request and dismissed in both callbacks.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.beans.MyCardBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class MyCardPresenter extends ListPresenter<ArrayView<MyCardBean>> {
    @Override
    public void getList(View rootView, int page, int size) {
        HashMap<String, Object> params = new HashMap();
        params.put("suiji", BaseApp.getModel().getSuiji());
        params.put("qianshi", BaseApp.getModel().getQianshi());
        params.put("memberId", BaseApp.getModel().getId());
        view.showDialog();
        HttpUtils.myCard(new SubscriberRes<ArrayList<MyCardBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<MyCardBean> token) {
                // A null list skips addNews, but the dialog is still dismissed afterwards in
                // either case.
                if (token != null) {
                    view.addNews(token, token.size());
                }
                view.dismissDialog();
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, params);
       }
}
