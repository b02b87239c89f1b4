/*
 * Third registration step: the user picks a portrait plus front and back identity images, types a
 * real name and ID number, and all five go to the presenter for upload. Tapping an image first
 * asks for camera and storage permission. When that check finishes, the field image records which
 * slot was tapped and the presenter is asked to open the selector. The result comes back through
 * onActivityResult, which reads image to decide whether head, frond or reverse gets the chosen
 * path and which view shows it.
 */
package com.ixvafen.makefriends.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.ToolBarActivity;
import com.ixvafen.makefriends.network.UserBean;
import com.ixvafen.makefriends.presenter.RegisterThreePresenter;
import com.ixvafen.makefriends.utils.GlideCircle;
import com.ixvafen.makefriends.utils.GlideRound;
import com.ixvafen.makefriends.utils.StringUtil;
import com.ixvafen.makefriends.view.EntityView;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissonItem;

public class RegisterThreeActivity extends ToolBarActivity<RegisterThreePresenter> implements EntityView<UserBean>, ImageLoader {
    @Bind(R.id.iv_head)
    ImageView iv_head;
    @Bind(R.id.iv_frond)
    ImageView iv_frond;
    @Bind(R.id.iv_reverse)
    ImageView iv_reverse;
    @Bind(R.id.et_truename)
    EditText et_truename;
    @Bind(R.id.et_card)
    EditText et_card;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_registerthree;
    }

    @Override
    protected String provideTitle() {
        return "身份认证";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public RegisterThreePresenter createPresenter() {
        return new RegisterThreePresenter();
    }

    /**
     * One handler serves all four clickable views, told apart by id; the three image cases differ
     * only in the slot index and in calling config for the portrait versus configs for the
     * identity images.
     */
    @OnClick({R.id.iv_head, R.id.iv_frond, R.id.iv_reverse, R.id.tv_next})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // Each tap builds a fresh list asking for camera and external storage write
                // access, each with its label and icon for the permission dialog.
                List<PermissonItem> permissonItems = new ArrayList<>();
                permissonItems.add(new PermissonItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
                permissonItems.add(new PermissonItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", R.drawable.permission_ic_memory));

                HiPermission.create(getContext())
                        .permissions(permissonItems)
                        .checkMutiPermission(new PermissionCallback() {
                            @Override
                            public void onClose() {
                            }

                            // image must be set before the selector opens, because
                            // onActivityResult uses it to route the picked path; the activity is
                            // passed twice, as context and as the ImageLoader.
                            @Override
                            public void onFinish() {
                                image = 0;
                                presenter.config(RegisterThreeActivity.this, RegisterThreeActivity.this);
                            }

                            @Override
                            public void onDeny(String permisson, int position) {
                            }

                            @Override
                            public void onGuarantee(String permisson, int position) {

                            }


                        });
                break;
            case R.id.iv_frond:
                List<PermissonItem> permissonItems1 = new ArrayList<>();
                permissonItems1.add(new PermissonItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
                permissonItems1.add(new PermissonItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", R.drawable.permission_ic_memory));

                HiPermission.create(getContext())
                        .permissions(permissonItems1)
                        .checkMutiPermission(new PermissionCallback() {
                            @Override
                            public void onClose() {
                            }

                            @Override
                            public void onFinish() {
                                image = 1;
                                presenter.configs(RegisterThreeActivity.this, RegisterThreeActivity.this);
                            }

                            @Override
                            public void onDeny(String permisson, int position) {
                            }

                            @Override
                            public void onGuarantee(String permisson, int position) {

                            }


                        });
                break;
            case R.id.iv_reverse:
                List<PermissonItem> permissonItems2 = new ArrayList<>();
                permissonItems2.add(new PermissonItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
                permissonItems2.add(new PermissonItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", R.drawable.permission_ic_memory));

                HiPermission.create(getContext())
                        .permissions(permissonItems2)
                        .checkMutiPermission(new PermissionCallback() {
                            @Override
                            public void onClose() {
                            }

                            @Override
                            public void onFinish() {
                                // Slots 1 and 2 both call configs, so only image tells the front
                                // and back apart on return.
                                image = 2;
                                presenter.configs(RegisterThreeActivity.this, RegisterThreeActivity.this);
                            }

                            @Override
                            public void onDeny(String permisson, int position) {
                            }

                            @Override
                            public void onGuarantee(String permisson, int position) {

                            }


                        });
                break;
            case R.id.tv_next:
                // Checks stop at the first failure, in this order: name, ID number, portrait,
                // front, back; a filled form missing only the back image shows only the back-image
                // message.
                String truename = et_truename.getText().toString();
                String card = et_card.getText().toString();
                if (StringUtil.isEmpty(truename)) {
                    snb("真实姓名不能为空！");
                } else if (StringUtil.isEmpty(card)) {
                    snb("身份证号不能为空！");
                } else if (head == null) {
                    snb("请选择头像！");
                } else if (frond == null) {
                    snb("请选择身份证正面照片！");
                } else if (reverse == null) {
                    snb("请选择身份证反面照片！");
                } else {
                    // Reached only when both texts pass StringUtil.isEmpty and all three paths are
                    // set.
                    presenter.upLoadPhoto(rootView, head, frond, reverse, truename, card);
                }

                break;
        }
    }

    @Override
    public void model(UserBean data) {

    }

    /**
     * Slot for the next selector result: 0 portrait, 1 front, 2 back; written by the permission
     * callbacks and read in onActivityResult.
     */
    public int image = 0;
    /**
     * Paths of the chosen images, null until picked; a later pick for the same slot replaces the
     * path.
     */
    public String head = null, frond = null, reverse = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only image selector results with RESULT_OK are handled; cancelled picks leave the stored
        // paths unchanged.
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // Only the first entry of select_result is used, so the list must hold at least
                // one path.
                final List<String> pathList = data.getStringArrayListExtra("select_result");
                // Glide loads asynchronously, so each dismissDialog runs once the load is queued,
                // not once the image appears.
                showDialog();
                switch (image) {
                    case 0:
                        head = pathList.get(0);
                        // The portrait is center-cropped and shaped by GlideCircle, with the
                        // add-portrait placeholder while loading.
                        Glide.with(this)
                                .load(head)
                                .centerCrop()
                                .placeholder(R.mipmap.touxiangtianjia)//占位图
                                .crossFade()
                                .transform(new GlideCircle(getContext()))
                                .into(iv_head);
                        dismissDialog();
                        break;
                    case 1:
                        frond = pathList.get(0);
                        // Identity images skip centerCrop, use GlideRound, and cache both source
                        // and transformed data on disk.
                        Glide.with(this)
                                .load(pathList.get(0))
                                .placeholder(R.mipmap.ico_square)//占位图
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new GlideRound(this))
                                .into(iv_frond);
                        dismissDialog();
                        break;
                    case 2:
                        reverse = pathList.get(0);
                        Glide.with(this)
                                .load(pathList.get(0))
                                .placeholder(R.mipmap.ico_square)//占位图
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new GlideRound(this))
                                .into(iv_reverse);
                        dismissDialog();
                        break;
                }
            }
        }
    }

    /**
     * ImageLoader callback: draws any path into the given view with Glide, center-cropped, with
     * the selector placeholder and full disk caching, using the context passed in.
     */
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        //加载显示图片
        Glide.with(context)
                .load(path)
                .placeholder(R.mipmap.imageselector_photo)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
