/*
 * When the fragment is bound, sets its recyclerView field to the view with id recycle_view; clears
 * the field again on unbind.
 */
package com.ixvafen.makefriends.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.makefriends.R;

public class RecycleViewFragment$$ViewBinder<T extends com.ixvafen.makefriends.base.RecycleViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required view: binding fails if the layout has no recycle_view.
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycle_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
