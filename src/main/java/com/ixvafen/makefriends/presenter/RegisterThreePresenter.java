/*
 * Drives the third registration step. It opens a single-select image picker with camera and themed
 * colors, in three crop variants. It then uploads the chosen head image, both sides of an ID card,
 * the real name and the card number as one multipart request. Every method reads the attached view
 * for context, dialogs and navigation, and the session model from BaseApp.getModel(). A successful
 * upload updates the model and moves on to MainActivity.
 */
package com.ixvafen.makefriends.presenter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.activity.MainActivity;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.network.UserBean;
import com.ixvafen.makefriends.utils.ToolsUtils;
import com.ixvafen.makefriends.view.EntityView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

public class RegisterThreePresenter extends BasePresenter<EntityView<UserBean>>{

    /**
     * Opens the picker with the library's default crop step enabled. Colors are resolved through
     * view.getContext(), so the view must be attached before calling.
     */
    public void config(Activity activity, ImageLoader imageLoader){
        ImageConfig imageConfig
                = new ImageConfig.Builder(imageLoader)
                // 如果在 4.4 以上，则修改状态栏颜色
                    .steepToolBarColor(ContextCompat.getColor(view.getContext(), R.color.theme_color))
                // 设置标题栏颜色
                .titleBgColor(ContextCompat.getColor(view.getContext(), R.color.theme_color))
                .titleSubmitTextColor(ContextCompat.getColor(view.getContext(), R.color.theme_lgray))
                .titleTextColor(ContextCompat.getColor(view.getContext(), R.color.theme_lgray))
                .crop()
                // 开启单选
                .singleSelect()
                // 开启拍照功能
                .showCamera()
                // 拍照后存放的图片路径
                .filePath("/ImageSelector/Pictures")
                .build();
        ImageSelector.open(activity, imageConfig);   // 开启图片选择器

    }

    /**
     * Same picker setup as config but with no crop step, so the picked or captured image comes
     * back without cropping.
     */
    public void configs(Activity activity, ImageLoader imageLoader){
        ImageConfig imageConfig
                = new ImageConfig.Builder(imageLoader)
                // 如果在 4.4 以上，则修改状态栏颜色
                .steepToolBarColor(ContextCompat.getColor(view.getContext(), R.color.theme_color))
                // 设置标题栏颜色
                .titleBgColor(ContextCompat.getColor(view.getContext(), R.color.theme_color))
                .titleSubmitTextColor(ContextCompat.getColor(view.getContext(), R.color.theme_lgray))
                .titleTextColor(ContextCompat.getColor(view.getContext(), R.color.theme_lgray))
                // 开启单选
                .singleSelect()
                // 开启拍照功能
                .showCamera()
                // 拍照后存放的图片路径
                .filePath("/ImageSelector/Pictures")
                .build();
        ImageSelector.open(activity, imageConfig);   // 开启图片选择器

    }

    /**
     * Picker variant with a fixed crop whose four values keep a 5:7 proportion (500 / 700 = 5 /
     * 7); otherwise it matches config.
     */
    public void configss(Activity activity, ImageLoader imageLoader){
        ImageConfig imageConfig
                = new ImageConfig.Builder(imageLoader)
                // 如果在 4.4 以上，则修改状态栏颜色
                .steepToolBarColor(ContextCompat.getColor(view.getContext(), R.color.theme_color))
                // 设置标题栏颜色
                .titleBgColor(ContextCompat.getColor(view.getContext(), R.color.theme_color))
                .titleSubmitTextColor(ContextCompat.getColor(view.getContext(), R.color.theme_lgray))
                .titleTextColor(ContextCompat.getColor(view.getContext(), R.color.theme_lgray))
                .crop(5, 7, 500, 700)
                .singleSelect()// 开启单选
                .showCamera()// 开启拍照功能
                .filePath("/ImageSelector/Pictures")// 拍照后存放的图片路径
                .build();
        ImageSelector.open(activity, imageConfig);   // 开启图片选择器

    }
    /**
     * Builds a map of text and file parts and posts it through HttpUtils.UpLoadPhoto; filepath1
     * goes out as image_head, filepath2 as card_frond and filepath3 as card_reverse.
     */
    public void upLoadPhoto(View rootView, String filepath1, String filepath2, String filepath3, String truename, String card) {
        File file1 = new File(filepath1);
        File file2 = new File(filepath2);
        File file3 = new File(filepath3);
        // The dialog opened here is closed by either callback below.
        view.showDialog();
        HashMap<String, RequestBody> map = new HashMap<>();
        // The numeric id is concatenated onto an empty string so it can be wrapped as a text body
        // like the other fields.
        map.put("memberId", ToolsUtils.getBody("" + BaseApp.getModel().getId()));
        map.put("suiji", ToolsUtils.getBody(BaseApp.getModel().getSuiji()));
        map.put("qianshi", ToolsUtils.getBody(BaseApp.getModel().getQianshi()));
        // The key closes the quoted part name and appends a filename clause, e.g. /sdcard/a.jpg
        // gives image_head"; filename="a.jpg, so an encoder that writes name="<key>" emits a file
        // part that carries the file's own name.
        map.put("image_head\"; filename=\"" + file1.getName(), ToolsUtils.getBody(file1));
        map.put("card_frond\"; filename=\"" + file2.getName(), ToolsUtils.getBody(file2));
        map.put("card_reverse\"; filename=\"" + file3.getName(), ToolsUtils.getBody(file3));
        map.put("trueName", ToolsUtils.getBody(truename));
        map.put("card", ToolsUtils.getBody(card));
        HttpUtils.UpLoadPhoto(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> nblist) {
                view.dismissDialog();
                ToolsUtils.toast(view.getContext(), "提交成功");
                view.finishActivity();
                BaseApp.getModel().setSign(truename);
                BaseApp.getModel().setIsOk(1);
                view.startActivity(MainActivity.class);
            }

            // Also dismisses the dialog, so whichever of the two callbacks SubscriberRes invokes
            // clears it.
            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, map);
    }
}
