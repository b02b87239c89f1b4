/*
 * Fetches the home list of HomeBean entries for the city stored in BaseApp.getModel() and adds
 * them to the ArrayView.
 */
package com.ixvafen.makefriends.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.beans.HomeBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class HomePresenter extends ListPresenter<ArrayView<HomeBean>> {


    @Override
    public void getList(View rootView, int page, int size) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("suiji", BaseApp.getModel().getSuiji());
        params.put("qianshi", BaseApp.getModel().getQianshi());
        // The request is keyed by the saved city, not by the member id; the id is only written to
        // the log.
        params.put("area", BaseApp.getModel().getCity());
      Log.e("TAG", "" + BaseApp.getModel().getId());
        HttpUtils.HomeList(new SubscriberRes<ArrayList<HomeBean>>(rootView) {

            @Override
            public void onSuccess(ArrayList<HomeBean> hblist) {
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

}
