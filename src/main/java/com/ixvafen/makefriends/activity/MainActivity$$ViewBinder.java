/*
 * Binds MainActivity's five tab labels and the order-count badge. Each tab is found by id, stored
 * in its field and given a debounced listener that calls target.button; the badge is only stored.
 * unbind nulls all six fields.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the bound view tree, so every tab id must
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.tab_home, "field 'tab_home' and method 'button'");
    target.tab_home = finder.castView(view, R.id.tab_home, "field 'tab_home'");
    // The debouncing listener drops clicks that come in rapid succession, so a double tap reaches
    // button only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_near, "field 'tab_near' and method 'button'");
    target.tab_near = finder.castView(view, R.id.tab_near, "field 'tab_near'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_video, "field 'tab_video' and method 'button'");
    target.tab_video = finder.castView(view, R.id.tab_video, "field 'tab_video'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_order, "field 'tab_order' and method 'button'");
    target.tab_order = finder.castView(view, R.id.tab_order, "field 'tab_order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_mine, "field 'tab_mine' and method 'button'");
    target.tab_mine = finder.castView(view, R.id.tab_mine, "field 'tab_mine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
    // The badge gets no listener; MainActivity passes it on to MyOrderFragment.
    view = finder.findRequiredView(source, R.id.tv_tab_count, "field 'tv_tab_count'");
    target.tv_tab_count = finder.castView(view, R.id.tv_tab_count, "field 'tv_tab_count'");
  }

  @Override public void unbind(T target) {
    target.tab_home = null;
    target.tab_near = null;
    target.tab_video = null;
    target.tab_order = null;
    target.tab_mine = null;
    target.tv_tab_count = null;
  }
}
