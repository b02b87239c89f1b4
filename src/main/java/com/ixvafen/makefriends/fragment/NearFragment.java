/*
 * Lists nearby people in the swipe-refresh list that the base class manages. The base class takes
 * the layout manager, adapter, layout and title from the provide methods here, and it calls back
 * onItemClick when a row is tapped. The search icon opens the search screen, and a tapped row
 * opens a details screen for that member.
 */
package com.ixvafen.makefriends.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.activity.NeedXQActivity;
import com.ixvafen.makefriends.activity.SearchActivity;
import com.ixvafen.makefriends.adapter.NearAdapter;
import com.ixvafen.makefriends.base.SwipeRefreshFragment;
import com.ixvafen.makefriends.beans.NeedInfoBean;
import com.ixvafen.makefriends.presenter.NearPresenter;

public class NearFragment extends SwipeRefreshFragment<NearPresenter, NearAdapter, NeedInfoBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected NearAdapter provideAdapter() {
        return new NearAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_near;
    }

    @Override
    protected String provideTitle() {
        return "附近的人";
    }

    @Override
    public NearPresenter createPresenter() {
        // The loading dialog is shown as soon as the presenter is created, so it is already up
        // before the first page arrives.
        showDialog();
        return new NearPresenter();
    }

    @OnClick(R.id.iv_col)
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.iv_col:
                // Passes "near" under the key "from" to the search screen.
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("from", "near"));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rows with a rentId open the details screen titled "详情", and other rows open it titled
        // "需求详情". memberId is kept as a String and is parsed to an int, which throws if the value
        // is not numeric.
        if (adapter.mData.get(position).rentId != null) {
            startActivity(new Intent(getContext(), NeedXQActivity.class)
                    .putExtra("title", "详情")
                    .putExtra("memberId", Integer.parseInt(adapter.mData.get(position).memberId)));
        } else {
            startActivity(new Intent(getContext(), NeedXQActivity.class)
                    .putExtra("title", "需求详情")
                    .putExtra("memberId", Integer.parseInt(adapter.mData.get(position).memberId)));
        }
    }
}
