/*
 * Fetches two text pages, introduce and rule, and shows each as an IntroduceBean through
 * view.model. Both requests send only suiji and qianshi, with no member id.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.beans.IntroduceBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.EntityView;

import java.util.HashMap;

public class IntroducePresenter extends BasePresenter<EntityView<IntroduceBean>> {

    public void introduce(View v) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("suiji", BaseApp.getModel().getSuiji());
        params.put("qianshi", BaseApp.getModel().getQianshi());
        HttpUtils.introduce(new SubscriberRes<IntroduceBean>(v) {


            @Override
            public void onSuccess(IntroduceBean sb) {
                view.dismissDialog();
                view.model(sb);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, params);
    }

    /**
     * Same request shape and callbacks as introduce, against HttpUtils.rule. Both feed the same
     * view.model method, so the view gets no marker of which call a bean came from.
     */
    public void rule(View v) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("suiji", BaseApp.getModel().getSuiji());
        params.put("qianshi", BaseApp.getModel().getQianshi());
        HttpUtils.rule(new SubscriberRes<IntroduceBean>(v) {


            @Override
            public void onSuccess(IntroduceBean sb) {
                view.dismissDialog();
                view.model(sb);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, params);
    }
}
