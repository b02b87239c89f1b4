/*
 * Attaches a debounced click listener to tv_edit that calls target.button. No field is bound, so
 * unbind has nothing to clear.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;

public class MyCardActivity$$ViewBinder<T extends MyCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if tv_edit is absent from the bound views.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
