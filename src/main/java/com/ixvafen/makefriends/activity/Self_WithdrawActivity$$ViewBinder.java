/*
 * Connects Self_WithdrawActivity to its layout through ButterKnife: bind looks up each view in
 * source, stores four TextViews in the activity's fields and sends clicks from five views to the
 * activity's one message(View) handler, which tells them apart by view id. unbind clears only the
 * four field references and leaves the click listeners on the views. Each listener is a
 * DebouncingOnClickListener, so a second tap arriving before the first has been handled is
 * dropped.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;

public class Self_WithdrawActivity$$ViewBinder<T extends Self_WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted description names
    // the field and method in that error, so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'message'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num' and method 'message'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_password, "field 'tv_password' and method 'message'");
    target.tv_password = finder.castView(view, R.id.tv_password, "field 'tv_password'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tv_account'");
    target.tv_account = finder.castView(view, R.id.tv_account, "field 'tv_account'");
    // btn_withdraw and tv_pay_password need no field, only a click route to message.
    view = finder.findRequiredView(source, R.id.btn_withdraw, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_password, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  /**
   * Nulls the four view fields bound above so the activity holds no view references after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.tv_type = null;
    target.tv_num = null;
    target.tv_password = null;
    target.tv_account = null;
  }
}
