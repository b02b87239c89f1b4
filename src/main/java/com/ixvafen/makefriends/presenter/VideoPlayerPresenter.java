/*
 * Backs the video player screen with three requests tied to one video id. videoxq loads the
 * details into the view, and comment sends a collect request while a dialog is shown. pinglun
 * posts a comment and then reruns videoxq so the view receives fresh details. Each request carries
 * the session values and the logged-in member's id.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.beans.VideoPlayerBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

/***
 * 视频
 */

public class VideoPlayerPresenter extends BasePresenter<EntityView<VideoPlayerBean>>{
    public void videoxq(View rootView,String videoId) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi",BaseApp.getModel().getQianshi());
        map.put("memberId",BaseApp.getModel().getId());
        map.put("videoId",videoId);
        HttpUtils.videoxq(new SubscriberRes<VideoPlayerBean>(rootView) {
            @Override
            public void onSuccess(VideoPlayerBean sb) {
                view.model(sb);

            }
            // Empty because videoxq shows no dialog.
            @Override
            public void completeDialog() {
            }
        }, map);
    }
    public void comment(View rootView,String videoId){
        HashMap<String,Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi",BaseApp.getModel().getQianshi());
        map.put("memberId",BaseApp.getModel().getId());
        map.put("videoId",videoId);
        view.showDialog();
        // Sends the collect request with the member and video ids; the dialog opened above is
        // dismissed in both callbacks.
        HttpUtils.collect(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> ststr) {
                view.dismissDialog();
            }
            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, map);
    }
    public void pinglun(View rootView, String videoId, int memberIds, int type, String content){
        HashMap<String,Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi",BaseApp.getModel().getQianshi());
        map.put("memberId",BaseApp.getModel().getId());
        // A memberIds of 0 means no target member, so the key is left out; any other value is sent
        // with the comment, and type is always sent.
        if(memberIds!=0){
            map.put("memberIds",memberIds);
        }
        map.put("videoId",videoId);
        map.put("content",content);
        map.put("type",type);
        HttpUtils.pinglun(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> ststr) {
                view.snb("评论成功！");
                // Rerunning videoxq passes a new VideoPlayerBean to view.model once the comment
                // request has succeeded.
                videoxq(rootView,videoId);
            }
            @Override
            public void completeDialog() {
            }
        }, map);
    }
}
