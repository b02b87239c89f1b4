/*
 * Base for presenters that fill an ArrayView from a list request; each subclass supplies getList.
 */
package com.ixvafen.makefriends.presenter;

import android.view.View;

import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.view.ArrayView;

public abstract class ListPresenter<V extends ArrayView>  extends BasePresenter<V>  {

    public abstract void getList(View rootView, int page, int size);
}
