/*
 * Image browser. It takes a start index and a JSON list of MyPhotoBean from its intent and builds
 * one ImageView per entry inside a ViewPager. The toolbar's tv_edit shows a 1-based
 * "current/total" counter that is refreshed on every page change. The "t" extra chooses where the
 * paths load from. With 0, the default, paths starting with "public" load from the server and the
 * others load as local files. With any other value, every path loads from the server.
 */
package com.ixvafen.makefriends.activity;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.adapter.BasePagerAdapter;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.base.ToolBarActivity;
import com.ixvafen.makefriends.beans.MyPhotoBean;
import com.ixvafen.makefriends.network.Const;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**图片浏览*/

public class PicsActivity extends ToolBarActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private int pos;
    private ArrayList<MyPhotoBean> pics;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pics;
    }

    @Override
    protected String provideTitle() {
        return "图片";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * No presenter; everything comes from the intent.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        pos = getIntent().getIntExtra("pos", 0);
        String picsStr = getIntent().getStringExtra("pics");
        // The anonymous TypeToken keeps the List<MyPhotoBean> element type, which Gson needs to
        // build beans rather than maps.
        pics = new Gson().fromJson(picsStr, new TypeToken<List<MyPhotoBean>>() {
        }.getType());
        tv_edit.setVisibility(View.VISIBLE);
        // The counter is 1-based, so pos 0 of 3 images shows "1/3".
        tv_edit.setText((pos + 1) + "/" + pics.size());
        initView();
    }

    private void initView() {
        ArrayList<View> views = new ArrayList<>();
        int type=getIntent().getIntExtra("t",0);
        for (int i = 0; i < pics.size(); i++) {
            ImageView imageView = new ImageView(this);
            // OpintionActivity sends no "t" extra, so its locally picked paths come through here
            // as type 0 and load as files.
            if(type==0 ){
                String path = pics.get(i).imagepath;
                // Paths starting with "public" are treated as server-relative and joined to the
                // base URL.
                if (path.startsWith("public")) {
                    Glide.with(this).load(Const.base()+path)
                            .fitCenter()
                            .crossFade()
                            .into(imageView);
                }else {
                    Glide.with(this).load(Uri.fromFile(new File(pics.get(i).imagepath)))
                            .fitCenter()
                            .crossFade()
                            .into(imageView);
                }
            }else {
                Glide.with(this).load(Const.base()+ pics.get(i).imagepath)
                        .fitCenter()
                        .crossFade()
                        .into(imageView);
            }
            views.add(imageView);
        }
        // Views are created for all images up front, so every page exists before the pager is
        // shown.
        PagerAdapter pagerAdapter = new BasePagerAdapter(views);
        viewpager.setAdapter(pagerAdapter);
        viewpager.addOnPageChangeListener(this);
        // The counter was already set for pos, so the first page reads correctly even if no
        // selection callback fires for it.
        viewpager.setCurrentItem(pos);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the counter in step with swiping; position 2 of 5 shows "3/5".
        tv_edit.setText((position + 1) + "/" + pics.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
