/*
 * Connects BindCardActivity's views to its fields and click handler. bind resolves each id in
 * source and casts it into the matching field: the tv_yinhang label and the et_bank, et_truename,
 * et_code and et_phone inputs, plus tv_code. It attaches debouncing listeners to tv_code,
 * tv_register and ll_yinhang, and each forwards the clicked view to target.button. unbind nulls
 * the six fields so the activity keeps no view references, but it leaves the listeners on the
 * views.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;

public class BindCardActivity$$ViewBinder<T extends BindCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_yinhang, "field 'tv_yinhang'");
    // castView casts the found view to the field's declared type; the text only labels the error
    // if the lookup or the cast fails.
    target.tv_yinhang = finder.castView(view, R.id.tv_yinhang, "field 'tv_yinhang'");
    view = finder.findRequiredView(source, R.id.et_bank, "field 'et_bank'");
    target.et_bank = finder.castView(view, R.id.et_bank, "field 'et_bank'");
    view = finder.findRequiredView(source, R.id.et_truename, "field 'et_truename'");
    target.et_truename = finder.castView(view, R.id.et_truename, "field 'et_truename'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    // tv_code is both a bound field and a click source, so this single lookup serves both the
    // field assignment and the listener.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'button'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yinhang, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_yinhang = null;
    target.et_bank = null;
    target.et_truename = null;
    target.et_code = null;
    target.et_phone = null;
    target.tv_code = null;
  }
}
