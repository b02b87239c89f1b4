/*
 * Loads the current member's cash records into an ArrayView and keeps the server's total count as
 * text. getList does not send page or count. After a non-null result the total goes into counts,
 * so getCounts returns null until the first successful load.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.beans.ArrayBean;
import com.ixvafen.makefriends.beans.CashRecord;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.ArrayView;

import java.util.HashMap;

public class CashRecordPresenter extends ListPresenter<ArrayView<CashRecord>> {
    /**
     * Holds hblist.count as text; for example, a count of 12 becomes "12". Each later load
     * overwrites the value rather than adding to it.
     */
    private String counts;
    public String getCounts() {
        return counts;
    }

    @Override
    public void getList(View rootView, int page, int count) {
        HashMap<String, Object> map = new HashMap<>();

        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("memberId", BaseApp.getModel().getId());

        HttpUtils.cashRecord(new SubscriberRes<ArrayBean<CashRecord>>(rootView) {
                                @Override
                                public void onSuccess(ArrayBean<CashRecord> hblist) {
                                    view.hideProgress();
                                    if (hblist != null) {
                                        // The list and its size go to the view. hblist.list must
                                        // be non-null whenever hblist is.
                                        view.addNews(hblist.list, hblist.list.size());
                                        counts = hblist.count+"";
                                    }
                                    // The dialog is dismissed even when the result is null, after
                                    // any list has been added.
                                    view.dismissDialog();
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
