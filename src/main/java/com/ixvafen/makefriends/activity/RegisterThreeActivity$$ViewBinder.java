/*
 * Wires RegisterThreeActivity to its layout: bind looks up each view by id in source, stores the
 * three image views and two text fields in the target, and routes clicks on the three images and
 * the next button into target.button. unbind clears the same five fields, so bind must run first.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;

public class RegisterThreeActivity$$ViewBinder<T extends RegisterThreeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every listed id
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'button'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    // The debouncing listener merges rapid repeat taps into one call to button, so a double tap
    // starts one permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_frond, "field 'iv_frond' and method 'button'");
    target.iv_frond = finder.castView(view, R.id.iv_frond, "field 'iv_frond'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_reverse, "field 'iv_reverse' and method 'button'");
    target.iv_reverse = finder.castView(view, R.id.iv_reverse, "field 'iv_reverse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_truename, "field 'et_truename'");
    target.et_truename = finder.castView(view, R.id.et_truename, "field 'et_truename'");
    view = finder.findRequiredView(source, R.id.et_card, "field 'et_card'");
    target.et_card = finder.castView(view, R.id.et_card, "field 'et_card'");
    // tv_next has no field; it is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.tv_next, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on the views.
    target.iv_head = null;
    target.iv_frond = null;
    target.iv_reverse = null;
    target.et_truename = null;
    target.et_card = null;
  }
}
