/*
 * Fetches one order by id and type. It shows a dialog during the request, closes it on success or
 * in completeDialog, and passes the MyOrderBean to the view's model callback.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.beans.MyOrderBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.EntityView;

import java.util.HashMap;

public class OrderInfoPresenter extends BasePresenter<EntityView<MyOrderBean>> {

    public void orderinfo(View rootview, String orderId, int type) {
        view.showDialog();
        HashMap<String,Object> map = new HashMap<>();
        map.put("suiji",BaseApp.getModel().getSuiji());
        map.put("qianshi",BaseApp.getModel().getQianshi());
        map.put("orderId",orderId);
        // type is sent as given; its meaning is set by the server.
        map.put("type",type);
        HttpUtils.orderinfo(new SubscriberRes<MyOrderBean>(rootview) {
            @Override
            public void onSuccess(MyOrderBean user) {
                view.dismissDialog();
                view.model(user);
            }
            @Override
            public void completeDialog() {
                view.dismissDialog();

            }
        }, map);
    }
}
