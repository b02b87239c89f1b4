/*
 * Loads the current member's notice list as MyOrderBean items. The map carries only suiji, qianshi
 * and memberId, so the page and size arguments are not sent. On success the progress and dialog
 * are hidden and the list is appended to the ArrayView with addNews.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.beans.MyOrderBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class MenuNoticePresenter extends ListPresenter<ArrayView<MyOrderBean>> {
    @Override
    public void getList(View rootView,int page, int size) {
        view.showDialog();
        HashMap<String,Object> map  = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi",BaseApp.getModel().getQianshi());
        map.put("memberId",BaseApp.getModel().getId());
        HttpUtils.MenuNotice(new SubscriberRes<ArrayList<MyOrderBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<MyOrderBean> molist) {
                view.hideProgress();
                view.dismissDialog();
                // A null list skips addNews, but progress and dialog are already hidden above, so
                // the screen never stays busy.
                if(molist!=null){
                    view.addNews(molist,molist.size());
                }

            }
            @Override
            public void completeDialog() {
                view.hideProgress();
                view.dismissDialog();
            }
        },map);
    }
}
