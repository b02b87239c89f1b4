/*
 * Loads people near the current member into a list, sending the model's latitude as wei and
 * longitude as jing along with the suiji and qianshi values.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.beans.NeedInfoBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class NearPresenter extends ListPresenter<ArrayView<NeedInfoBean>> {
    /**
     * page and count are not sent. Both onSuccess and completeDialog hide progress and dismiss the
     * dialog; a null list adds no rows.
     */
    @Override
    public void getList(View rootView, int page, int count) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("wei", BaseApp.getModel().getLatitude());
        map.put("jing", BaseApp.getModel().getLongitude());
        HttpUtils.Near(new SubscriberRes<ArrayList<NeedInfoBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<NeedInfoBean> nblist) {
                view.hideProgress();
                view.dismissDialog();
                if (nblist != null) {
                    view.addNews(nblist, nblist.size());
                }
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
                view.dismissDialog();
            }
        }, map);
    }
}
