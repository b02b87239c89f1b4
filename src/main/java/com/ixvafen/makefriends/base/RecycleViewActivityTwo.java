/*
 * Builds the list in the initList hook: finds the RecyclerView, applies the subclass's layout
 * manager and adapter, and registers this screen as the adapter's item-click listener.
 */
package com.ixvafen.makefriends.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.makefriends.R;

/**
 * 带 RecyclerView（R.id.recycle_view）的界面，presenter 不限类型；条目点击交给 onItemClick
 */
public abstract class RecycleViewActivityTwo<P extends BasePresenter, A extends BaseAdapter, T> extends ToolBarActivity<P>
        implements BaseAdapter.OnItemClickListener {
    protected RecyclerView recyclerView;
    protected A adapter;

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected abstract A provideAdapter();

    @Override
    public abstract void onItemClick(View view, int position);

    @Override
    void initList() {
        // Runs inside onCreate after setContentView, so the view can be found. The adapter is
        // created here, after the presenter already exists.
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(provideLayoutManager());
        adapter = provideAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }
}
