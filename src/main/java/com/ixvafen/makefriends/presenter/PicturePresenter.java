/*
 * Loads a large picture with its data and posts comments or replies on it. After a comment
 * succeeds, getImage runs again so the view gets a fresh PictureBean. Neither method shows a
 * dialog, though getImage dismisses one on success or in completeDialog.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.beans.PictureBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class PicturePresenter extends BasePresenter<EntityView<PictureBean>> {

    /**
     * 大图
     *
     * @param rootView
     * @param photoId
     */
    public void getImage(View rootView, int photoId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("photoId", photoId);
        // The bean goes to view.model, which also receives the reload after each comment.
        HttpUtils.getImage(new SubscriberRes<PictureBean>(rootView) {
            @Override
            public void onSuccess(PictureBean sb) {
                view.dismissDialog();
                view.model(sb);

            }

            @Override
            public void completeDialog() {
                view.dismissDialog();

            }
        }, map);
    }

    /**
     * 评论,回复
     *
     * @param rootView
     * @param photoId
     * @param memberIds
     * @param type
     * @param content
     */
    public void pinglun(View rootView, int photoId, int memberIds, int type, String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("memberId", BaseApp.getModel().getId());

        // A memberIds of 0 leaves the key out, as for a comment that replies to nobody. Any other
        // value is sent as the reply target.
        if (memberIds != 0)
            map.put("memberIds", memberIds);
        map.put("photoId", photoId);
        map.put("content", content);
        map.put("type", type);
        HttpUtils.pingluns(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> sb) {
                view.snb("评论成功！");
                // Reloads the picture so the new comment appears. The same root view and photoId
                // are reused.
                getImage(rootView, photoId);
            }

            // Left empty because pinglun opens no dialog.
            @Override
            public void completeDialog() {
            }
        }, map);
    }
}
