/*
 * Connects SuborderActivity to its layout through ButterKnife: bind stores ten views (the two time
 * labels, the "其他" item, four EditTexts, the head and sex images and the name label) into the
 * activity's fields. It also sends clicks from four views (tv_qita, ll_start, ll_end and tv_sure)
 * to the activity's button(View) handler, which switches on the view id. Every lookup goes through
 * findRequiredView, so a layout missing any id fails at bind time with the quoted description in
 * the error. unbind nulls the same ten fields and leaves listeners in place.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;

public class SuborderActivity$$ViewBinder<T extends SuborderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The time labels are bound for display only. Their clicks come from the surrounding ll_start
    // and ll_end rows bound further down.
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tv_start'");
    target.tv_start = finder.castView(view, R.id.tv_start, "field 'tv_start'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tv_end'");
    target.tv_end = finder.castView(view, R.id.tv_end, "field 'tv_end'");
    // tv_qita is both a field and a click source, so its view gets a cast field and a listener.
    view = finder.findRequiredView(source, R.id.tv_qita, "field 'tv_qita' and method 'button'");
    target.tv_qita = finder.castView(view, R.id.tv_qita, "field 'tv_qita'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_intreduce, "field 'et_intreduce'");
    target.et_intreduce = finder.castView(view, R.id.et_intreduce, "field 'et_intreduce'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
    target.et_price = finder.castView(view, R.id.et_price, "field 'et_price'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
    view = finder.findRequiredView(source, R.id.et_place, "field 'et_place'");
    target.et_place = finder.castView(view, R.id.et_place, "field 'et_place'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'iv_sex'");
    target.iv_sex = finder.castView(view, R.id.iv_sex, "field 'iv_sex'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    // The two row containers and the confirm button have no fields, only a route to button.
    view = finder.findRequiredView(source, R.id.ll_start, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_end, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  /**
   * Clears every field set in bind, in the same set of ten.
   */
  @Override
  public void unbind(T target) {
    target.tv_start = null;
    target.tv_end = null;
    target.tv_qita = null;
    target.et_intreduce = null;
    target.et_price = null;
    target.et_address = null;
    target.et_place = null;
    target.iv_head = null;
    target.iv_sex = null;
    target.tv_name = null;
  }
}
