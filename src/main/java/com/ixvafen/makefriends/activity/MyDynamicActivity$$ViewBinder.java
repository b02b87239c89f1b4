/*
 * Wires the four rows of the personal activity screen to the activity's button handler. bind looks
 * up each row in source by id and gives it a DebouncingOnClickListener that passes the tapped view
 * to target.button, which then switches on the view id. unbind has nothing to clear because no
 * view is kept in a field.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;

public class MyDynamicActivity$$ViewBinder<T extends com.ixvafen.makefriends.activity.MyDynamicActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks this id, naming "method 'button'" in the
    // message, so all four ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.ll_attention_my, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.button(p0);


      }
    });
    view = finder.findRequiredView(source, R.id.ll_comment_my, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.button(p0);


      }
    });
    view = finder.findRequiredView(source, R.id.ll_reward_my, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.button(p0);


      }
    });
    view = finder.findRequiredView(source, R.id.ll_good_my, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.button(p0);


      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
