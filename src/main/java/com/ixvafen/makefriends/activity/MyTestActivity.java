/*
 * Demo screen showing fifteen fixed labels in a five-column grid, where tapping a label repaints
 * it with one of seven rounded background drawables chosen at random. initAllMembersView fills the
 * label list and hands it to the adapter, then fills the drawable list that onItemClick draws
 * from.
 */
package com.ixvafen.makefriends.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.adapter.TestAdapter;
import com.ixvafen.makefriends.base.RecycleViewActivity;
import com.ixvafen.makefriends.presenter.TestPresenter;

import java.util.ArrayList;

public class MyTestActivity extends RecycleViewActivity<TestPresenter,TestAdapter,String> {
    public ArrayList<String> list = new ArrayList<>();
    public ArrayList<Integer> colorlist = new ArrayList<>();

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(getContext(),5);
    }

    @Override
    protected TestAdapter provideAdapter() {
        return new TestAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_text;
    }

    @Override
    protected String provideTitle() {
        return "编辑交友信息";
    }

    @Override
    protected String provideButton() {
        return null;
    }
    @Override
    public TestPresenter createPresenter() {
        return new TestPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        list.add("吃饭");
        list.add("唱歌");
        list.add("聊天");
        list.add("电影");
        list.add("生活秘书");
        list.add("导游");
        list.add("模特");
        list.add("舞伴");
        list.add("散心");
        list.add("商务活动");
        list.add("运动");
        list.add("打球");
        list.add("伴郎");
        list.add("伴娘");
        list.add("游泳");
        // The drawable list is filled after the adapter gets its data but still inside setup, so
        // it is complete before any tap can reach onItemClick.
        adapter.addDatas(list,0);
        colorlist.add(R.drawable.radius_text_bg_indigo);
        colorlist.add(R.drawable.radius_text_bg_greens);
        colorlist.add(R.drawable.radius_text_bg_orange);
        colorlist.add(R.drawable.radius_text_bg_blue);
        colorlist.add(R.drawable.radius_text_bg_purple);
        colorlist.add(R.drawable.radius_text_bg_redtwo);
        colorlist.add(R.drawable.radius_text_bg_yellow);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Math.random() is in [0,1), so the cast yields 0 to 6, e.g. 0.99 * 7 = 6.93 becomes 6;
        // the factor 7 must match the size of colorlist, or added drawables are never picked and a
        // shorter list would go out of range.
        view.setBackgroundDrawable(getResources().getDrawable(colorlist.get((int) (Math.random()*7))));
    }

}
