/*
 * Extends the recycler-list base binder for the nearby-people fragment. It binds the inherited
 * list views first and then sends taps on the search icon to NearFragment.button; unbind only
 * delegates because this class adds no fields.
 */
package com.ixvafen.makefriends.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.RecycleViewFragment$$ViewBinder;

public class NearFragment$$ViewBinder<T extends com.ixvafen.makefriends.fragment.NearFragment> extends RecycleViewFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // The parent bind must run first so that the inherited list views are bound before this class
    // adds its own listener.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.iv_col, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
  }
}
