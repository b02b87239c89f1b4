/*
 * Feedback and report screen: the user types a title and content, attaches up to five images, and
 * submits them through the presenter. The images appear in a horizontal list. Position 0 of that
 * list is the add entry built from the header view, and every other position opens PicsActivity to
 * browse the images. Picked paths return in onActivityResult and are appended to list. A local
 * broadcast carrying a position removes an image from list. After each change, adapter.mData is
 * rebuilt from list. The receiver for that broadcast is registered when the presenter is created
 * and unregistered in onDestroy.
 */
package com.ixvafen.makefriends.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.adapter.OpintionAdapter;
import com.ixvafen.makefriends.base.RecycleViewActivityTwo;
import com.ixvafen.makefriends.beans.MyPhotoBean;
import com.ixvafen.makefriends.presenter.OpintionPresenter;
import com.ixvafen.makefriends.utils.ToolsUtils;
import com.ixvafen.makefriends.view.StateView;

import java.util.ArrayList;
import java.util.List;

/**建议举报*/

public class OpintionActivity extends RecycleViewActivityTwo<OpintionPresenter,OpintionAdapter,MyPhotoBean> implements StateView, ImageLoader {
    /**
     * The chosen images in pick order. adapter.mData is rebuilt from this list after every change,
     * and submit sends this list.
     */
    public List<MyPhotoBean> list = new ArrayList<>();
    public LocalBroadcastManager broadcastManager;
    /**
     * Stays null until createLocalBroadcastManager runs; onDestroy uses that to decide whether to
     * unregister.
     */
    public BroadcastReceiver mItemViewListClickReceiver; //广播实例
    public String title;
    public String content;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_submit)
    TextView tv_submit;
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Horizontal and not reversed, so the thumbnails scroll sideways from left to right.
        return new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
    }

    @Override
    protected OpintionAdapter provideAdapter() {
        // The header is inflated without a parent and handed to the adapter; onItemClick treats
        // position 0 as this add entry.
        View headerView = getLayoutInflater().inflate(R.layout.ui_item_image, null);
        return new OpintionAdapter(getContext(),headerView);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_opintion;
    }

    @Override
    protected String provideTitle() {
        return "建议举报";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public OpintionPresenter createPresenter() {
        // Registers the removal receiver here, so it is already listening before any image can be
        // shown or removed.
        createLocalBroadcastManager();
        return new OpintionPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mItemViewListClickReceiver != null) { //关闭界面指定广播
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }
    @OnClick(R.id.tv_submit)
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                title = etTitle.getText().toString();
                content = etContent.getText().toString();
                // The text is read at tap time, so empty fields reach the presenter as empty
                // strings, together with the current image list.
                presenter.opinion(rootView,title,content,list);
                break;
        }
    }

    @Override
    public void verification() {

    }

    @Override
    public void success() {
        ToolsUtils.toast(getContext(), "反馈成功！");
    }

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).placeholder(R.mipmap.imageselector_photo).centerCrop().into(imageView);
    }

    @Override
    public void onItemClick(View view, int position) {
        // With 3 images held, the picker is opened for 5 - 3 = 2 more. With 5 held, only the limit
        // message is shown.
        if (position == 0) {
            if (list.size() >= 5) {
                snb("最多只能选择5张图片");
            } else {
                presenter.config(this, this, 5-list.size());
            }
        } else {
            // Adapter position p maps to image p - 1 because the add entry takes position 0. The
            // whole list travels to PicsActivity as JSON, and no "t" extra is sent.
            startActivity(new Intent(getContext(), PicsActivity.class).putExtra("pos", position - 1).putExtra("pics", new Gson().toJson(adapter.mData)));
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the image selector is handled; cancelled picks and other
        // request codes leave list unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == ImageSelector.IMAGE_REQUEST_CODE) {
                List<String> pathList = data.getStringArrayListExtra("select_result");
                // New paths are appended after earlier picks. For example, 2 held plus 3 returned
                // gives 5 entries.
                for(int i = 0;i<pathList.size();i++){
                    MyPhotoBean mb = new MyPhotoBean();
                    mb.imagepath = pathList.get(i);
                    list.add(mb);
                }
                // mData is cleared and refilled rather than appended to, so it always matches list
                // in content and order.
                adapter.mData.clear();
                adapter.mData.addAll(0,list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void createLocalBroadcastManager() {//创建本地广播
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter(); //意图过滤器
        intentFilter.addAction("android.intent.action.OPINTION");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Index into list; it is 0 when the broadcast carries no position.
                int postion = intent.getIntExtra("position",0);
                switch (intent.getAction()) {
                    case "android.intent.action.OPINTION":
                        list.remove(postion);
                        adapter.mData.clear();
                        adapter.mData.addAll(0,list);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        };

        // Registered with LocalBroadcastManager, so only in-process broadcasts with this action
        // reach the receiver.
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter); //注册广播
    }

}
