/*
 * Wires the HongBaoHolder view fields to their views and clears them again. bind looks up each of
 * the seven ids in the given source view and casts the result into the matching holder field, and
 * unbind sets all seven back to null. Both methods must stay in step with the @Bind fields of
 * HongBaoAdapter.HongBaoHolder, which are filled through this binder.
 */
package com.ixvafen.makefriends.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.makefriends.R;

public class HongBaoAdapter$HongBaoHolder$$ViewBinder<T extends HongBaoAdapter.HongBaoHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Optional lookup: an id missing from the layout leaves the field null instead of failing the
    // bind, which matches the @Nullable fields.
    view = finder.findOptionalView(source, R.id.iv_head, null);
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findOptionalView(source, R.id.tv_liaotian, null);
    target.tv_liaotian = finder.castView(view, R.id.tv_liaotian, "field 'tv_liaotian'");
    view = finder.findOptionalView(source, R.id.tv_money, null);
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findOptionalView(source, R.id.tv_chai, null);
    target.tv_chai = finder.castView(view, R.id.tv_chai, "field 'tv_chai'");
    view = finder.findOptionalView(source, R.id.iv_dise, null);
    target.iv_dise = finder.castView(view, R.id.iv_dise, "field 'iv_dise'");
  }

  @Override
  public void unbind(T target) {
    target.iv_head = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_liaotian = null;
    target.tv_money = null;
    target.tv_chai = null;
    target.iv_dise = null;
  }
}
