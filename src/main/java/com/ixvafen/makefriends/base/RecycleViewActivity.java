/*
 * The presenter delivers results through addNews, which replaces the whole adapter list each time
 * and ignores count. hideProgress does nothing here.
 */
package com.ixvafen.makefriends.base;

import com.ixvafen.makefriends.presenter.ListPresenter;
import com.ixvafen.makefriends.view.ArrayView;

import java.util.List;

/**
 * 列表界面：ListPresenter 通过 addNews 把数据交给界面（整表替换）
 */
public abstract class RecycleViewActivity<P extends ListPresenter, A extends BaseAdapter, T> extends RecycleViewActivityTwo<P, A, T>
        implements ArrayView<T> {

    @Override
    public void addNews(List<T> list, int count) {
        adapter.mData.clear();
        if (list != null) {
            adapter.mData.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
    }
}
