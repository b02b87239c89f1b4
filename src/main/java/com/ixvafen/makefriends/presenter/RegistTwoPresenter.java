/*
 * Second registration step. It checks the name, sex and area on the device, then sends them with
 * the logged-in user's id. On success it passes the UserBean to the view, closes this screen and
 * opens RegisterThreeActivity.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.activity.RegisterThreeActivity;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.network.UserBean;
import com.ixvafen.makefriends.utils.StringUtil;
import com.ixvafen.makefriends.view.EntityView;

import java.util.HashMap;

public class RegistTwoPresenter extends BasePresenter<EntityView<UserBean>> {

    /**
     * 注册绑定信息
     *
     * @param name
     * @param sex
     * @param area
     */

    public void BandDing(View rootView, String name, int sex, String area) {
        // The checks run in order; only the first failure is shown, and then no request is sent.
        if (StringUtil.isEmpty(name)) {
            view.snb("真实姓名不能为空!");
        } else if (!(sex == 1 || sex == 2)) {
            view.snb("请选择性别!");
        } else if (StringUtil.isEmpty(area)) {
            view.snb("请选择地区!");
        } else {
            view.showDialog();
            HashMap<String, Object> map = new HashMap<>();
            map.put("suiji", BaseApp.getModel().getSuiji());
            map.put("qianshi", BaseApp.getModel().getQianshi());
            map.put("memberId", BaseApp.getModel().getId());
            map.put("userName", name);
            map.put("sex", sex);
            map.put("area", area);
            HttpUtils.RegisterTwo(new SubscriberRes<UserBean>(rootView) {
                @Override
                public void onSuccess(UserBean res) {
                    view.dismissDialog();
                    view.model(res);
                    // This screen is finished before the next one is started, so going back does
                    // not return here.
                    view.finishActivity();
                    view.startActivity(RegisterThreeActivity.class);


                }

                @Override
                public void completeDialog() {
                    view.dismissDialog();
                }


            }, map);
        }
    }
}
