/*
 * Shows another member's profile and routes taps from it to chat, detail pages, photos, videos and
 * a follow toggle. initAllMembersView reads the "memberId" intent extra and asks the presenter for
 * the profile. The loaded NeedXQBean arrives through the EntityView callback model, which fills
 * the bound views and copies the member id, name, head path, rent and need ids, and up to six
 * video ids and image paths into fields. The single click handler button reads those fields, so
 * its actions depend on model having run first. Before that, id is 0 and the String fields are
 * null.
 */
package com.ixvafen.makefriends.activity;

import android.Manifest;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.ToolBarActivity;
import com.ixvafen.makefriends.beans.NeedXQBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.presenter.NeedXQPresenter;
import com.ixvafen.makefriends.utils.GlideCircle;
import com.ixvafen.makefriends.utils.TextUtil;
import com.ixvafen.makefriends.view.EntityView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissonItem;

/**
 * The generic argument types the inherited presenter as NeedXQPresenter, so needxq and guanzhu can
 * be called on it directly. EntityView<NeedXQBean> is the contract whose model method receives the
 * loaded profile.
 */
public class NeedXQActivity extends ToolBarActivity<NeedXQPresenter> implements EntityView<NeedXQBean>  {
    @Override
    protected int provideContentViewId() {
        // Every @Bind field below names an id that must exist in this layout, because ButterKnife
        // fails the binding for a required view it cannot find.
        return R.layout.ui_activity_needxq;
    }

    @Override
    protected String provideTitle() {
        // Fixed title text handed to ToolBarActivity for the toolbar.
        return "个人资料";
    }

    @Override
    protected String provideButton() {
        // Returns null, so the base class gets no button text for the toolbar.
        return null;
    }

    @Override
    public NeedXQPresenter createPresenter() {
        // Builds a fresh presenter each time the base class asks for one. It keeps no state of its
        // own here.
        return new NeedXQPresenter();
    }
    /**
     * Member id taken from the loaded bean, not from the intent. It is compared with the logged-in
     * user's id to block self-chat and becomes the chat target id. It stays 0 until model runs.
     */
    public int id;
    /**
     * Relative head image path from the bean, forwarded as the "image" extra to the rent and need
     * detail pages. It carries no Const.base() prefix.
     */
    public String head;
    /**
     * Display name from the bean, used as the chat title and as the "name" extra for the detail
     * pages.
     */
    public String name;
    /**
     * Null means the member has no rent entry. The tv_rent tap then shows a message instead of
     * opening the detail page.
     */
    public String rentId;
    /**
     * Same null rule as rentId, applied to the tv_need tap.
     */
    public String needId;
    /**
     * Id read from the launching intent. It is used for the profile request, the follow request,
     * the photo page and the detail extras, whereas chat uses id from the response.
     */
    public int memberId;
    /**
     * Six video slots filled in list order by model. Slots past the list size keep their earlier
     * values, which are null on the first load.
     */
    public String videoId1;
    public String videoId2;
    public String videoId3;
    public String videoId4;
    public String videoId5;
    public String videoId6;

    /**
     * Raw relative cover paths, stored without the Const.base() prefix and passed as "videoImg" to
     * the player. The prefixed URL is only used for Glide.
     */
    public String video_image1;
    public String video_image2;
    public String video_image3;
    public String video_image4;
    public String video_image5;
    public String video_image6;
    @Override
    protected void initAllMembersView() {
        // Runs the base set-up before touching tv_guanzhu below.
        super.initAllMembersView();
        tv_guanzhu.setVisibility(View.VISIBLE);
        // A missing extra yields 0, and that value is sent in the request as is.
        memberId = getIntent().getIntExtra("memberId", 0);

        // Starts the load; the result comes back later through model.
        presenter.needxq(rootView, memberId);
    }

    @Override
    public void model(NeedXQBean data) {
        // Caches the ids and names first so the click handler can use them once the screen is
        // filled.
        id = data.memberId;
        head = data.image_head;
        name = data.userName;
        rentId = data.rentId;
        needId = data.needId;
        // The follow label text is the toggle's state: button compares it with "关注", so these two
        // strings must match the ones used there exactly.
        if(data.famous==1){
            TextUtil.setText(tv_guanzhu,"已关注");
        }else {
            TextUtil.setText(tv_guanzhu,"关注");
        }
        //认证
        if (data.is_ok == 2) {
            tv_renzheng.setText("已认证");
            tv_renzheng.setVisibility(View.VISIBLE);
            tv_renzheng.setTextColor(getResources().getColor(R.color.theme_indigo));
            tv_renzheng.setBackgroundResource(R.drawable.radius_renzheng);
        }
        else {
            tv_renzheng.setText("未认证");
            tv_renzheng.setVisibility(View.VISIBLE);
            tv_renzheng.setTextColor(getResources().getColor(R.color.theme_color3));
            tv_renzheng.setBackgroundResource(R.drawable.radius_weirenzheng);
        }
        // Server paths are relative and are joined by plain concatenation. For example, image_head
        // "a/b.jpg" yields Const.base() followed directly by a/b.jpg, with no separator added in
        // between.
        String url = Const.base()+ data.image_head;
        // The placeholder shows while loading or on failure. The GlideCircle transform is applied
        // before the image lands in iv_head.
        Glide.with(this).load(url).centerCrop().placeholder(R.mipmap.touxiangtianjia).crossFade().transform(new GlideCircle(getContext())).into(iv_head);
        //昵称
        TextUtil.setText(tv_name, data.userName);
        //性别
        if (data.sex == 1) {
            // sex 1 selects R.mipmap.nan. Any other value, including 0, selects R.mipmap.nv.
            iv_sex.setImageResource(R.mipmap.nan);
        } else {
            iv_sex.setImageResource(R.mipmap.nv);
        }
        //年龄
        TextUtil.setText(tv_age, data.age + "岁");
        //城市
        TextUtil.setText(tv_area, data.area);
        //id
        TextUtil.setText(tv_id, data.memberId+"");
        //血型
        TextUtil.setText(tv_blood, data.blood);
        //职业
        TextUtil.setText(tv_job, data.job);
        //星座
        TextUtil.setText(tv_star, data.star);
        //身高
        TextUtil.setText(tv_height, data.height + "cm");
        //婚姻状况
        if(data.marray == 2){
            // marray 2 gives "已婚" and 3 gives "离婚". Every other value, including 0 and 1, falls to
            // "未婚".
            TextUtil.setText(tv_marry, "已婚");
        }else if (data.marray == 3){
            TextUtil.setText(tv_marry, "离婚");
        }else {
            TextUtil.setText(tv_marry, "未婚");
        }
        //体重
        TextUtil.setText(tv_weight, data.weight + "kg");
        //爱好
        TextUtil.setText(tv_love, data.interest);
        //居住地址
        TextUtil.setText(tv_address, data.area);

        // Whether the phone number shows depends on the logged-in user's own telstatus, not on the
        // viewed member. Only 1 reveals data.tel; anything else shows "保密".
        if(BaseApp.getModel().getTelstatus()==1){
            TextUtil.setText(tv_tel,data.tel);
        }
        else {
            //电话
            TextUtil.setText(tv_tel, "保密");
        }
        //发布图片
        fl1.setVisibility(View.VISIBLE);
        // Uses the same relative-path join as the head image. DiskCacheStrategy.ALL keeps both the
        // source and the transformed result on disk.
        String url1 = Const.base()+ data.photo.photo_path;
        Glide.with(this)
                .load(url1)
                .placeholder(R.mipmap.zhanwei)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(image1);
        //评论个数
        TextUtil.setText(num1, data.photo.discuss);
        //浏览次数
        TextUtil.setText(count1, data.photo.count);
        //发布的视频
        if (data.video.size() == 0) {
            fl_video1.setVisibility(View.INVISIBLE);
            fl_video2.setVisibility(View.INVISIBLE);
            fl_video3.setVisibility(View.INVISIBLE);
            fl_video4.setVisibility(View.INVISIBLE);
            fl_video5.setVisibility(View.INVISIBLE);
            fl_video6.setVisibility(View.INVISIBLE);
            ll_video1.setVisibility(View.GONE);
            ll_video2.setVisibility(View.GONE);
        } else if (data.video.size() == 1) {
            fl_video1.setVisibility(View.VISIBLE);
            fl_video2.setVisibility(View.INVISIBLE);
            fl_video3.setVisibility(View.INVISIBLE);
            fl_video4.setVisibility(View.INVISIBLE);
            fl_video5.setVisibility(View.INVISIBLE);
            fl_video6.setVisibility(View.INVISIBLE);
            ll_video1.setVisibility(View.VISIBLE);
            ll_video2.setVisibility(View.GONE);
            // Each shown slot stores the video id and raw cover path for the player, loads the
            // prefixed cover, and sets the comment count below it.
            videoId1 = data.video.get(0).videoId;
            video_image1 = data.video.get(0).video_img;
            String videourl1 = Const.base()+ data.video.get(0).video_img;
            Glide.with(this).load(videourl1).placeholder(R.mipmap.zhanwei).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(video1);
            TextUtil.setText(tv_video_num1, data.video.get(0).comment);
        } else if (data.video.size() == 2) {
            // From two videos on, every branch repeats the single-slot steps for each index from 0
            // to n-1.
            videoId1 = data.video.get(0).videoId;
            videoId2 = data.video.get(1).videoId;
            fl_video1.setVisibility(View.VISIBLE);
            fl_video2.setVisibility(View.VISIBLE);
            fl_video3.setVisibility(View.INVISIBLE);
            fl_video4.setVisibility(View.INVISIBLE);
            fl_video5.setVisibility(View.INVISIBLE);
            fl_video6.setVisibility(View.INVISIBLE);
            ll_video1.setVisibility(View.VISIBLE);
            ll_video2.setVisibility(View.GONE);
            video_image1 = data.video.get(0).video_img;
            String videourl1 = Const.base()+ data.video.get(0).video_img;
            Glide.with(this).load(videourl1).placeholder(R.mipmap.zhanwei).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(video1);
            TextUtil.setText(tv_video_num1, data.video.get(0).comment);
            video_image2 = data.video.get(1).video_img;
            String videourl2 = Const.base()+ data.video.get(1).video_img;
            Glide.with(this).load(videourl2).placeholder(R.mipmap.zhanwei).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(video2);
            TextUtil.setText(tv_video_num2, data.video.get(1).comment);

        } else if (data.video.size() == 3) {
            videoId1 = data.video.get(0).videoId;
            videoId2 = data.video.get(1).videoId;
            videoId3 = data.video.get(2).videoId;
            fl_video1.setVisibility(View.VISIBLE);
            fl_video2.setVisibility(View.VISIBLE);
            fl_video3.setVisibility(View.VISIBLE);
            fl_video4.setVisibility(View.INVISIBLE);
            fl_video5.setVisibility(View.INVISIBLE);
            fl_video6.setVisibility(View.INVISIBLE);
            ll_video1.setVisibility(View.VISIBLE);
            ll_video2.setVisibility(View.GONE);
            video_image1 = data.video.get(0).video_img;
            String videourl1 = Const.base()+ data.video.get(0).video_img;
            Glide.with(this).load(videourl1).placeholder(R.mipmap.zhanwei).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(video1);
            TextUtil.setText(tv_video_num1, data.video.get(0).comment);
            video_image2 = data.video.get(1).video_img;
            String videourl2 = Const.base()+ data.video.get(1).video_img;
            Glide.with(this).load(videourl2).placeholder(R.mipmap.zhanwei).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(video2);
            TextUtil.setText(tv_video_num2, data.video.get(1).comment);
            video_image3 = data.video.get(2).video_img;
            String videourl3 = Const.base()+ data.video.get(2).video_img;
            Glide.with(this).load(videourl3).placeholder(R.mipmap.zhanwei).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(video3);
            TextUtil.setText(tv_video_num3, data.video.get(2).comment);

        } else if (data.video.size() == 4) {
            videoId1 = data.video.get(0).videoId;
            videoId2 = data.video.get(1).videoId;
            videoId3 = data.video.get(2).videoId;
            videoId4 = data.video.get(3).videoId;
            fl_video1.setVisibility(View.VISIBLE);
            fl_video2.setVisibility(View.VISIBLE);
            fl_video3.setVisibility(View.VISIBLE);
            fl_video4.setVisibility(View.VISIBLE);
            fl_video5.setVisibility(View.INVISIBLE);
            fl_video6.setVisibility(View.INVISIBLE);
            ll_video1.setVisibility(View.VISIBLE);
            ll_video2.setVisibility(View.VISIBLE);
            // With four videos, the second row becomes visible because slot 4 sits in it.
            video_image1 = data.video.get(0).video_img;
            String videourl1 = Const.base()+ data.video.get(0).video_img;
            Glide.with(this).load(videourl1).placeholder(R.mipmap.zhanwei).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(video1);
            TextUtil.setText(tv_video_num1, data.video.get(0).comment);
            video_image2 = data.video.get(1).video_img;
            String videourl2 = Const.base()+ data.video.get(1).video_img;
            Glide.with(this).load(videourl2).placeholder(R.mipmap.zhanwei).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(video2);
            TextUtil.setText(tv_video_num2, data.video.get(1).comment);
            video_image3 = data.video.get(2).video_img;
            String videourl3 = Const.base()+ data.video.get(2).video_img;
            Glide.with(this).load(videourl3).placeholder(R.mipmap.zhanwei).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(video3);
            TextUtil.setText(tv_video_num3, data.video.get(2).comment);
            video_image4 = data.video.get(3).video_img;
            String videourl4 = Const.base()+ data.video.get(3).video_img;
            Glide.with(this).load(videourl4).placeholder(R.mipmap.zhanwei).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(video4);
            TextUtil.setText(tv_video_num4, data.video.get(3).comment);

        } else if (data.video.size() == 5) {
            videoId1 = data.video.get(0).videoId;
            videoId2 = data.video.get(1).videoId;
            videoId3 = data.video.get(2).videoId;
            videoId4 = data.video.get(3).videoId;
            videoId5 = data.video.get(4).videoId;
            fl_video1.setVisibility(View.VISIBLE);
            fl_video2.setVisibility(View.VISIBLE);
            fl_video3.setVisibility(View.VISIBLE);
            fl_video4.setVisibility(View.VISIBLE);
            fl_video5.setVisibility(View.VISIBLE);
            fl_video6.setVisibility(View.INVISIBLE);
            ll_video1.setVisibility(View.VISIBLE);
            ll_video2.setVisibility(View.VISIBLE);
            // Five videos fill all but the last frame, which stays INVISIBLE.
            video_image1 = data.video.get(0).video_img;
            String videourl1 = Const.base()+ data.video.get(0).video_img;
            Glide.with(this).load(videourl1).placeholder(R.mipmap.zhanwei).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(video1);
            TextUtil.setText(tv_video_num1, data.video.get(0).comment);
            video_image2 = data.video.get(1).video_img;
            String videourl2 = Const.base()+ data.video.get(1).video_img;
            Glide.with(this).load(videourl2).placeholder(R.mipmap.zhanwei).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(video2);
            TextUtil.setText(tv_video_num2, data.video.get(1).comment);
            video_image3 = data.video.get(2).video_img;
            String videourl3 = Const.base()+ data.video.get(2).video_img;
            Glide.with(this).load(videourl3).placeholder(R.mipmap.zhanwei).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(video3);
            TextUtil.setText(tv_video_num3, data.video.get(2).comment);
            video_image4 = data.video.get(3).video_img;
            String videourl4 = Const.base()+ data.video.get(3).video_img;
            Glide.with(this).load(videourl4).placeholder(R.mipmap.zhanwei).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(video4);
            TextUtil.setText(tv_video_num4, data.video.get(3).comment);
            video_image5 = data.video.get(4).video_img;
            String videourl5 = Const.base()+ data.video.get(4).video_img;
            Glide.with(this).load(videourl5).placeholder(R.mipmap.zhanwei).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(video5);
            TextUtil.setText(tv_video_num5, data.video.get(4).comment);

        } else if (data.video.size() >= 6) {
            videoId1 = data.video.get(0).videoId;
            videoId2 = data.video.get(1).videoId;
            videoId3 = data.video.get(2).videoId;
            videoId4 = data.video.get(3).videoId;
            videoId5 = data.video.get(4).videoId;
            videoId6 = data.video.get(5).videoId;
            fl_video1.setVisibility(View.VISIBLE);
            fl_video2.setVisibility(View.VISIBLE);
            fl_video3.setVisibility(View.VISIBLE);
            fl_video4.setVisibility(View.VISIBLE);
            fl_video5.setVisibility(View.VISIBLE);
            fl_video6.setVisibility(View.VISIBLE);
            ll_video1.setVisibility(View.VISIBLE);
            ll_video2.setVisibility(View.VISIBLE);
            video_image1 = data.video.get(0).video_img;
            String videourl1 = Const.base()+ data.video.get(0).video_img;
            Glide.with(this).load(videourl1).placeholder(R.mipmap.zhanwei).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(video1);
            TextUtil.setText(tv_video_num1, data.video.get(0).comment);
            video_image2 = data.video.get(1).video_img;
            String videourl2 = Const.base()+ data.video.get(1).video_img;
            Glide.with(this).load(videourl2).placeholder(R.mipmap.zhanwei).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(video2);
            TextUtil.setText(tv_video_num2, data.video.get(1).comment);
            video_image3 = data.video.get(2).video_img;
            String videourl3 = Const.base()+ data.video.get(2).video_img;
            Glide.with(this).load(videourl3).placeholder(R.mipmap.zhanwei).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(video3);
            TextUtil.setText(tv_video_num3, data.video.get(2).comment);
            video_image4 = data.video.get(3).video_img;
            String videourl4 = Const.base()+ data.video.get(3).video_img;
            Glide.with(this).load(videourl4).placeholder(R.mipmap.zhanwei).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(video4);
            TextUtil.setText(tv_video_num4, data.video.get(3).comment);
            video_image5 = data.video.get(4).video_img;
            String videourl5 = Const.base()+ data.video.get(4).video_img;
            Glide.with(this).load(videourl5).placeholder(R.mipmap.zhanwei).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(video5);
            TextUtil.setText(tv_video_num5, data.video.get(4).comment);
            video_image6 = data.video.get(5).video_img;
            String videourl6 = Const.base()+ data.video.get(5).video_img;
            Glide.with(this).load(videourl6).placeholder(R.mipmap.zhanwei).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(video6);
            TextUtil.setText(tv_video_num6, data.video.get(5).comment);
        }
    }

    /**
     * One handler serves all the tap targets listed in the annotation. Each case reads fields that
     * model filled, so a tap before the profile loads sees 0 or null values.
     */
    @OnClick({R.id.image1, R.id.tv_sure, R.id.tv_rent, R.id.tv_need, R.id.tv_guanzhu, R.id.video1, R.id.video2, R.id.video3, R.id.video4, R.id.video5, R.id.video6})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Compares the logged-in user's id with the loaded member id. Before model runs,
                // id is 0, so this matches only if the user's own id is 0.
                if (BaseApp.getModel().getId() == id) {
                    snb("不能跟自己聊天");
                } else {
                    // Debug output of the chat target before the permission request.
                    Log.e("TAG","id ="+ id);
                    Log.e("TAG","name ="+ name);
                    // Camera, storage and microphone permissions are requested together, each with
                    // a label and icon for the HiPermission dialog.
                    List<PermissonItem> permissonItems = new ArrayList<PermissonItem>();
                    permissonItems.add(new PermissonItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
                    permissonItems.add(new PermissonItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", R.drawable.permission_ic_memory));
                    permissonItems.add(new PermissonItem(Manifest.permission.RECORD_AUDIO, "麦克风", R.drawable.rc_ic_phone_pressed));
                    // The chat opens only from onFinish. The close, deny and per-permission
                    // callbacks are empty, so the only effect of those paths is that chat does not
                    // open.
                    HiPermission.create(getContext())
                            .permissions(permissonItems)
                            .checkMutiPermission(new PermissionCallback() {
                                @Override
                                public void onClose() {
                                }

                                @Override
                                public void onFinish() {
                                    // The int id becomes the chat target through concatenation,
                                    // for example 1024 becomes "1024". name is passed as the
                                    // conversation title.
                                    RongIM.getInstance().startPrivateChat(getContext(), id+"", name);
                                }

                                @Override
                                public void onDeny(String permisson, int position) {
                                }

                                @Override
                                public void onGuarantee(String permisson, int position) {
                                }
                            });
                }
                break;
            case R.id.tv_rent:
                // Opens the web detail page with rentId as "Id" and "rentId/" as "pro". The same
                // member id, name and head path are sent as for the need page.
                if (rentId != null){
                startActivity(new Intent(getContext(), WebUrlActivity.class)
                        .putExtra("title", "交友详情")
                        .putExtra("Id", rentId)
                        .putExtra("type","0")
                        .putExtra("pro","rentId/")
                        .putExtra("memberId",memberId)
                        .putExtra("name",name)
                        .putExtra("image",head));
                }
                else {
                    snb("尚未发不过出租信息！");
                }
                break;
            case R.id.tv_need:
                // Mirrors the rent case, using needId, the "needId/" path value and its own title.
                if (needId != null){
                  startActivity(new Intent(getContext(), WebUrlActivity.class)
                          .putExtra("title", "需求者详情")
                          .putExtra("Id", needId)
                          .putExtra("type","0")
                          .putExtra("pro","needId/")
                          .putExtra("memberId",memberId)
                          .putExtra("name",name)
                          .putExtra("image",head));
                }
                else {
                    snb("尚未发布过需求信息！");
                }
                break;
            case R.id.image1:
                // The photo list is opened by the intent's memberId rather than by the id loaded
                // from the server.
                startActivity(new Intent(getContext(),PictureActivity.class).putExtra("memberId",memberId));
                break;
            case R.id.video1:
                // Each video tap forwards its slot's id and raw cover path. A slot that model
                // never filled forwards null for both.
                startActivity(new Intent(getContext(),VideoPlayerActivity.class).putExtra("videoId",videoId1).putExtra("videoImg",video_image1));
                break;
            case R.id.video2:
                startActivity(new Intent(getContext(),VideoPlayerActivity.class).putExtra("videoId",videoId2).putExtra("videoImg",video_image2));
                break;
            case R.id.video3:
                startActivity(new Intent(getContext(),VideoPlayerActivity.class).putExtra("videoId",videoId3).putExtra("videoImg",video_image3));
                break;
            case R.id.video4:
                startActivity(new Intent(getContext(),VideoPlayerActivity.class).putExtra("videoId",videoId4).putExtra("videoImg",video_image4));
                break;
            case R.id.video5:
                startActivity(new Intent(getContext(),VideoPlayerActivity.class).putExtra("videoId",videoId5).putExtra("videoImg",video_image5));
                break;
            case R.id.video6:
                startActivity(new Intent(getContext(),VideoPlayerActivity.class).putExtra("videoId",videoId6).putExtra("videoImg",video_image6));
                break;
            // The decision reads the current label: "关注" sends a follow request, and any other
            // text sends "取消". The label is flipped right after the call, without waiting for its
            // result.
            case R.id.tv_guanzhu:
                if (tv_guanzhu.getText().equals("关注")){
                    presenter.guanzhu(rootView,memberId,"关注");
                    tv_guanzhu.setText("已关注");
                }
                else {
                    presenter.guanzhu(rootView,memberId,"取消");
                    tv_guanzhu.setText("关注");
                }

                break;
        }
    }
    /**
     * Header views filled by model: the round head image, the name, the sex icon, the age and the
     * area.
     */
    @Bind(R.id.iv_head)
    ImageView iv_head;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.iv_sex)
    ImageView iv_sex;
    @Bind(R.id.tv_age)
    TextView tv_age;
    @Bind(R.id.tv_area)
    TextView tv_area;
    @Bind(R.id.cb_banner)
    ConvenientBanner<String> cb_banner;
    /**
     * Profile detail labels, each set through TextUtil.setText in model.
     */
    @Bind(R.id.tv_id)
    TextView tv_id;
    @Bind(R.id.tv_blood)
    TextView tv_blood;
    @Bind(R.id.tv_job)
    TextView tv_job;
    @Bind(R.id.tv_star)
    TextView tv_star;
    @Bind(R.id.tv_height)
    TextView tv_height;
    @Bind(R.id.tv_marry)
    TextView tv_marry;
    @Bind(R.id.tv_weight)
    TextView tv_weight;
    @Bind(R.id.tv_love)
    TextView tv_love;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.tv_didian)
    TextView tv_didian;
    /**
     * Shows either data.tel or "保密", depending on the viewer's telstatus.
     */
    @Bind(R.id.tv_tel)
    TextView tv_tel;

    /**
     * First photo frame. model sets it VISIBLE, and a tap on image1 opens the member's photo page.
     */
    @Bind(R.id.fl1)
    FrameLayout fl1;
    @Bind(R.id.image1)
    ImageView image1;
    @Bind(R.id.num1)
    TextView num1;
    /**
     * Field name and view id differ: count1 is bound to R.id.time1 and shows data.photo.count.
     */
    @Bind(R.id.time1)
    TextView count1;

    @Bind(R.id.fl2)
    FrameLayout fl2;
    @Bind(R.id.image2)
    ImageView image2;
    @Bind(R.id.num2)
    TextView num2;
    @Bind(R.id.time2)
    TextView count2;

    @Bind(R.id.fl3)
    FrameLayout fl3;
    @Bind(R.id.image3)
    ImageView image3;
    @Bind(R.id.num3)
    TextView num3;
    @Bind(R.id.time3)
    TextView count3;

    @Bind(R.id.tv_time)
    TextView tv_time;
    /**
     * Chat button. It leads into the permission check before opening a private chat.
     */
    @Bind(R.id.tv_sure)
    TextView tv_sure;
    /**
     * Opens the rent detail page when rentId is set, and shows a message otherwise.
     */
    @Bind(R.id.tv_rent)
    TextView tv_rent;
    /**
     * Opens the need detail page when needId is set, and shows a message otherwise.
     */
    @Bind(R.id.tv_need)
    TextView tv_need;

    @Bind(R.id.tv_xiangmu1)
    TextView tv_xiangmu1;
    @Bind(R.id.tv_xiangmu2)
    TextView tv_xiangmu2;
    @Bind(R.id.tv_xiangmu3)
    TextView tv_xiangmu3;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_content)
    TextView tv_content;

    /**
     * Follow button made visible in initAllMembersView. Its text doubles as the follow state read
     * by the click handler.
     */
    @Bind(R.id.tv_guanzhu)
    TextView tv_guanzhu;

    /**
     * Verification badge. model sets its text, colour and background from is_ok.
     */
    @Bind(R.id.tv_renzheng)
    TextView tv_renzheng;

    /**
     * Cover images for the six video slots. Each one is also a click target that opens the player
     * for its slot.
     */
    @Bind(R.id.video1)
    ImageView video1;
    /**
     * Comment count shown under each video cover, taken from the entry's comment field.
     */
    @Bind(R.id.tv_video_num1)
    TextView tv_video_num1;
    @Bind(R.id.video2)
    ImageView video2;
    @Bind(R.id.tv_video_num2)
    TextView tv_video_num2;
    @Bind(R.id.video3)
    ImageView video3;
    @Bind(R.id.tv_video_num3)
    TextView tv_video_num3;
    @Bind(R.id.video4)
    ImageView video4;
    @Bind(R.id.tv_video_num4)
    TextView tv_video_num4;
    @Bind(R.id.video5)
    ImageView video5;
    @Bind(R.id.tv_video_num5)
    TextView tv_video_num5;
    @Bind(R.id.video6)
    ImageView video6;
    @Bind(R.id.tv_video_num6)
    TextView tv_video_num6;

    /**
     * Frames wrapping each video slot. They are switched between VISIBLE and INVISIBLE so the
     * slots keep their positions.
     */
    @Bind(R.id.fl_video1)
    FrameLayout fl_video1;
    @Bind(R.id.fl_video2)
    FrameLayout fl_video2;
    @Bind(R.id.fl_video3)
    FrameLayout fl_video3;
    @Bind(R.id.fl_video4)
    FrameLayout fl_video4;
    @Bind(R.id.fl_video5)
    FrameLayout fl_video5;
    @Bind(R.id.fl_video6)
    FrameLayout fl_video6;
    /**
     * The two rows of the video grid, three slots each. model hides a row with GONE when none of
     * its slots are used.
     */
    @Bind(R.id.ll_video1)
    LinearLayout ll_video1;
    @Bind(R.id.ll_video2)
    LinearLayout ll_video2;
    @Bind(R.id.tv_more)
    TextView tv_more;


}
