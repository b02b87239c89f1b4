/*
 * Binds SearchResultActivity's filter icon field and routes its debounced clicks to the activity's
 * button handler. unbind clears the field but leaves the listener attached.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing view reports both
    // bindings.
    view = finder.findRequiredView(source, R.id.iv_shaixuan, "field 'iv_shaixuan' and method 'button'");
    target.iv_shaixuan = finder.castView(view, R.id.iv_shaixuan, "field 'iv_shaixuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.iv_shaixuan = null;
  }
}
