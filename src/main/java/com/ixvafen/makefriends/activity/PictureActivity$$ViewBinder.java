/*
 * Binds PictureActivity's comment input, reply-prefix label and publish button into their fields,
 * and routes publish clicks through a debounced listener to target.button. unbind nulls the three
 * fields.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;

public class PictureActivity$$ViewBinder<T extends PictureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_comment, "field 'edt_comment'");
    target.edt_comment = finder.castView(view, R.id.edt_comment, "field 'edt_comment'");
    view = finder.findRequiredView(source, R.id.tv_huifu, "field 'tv_huifu'");
    target.tv_huifu = finder.castView(view, R.id.tv_huifu, "field 'tv_huifu'");
    // Only btn_publish gets a listener; the label and the input are stored but not clickable
    // through the binder.
    view = finder.findRequiredView(source, R.id.btn_publish, "field 'btn_publish' and method 'button'");
    target.btn_publish = finder.castView(view, R.id.btn_publish, "field 'btn_publish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.edt_comment = null;
    target.tv_huifu = null;
    target.btn_publish = null;
  }
}
