/*
 * Placeholder list presenter; getList is empty and loads nothing.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

/**
 * 测试类
 */

public class TestPresenter extends ListPresenter {


    @Override
    public void getList(View rootView, int page, int count) {

    }
}
