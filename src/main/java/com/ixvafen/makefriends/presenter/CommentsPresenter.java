/*
 * Fetches the current member's comments in one request and hands them to the ArrayView. page and
 * count are not sent, so every call asks the server for the same data.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.beans.CommentsBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentsPresenter extends ListPresenter<ArrayView<CommentsBean>> {
    @Override
    public void getList(View rootView, int page, int count) {
        // Here the dialog opens before the map is built. Both callbacks hide progress first and
        // then dismiss the dialog.
        view.showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("memberId", BaseApp.getModel().getId());
        HttpUtils.Comments(new SubscriberRes<ArrayList<CommentsBean>>(rootView) {
                                @Override
                                public void onSuccess(ArrayList<CommentsBean> molist) {
                                    view.hideProgress();
                                    view.dismissDialog();
                                    // A null list leaves the view unchanged, apart from the hidden
                                    // progress and the closed dialog. A non-null list is passed
                                    // with its size; for example, 3 comments give addNews(list,
                                    // 3).
                                    if(molist != null){
                                        view.addNews(molist, molist.size());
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
