/*
 * Fetches an IntroduceBean using only the two session values from BaseApp's model, with no member
 * id, and passes it to the EntityView through model().
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.beans.IntroduceBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.EntityView;

import java.util.HashMap;

public class CallPresenter extends BasePresenter<EntityView<IntroduceBean>> {
    public void call(View rootView){
        HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());

        // This method never calls showDialog, yet both callbacks call dismissDialog. Any dialog
        // the caller opened is closed on success or completion.
        HttpUtils.call(new SubscriberRes<IntroduceBean>(rootView) {
                            @Override
                            public void onSuccess(IntroduceBean sb) {
                                view.dismissDialog();
                                view.model(sb);
                            }

                            @Override
                            public void completeDialog() {
                                view.dismissDialog();
                            }
                        }
                , map
        );
    }
}
