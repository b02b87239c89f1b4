/*
 * Binds views and click handlers onto a HomeFragment for the annotation-based view binding
 * library. It extends the base fragment's binder, so the inherited bindings run first. One text
 * field is cast and assigned, and five clickable views each receive a debouncing listener that
 * forwards the click to the fragment's button method, which switches on the view id.
 */
package com.ixvafen.makefriends.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.RecycleViewFragment$$ViewBinder;

public class HomeFragment$$ViewBinder<T extends HomeFragment> extends RecycleViewFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binding the superclass views first lets the base fragment's fields exist before this
    // fragment's own lookups.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_dingwei, "field 'tv_dingwei'");
    target.tv_dingwei = finder.castView(view, R.id.tv_dingwei, "field 'tv_dingwei'");
    // findRequiredView fails if the id is absent from the inflated layout, so each of these five
    // ids must exist in it.
    view = finder.findRequiredView(source, R.id.rl_chuzu, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_xuqiu, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dingdan, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_col, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.button(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the field is cleared here; the click listeners stay on the views until those views are
    // discarded.
    target.tv_dingwei = null;
  }
}
