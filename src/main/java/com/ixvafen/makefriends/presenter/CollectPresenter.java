/*
 * Loads the current member's collected VideoBean list into an ArrayView in a single request. page
 * and count are not sent; the request carries only the session values and memberId. A progress
 * dialog opens before the call, and it closes together with the progress indicator on success or
 * completion.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.beans.VideoBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class CollectPresenter extends ListPresenter<ArrayView<VideoBean>> {
    @Override
    public void getList(View rootView, int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("memberId", BaseApp.getModel().getId());
        view.showDialog();
        HttpUtils.collected(new SubscriberRes<ArrayList<VideoBean>>(rootView) {
                                @Override
                                public void onSuccess(ArrayList<VideoBean> nblist) {
                                    view.dismissDialog();
                                    view.hideProgress();
                                    if(nblist != null){
                                        // Null results are skipped. A list goes to addNews with
                                        // its size, so an empty list still reaches the view with
                                        // 0.
                                        view.addNews(nblist, nblist.size());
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

}
