/*
 * Binds the type, amount and time views of a cash record row holder by id using optional lookups,
 * leaving a field null when the layout lacks that id. unbind nulls the same three fields.
 */
package com.ixvafen.makefriends.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.makefriends.R;

public class ExpendCashsAdapter$ExpendCashsHolder$$ViewBinder<T extends ExpendCashsAdapter.ExpendCashsHolder> implements ButterKnife.ViewBinder<T>{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_type, null);
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findOptionalView(source, R.id.tv_num, null);
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
  }

  @Override public void unbind(T target) {
    target.tv_type = null;
    target.tv_num = null;
    target.tv_time = null;
  }
}
