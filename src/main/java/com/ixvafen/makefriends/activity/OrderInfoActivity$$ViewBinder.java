/*
 * Binds the twelve order-detail views of OrderInfoActivity. For each id, it finds the required
 * view in source and casts it to the type of the matching field: ten TextViews and two ImageViews.
 * unbind sets the same twelve fields back to null. findRequiredView throws when the layout lacks
 * an id, and the description string names the field in that error. The bind and unbind lists cover
 * the same fields, so adding a field means adding a line to both.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.makefriends.R;

public class OrderInfoActivity$$ViewBinder<T extends OrderInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only until it is cast and
    // stored.
    View view;
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tv_progress'");
    target.tv_progress = finder.castView(view, R.id.tv_progress, "field 'tv_progress'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    view = finder.findRequiredView(source, R.id.shuoming, "field 'shuoming'");
    target.shuoming = finder.castView(view, R.id.shuoming, "field 'shuoming'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_hhaddress, "field 'tv_hhaddress'");
    target.tv_hhaddress = finder.castView(view, R.id.tv_hhaddress, "field 'tv_hhaddress'");
    view = finder.findRequiredView(source, R.id.tv_fvaddress, "field 'tv_fvaddress'");
    target.tv_fvaddress = finder.castView(view, R.id.tv_fvaddress, "field 'tv_fvaddress'");
    // castView infers the target type from the field, so the same call yields an ImageView here
    // and a TextView above.
    view = finder.findRequiredView(source, R.id.iv_touxiang, "field 'iv_touxiang'");
    target.iv_touxiang = finder.castView(view, R.id.iv_touxiang, "field 'iv_touxiang'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'iv_sex'");
    target.iv_sex = finder.castView(view, R.id.iv_sex, "field 'iv_sex'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tv_age'");
    target.tv_age = finder.castView(view, R.id.tv_age, "field 'tv_age'");
    view = finder.findRequiredView(source, R.id.tv_xiangmu, "field 'tv_xiangmu'");
    target.tv_xiangmu = finder.castView(view, R.id.tv_xiangmu, "field 'tv_xiangmu'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field leaves no references to the released layout.
    target.tv_progress = null;
    target.tv_time = null;
    target.tv_area = null;
    target.shuoming = null;
    target.tv_price = null;
    target.tv_hhaddress = null;
    target.tv_fvaddress = null;
    target.iv_touxiang = null;
    target.iv_sex = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_xiangmu = null;
  }
}
