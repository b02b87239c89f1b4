/*
 * Blacklist screen built on RecycleViewActivity. It supplies a vertical LinearLayoutManager, a
 * BlackAdapter, the layout and the presenter, and it calls presenter.getList with 1 and 20 once
 * the views are set up. Removal reads each item's isSelect flag from adapter.mData and joins the
 * recordIds of the selected items into one comma-separated string for presenter.unblack.
 */
package com.ixvafen.makefriends.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.adapter.BlackAdapter;
import com.ixvafen.makefriends.base.RecycleViewActivity;
import com.ixvafen.makefriends.beans.BlackBean;
import com.ixvafen.makefriends.presenter.BlackPresenter;
import com.ixvafen.makefriends.utils.ToolsUtils;

public class BlackActivity extends RecycleViewActivity<BlackPresenter, BlackAdapter, BlackBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected BlackAdapter provideAdapter() {
        return new BlackAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycle_list;
    }

    @Override
    protected String provideTitle() {
        return "黑名单";
    }

    @Override
    protected String provideButton() {
        return "移除";
    }

    @Override
    public BlackPresenter createPresenter() {
        return new BlackPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        presenter.getList(rootView, 1, 20);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @OnClick(R.id.tv_edit)
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Comma-separated record ids of the selected users
                StringBuilder ids = new StringBuilder();

                for (int i = 0; i < adapter.mData.size(); i++) {
                    if (adapter.mData.get(i).isSelect) {
                        // Each id gets a leading comma, so ids 5 and 9 build ",5,9", and
                        // substring(1) later turns that into "5,9".
                        ids.append("," + adapter.mData.get(i).recordId);
                    }
                }
                // A length above 1 means at least one non-empty id was added, because every append
                // adds a comma plus the id.
                if (ids.length() > 1) {
                    presenter.unblack(rootView, ids.toString().substring(1));
                } else {
                    ToolsUtils.toast(getContext(), "至少选择一个用户");
                }
                break;
        }
    }
}
