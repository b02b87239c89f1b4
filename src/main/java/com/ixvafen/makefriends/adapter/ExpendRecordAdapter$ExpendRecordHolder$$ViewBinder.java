/*
 * Wires the five TextView fields of an ExpendRecordAdapter.ExpendRecordHolder to the views with
 * matching ids inside a row, and releases them again on unbind.
 */
package com.ixvafen.makefriends.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.makefriends.R;

public class ExpendRecordAdapter$ExpendRecordHolder$$ViewBinder<T extends ExpendRecordAdapter.ExpendRecordHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as optional, so a row layout without that id leaves the field null
   * instead of failing; castView then casts the view to the field's declared type, and the quoted
   * text names the field in any cast error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_type, null);
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findOptionalView(source, R.id.tv_num, null);
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findOptionalView(source, R.id.tv_status, null);
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findOptionalView(source, R.id.tv_remark, null);
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
  }

  @Override
  public void unbind(T target) {
    target.tv_type = null;
    target.tv_num = null;
    target.tv_time = null;
    target.tv_status = null;
    target.tv_remark = null;
  }
}
