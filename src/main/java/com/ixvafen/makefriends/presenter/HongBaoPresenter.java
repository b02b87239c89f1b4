/*
 * Lists HongBaoBean entries for the member and claims one through chai. getList opens the view's
 * dialog before the request, and either callback closes it. chai reports success only through a
 * snackbar.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.beans.HongBaoBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class HongBaoPresenter extends ListPresenter<ArrayView<HongBaoBean>> {

    @Override
    public void getList(View rootView, int page, int size) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("suiji", BaseApp.getModel().getSuiji());
        params.put("qianshi", BaseApp.getModel().getQianshi());
        params.put("memberId", BaseApp.getModel().getId());
        view.showDialog();
        HttpUtils.hongbao(new SubscriberRes<ArrayList<HongBaoBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<HongBaoBean> hblist) {
                // A null response adds nothing, but the dialog is still closed.
                if (hblist != null) {
                    view.addNews(hblist, hblist.size());
                }
               view.  dismissDialog();
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, params);

    }


    /**
     * markerId identifies the entry being claimed. The response list is ignored and the list is
     * not reloaded, so the view keeps its current entries until the next getList.
     */
    public void chai(View v, String markerId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("suiji", BaseApp.getModel().getSuiji());
        params.put("qianshi", BaseApp.getModel().getQianshi());
        params.put("memberId", BaseApp.getModel().getId());
        params.put("markerId", markerId);
        HttpUtils.chai(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> sb) {
                view.snb("打赏金额已加入钱包(扣除8.9%的手续费)！");
            }

            @Override
            public void completeDialog() {

            }
        }, params);
    }
}
