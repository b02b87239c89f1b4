/*
 * Extends the raw BaseAdapter, passing only a context to the base constructor; the layout-id,
 * holder and binding hooks it overrides give no layout, holder or content.
 */
package com.ixvafen.makefriends.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.makefriends.base.BaseAdapter;

public class NeedXQAdapter extends BaseAdapter{
    public NeedXQAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createVH(View itemView) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
