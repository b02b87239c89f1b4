/*
 * Loads pages of long-term rental listings for the current user's location. Static age, sex, tag
 * and area values filter the results, and any code can set them before a refresh. Results go to
 * the ArrayView together with the server's total count.
 */
package com.ixvafen.makefriends.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.beans.ArrayBean;
import com.ixvafen.makefriends.beans.NeedInfoBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.ArrayView;

import java.util.HashMap;

/***
 * 长租信息
 */

public class RentalInfoPresenter extends ListPresenter<ArrayView<NeedInfoBean>> {
    /**
     * These static filters are shared by every instance and persist between requests until
     * changed; null, or 0 for sex, means the filter is left out of the request.
     */
    public static String age = null;//年龄
    public static int sex = 0;//性别
    public int isSex = 0;
    public static String types = null;//标签
    public static String area = null;//地区
    @Override
    public void getList(View rootView, int page, int count) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi",BaseApp.getModel().getQianshi());
        map.put("jing", BaseApp.getModel().getLongitude());
        map.put("wei", BaseApp.getModel().getLatitude());
        map.put("p",page);
        if(age!=null){
            map.put("age",age);
        }
        if(sex!=0){
            map.put("sex",sex);
        }
        if(types!=null){
            map.put("types",types);
        }
        // Without an explicit area the model's city is sent, e.g. area null and a city set on the
        // model sends area equal to that city.
        if(area==null){
            map.put("area",BaseApp.getModel().getCity());
        }else {
            map.put("area",area);
        }
        // No request is made until the model has a city; the progress indicator is still hidden so
        // the list does not stay in a loading state.
        if(BaseApp.getModel().getCity()!=null){
            Log.e("TAG", "请求地址：" +BaseApp.getModel().getCity());
            Log.e("TAG", "请求经度：" +BaseApp.getModel().getLatitude());
            Log.e("TAG", "请求纬度：" +BaseApp.getModel().getLongitude());
            HttpUtils.RentalInfo(new SubscriberRes<ArrayBean<NeedInfoBean>>(rootView) {
                @Override
                public void onSuccess(ArrayBean<NeedInfoBean> niblist) {
                    view.hideProgress();
                    view.dismissDialog();
                    // A null body adds nothing to the list, but the loading state has already been
                    // cleared above.
                    if(niblist!=null){
                        view.addNews(niblist.list,niblist.count);
                    }

                }

                @Override
                public void completeDialog() {
                    view.hideProgress();
                    view.dismissDialog();
                }
            }, map);
        }else {
            view.hideProgress();
        }

    }
}
