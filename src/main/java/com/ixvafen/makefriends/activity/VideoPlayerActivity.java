/*
 * Plays one video in a list header and shows its comments below it in a RecyclerView, along with
 * the uploader's profile, a favourite toggle, commenting and replying, and a tipping panel that
 * pays by wallet, Alipay or WeChat. initAllMembersView binds the header views, reads videoId from
 * the intent and asks the presenter for the details. The loaded VideoPlayerBean reaches model(),
 * which fills the comment list and the profile and then calls startPlay. Tipping runs through
 * button(): wallet payments go to dialog() for a password, and the other methods call dashang()
 * directly. dashang() posts the order, and Alipay results come back to the main thread through
 * mHandler.
 */
package com.ixvafen.makefriends.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.adapter.VideoPlayerAdapter;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.RecycleViewActivityTwo;
import com.ixvafen.makefriends.beans.PayBean;
import com.ixvafen.makefriends.beans.VideoPlayerBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.presenter.VideoPlayerPresenter;
import com.ixvafen.makefriends.utils.AuthResult;
import com.ixvafen.makefriends.utils.GlideCircle;
import com.ixvafen.makefriends.utils.PayResult;
import com.ixvafen.makefriends.utils.StringUtil;
import com.ixvafen.makefriends.utils.TextUtil;
import com.ixvafen.makefriends.utils.ToolsUtils;
import com.ixvafen.makefriends.view.EntityView;
import com.ixvafen.makefriends.view.FlowRadioGroup;
import com.ixvafen.makefriends.view.ObservableScrollView;
import com.ixvafen.makefriends.view.ScrollViewListener;
import com.ixvafen.makefriends.widget.MyDialog;
import com.ixvafen.makefriends.widget.VideoControllerView;

import io.vov.vitamio.Vitamio;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen built on the shared list-activity base, with VideoPlayerPresenter loading data,
 * VideoPlayerAdapter holding the comment rows under the header, and VideoPlayerBean as the loaded
 * model.
 */
public class VideoPlayerActivity extends RecycleViewActivityTwo<VideoPlayerPresenter, VideoPlayerAdapter, VideoPlayerBean>
        implements EntityView<VideoPlayerBean>, ScrollViewListener {

    /**
     * Values of Message.what, so mHandler can tell an Alipay pay result from an auth result.
     */
    private static final int SDK_AUTH_FLAG = 2;
    private static final int SDK_PAY_FLAG = 1;
    LinearLayout havehide;
    @Bind(R.id.radioGroup)
    FlowRadioGroup radioGroup;
    @Bind(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @Bind(R.id.ll_pinglun)
    LinearLayout ll_pinglun;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.img_avatar_2)
    ImageView img_avatar_2;
    private boolean mNeedResume;
    private ImageView iv_touxiang;
    private ImageView iv_xingbie;
    private ImageView iv_fanhui;
    private TextView tv_name;
    private TextView tv_age;
    private TextView tv_area;
    private TextView tv_dashang;
    private TextView tv_comment;
    public VideoControllerView mVideoView;
    public int memberId;
    private TextView tv_id;
    @Bind(R.id.edt_comment)
    EditText edt_comment;
    @Bind(R.id.et_price)
    EditText et_price;
    @Bind(R.id.tv_zfmm)
    TextView tv_zfmm;
    private Button btn_publish;
    @Bind(R.id.tv_huifu)
    TextView tv_huifu;
    /**
     * Member being replied to, set by onItemClick and sent with reply-type comments; it keeps its
     * last value after the reply is sent.
     */
    private int memberIds = 0;
    private View header;
    public int pay_method;//1为钱包2为支付宝3为微信
    private boolean isFulllScreen = false;
    private int height;
    private int vheight;
    private int vwidth;
    /**
     * "Ping" is a sentinel for "no wallet password". dashang only sends a password when the value
     * differs from it, and on success it picks the third-party payment path when the sentinel is
     * passed.
     */
    public String wallet_password = "Ping";
    public String videoId = "";
    /**
     * Raw amount text from et_price, kept in a field so the password dialog's callback can parse
     * it after the user confirms.
     */
    public String price;
    public String charge = null;
    public String content = null;

    /**
     * Stays false until model() has run, so the tip panel cannot open before the video's details
     * have loaded.
     */
    private boolean isFrist = false;
    /**
     * Scroll distance summed in one direction only. The scroll listener compares it to thresholds
     * to show or hide ll_pinglun, then resets it to 0.
     */
    public int disy = 0;
    @Bind(R.id.radioButton_qianbao)
    RadioButton radioButton_qianbao;
    @Bind(R.id.radioButton_weixin)
    RadioButton radioButton_weixin;
    @Bind(R.id.radioButton_zhifubao)
    RadioButton radioButton_zhifubao;
    @Bind(R.id.iv_pinglun)
    ImageView iv_pinglun;
    private static int HEITH_VIDEO = 200;
    ImageView iv_pinglunshipin;
    public boolean isShow = false;


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected int provideContentViewId() {
        // Keeps the display awake while the video plays. The flag is added here because this runs
        // while the content view is being set up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.ui_activity_shipin;
    }

    @Override
    protected String provideTitle() {
        return "视频";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected VideoPlayerAdapter provideAdapter() {
        // The header holds the player and profile views. It is kept in a field because
        // initAllMembersView looks those views up in it after the adapter has been created with
        // it.
        header = getLayoutInflater().inflate(R.layout.ui_activity_videoplayer, null);
        return new VideoPlayerAdapter(getContext(), header);
    }

    @Override
    public VideoPlayerPresenter createPresenter() {
        return new VideoPlayerPresenter();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        finishActivity();
                        Toast.makeText(VideoPlayerActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(VideoPlayerActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(VideoPlayerActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(VideoPlayerActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Hides or shows the comment bar based on scroll direction. Distance is added only when
        // dy's sign matches the pending change: positive dy while isShow is true, negative dy
        // while it is false. For example, with isShow false and dy of -20 on each callback, disy
        // becomes -20, -40 and then -60. The next callback sees disy < -50, so it hides the bar,
        // sets isShow to true and resets disy.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When the adapter reports only one item, smaller ±10 thresholds toggle the bar
                // directly, without changing isShow.
                if (recyclerView.getLayoutManager().getItemCount() == 1) {
                    if (disy > 10)
                        ll_pinglun.setVisibility(View.VISIBLE);
                    if (disy < -10)
                        ll_pinglun.setVisibility(View.GONE);
                }
                if (disy > 50 && isShow) {
                    ll_pinglun.setVisibility(View.VISIBLE);
                    isShow = false;
                    disy = 0;
                }
                if (disy < -50 && !isShow) {
                    ll_pinglun.setVisibility(View.GONE);
                    isShow = true;
                    disy = 0;
                }
                if ((dy > 0 && isShow) || ((!isShow) && dy < 0)) {
                    disy = disy + dy;
                }
            }
        });
        ll_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //初始化 库文件
        Vitamio.isInitialized(this);

        // The app bar is hidden; the header's own back arrow, iv_fanhui, closes the screen
        // instead.
        app_bar_layout.setVisibility(View.GONE);


        //VideoView
        havehide = (LinearLayout) header.findViewById(R.id.havehide);
        mVideoView = (VideoControllerView) header.findViewById(R.id.videoview);
        iv_pinglunshipin = (ImageView) header.findViewById(R.id.iv_pinglunshipin);
        iv_fanhui = (ImageView) header.findViewById(R.id.iv_fanhui);
        tv_comment = (TextView) header.findViewById(R.id.tv_comment);
        tv_dashang = (TextView) header.findViewById(R.id.tv_dashang);
        btn_publish = (Button) header.findViewById(R.id.btn_publish);
        iv_touxiang = (ImageView) header.findViewById(R.id.iv_touxiang);
        iv_xingbie = (ImageView) header.findViewById(R.id.iv_xingbie);
        tv_name = (TextView) header.findViewById(R.id.tv_name);
        tv_age = (TextView) header.findViewById(R.id.tv_age);
        tv_id = (TextView) header.findViewById(R.id.tv_tel);
        tv_area = (TextView) header.findViewById(R.id.tv_distance);
        iv_pinglunshipin = (ImageView) header.findViewById(R.id.iv_pinglunshipin);
        // Every presenter call and every tip request uses this id, so the intent must carry
        // "videoId".
        videoId = getIntent().getStringExtra("videoId");
        iv_pinglunshipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShow = !isShow;
                if (isShow) {
                    ll_pinglun.setVisibility(View.VISIBLE);
                } else {
                    ll_pinglun.setVisibility(View.GONE);
                }
            }
        });

        iv_fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        iv_touxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), NeedXQActivity.class).putExtra("memberId", memberId));
            }
        });
        // Loads the video's details; the result is delivered to model().
        presenter.videoxq(rootView, videoId);

        // When the caller passes a thumbnail path, it is loaded into the player's placeholder
        // image. That image shows until onPrepared hides it with hiddImage.
        image = getIntent().getStringExtra("videoImg");
        if (image != null) {
            //加载图片
            String url = Const.server() + "app/" + image;
            Glide.with(getContext())
                    .load(url)
                    .placeholder(R.mipmap.zhanwei_2)  // 占位图
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(mVideoView.iv_zhanwei);
        }
        // Sizes the player to the full screen using the dimensions cached in ToolsUtils.
        ViewGroup.LayoutParams params = mVideoView.getLayoutParams();
        params.width = ToolsUtils.M_SCREEN_WIDTH;
        params.height = ToolsUtils.M_SCREEN_HEIGHT;
        mVideoView.setLayoutParams(params);
        tv_price.setVisibility(View.GONE);
        et_price.setVisibility(View.VISIBLE);
        iv_pinglun.setVisibility(View.VISIBLE);
        // Blocks tipping your own video by comparing the uploader id with the logged-in user.
        // memberId is 0 until model() sets it, and the panel only opens once isFrist is true.
        tv_dashang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (memberId == BaseApp.getModel().getId()) {
                    snb("不能给自己打赏！");
                } else {
                    if (isFrist) {
                        radioGroup.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The label is flipped locally before the request is sent; model() later sets it again
        // from data.collect.
        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_comment.getText().toString().equals("收藏")) {
                    tv_comment.setText("已收藏");
                } else {
                    tv_comment.setText("收藏");
                }
                presenter.comment(rootView, videoId);
            }
        });
    }

    /**
     * Handles close, tip and publish clicks. For a tip, the amount text is parsed first. For
     * example, "0.5" parses but is below 1, so the minimum-amount message is shown; "abc" or an
     * empty field throws, and the user is asked for an amount. Wallet payments open the password
     * dialog. Alipay (2) and WeChat (3) call dashang with the "Ping" sentinel, so no password is
     * sent.
     */
    @OnClick({
            R.id.ll_chahao,
            R.id.btn_publish,
            R.id.btn_comment
    })
    public void button(View v) {
        switch (v.getId()) {
            case R.id.ll_chahao:
                radioGroup.setVisibility(View.GONE);
                break;
            case R.id.btn_comment:
                price = et_price.getText().toString();
                if (radioButton_qianbao.isChecked()) {
                    try {
                        Double amount = Double.parseDouble(price);
                        if (amount < 1) snb("打赏金额不能低于1元");
                        else dialog(tv_zfmm, 2);
                    } catch (Exception e) {
                        snb("请输入打赏金额！");
                    }
                } else if (radioButton_zhifubao.isChecked()) {
                    try {
                        Double amount = Double.parseDouble(price);
                        if (amount < 1) snb("打赏金额不能低于1元");
                        else dashang(rootView, videoId, 2, amount, wallet_password);
                    } catch (Exception e) {
                        snb("请输入打赏金额！");
                    }
                } else if (radioButton_weixin.isChecked()) {
                    try {
                        Double amount = Double.parseDouble(price);
                        if (amount < 1) snb("打赏金额不能低于1元");
                        else dashang(rootView, videoId, 3, amount, wallet_password);
                    } catch (Exception e) {
                        snb("请输入打赏金额！");
                    }
                } else
                    Toast.makeText(getContext(), "请选择支付方式", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_publish:
                // tv_huifu holds a " 回复：name " prefix after onItemClick, so a length over 2 marks
                // a reply. A reply is sent as type 2 with memberIds; otherwise it is type 1 with
                // member 0. Both fields are cleared after sending.
                content = tv_huifu.getText().toString() + edt_comment.getText().toString();
                if (StringUtil.isEmpty(content)) {
                    snb("请输入评论内容！");
                } else {
                    if (tv_huifu.getText().toString().length() > 2) {
                        presenter.pinglun(rootView, videoId, memberIds, 2, content);
                        tv_huifu.setText("");
                        edt_comment.setHint(" 我也说两句");
                        edt_comment.setText("");
                    } else {
                        presenter.pinglun(rootView, videoId, 0, 1, content);
                        tv_huifu.setText("");
                        edt_comment.setHint(" 我也说两句");
                        edt_comment.setText("");
                    }
                }
                break;
        }
    }

    public String image;

    @Override
    public void model(VideoPlayerBean data) {
        // Adds the comments starting at index 0 of the adapter's data; the header row itself sits
        // above them.
        adapter.addDatas(data.video_comment, 0);
        // mVideoView is null after onDestroy, so a late result does not try to start playback.
        if (mVideoView != null)
            startPlay(data);
        TextUtil.setText(tv_name, data.userName);
        TextUtil.setText(tv_age, data.age);
        TextUtil.setText(tv_area, data.area);
        TextUtil.setText(tv_id, "" + data.memberId);
        if (data.collect == 1) {
            tv_comment.setText("已收藏");
        } else {
            tv_comment.setText("收藏");
        }
        memberId = data.memberId;
        // From here on the tip button may open the payment panel.
        isFrist = true;
        if (data.sex == 1) {
            iv_xingbie.setImageResource(R.mipmap.nan);
        } else {
            iv_xingbie.setImageResource(R.mipmap.nv);
        }

        // Image paths from the server are relative and are prefixed with Const.server() + "app/".
        // The avatar is cropped to a circle by GlideCircle.
        String url = Const.server() + "app/" + data.image_head;
        Glide.with(this).load(url)
                .centerCrop()
                .placeholder(R.mipmap.touxiangtianjia)
                .crossFade()
                .transform(new GlideCircle(getContext()))
                .into(iv_touxiang);
        // Shows the logged-in user's own avatar in the comment bar.
        String url1 = Const.server() + "app/" + BaseApp.getModel().getImagePath();
        Glide.with(this).load(url1)
                .centerCrop()
                .placeholder(R.mipmap.touxiangtianjia)
                .crossFade()
                .transform(new GlideCircle(getContext()))
                .into(img_avatar_2);
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy() and then nulled, so model() and
        // startPlay are skipped afterwards.
        if (mVideoView != null) {
            mVideoView.release();
            mVideoView = null;
        }
        super.onDestroy();
    }

    /**
     * The prepared listener is registered before setVideoPath, so it is in place when preparation
     * finishes. Once prepared, playback starts and the progress indicator and placeholder image
     * are hidden.
     */
    private void startPlay(VideoPlayerBean data) {
        mVideoView.setonPreparedListener(new VideoControllerView.OnPreparedListener() {
            @Override
            public void onPrepared() {
                vheight = mVideoView.mVideoView.getVideoHeight();
                vwidth = mVideoView.mVideoView.getVideoWidth();
                if (vwidth > vheight) {
                } else {
                }
                mVideoView.getVideoView().setVideoLayout(4, 0);
                mVideoView.start();
                mVideoView.hiddenProgress();
                mVideoView.hiddImage();
            }
        });
        // The full-screen button is hidden because the player is already sized to the whole
        // screen.
        mVideoView.btnFullScreen.setVisibility(View.GONE);
        // An empty video_path means there is nothing to play, so the user is told and the screen
        // closes.
        if (StringUtil.isEmpty(data.video_path)) {
            ToolsUtils.toast(getContext(), "该视频已被删除");
            finishActivity();
        } else {
            Log.e("TAG", Const.server() + "app/" + data.video_path);
            mVideoView.setVideoPath(Const.server() + "app/" + data.video_path);
        }

    }

    /**
     * Validates the method and amount, then posts the tip request. suiji and qianshi from the user
     * model travel with the user id, video id, method and amount. In onSuccess, the same sentinel
     * check decides the outcome. A real password means the wallet payment was done by the server,
     * so the panel is hidden and success is shown. The sentinel means the response carries either
     * an Alipay order string or WeChat pay fields for the client SDK.
     */
    public void dashang(View rootView, String videoId, int pay_method, Double money, String wallet_password) {
        if (pay_method == 0) {
            snb("请选择支付方式");
        } else if (money == 0) {
            snb("请输入打赏金额");
        } else if (money < 1) {
            snb("打赏金额不能低于1元");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("suiji", BaseApp.getModel().getSuiji());
            map.put("qianshi", BaseApp.getModel().getQianshi());
            map.put("videoId", videoId);
            map.put("memberId", BaseApp.getModel().getId());
            map.put("pay_method", pay_method);
            map.put("money", money);
            // The password key is present only for wallet payments.
            if (!wallet_password.equals("Ping")) {
                map.put("wallet_password", wallet_password);
            }
            HttpUtils.dashang(new SubscriberRes<PayBean>(rootView) {
                @Override
                public void onSuccess(final PayBean payBean) {
                    if (wallet_password.equals("Ping")) {
                        radioGroup.setVisibility(View.GONE);
                        if (!StringUtil.isEmpty(payBean.alipay)) {
                            final String orderInfo = payBean.alipay;
                            Log.e("TAG", payBean.alipay);
                            // payV2 blocks until the user finishes in Alipay, so it runs on a new
                            // thread. Its result map is posted to mHandler as SDK_PAY_FLAG.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(VideoPlayerActivity.this);
                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else if (!StringUtil.isEmpty(payBean.weixin.partnerid)) {
                            // Used when no Alipay order string is returned. The app is registered
                            // with Const.APP_ID before sendReq, and each server field is copied
                            // into the matching PayReq field. The WeChat result is not handled in
                            // this class.
                            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), Const.APP_ID);
                            api.registerApp(Const.APP_ID);
                            PayReq request = new PayReq();
                            request.appId = payBean.weixin.appid;
                            request.partnerId = payBean.weixin.partnerid;
                            request.prepayId = payBean.weixin.prepayid;
                            request.packageValue = payBean.weixin.packages;
                            request.nonceStr = payBean.weixin.noncestr;
                            request.timeStamp = payBean.weixin.timestamp;
                            request.sign = payBean.weixin.sign;
                            api.sendReq(request);
                        }
                    } else {
                        radioGroup.setVisibility(View.GONE);
                        snb("支付成功!");
                    }
                }

                @Override
                public void completeDialog() {
                }
            }, map);

            Log.e("TAG", "charge=" + charge);

        }
    }

    // 弹出框提示
    public void showMsg(String title, String msg1, String msg2) {
        String str = title;
        if (null != msg1 && msg1.length() != 0) {
            str += "\n" + msg1;
        }
        if (null != msg2 && msg2.length() != 0) {
            str += "\n" + msg2;
        }

        if (!VideoPlayerActivity.this.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(str);
            builder.setTitle("提示");
            builder.setPositiveButton("OK", null);
            builder.create().show();
        }
    }

    /**
     * Opens the password prompt for a wallet tip. An empty or blank entry only shows a toast and
     * leaves the dialog open. Otherwise the dialog closes and dashang is called with method 1 and
     * the entered password, using the price text that button() already checked.
     */
    public void dialog(TextView tv, int type) {
        MyDialog dialog = new MyDialog(getContext(), new MyDialog.DCListener() {
            @Override
            public void onRightBtnClick(Dialog dialog) {
                String mm = ((MyDialog) dialog).getText(R.id.tv_edit).toString().trim();
                if (StringUtil.isEmpty(mm)) {
                    ToolsUtils.toast(getContext(), "请输入支付密码!");
                } else {
                    dialog.dismiss();
                    Double money = Double.parseDouble(price);
                    dashang(rootView, videoId, 1, money, mm);
                }

            }
        }, type);
        dialog.show();
        dialog.setText(R.id.tv_edit, tv.getText().toString()).setText(R.id.tv_title, "支付密码");
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position 0 is the header, so comment rows are offset by one. For example, tapping
        // position 3 reads mData.get(2) and prepares a reply to that comment's author.
        if (position != 0) {
            tv_huifu.setText(" 回复：" + adapter.mData.get(position - 1).userName + " ");

            edt_comment.setHint(" 回复：" + adapter.mData.get(position - 1).userName + " ");
            memberIds = adapter.mData.get(position - 1).memberId;
        }

    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
    }

    @Override
    public void onBackPressed() {
        // Back is passed on to the default handling only while isFulllScreen is false.
        if (!isFulllScreen) {
            super.onBackPressed();
        }
    }

}
