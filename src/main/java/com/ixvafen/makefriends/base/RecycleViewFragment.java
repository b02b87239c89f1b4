/*
 * The fragment form of the list setup. initList applies the subclass's layout manager and adapter
 * to the already bound recyclerView and routes item clicks to onItemClick.
 */
package com.ixvafen.makefriends.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 带 RecyclerView 的 Fragment；recyclerView 由 RecycleViewFragment$$ViewBinder 绑定（R.id.recycle_view）
 */
public abstract class RecycleViewFragment<P extends BasePresenter, A extends BaseAdapter, T> extends ToolBarFragment<P>
        implements BaseAdapter.OnItemClickListener {
    protected RecyclerView recyclerView;
    protected A adapter;

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected abstract A provideAdapter();

    @Override
    public abstract void onItemClick(View view, int position);

    @Override
    void initList() {
        // recyclerView was set by ButterKnife.bind, which ToolBarFragment calls before initList.
        recyclerView.setLayoutManager(provideLayoutManager());
        adapter = provideAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }
}
