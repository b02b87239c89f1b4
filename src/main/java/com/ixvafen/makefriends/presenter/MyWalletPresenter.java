/*
 * Fetches the current member's wallet and passes the MyWallet result to the view's model method.
 * The dialog is shown before the request and dismissed both on success and in completeDialog.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.beans.MyWallet;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.EntityView;

import java.util.HashMap;

public class MyWalletPresenter extends BasePresenter<EntityView<MyWallet>>{

    /**
     * The response object goes to model unchanged, with no null check.
     */
    public void myWallet(View rootView){
        view.showDialog();
        HashMap<String,Object> map= new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("memberId", BaseApp.getModel().getId());
        HttpUtils.myWallet(new SubscriberRes<MyWallet>(rootView) {
            @Override
            public void onSuccess(MyWallet res) {
                view.dismissDialog();
                view.model(res);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        },map);
    }
}
