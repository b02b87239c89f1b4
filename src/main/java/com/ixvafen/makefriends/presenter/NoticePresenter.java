/*
 * Loads the current user's notices in one request and appends them to an ArrayView. page and count
 * are not sent, so every call asks for the same list.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.beans.NoticeBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class NoticePresenter extends ListPresenter<ArrayView<NoticeBean>> {

    /**
     * 消息
     *
     * @param rootView
     */

    @Override
    public void getList(View rootView, int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("memberId", BaseApp.getModel().getId());
        HttpUtils.Notice(new SubscriberRes<ArrayList<NoticeBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<NoticeBean> hblist) {
                view.hideProgress();
                // The server returns a plain list, so its size is passed as the count. A null
                // result adds nothing.
                if (hblist != null)
                    view.addNews(hblist, hblist.size());
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                // The base error handling runs first, then a failure message is shown and the
                // dialog is closed. This override does not call hideProgress itself.
                super.onError(throwable);
                view.snb("请求数据失败！");
                view.dismissDialog();
            }


            @Override
            public void completeDialog() {
                view.hideProgress();
                view.dismissDialog();
            }
        }, map);
    }
}
