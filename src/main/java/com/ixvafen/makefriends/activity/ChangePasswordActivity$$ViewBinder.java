/*
 * Wires ChangePasswordActivity's views. bind finds each required view by id in source, casts it
 * into the matching field of target, and gives the code button and the confirm button debounced
 * listeners that both call target.button. unbind nulls the five view fields.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'button'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    // tv_code is both a field and a click target, so the view just stored also receives the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.et_password2, "field 'et_password2'");
    target.et_password2 = finder.castView(view, R.id.et_password2, "field 'et_password2'");
    // tv_sure is looked up only to attach its listener; it has no field, which is why unbind does
    // not touch it.
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_phone = null;
    target.et_code = null;
    target.tv_code = null;
    target.et_password = null;
    target.et_password2 = null;
  }
}
