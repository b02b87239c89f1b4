/*
 * Lists videos page by page, with optional area, age and sex filters kept in static fields, and
 * uploads a new video as a multipart request. After a successful upload it clears those filters
 * and resets SwipeRefreshFragment's shared page counter to 1. It then reloads the first page, so
 * the list restarts unfiltered.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.SwipeRefreshFragment;
import com.ixvafen.makefriends.beans.ArrayBean;
import com.ixvafen.makefriends.beans.VideoBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.utils.ToolsUtils;
import com.ixvafen.makefriends.view.ArrayView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

/***
 * 视频
 */

public class VideoPresenter extends ListPresenter<ArrayView<VideoBean>>{
    /**
     * Static filters shared across instances; null, or 0 for sex, leaves the key out of the
     * request.
     */
    public static String area = null;//地区
    public static String age = null;//年龄
    public static int sex = 0;//性别
    public int isSex = 0;

    /**
     * The count argument is not put in the request; only the page number p is sent with the
     * filters.
     */
    @Override
    public void getList(View rootView, int page, int count) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi",BaseApp.getModel().getQianshi());
        map.put("p",page);
        if(area!=null){
            map.put("area",area);
        }
        if(age!=null){
            map.put("age",age);
        }
        if(sex!=0){
            map.put("sex",sex);
        }
        HttpUtils.Video(new SubscriberRes<ArrayBean<VideoBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<VideoBean> nblist) {
                view.dismissDialog();
                view.hideProgress();
                // A null body adds nothing, while the dialog and progress have already been
                // cleared.
                if(nblist!=null){
                    view.addNews(nblist.list,nblist.count);
                }
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
                view.hideProgress();
            }
        }, map);
    }
    /**
     * video is a local file path sent under a key that carries the file name, e.g. /sdcard/v.mp4
     * gives video"; filename="v.mp4, with title and duration as text parts.
     */
    public void upLoadVideo(View rootView, String title, String video,String duration) {
        File file = new File(video);
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("memberId", ToolsUtils.getBody(""+BaseApp.getModel().getId()));
        map.put("suiji", ToolsUtils.getBody(BaseApp.getModel().getSuiji()));
        map.put("qianshi", ToolsUtils.getBody(BaseApp.getModel().getQianshi()));
        map.put("title",ToolsUtils.getBody(title));
        map.put("video\"; filename=\"" +file.getName(), ToolsUtils.getBody(file));
        map.put("duration",ToolsUtils.getBody(duration));
        HttpUtils.Videos(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> s) {
                // Filters are reset before reloading so the first page comes back unfiltered, and
                // the shared page counter is set to 1 to match the getList call below, which asks
                // for page 1 with 20 items.
                area = null ;
                age = null;
                sex = 0;
                ToolsUtils.toast(view.getContext(), "视频上传成功");
                SwipeRefreshFragment.page = 1;
                getList(rootView, 1, 20);
            }

            // Also clears the dialog and progress; after a success they are cleared again by the
            // reload's own callbacks.
            @Override
            public void completeDialog() {
                view.dismissDialog();
                view.hideProgress();
            }
        }, map);
    }
}
