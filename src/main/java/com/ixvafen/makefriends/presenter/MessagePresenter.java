/*
 * Its getList has an empty body, so list requests do nothing.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

public class MessagePresenter extends ListPresenter{
    @Override
    public void getList(View rootView, int page, int size) {

    }
}
