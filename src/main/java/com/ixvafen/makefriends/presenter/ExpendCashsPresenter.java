/*
 * Loads the member's cash records into an ArrayView and broadcasts the returned counts value to
 * local receivers. The loading dialog opened before the request is closed by whichever callback
 * runs.
 */
package com.ixvafen.makefriends.presenter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.beans.ArrayBean;
import com.ixvafen.makefriends.beans.CashRecord;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.ArrayView;

import java.util.HashMap;

public class ExpendCashsPresenter extends ListPresenter<ArrayView> {

    @Override
    public void getList(View v, int page, int size) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("suiji", BaseApp.getModel().getSuiji());
        params.put("qianshi", BaseApp.getModel().getQianshi());
        params.put("memberId", BaseApp.getModel().getId());
        view.showDialog();
        HttpUtils.cashRecord(new SubscriberRes<ArrayBean<CashRecord>>(v) {
            @Override
            public void onSuccess(ArrayBean<CashRecord> hblist) {
                view.dismissDialog();
                view.hideProgress();
                if (hblist != null) {
                    // The whole returned list is added, with its size as the count. When hblist is
                    // null, nothing is added or broadcast.
                    view.addNews(hblist.list, hblist.list.size());
                    // counts goes out as the string extra "yue" under action
                    // android.intent.action.SHOUYI. LocalBroadcastManager delivers it only to
                    // receivers registered in this app's process.
                    Intent intent = new Intent("android.intent.action.SHOUYI");
                    intent.putExtra("yue", "" + hblist.counts);
                    LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);
                }

            }

            // Repeats the cleanup, so the dialog and progress are cleared on this path too.
            @Override
            public void completeDialog() {
                view.dismissDialog();
                view.hideProgress();
            }
        }, params);

    }
}
