/*
 * Backs the profile-editing screen. It validates single-field edits in a dialog, opens a cropping
 * image picker, uploads the chosen photo as multipart parts, loads the current profile into the
 * view and submits the whole profile. Every network call carries suiji, qianshi and the member id
 * from BaseApp.getModel(). Results go back through the EntityViewTwo view, which supplies the
 * context, dialog control, model display and activity finish.
 */
package com.ixvafen.makefriends.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.beans.EditInfoBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.utils.StringUtil;
import com.ixvafen.makefriends.utils.TextUtil;
import com.ixvafen.makefriends.utils.ToolsUtils;
import com.ixvafen.makefriends.view.EntityViewTwo;
import com.ixvafen.makefriends.widget.MyDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

public class EditInfoPresenter extends BasePresenter<EntityViewTwo<EditInfoBean>> {
    /**
     * type picks both the dialog title and the validation rules: 0 user name, 1 job, 2 interest, 3
     * phone, 4 bank card. Any other value gets the fallback title and accepts any text.
     */
    public void dialog(TextView textView, int type) {
        MyDialog myDialog=new MyDialog(view.getContext(), new MyDialog.DCListener() {

            @Override
            public void onRightBtnClick(Dialog dialog) {
                String text=  ((MyDialog) dialog).getText(R.id.tv_edit);
                // Branches are checked in order and the first match wins. A failing check only
                // shows a toast and leaves the dialog open, so the user can correct the text. For
                // type 0, an 8-character name fails the length check (limit 7), while a
                // 7-character one falls through to the else branch.
                if (type==0&&StringUtil.isEmpty(text)) {
                    ToolsUtils.toast(view.getContext(),"用户名不能为空!");
                }else if (type==0&&text.length()>7){
                    ToolsUtils.toast(view.getContext(),"真实姓名太长，没记住 >_<");
                }
                else if (type==1&&StringUtil.isEmpty(text)) {
                    ToolsUtils.toast(view.getContext(),"职业不能为空！");
                }else if (type==1&&text.length()>10) {
                    ToolsUtils.toast(view.getContext(),"职业太长，请简要写一下");
                }
                else if (type==2&&StringUtil.isEmpty(text)){
                    ToolsUtils.toast(view.getContext(),"兴趣不能为空！");
                }else if (type==2&&text.length()>14){
                    ToolsUtils.toast(view.getContext(),"兴趣请控制在14个字以内");
                }else if (type==3&&!TextUtil.isMobile(text)){
                    ToolsUtils.toast(view.getContext(),"手机号格式不正确！");
                }else if (type==3&&StringUtil.isEmpty(text)){
                    ToolsUtils.toast(view.getContext(),"手机号不能为空！");
                }else if (type==4&&StringUtil.isEmpty(text)){
                    ToolsUtils.toast(view.getContext(),"请输入银行卡号！");
                }
                else {
                    // The dialog closes and the text is copied into the calling TextView only when
                    // the input is valid. Nothing is sent to the server here.
                    dialog.dismiss();
                    textView.setText(text);
                }
            }
        });
        myDialog.show();
        // Pre-fills the edit field with the TextView's current text. setText returns the dialog,
        // so the title is set in the same chain.
        myDialog.setText(R.id.tv_edit, textView.getText().toString())
                .setText(R.id.tv_title, type==0?"用户名":type==1?"职业":type==2?"兴趣":type==3?"手机号":type==4?"银行卡号":"其他");
    }

    /**
     * Opens the image selector from the given activity with theme colours, cropping, single
     * selection and a camera option, storing under /ImageSelector/Pictures.
     */
    public void config(Activity activity, ImageLoader imageLoader) {
        ImageConfig imageConfig = new ImageConfig.Builder(imageLoader)
                .steepToolBarColor(ContextCompat.getColor(view.getContext(), R.color.theme_color))
                .titleBgColor(ContextCompat.getColor(view.getContext(), R.color.theme_color))
                .titleSubmitTextColor(ContextCompat.getColor(view.getContext(), R.color.theme_lgray))
                .titleTextColor(ContextCompat.getColor(view.getContext(), R.color.theme_lgray))
                .crop()
                .singleSelect()
                .showCamera()
                .filePath("/ImageSelector/Pictures")
                .build();
        ImageSelector.open(activity, imageConfig);
    }

    public void upLoadPhotos(View v, String filepath) {
        File file = new File(filepath);
        HashMap<String, RequestBody> params = new HashMap<>();
        // Every part must be a RequestBody, so the numeric id is turned into a string first.
        params.put("memberId", ToolsUtils.getBody("" + BaseApp.getModel().getId()));
        params.put("suiji", ToolsUtils.getBody(BaseApp.getModel().getSuiji()));
        params.put("qianshi", ToolsUtils.getBody(BaseApp.getModel().getQianshi()));
        // The map key embeds the file name. Used as a multipart part name, it yields a
        // Content-Disposition of name="image"; filename="<name>", for example filename="a.jpg" for
        // /sdcard/a.jpg.
        params.put("image\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        // Both callbacks only close the view's dialog; the returned list is not read.
        HttpUtils.UpLoadPhotos(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> res) {
                view.dismissDialog();
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();

            }
        }, params);
    }

    /**
     * Hands the fetched EditInfoBean to the view through model(); nothing is kept in the
     * presenter.
     */
    public void myInfo(View v) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("suiji", BaseApp.getModel().getSuiji());
        params.put("qianshi", BaseApp.getModel().getQianshi());
        params.put("memberId", BaseApp.getModel().getId());
        HttpUtils.getInfo(new SubscriberRes<EditInfoBean>(v) {
            @Override
            public void onSuccess(EditInfoBean sb) {
                view.model(sb);
            }

            @Override
            public void completeDialog() {

            }
        }, params);
    }

    /**
     * Most fields pass through as given. sex and marray are turned into codes below, and
     * tel_status is sent as an int. sex and marray must be non-null, because equals is called on
     * them.
     */
    public void changeInfo(View v, String tel, int tel_status, String birthday, String userName , String sex, String height, String weight, String age, String area, String star, String blood, String job, String marray, String interest, String education, String other) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("suiji", BaseApp.getModel().getSuiji());
        params.put("qianshi", BaseApp.getModel().getQianshi());
        params.put("memberId", BaseApp.getModel().getId());
        params.put("tel_status", tel_status);
        params.put("userName", userName);
        params.put("birthday",birthday);
        // Only the exact string "男" gives 1. Anything else, including an empty string, gives 2.
        if (sex.equals("男")) {
            params.put("sex", 1);
        } else {
            params.put("sex", 2);
        }
        params.put("height", height);
        params.put("tel", tel);
        params.put("weight", weight);
        params.put("age", age);
        params.put("area", area);
        params.put("star", star);
        params.put("blood", blood);
        params.put("job", job);
        // "未婚" maps to 1 and "已婚" to 2. Any other text, for example an empty string, maps to 3.
        if (marray.equals("未婚")) {
            params.put("marray", 1);
        } else if (marray.equals("已婚")) {
            params.put("marray", 2);
        } else {
            params.put("marray", 3);
        }
        params.put("interest", interest);
        params.put("education", education);
        params.put("other", other);
        HttpUtils.changeInfo(new SubscriberRes<ArrayList<String>>(v) {
            @Override
            public void onSuccess(ArrayList<String> sb) {
                // The shared BaseApp model gets the new tel_status only after the server accepts
                // the change. The screen then closes.
                BaseApp.getModel().setTelstatus(tel_status);
                ToolsUtils.toast(view.getContext(),"修改成功！");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {

            }
        }, params);
    }
}
