/*
 * Shows search results in a list whose first row is a header holding a search box. Typed input
 * triggers a direct search. The filter icon opens SearchActivity with from set to "search". When
 * that screen sets the static shaixuan flag, onResume reloads the list once using the criteria
 * SearchActivity stored in SearchResultPresenter.
 */
package com.ixvafen.makefriends.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.adapter.SearchResultAdapter;
import com.ixvafen.makefriends.base.SwipeRefreshActivityTwo;
import com.ixvafen.makefriends.beans.SearchBean;
import com.ixvafen.makefriends.presenter.SearchResultPresenter;
import com.ixvafen.makefriends.utils.StringUtil;

public class SearchResultActivity extends SwipeRefreshActivityTwo<SearchResultPresenter, SearchResultAdapter, SearchBean> {
    /**
     * Set by SearchActivity just before it opens this screen. Reading it in onResume consumes it.
     */
    public static String shaixuan = null;
    public EditText et_search;
    public ImageView iv_search;
    private View header;
    @Bind(R.id.iv_shaixuan)
    ImageView iv_shaixuan;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected SearchResultAdapter provideAdapter() {
        // The header views are created here, not in initAllMembersView. initAllMembersView then
        // dereferences iv_search, so provideAdapter must run before it.
        header = getLayoutInflater().inflate(R.layout.ui_head_search, null);
        et_search = (EditText) header.findViewById(R.id.et_search);
        iv_search = (ImageView) header.findViewById(R.id.iv_search);

        return new SearchResultAdapter(getContext(),header);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_public;
    }

    @Override
    protected String provideTitle() {
        return "搜索";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public SearchResultPresenter createPresenter() {
        return new SearchResultPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        iv_shaixuan.setVisibility(View.VISIBLE);

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Old results are cleared before the input is checked, so an empty query also
                // leaves the list empty.
                adapter.mData.clear();
                adapter.notifyDataSetChanged();
                String word = et_search.getText().toString();
                if (StringUtil.isEmpty(word)) {
                    snb("请输入搜索内容！");
                } else {
                    // numeric input searches by number (type 1), otherwise by text (type 2)
                    if (StringUtil.isNumeric(word)) {
                        presenter.search(rootView, 1, word);
                    } else {
                        presenter.search(rootView, 2, word);
                    }
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shaixuan != null) {
            // The flag is reset first, so later resumes, such as returning from a detail screen,
            // keep the current list instead of reloading.
            shaixuan = null;
            adapter.mData.clear();
            adapter.notifyDataSetChanged();
            presenter.getList(rootView,1, 20);
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        // Position 0 is the header, so list positions are shifted by one against mData. Tapping
        // the header does nothing.
        if (position != 0) {
            SearchBean bean = adapter.mData.get(position - 1);
            startActivity(new Intent(getContext(), NeedXQActivity.class).putExtra("memberId", bean.memberId));
        }
    }

    @OnClick(R.id.iv_shaixuan)
    protected void button(View view) {
        switch (view.getId()) {

            case R.id.iv_shaixuan:
                // "search" selects SearchActivity's three-level area picker and its default
                // branch, which writes the SearchResultPresenter criteria.
                startActivity(new Intent(this, SearchActivity.class).putExtra("from", "search"));
                break;
        }
    }
}
