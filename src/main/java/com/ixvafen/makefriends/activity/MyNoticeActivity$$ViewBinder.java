/*
 * Connects both rows of the notice screen to the activity's button handler: bind finds each
 * required view and installs a debouncing click listener that forwards the clicked view to
 * target.button, which tells the rows apart by id.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;

public class MyNoticeActivity$$ViewBinder<T extends com.ixvafen.makefriends.activity.MyNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_xt_notice, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_menu, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.button(p0);
      }
    });
  }

  /**
   * Nothing to release here, because this binder stores no views in target fields.
   */
  @Override
  public void unbind(T target) {
  }
}
