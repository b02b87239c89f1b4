/*
 * Connects the payment-password screen's views to the activity. bind looks up four required views
 * by id, stores them in the activity's fields, and sends taps on the submit button to the
 * activity's button method. unbind clears the same four fields, so they are null afterwards.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;

public class XiuGaiActivity$$ViewBinder<T extends XiuGaiActivity> implements ButterKnife.ViewBinder<T>{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_signin_phone, "field 'et_signin_phone'");
    target.et_signin_phone = finder.castView(view, R.id.et_signin_phone, "field 'et_signin_phone'");
    view = finder.findRequiredView(source, R.id.et_signin_password1, "field 'et_signin_password1'");
    target.et_signin_password1 = finder.castView(view, R.id.et_signin_password1, "field 'et_signin_password1'");
    view = finder.findRequiredView(source, R.id.et_pay_password, "field 'et_pay_password'");
    target.et_pay_password = finder.castView(view, R.id.et_pay_password, "field 'et_pay_password'");
    // This is a required lookup, so a layout without btn_signin raises an error instead of leaving
    // the field null. The description text also names the button method because this view carries
    // the click binding.
    view = finder.findRequiredView(source, R.id.btn_signin, "field 'btn_signin' and method 'button'");
    target.btn_signin = finder.castView(view, R.id.btn_signin, "field 'btn_signin'");
    // The debouncing listener ignores rapid repeat taps, so a double tap does not call button
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_signin_phone = null;
    target.et_signin_password1 = null;
    target.et_pay_password = null;
    target.btn_signin = null;
  }
}
