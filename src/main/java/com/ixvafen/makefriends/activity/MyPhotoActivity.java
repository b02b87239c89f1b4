/*
 * Shows a member's photos in a four-column refreshable grid, and lets the logged-in user add and
 * delete photos in their own album. provideTitle reads memberId from the intent and copies it into
 * the presenter's static memberId. initAllMembersView reuses mbid to show or hide the management
 * bar, so it relies on provideTitle having run first. Adding checks camera and storage permission
 * and then has the presenter open the image selector, and onActivityResult uploads the picked
 * path. Deleting sends the selected image ids joined by commas.
 */
package com.ixvafen.makefriends.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.adapter.MyPhotoAdapter;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.SwipeRefreshActivity;
import com.ixvafen.makefriends.beans.MyPhotoBean;
import com.ixvafen.makefriends.presenter.MyPhotoPresenter;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissonItem;

public class MyPhotoActivity extends SwipeRefreshActivity<MyPhotoPresenter, MyPhotoAdapter, MyPhotoBean> implements ImageLoader {


    @Bind(R.id.ll_guanli)
    LinearLayout ll_guanli;
    /**
     * Member whose album is shown, or 0 when the intent carries no memberId extra.
     */
    public int mbid;
    public StringBuilder strb;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(getContext(),4);
    }

    @Override
    protected MyPhotoAdapter provideAdapter() {
        return new MyPhotoAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        mbid = getIntent().getIntExtra("memberId",0);
        MyPhotoPresenter.memberId = mbid;
        // Compares with the logged-in user's id to pick the management or plain title, and the
        // same test gates ll_guanli below.
        return mbid==BaseApp.getModel().getId()?"相册管理":"相册";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        if (mbid ==BaseApp.getModel().getId()){
            ll_guanli.setVisibility(View.VISIBLE);
        }else {
            ll_guanli.setVisibility(View.GONE);
        }
    }

    @Override
    public MyPhotoPresenter createPresenter() {
        showDialog();
        return new MyPhotoPresenter();
    }

    @OnClick({R.id.iv_tianjia,R.id.iv_sc})
    protected void button(View v){
        switch (v.getId()){
            case  R.id.iv_tianjia:
                //添加
                List<PermissonItem> permissonItems = new ArrayList<>();
                permissonItems.add(new PermissonItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
                permissonItems.add(new PermissonItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", R.drawable.permission_ic_memory));
                HiPermission.create(getContext())
                        .permissions(permissonItems)
                        .checkMutiPermission(new PermissionCallback() {
                            @Override
                            public void onClose() {

                            }

                            @Override
                            public void onFinish() {
                                // Only onFinish acts, because closing and per-permission callbacks
                                // do nothing, so the selector opens only once the check finishes.
                                presenter.config(MyPhotoActivity.this, MyPhotoActivity.this, 1);
                            }

                            @Override
                            public void onDeny(String permisson, int position) {
                            }

                            @Override
                            public void onGuarantee(String permisson, int position) {
                            }
                        });

                break;
            case R.id.iv_sc:
                //删除
                strb= new StringBuilder();
                for (int i = 0; i < adapter.mData.size(); i++) {
                    if(adapter.mData.get(i).isSelect){
                        strb.append("," + adapter.mData.get(i).imageId);
                    }
                }
                // Any selection leaves at least one character, so a length of at least 1 means
                // something was chosen, and substring(1) drops the leading comma to give "5,9".
                if (strb.toString().length()>=1) {
                    String imageId = strb.toString().substring(1);
                    presenter.delect(rootView,imageId);
                } else {
                    snb("请选择要删除的照片！");
                }
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the image selector's request when it returns a successful result with data,
        // and only the first selected path is uploaded.
        if (requestCode==ImageSelector.IMAGE_REQUEST_CODE && resultCode==RESULT_OK && data!=null){
            List<String> pathList = data.getStringArrayListExtra("select_result");
            presenter.upLoadPhoto3(rootView,pathList.get(0));
        }
    }
    /**
     * The image selector calls this to draw its thumbnails, and Glide shows a placeholder while
     * loading, centre-crops the image and caches it on disk.
     */
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .placeholder(R.mipmap.imageselector_photo)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存修改过的图片
                .into(imageView);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The viewer gets the tapped position together with the whole list serialised to JSON, so
        // it receives every photo and not only the tapped one.
        startActivity(new Intent(getContext(),PicsActivity.class).putExtra("pos",position).putExtra("pics",new Gson().toJson(adapter.mData)));
    }
}
