/*
 * Fetches the current member's editable profile as an EditInfoBean and passes it straight to the
 * view's model method.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.beans.EditInfoBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.EntityView;

import java.util.HashMap;

public class MyselfPresenter  extends BasePresenter<EntityView<EditInfoBean>>{
    /**
     * Neither callback hides progress or dismisses a dialog, so this call closes nothing it did
     * not open.
     */
    public void mySelf(View rootView) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("memberId", BaseApp.getModel().getId());

        HttpUtils.mySelf(new SubscriberRes<EditInfoBean>(rootView) {
            @Override
            public void onSuccess(EditInfoBean sb) {
                view.model(sb);
            }
            @Override
            public void completeDialog() {
            }
        }, map);
    }
}
