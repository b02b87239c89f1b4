/*
 * Sends feedback as a multipart request: the user id, suiji, qianshi, title and content are
 * wrapped by ToolsUtils.getBody, and each chosen image becomes a file part. config opens the image
 * selector so the user can pick those photos. Both methods use view, so the view must be attached
 * before either is called.
 */
package com.ixvafen.makefriends.presenter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.beans.MyPhotoBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.utils.ToolsUtils;
import com.ixvafen.makefriends.view.StateView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class OpintionPresenter extends BasePresenter<StateView> {
    /**
     * 意见反馈
     *
     * @param rootview
     * @param title
     * @param content
     * @param list
     */


    public void opinion(View rootview, String title, String content, List<MyPhotoBean> list) {
        HashMap<String, RequestBody> map = new HashMap<>();
        view.showDialog();
        // The id is joined with "" to make it a String before it is wrapped.
        map.put("memberId", ToolsUtils.getBody(BaseApp.getModel().getId() + ""));
        map.put("suiji", ToolsUtils.getBody(BaseApp.getModel().getSuiji()));
        map.put("qianshi", ToolsUtils.getBody(BaseApp.getModel().getQianshi()));
        map.put("title", ToolsUtils.getBody(title));
        map.put("content", ToolsUtils.getBody(content));
        // A null list sends only the text fields; an empty list does the same because both loops
        // then run zero times.
        if (list != null) {
            List<File> listfile = new ArrayList<File>();
            for (int i = 0; i < list.size(); i++) {
                // Each photo's imagepath is turned into a File here; nothing checks that the file
                // exists.
                File file = new File(list.get(i).imagepath);
                listfile.add(file);
            }
            for (int j = 0; j < listfile.size(); j++) {
                // The index keeps keys unique, so two images with the same name do not overwrite
                // each other in the map. The third image, photo.png, gets the key s2images";
                // filename="photo.png. If the key is written inside name="…" of a part header, the
                // embedded quotes end the name and add a filename attribute.
                map.put("s" + j + "images\"; filename=\"" + listfile.get(j).getName(), ToolsUtils.getBody(listfile.get(j)));
            }
        }

        HttpUtils.Opinion(new SubscriberRes<ArrayList<String>>(rootview) {
            @Override
            public void onSuccess(ArrayList<String> user) {
                view.dismissDialog();
                // On success the view is told first, and then the screen is closed.
                view.success();
                view.finishActivity();
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }

        }, map);


    }

    /**
     * num caps how many photos can be chosen.
     */
    public void config(Activity activity, ImageLoader loader, int num) {
        // The colours are read through view.getContext(), so the view must be attached. The empty
        // path list means nothing is preselected.
        ImageConfig imageConfig
                = new ImageConfig.Builder(
                loader)
                // 状态栏颜色
                .steepToolBarColor(ContextCompat.getColor(view.getContext(), R.color.theme_color))
                // 标题的背景颜色
                .titleBgColor(ContextCompat.getColor(view.getContext(), R.color.theme_color))
                // 提交按钮字体的颜色
                .titleSubmitTextColor(ContextCompat.getColor(view.getContext(), R.color.theme_lgray))
                // 标题颜色
                .titleTextColor(ContextCompat.getColor(view.getContext(), R.color.theme_lgray))
                // 最多选择照片数量
                .mutiSelectMaxSize(num)
                // 显示相机
                .showCamera()
                .pathList(new ArrayList<String>())
                // 保存文件的路径
                .filePath("/ImageSelector/Pictures")
                .build();

        ImageSelector.open(activity, imageConfig);
    }

}
