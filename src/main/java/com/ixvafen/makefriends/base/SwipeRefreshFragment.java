/*
 * Adds paging to the list fragment, using the same fields and flow as the activity version.
 * Requests go through presenter.getList with rootView, the page and a size of 20. Responses arrive
 * through addNews or hideProgress, both of which clear loading. page is static, so its value is
 * shared by every instance of this class.
 */
package com.ixvafen.makefriends.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.presenter.ListPresenter;
import com.ixvafen.makefriends.view.ArrayView;

import java.util.List;

/**
 * 下拉刷新、上拉加载的列表 Fragment：创建时、下拉时（page=1）、滑到底时（page++）调用 presenter.getList(rootView, page, 20)
 */
public abstract class SwipeRefreshFragment<P extends ListPresenter, A extends BaseAdapter, T> extends RecycleViewFragment<P, A, T>
        implements ArrayView<T> {
    public static int page = 1;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean loading;
    private boolean hasMore;

    @Override
    void initList() {
        super.initList();
        // Looked up inside rootView because a Fragment has no findViewById; the view may be
        // absent.
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    page = 1;
                    requestPage();
                }
            });
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Requests the next page only when scrolling down, more rows are expected, nothing
                // is pending, and the bottom of the list has been reached.
                if (dy > 0 && hasMore && !loading && !rv.canScrollVertically(1)) {
                    page++;
                    requestPage();
                }
            }
        });
    }

    @Override
    void loadFirstPage() {
        page = 1;
        requestPage();
    }

    private void requestPage() {
        loading = true;
        presenter.getList(rootView, page, 20);
    }

    /** 第一页替换，其余页追加；已有条数小于 count 时还能继续加载 */
    @Override
    public void addNews(List<T> list, int count) {
        loading = false;
        if (page == 1) {
            adapter.mData.clear();
        }
        if (list != null) {
            adapter.mData.addAll(list);
        }
        // With count 20, a first page of 20 rows gives 20, which is not below 20, so no further
        // load happens. A null or empty page also ends paging.
        hasMore = list != null && !list.isEmpty() && adapter.mData.size() < count;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        // Clearing loading on this path lets a failed request be retried by scrolling.
        loading = false;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
