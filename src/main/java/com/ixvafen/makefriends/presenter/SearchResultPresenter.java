/*
 * Serves two kinds of user lookup: getList pages through a filtered search built from static
 * fields, and search runs a one-off keyword query. Both attach the session values and location and
 * show a dialog. Both hand results to the ArrayView and close the dialog and progress in either
 * callback.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.beans.ArrayBean;
import com.ixvafen.makefriends.beans.SearchBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchResultPresenter extends ListPresenter<ArrayView<SearchBean>> {
    /**
     * Static filter state shared by all instances; getList reads area, age, sex, check_type and
     * types, but not search_type or word.
     */
    public static int search_type;//搜寻类型
    public static String word;//关键字
    public static String area = null;//地区
    public static String age;//年龄
    public static int sex;//性别
    public static String types;//爱好标签
    public static int check_type;//排序选择
    @Override
    public void getList(View rootView, int page, int count) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi",BaseApp.getModel().getQianshi());
        map.put("jing", BaseApp.getModel().getLongitude());
        map.put("wei", BaseApp.getModel().getLatitude());
        // Unlike the other list presenters here, every filter is put in the request even when it
        // is null or 0.
        map.put("area",area);
        map.put("age",age);
        map.put("sex",sex);
        map.put("check_type",check_type);
        map.put("types",types);
        map.put("p",page);
        view.showDialog();
        HttpUtils.ShaiXuan(new SubscriberRes<ArrayBean<SearchBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<SearchBean> sblist) {
                view.hideProgress();
                view.dismissDialog();
                // A page whose count is 0 is not passed to the view, so an empty result adds
                // nothing.
                if(sblist.count!=0){
                    view.addNews(sblist.list,sblist.count);
                }

            }

            @Override
            public void completeDialog() {
                view.hideProgress();
                view.dismissDialog();
            }
        }, map);
    }

    /**
     * The word parameter shadows the static field of the same name; the static field is left
     * unchanged.
     */
    public void search(View rootView, int type,String word){
        view.showDialog();
        HashMap<String,Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi",BaseApp.getModel().getQianshi());
        map.put("jing", BaseApp.getModel().getLongitude());
        map.put("wei", BaseApp.getModel().getLatitude());
        map.put("search_type",type);
        map.put("word",word);
        HttpUtils.Search(new SubscriberRes<ArrayList<SearchBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<SearchBean> sblist) {
                view.hideProgress();
                view.dismissDialog();
                if(sblist!=null&&sblist.size()!=0){
                    // The whole result is added at once with a count of 0; a null or empty list
                    // shows a not-found message instead.
                    view.addNews(sblist,0);
                }
                else {
                    view.snb("用户不存在!");
                }
            }
            @Override
            public void completeDialog() {
                view.hideProgress();
                view.dismissDialog();
            }
        }, map);
    }
}
