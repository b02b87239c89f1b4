/*
 * Connects MyVideoActivity to its layout. bind looks up each required view by id, stores three of
 * them in the activity's fields, and routes taps on iv_sc to the activity's button method. unbind
 * clears the stored fields again.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;

public class MyVideoActivity$$ViewBinder<T extends MyVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_guanli, "field 'll_guanli'");
    target.ll_guanli = finder.castView(view, R.id.ll_guanli, "field 'll_guanli'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tv_line'");
    target.tv_line = finder.castView(view, R.id.tv_line, "field 'tv_line'");
    view = finder.findRequiredView(source, R.id.iv_tianjia, "field 'iv_tianjia'");
    target.iv_tianjia = finder.castView(view, R.id.iv_tianjia, "field 'iv_tianjia'");
    // iv_sc only gets a listener and is never kept in a field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.iv_sc, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ll_guanli = null;
    target.tv_line = null;
    target.iv_tianjia = null;
  }
}
