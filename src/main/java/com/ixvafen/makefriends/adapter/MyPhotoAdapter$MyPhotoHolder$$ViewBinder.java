/*
 * Connects a MyPhotoHolder's two image fields to the views with ids iv_photo and iv_xuanzhong
 * inside the given source. Each lookup is optional, so a missing id leaves its field null, and
 * unbind clears both fields.
 */
package com.ixvafen.makefriends.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.makefriends.R;

public class MyPhotoAdapter$MyPhotoHolder$$ViewBinder<T extends MyPhotoAdapter.MyPhotoHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_photo, null);
    target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
    view = finder.findOptionalView(source, R.id.iv_xuanzhong, null);
    target.iv_xuanzhong = finder.castView(view, R.id.iv_xuanzhong, "field 'iv_xuanzhong'");
  }

  @Override
  public void unbind(T target) {
    target.iv_photo = null;
    target.iv_xuanzhong = null;
  }
}
