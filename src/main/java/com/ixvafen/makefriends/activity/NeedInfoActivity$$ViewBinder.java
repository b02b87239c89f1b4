/*
 * Connects NeedInfoActivity to its layout. tv_notice and ll_notice are stored in the activity's
 * fields, and iv_tianjia and iv_col each get a listener that calls the activity's button method.
 * unbind clears the two stored fields.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;

public class NeedInfoActivity$$ViewBinder<T extends NeedInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tv_notice'");
    target.tv_notice = finder.castView(view, R.id.tv_notice, "field 'tv_notice'");
    view = finder.findRequiredView(source, R.id.ll_notice, "field 'll_notice'");
    target.ll_notice = finder.castView(view, R.id.ll_notice, "field 'll_notice'");
    view = finder.findRequiredView(source, R.id.iv_tianjia, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_col, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  /**
   * After unbind tv_notice is null, and the activity's notice handler checks this before touching
   * the views.
   */
  @Override public void unbind(T target) {
    target.tv_notice = null;
    target.ll_notice = null;
  }
}
