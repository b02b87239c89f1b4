/*
 * Binds the tv_qq, tv_weixin and tv_tel labels to CallActivity's fields and makes tv_tel clickable
 * through a debounced listener that calls target.button. unbind clears the three fields but leaves
 * the listener on the view.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;

public class CallActivity$$ViewBinder<T extends CallActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tv_qq'");
    target.tv_qq = finder.castView(view, R.id.tv_qq, "field 'tv_qq'");
    view = finder.findRequiredView(source, R.id.tv_weixin, "field 'tv_weixin'");
    target.tv_weixin = finder.castView(view, R.id.tv_weixin, "field 'tv_weixin'");
    // The same view serves as both the tv_tel field and the click source.
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel' and method 'button'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_qq = null;
    target.tv_weixin = null;
    target.tv_tel = null;
  }
}
