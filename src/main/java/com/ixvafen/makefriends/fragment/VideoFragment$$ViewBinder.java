/*
 * Binds VideoFragment's layout views to its fields and click handler. bind runs the parent binder
 * first, then looks up four views by id from source and casts each into the target's field. Two of
 * those views also get click listeners. unbind runs the parent first, then clears the same four
 * fields.
 */
package com.ixvafen.makefriends.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.RecycleViewFragment$$ViewBinder;

public class VideoFragment$$ViewBinder<T extends VideoFragment> extends RecycleViewFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error that includes the description string when the id is
    // missing, so all four views must be in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.iv_tianjia, "field 'iv_tianjia' and method 'button'");
    target.iv_tianjia = finder.castView(view, R.id.iv_tianjia, "field 'iv_tianjia'");
    // Both clickable images go to the same button method, which tells them apart by view id. The
    // debouncing listener drops a repeat tap that arrives before the previous click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_col, "field 'iv_col' and method 'button'");
    target.iv_col = finder.castView(view, R.id.iv_col, "field 'iv_col'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'");
    target.recycle_view = finder.castView(view, R.id.recycle_view, "field 'recycle_view'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.iv_back = null;
    target.iv_tianjia = null;
    target.iv_col = null;
    target.recycle_view = null;
  }
}
