/*
 * Sends a new wallet password for the logged-in member and reports to a StateView: success() on a
 * successful response, or a fixed snackbar message on error.
 */
package com.ixvafen.makefriends.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;

/***
 * 修改密码
 */

public class ResetPasswordPresenter extends BasePresenter<StateView> {

    public void resetPassword(View rootview,String newPassword) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("suiji",BaseApp.getModel().getSuiji());
        map.put("qianshi",BaseApp.getModel().getQianshi());
        map.put("memberId",BaseApp.getModel().getId());
        // The password is passed exactly as received; no length or format check is done here.
        map.put("wallet_password",newPassword);
        HttpUtils.resetPassword(new SubscriberRes<ArrayList>(rootview) {
            @Override
            public void onSuccess(ArrayList user) {
                Log.e("OpinionPresenter", "+++++++++++++++++++");
                view.success();
            }
            // Left empty, so no dialog or progress state is touched when the request completes.
            @Override
            public void completeDialog() {
            }

            @Override
            public void onError(Throwable t) {
                // The base error handling runs first, then the fixed message is shown.
                super.onError(t);
                view.snb("标题或内容不能为空");
            }
        }, map);
    }
}
