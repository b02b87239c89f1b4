/*
 * Looks up WebUrlActivity's bridge web view and its two image views by id, casts each one into the
 * matching annotated field, and sets those three fields back to null on unbind.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.makefriends.R;

public class WebUrlActivity$$ViewBinder<T extends WebUrlActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the lookup fail, and the quoted field name ends up in the failure
    // message.
    view = finder.findRequiredView(source, R.id.wv_recharge, "field 'wv_recharge'");
    target.wv_recharge = finder.castView(view, R.id.wv_recharge, "field 'wv_recharge'");
    view = finder.findRequiredView(source, R.id.iv_col, "field 'iv_col'");
    target.iv_col = finder.castView(view, R.id.iv_col, "field 'iv_col'");
    view = finder.findRequiredView(source, R.id.iv_fenxiang, "field 'iv_fenxiang'");
    target.iv_fenxiang = finder.castView(view, R.id.iv_fenxiang, "field 'iv_fenxiang'");
  }

  @Override
  public void unbind(T target) {
    target.wv_recharge = null;
    target.iv_col = null;
    target.iv_fenxiang = null;
  }
}
