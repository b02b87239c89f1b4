/*
 * Binds the photo screen's views. It stores the required ll_guanli layout in the target's field
 * and gives the add and delete icons debouncing click listeners that call target.button with the
 * clicked view, where the id picks the action.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;

public class MyPhotoActivity$$ViewBinder<T extends com.ixvafen.makefriends.activity.MyPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_guanli, "field 'll_guanli'");
    // castView turns the found view into the field's LinearLayout type, and findRequiredView fails
    // with the description string if the layout has no such id.
    target.ll_guanli = finder.castView(view, R.id.ll_guanli, "field 'll_guanli'");
    view = finder.findRequiredView(source, R.id.iv_tianjia, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sc, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.button(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the field drops the activity's reference to the layout after unbinding, while the
    // click listeners stay attached to their views.
    target.ll_guanli = null;
  }
}
