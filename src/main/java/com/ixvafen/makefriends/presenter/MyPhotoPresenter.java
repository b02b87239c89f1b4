/*
 * Lists, deletes and uploads a member's photos, and opens an image picker styled with the app's
 * theme colours. The list is fetched for the static memberId, while an upload sends the logged-in
 * member's id from BaseApp's model. Delete and upload both call getList again on success, so the
 * list refreshes after each change.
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
import com.ixvafen.makefriends.beans.MyPhotoBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.utils.ToolsUtils;
import com.ixvafen.makefriends.view.ArrayView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

public class MyPhotoPresenter extends ListPresenter<ArrayView<MyPhotoBean>> {

    /**
     * Static, so it is shared by every instance and has to be set before getList; until it is
     * assigned it holds 0.
     */
    public static int  memberId;
    @Override
    public void getList(View rootView, int page, int count) {
        final HashMap<String,Object> map=new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("memberId", memberId);
        HttpUtils.MyPhoto(new SubscriberRes<ArrayList<MyPhotoBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<MyPhotoBean> molist) {
                view.hideProgress();
                // The dialog is dismissed before the null check, so a null response still closes
                // it but adds no rows.
                view.dismissDialog();
                if(molist!=null){
                    view.addNews(molist,molist.size());
                }
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        },map);
    }

    /**
     * Deletes one image by id and reloads the list only on success.
     */
    public void delect(View rootView, String imageId) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("imageId",imageId);

        HttpUtils.delect(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> list) {
                getList(this.rootView,1,20);
            }

            @Override
            public void completeDialog() {
            }
        },map);
    }
    //打开图片选择器
    public void config(Activity activity, ImageLoader imageLoader, int num) {
        // Title and status bars use theme_color and the title texts use theme_lgray; num sets the
        // multi-select limit and the selection list starts empty.
        ImageConfig imageConfig
                = new ImageConfig.Builder(
                imageLoader)
                .steepToolBarColor(
                        ContextCompat.getColor(view.getContext(), R.color.theme_color))
                .titleBgColor(ContextCompat.getColor(view.getContext(), R.color.theme_color))
                .titleSubmitTextColor(
                        ContextCompat.getColor(view.getContext(), R.color.theme_lgray))
                .titleTextColor(ContextCompat.getColor(view.getContext(), R.color.theme_lgray))
                .singleSelect()
                .mutiSelectMaxSize(num)
                .showCamera()
                .pathList(new ArrayList<String>())//已经选中的集合
                .filePath("/ImageSelector/Pictures")//指定拍照输出路径
                .crop(16, 17, 752, 800)
                .build();

        ImageSelector.open(activity, imageConfig);   // 开启图片
    }

    /**
     * Uploads the file at filepath as a multipart request with each text field wrapped by
     * ToolsUtils.getBody. The dialog shown here is dismissed both on success and in
     * completeDialog.
     */
    public void upLoadPhoto3(View rootView, String filepath) {
        final File file = new File(filepath);
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("memberId", ToolsUtils.getBody(BaseApp.getModel().getId()+""));
        map.put("suiji", ToolsUtils.getBody(BaseApp.getModel().getSuiji()));
        map.put("qianshi", ToolsUtils.getBody(BaseApp.getModel().getQianshi()));
        // The key closes the part name's quote and appends a filename attribute. A header written
        // as name="KEY" therefore becomes name="image"; filename="a.jpg" for a file named a.jpg.
        map.put("image\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        view.showDialog();
        HttpUtils.UpLoadPhoto3(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> res) {
                view.dismissDialog();
                getList(this.rootView,1,20);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        },map);
    }
}
