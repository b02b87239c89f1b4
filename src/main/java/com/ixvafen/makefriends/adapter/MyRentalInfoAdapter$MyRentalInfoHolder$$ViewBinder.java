/*
 * Connects MyRentalInfoHolder's single text field to the view with id tv_xiangmu inside the given
 * source, and unbind sets it back to null so the holder drops the view.
 */
package com.ixvafen.makefriends.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.makefriends.R;

public class MyRentalInfoAdapter$MyRentalInfoHolder$$ViewBinder<T extends MyRentalInfoAdapter.MyRentalInfoHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_xiangmu, null);
    target.tv_xiangmu = finder.castView(view, R.id.tv_xiangmu, "field 'tv_xiangmu'");
  }

  @Override
  public void unbind(T target) {
    target.tv_xiangmu = null;
  }
}
