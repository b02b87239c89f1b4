/*
 * Fetches one MessagesBean for the current member through HttpUtils.mess, sending suiji, qianshi
 * and memberId, and hands it to the view's model. It neither shows nor dismisses a dialog, so
 * completeDialog is left empty.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.beans.MessagesBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.EntityView;

import java.util.HashMap;

public class MessagesPresenter extends BasePresenter<EntityView<MessagesBean>>{
    public void mess(View rootView) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi",BaseApp.getModel().getQianshi());
        map.put("memberId",BaseApp.getModel().getId());
        HttpUtils.mess(new SubscriberRes<MessagesBean>(rootView) {
            @Override
            public void onSuccess(MessagesBean token) {
                view.model(token);
            }
            @Override
            public void completeDialog() {

            }
        },map);
    }
}
