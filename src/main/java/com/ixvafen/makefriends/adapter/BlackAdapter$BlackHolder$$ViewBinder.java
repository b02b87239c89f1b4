/*
 * Binds the four views of a blacklist row holder by id. Every lookup is optional, so a layout
 * lacking one of them leaves that field null instead of failing. unbind resets the same four
 * fields to null.
 */
package com.ixvafen.makefriends.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.makefriends.R;

public class BlackAdapter$BlackHolder$$ViewBinder<T extends BlackAdapter.BlackHolder> implements ButterKnife.ViewBinder<T>{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Passing null as the description marks the lookup as optional, matching the @Nullable fields
    // on the holder.
    view = finder.findOptionalView(source, R.id.iv_head, null);
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findOptionalView(source, R.id.iv_select, null);
    target.iv_select = finder.castView(view, R.id.iv_select, "field 'iv_select'");
  }

  @Override public void unbind(T target) {
    target.iv_head = null;
    target.tv_name = null;
    target.tv_time = null;
    target.iv_select = null;
  }
}
