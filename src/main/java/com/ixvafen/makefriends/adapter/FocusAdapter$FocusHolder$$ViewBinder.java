/*
 * Wires the five view fields of a FocusAdapter.FocusHolder, one image and four texts, to the views
 * with matching ids in a row, and sets them back to null on unbind.
 */
package com.ixvafen.makefriends.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.makefriends.R;

public class FocusAdapter$FocusHolder$$ViewBinder<T extends FocusAdapter.FocusHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Optional lookups leave a field null when the row lacks that id; castView casts each found view
   * to the field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_head, null);
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_address, null);
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findOptionalView(source, R.id.tv_focus, null);
    target.tv_focus = finder.castView(view, R.id.tv_focus, "field 'tv_focus'");
    view = finder.findOptionalView(source, R.id.tv_zhuangtai, null);
    target.tv_zhuangtai = finder.castView(view, R.id.tv_zhuangtai, "field 'tv_zhuangtai'");
  }

  /**
   * Clears all five references so the holder stops pointing at the row views.
   */
  @Override
  public void unbind(T target) {
    target.iv_head = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_focus = null;
    target.tv_zhuangtai = null;
  }
}
