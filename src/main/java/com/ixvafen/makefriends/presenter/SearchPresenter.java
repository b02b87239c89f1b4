/*
 * List presenter whose getList is empty, so paging requests nothing.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

/***
 * 搜索
 */

public class SearchPresenter extends ListPresenter{

    @Override
    public void getList(View rootView, int page, int count) {
    }
}
