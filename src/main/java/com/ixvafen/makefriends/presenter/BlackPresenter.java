/*
 * Loads the member's blocked list and removes entries from it. getList ignores its page and count
 * arguments, fetches the whole list for the current member, and hands it to the ArrayView. unblack
 * deletes one record by id. On success it calls getList with page 1 and count 20, so the view is
 * reloaded from the server.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.beans.BlackBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class BlackPresenter extends ListPresenter<ArrayView<BlackBean>> {
    @Override
    public void getList(View rootView, int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("memberId", BaseApp.getModel().getId());
        // The dialog opens before the request. Both callbacks dismiss it and hide the progress
        // indicator.
        view.showDialog();
        HttpUtils.blacklist(new SubscriberRes<ArrayList<BlackBean>>(rootView) {
                                @Override
                                public void onSuccess(ArrayList<BlackBean> nblist) {
                                    view.dismissDialog();
                                    view.hideProgress();
                                    if(nblist != null){
                                        // The second argument is 0 here, not the list size as in
                                        // the other list presenters.
                                        view.addNews(nblist, 0);
                                    }
                                }

                                @Override
                                public void completeDialog() {
                                    view.hideProgress();
                                    view.dismissDialog();
                                }

                            }
                , map
        );
    }

    public void unblack(View rootView,String recordId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        // The record id alone identifies the entry; memberId is not sent, unlike in getList.
        map.put("recordId",recordId);
        HttpUtils.unblack(new SubscriberRes<ArrayList<String>>(rootView) {
                                @Override
                                public void onSuccess(ArrayList<String> list) {
                                    // The list is refreshed through getList with the fixed values
                                    // 1 and 20, which getList does not send.
                                    getList(rootView, 1, 20);
                                }
                                // unblack opened no dialog, so there is nothing to dismiss.
                                @Override
                                public void completeDialog() {
                                }
                            }
                , map
        );
    }
}
