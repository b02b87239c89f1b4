/*
 * Shows a web page inside a JsBridge web view, with the page chosen by the "type" intent extra. It
 * also handles JSON messages from the page that open native screens: a photo album, a video
 * player, or a private chat after permission checks. initAllMembersView sets the URL and records
 * newsUrl, titless and imageUrl, which the share button later passes to ToolsUtils.showShare. The
 * back key moves through the web history before the activity gets the key.
 */
package com.ixvafen.makefriends.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.base.ToolBarActivity;
import com.ixvafen.makefriends.beans.BridgeBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.utils.StringUtil;
import com.ixvafen.makefriends.utils.ToolsUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissonItem;

public class WebUrlActivity extends ToolBarActivity{
    @Bind(R.id.wv_recharge)
    BridgeWebView wv_recharge;

    @Bind(R.id.iv_col)
    ImageView iv_col;


    @Bind(R.id.iv_fenxiang)
    ImageView iv_fenxiang;


    public boolean one = false;
 private AlertDialog dialog;
 /**
  * These three fields are the share payload. imageUrl is set only for type "0", so for other types
  * the share gets a null image.
  */
 public  String newsUrl;
    public  String titless;
 public  String imageUrl;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_webview;
    }

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        iv_fenxiang.setVisibility(View.VISIBLE);
        // JavaScript has to be on, or the page's bridge script can't run and send messages.
        wv_recharge.getSettings().setJavaScriptEnabled(true);
        // JsBridge sends messages that name no registered handler to this default handler.
        wv_recharge.setDefaultHandler(new WebUrlActivity.myHadlerCallBack());
        // BridgeWebViewClient intercepts the bridge's own URL scheme to deliver messages. A plain
        // WebViewClient here would cut off the bridge.
        wv_recharge.setWebViewClient(new WebUrlActivity.MyWebViewClient(wv_recharge));
        Log.e("TAG", "进入H5加载页");

        // Types "6" and "1" load fixed pages under Const.api() and take the share title from
        // "title". Any other type loads nothing and leaves newsUrl null.
        if (getIntent().getStringExtra("type").equals("6")) {
            String url = Const.api() + "Detail/deal";
            newsUrl = url;
            titless = getIntent().getStringExtra("title");
            wv_recharge.loadUrl(url);
        } else if (getIntent().getStringExtra("type").equals("1")) {
            String url = Const.api() + "About/about";
            newsUrl = url;
            titless = getIntent().getStringExtra("title");
            wv_recharge.loadUrl(url);
        }
        else if (getIntent().getStringExtra("type").equals("0")) {

            // The "pro" and "Id" extras are joined with no separator. For example, pro "p", Id "5"
            // and member id 9 give Const.api() + "Detail/detail/p5/memberId/9".
            String url = Const.api() + "Detail/detail/"
                    + getIntent().getStringExtra("pro") +getIntent().getStringExtra("Id")
                  + "/memberId/" + BaseApp.getModel().getId();

            newsUrl = url;
            Log.e("TAG", newsUrl+"");

            // Type "0" takes the share title from "name" instead of "title". Its image is
            // Const.base() plus the relative "image" extra.
            titless = getIntent().getStringExtra("name");
            imageUrl = Const.base() + getIntent().getStringExtra("image");
            wv_recharge.loadUrl(url);
        }
        iv_fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = "在《她来他往》等你一起去吃喝玩乐，一起嗨。";
                // The share text is fixed. The title, URL and image are read when the button is
                // clicked, not when the listener is made.
                ToolsUtils.showShare(getContext(), titless, newsUrl, text, imageUrl);


            }
        });
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous web page while there is one. Only on the first page does the
        // key fall through to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && wv_recharge.canGoBack()) {
            wv_recharge.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adds nothing to BridgeWebViewClient. Constructing it with the web view ties message delivery
     * to that view.
     */
    class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }
    }


    /**
     * Parses each page message as BridgeBean JSON and dispatches on flg. It does nothing when
     * function is null. It never calls function, so the page gets no reply. flg 1 and unknown flg
     * values do nothing.
     */
    class myHadlerCallBack extends DefaultHandler {
        @Override
        public void handler(String data, CallBackFunction function) {

            if (function != null) {
                Gson gson = new Gson();
                BridgeBean bridge = gson.fromJson(data, BridgeBean.class);//网页传过json

                switch (bridge.flg) {
                    case 1:
                        break;

                    case 2://查看Android原生相册  传memberid
                        // A photoId of 0 means there are no photos, so only a snackbar is shown.
                        // Otherwise photoId is passed under the "memberId" extra.
                        if (bridge.photoId == 0) {
                            snb("该用户相册中没有任何相片！");
                        } else {

                            startActivity(new Intent(getContext(), PictureActivity.class).putExtra("memberId", bridge.photoId));
                        }

                        break;
                    case 3:  //查看视频
                        if (StringUtil.isNull(bridge.video_path)) {
                            ToolsUtils.toast(getContext(), "视频不存在");
                        } else {
                            // video_path is relative and gets prefixed with Const.base(). videoId
                            // and video_img are passed along to the player.
                            startActivity(new Intent(getContext(), VideoPlayerActivity.class)
                                    .putExtra("path", Const.base() + bridge.video_path)
                                    .putExtra("videoId", bridge.videoId)
                                    .putExtra("videoImg", bridge.video_img)

                            );
                        }
                        break;
                    case 4:  //跟聊天对象进行聊天
                        // Compares the logged-in user's id with the target memberId, so a user
                        // can't open a chat with themselves.
                        if (BaseApp.getModel().getId()==bridge.memberId) {
                            ToolsUtils.toast(getContext(), "不能跟自己聊天");
                        } else {
                            // Camera, storage and microphone are requested together as a single
                            // permission check.
                            List<PermissonItem> permissonItems = new ArrayList<PermissonItem>();
                            permissonItems.add(new PermissonItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
                            permissonItems.add(new PermissonItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", R.drawable.permission_ic_memory));
                            permissonItems.add(new PermissonItem(Manifest.permission.RECORD_AUDIO, "麦克风", R.drawable.rc_ic_phone_pressed));
                            HiPermission.create(getContext())
                                    .permissions(permissonItems)
                                    .checkMutiPermission(new PermissionCallback() {
                                        @Override
                                        public void onClose() {

                                        }

                                        @Override
                                        public void onFinish() {
                                            // The chat starts only here. onClose, onDeny and
                                            // onGuarantee are empty, so closing the permission
                                            // dialog opens no chat. memberId is turned into a
                                            // string to serve as the chat target id, and userName
                                            // is its display title.
                                            RongIM.getInstance().startPrivateChat(getContext(), bridge.memberId + "", bridge.userName);

                                        }

                                        @Override
                                        public void onDeny(String permission, int position) {

                                        }

                                        @Override
                                        public void onGuarantee(String permission, int position) {

                                        }
                                    });

                        }
                        break;
                }
            }
        }

    }

}
