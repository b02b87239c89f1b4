/*
 * Connects NearHolder's nine view fields, two ImageViews and seven TextViews, to the views with
 * the same ids inside the given source. Each lookup is optional, so a layout without one of these
 * ids leaves that field null instead of failing. unbind sets all nine fields back to null so the
 * holder keeps no view references.
 */
package com.ixvafen.makefriends.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.makefriends.R;

public class NearAdapter$NearHolder$$ViewBinder<T extends NearAdapter.NearHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_touxiang, null);
    target.iv_touxiang = finder.castView(view, R.id.iv_touxiang, "field 'iv_touxiang'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.iv_xingbie, null);
    target.iv_xingbie = finder.castView(view, R.id.iv_xingbie, "field 'iv_xingbie'");
    view = finder.findOptionalView(source, R.id.tv_age, null);
    target.tv_age = finder.castView(view, R.id.tv_age, "field 'tv_age'");
    view = finder.findOptionalView(source, R.id.tv_distance, null);
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    view = finder.findOptionalView(source, R.id.tv_area, null);
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    // The three tag views are looked up the same way, and NearAdapter decides which of them are
    // shown.
    view = finder.findOptionalView(source, R.id.tv_xiangmu1, null);
    target.tv_xiangmu1 = finder.castView(view, R.id.tv_xiangmu1, "field 'tv_xiangmu1'");
    view = finder.findOptionalView(source, R.id.tv_xiangmu2, null);
    target.tv_xiangmu2 = finder.castView(view, R.id.tv_xiangmu2, "field 'tv_xiangmu2'");
    view = finder.findOptionalView(source, R.id.tv_xiangmu3, null);
    target.tv_xiangmu3 = finder.castView(view, R.id.tv_xiangmu3, "field 'tv_xiangmu3'");
  }

  @Override
  public void unbind(T target) {
    target.iv_touxiang = null;
    target.tv_name = null;
    target.iv_xingbie = null;
    target.tv_age = null;
    target.tv_distance = null;
    target.tv_area = null;
    target.tv_xiangmu1 = null;
    target.tv_xiangmu2 = null;
    target.tv_xiangmu3 = null;
  }
}
