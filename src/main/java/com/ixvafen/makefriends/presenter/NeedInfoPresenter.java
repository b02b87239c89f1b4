/*
 * Builds the request for one page of need listings and passes the server's answer to an ArrayView.
 * The filters live in static fields, so every instance shares them and a value set anywhere stays
 * in effect for later requests until it is reset. A null value, or 0 for sex, leaves that filter
 * out of the request. The request is sent only when the model has a city.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.beans.ArrayBean;
import com.ixvafen.makefriends.beans.NeedInfoBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.ArrayView;

import java.util.HashMap;

public class NeedInfoPresenter extends ListPresenter<ArrayView<NeedInfoBean>> {

    /**
     * Shared filter values: null means "no filter" and the key is not sent. Because they are
     * static, a screen that sets them also changes the next request made by any other instance.
     */
    public  static String  age = null;//筛选
    public  static String  area = null;//筛选
    public  static String types= null;//筛选
    public  static int sex = 0;//筛选
    public int isSex = 0;

    /**
     * 需求信息
     */
    @Override
    public void getList(View rootView, int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        // With no area filter chosen, the user's city from the model is sent instead, so the area
        // key is always present.
        if(area == null){
            map.put("area", BaseApp.getModel().getCity());
        }else{
            map.put("area", area);
        }

        map.put("jing", BaseApp.getModel().getLongitude());
        map.put("wei", BaseApp.getModel().getLatitude());

        if(age != null)
            map.put("age", age);
        if(sex != 0)
            map.put("sex", sex);
        if(types != null)
            map.put("types", types);
        // Only the page number is sent, under "p". The count argument is not put into the request.
        map.put("p", page);
        // With no city in the model, no request is made and neither hideProgress nor dismissDialog
        // is called.
        if(BaseApp.getModel().getCity() != null){
            HttpUtils.NeedInfo(new SubscriberRes<ArrayBean<NeedInfoBean>>(rootView) {
                @Override
                public void onSuccess(ArrayBean<NeedInfoBean> nblist) {
                    view.hideProgress();
                    view.dismissDialog();
                    // A null body still hides the progress but adds nothing. The list and its
                    // total both come from the server.
                    if (nblist != null)
                        view.addNews(nblist.list, nblist.count);
                }
                @Override
                public void completeDialog() {
                    view.hideProgress();
                    view.dismissDialog();
                }
            }, map);
        }


    }
}
