/*
 * Binds views from EditInfoActivity's layout into the activity's fields and sends clicks on a set
 * of views to the activity's single button(View) handler. bind runs once per target: for each id
 * it gets the view through the Finder, casts it into the matching field where there is one, and
 * attaches a debouncing click listener where a handler is declared. unbind later drops the field
 * references that bind filled in. The activity tells click sources apart only by the View passed
 * to button, since every listener calls the same method.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;

/**
 * Generic over T so the same binder serves EditInfoActivity or a subclass. T's fields and button
 * method must be reachable from this package.
 */
public class EditInfoActivity$$ViewBinder<T extends EditInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local reused for every lookup. Each step overwrites it before use.
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted description is
    // put into that error. A layout without any of these ids therefore breaks bind at once rather
    // than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    // castView converts the found View to the field's declared type, so the layout widget must be
    // compatible with that field (for example a TextView for a TextView field).
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tv_id'");
    target.tv_id = finder.castView(view, R.id.tv_id, "field 'tv_id'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
    target.tv_sex = finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tv_height'");
    target.tv_height = finder.castView(view, R.id.tv_height, "field 'tv_height'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tv_weight'");
    target.tv_weight = finder.castView(view, R.id.tv_weight, "field 'tv_weight'");
    view = finder.findRequiredView(source, R.id.tv_shengri, "field 'tv_shengri'");
    target.tv_shengri = finder.castView(view, R.id.tv_shengri, "field 'tv_shengri'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tv_age'");
    target.tv_age = finder.castView(view, R.id.tv_age, "field 'tv_age'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    view = finder.findRequiredView(source, R.id.tv_star, "field 'tv_star'");
    target.tv_star = finder.castView(view, R.id.tv_star, "field 'tv_star'");
    view = finder.findRequiredView(source, R.id.tv_blood, "field 'tv_blood'");
    target.tv_blood = finder.castView(view, R.id.tv_blood, "field 'tv_blood'");
    view = finder.findRequiredView(source, R.id.tv_zhiye, "field 'tv_zhiye'");
    target.tv_zhiye = finder.castView(view, R.id.tv_zhiye, "field 'tv_zhiye'");
    view = finder.findRequiredView(source, R.id.tv_hunyin, "field 'tv_hunyin'");
    target.tv_hunyin = finder.castView(view, R.id.tv_hunyin, "field 'tv_hunyin'");
    view = finder.findRequiredView(source, R.id.tv_hobby, "field 'tv_hobby'");
    target.tv_hobby = finder.castView(view, R.id.tv_hobby, "field 'tv_hobby'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view = finder.findRequiredView(source, R.id.tv_xueli, "field 'tv_xueli'");
    target.tv_xueli = finder.castView(view, R.id.tv_xueli, "field 'tv_xueli'");
    // tv_yes and tv_no are bound as fields only. No click listener is attached to them here.
    view = finder.findRequiredView(source, R.id.tv_yes, "field 'tv_yes'");
    target.tv_yes = finder.castView(view, R.id.tv_yes, "field 'tv_yes'");
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tv_no'");
    target.tv_no = finder.castView(view, R.id.tv_no, "field 'tv_no'");
    view = finder.findRequiredView(source, R.id.tv_banks, "field 'tv_banks'");
    target.tv_banks = finder.castView(view, R.id.tv_banks, "field 'tv_banks'");
    // tv_other is both a field and a click source, which is why its description names the field
    // and the method.
    view = finder.findRequiredView(source, R.id.tv_other, "field 'tv_other' and method 'button'");
    target.tv_other = finder.castView(view, R.id.tv_other, "field 'tv_other'");
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to doClick. The
    // clicked view p0 is handed to button unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_touxiang, "field 'iv_touxiang'");
    target.iv_touxiang = finder.castView(view, R.id.iv_touxiang, "field 'iv_touxiang'");
    // The ll_ rows have no fields of their own. They are looked up only to attach the click
    // handler, so they are still required to exist.
    view = finder.findRequiredView(source, R.id.ll_touxiang, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_name, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_id, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sex, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_height, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weight, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shengri, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_age, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_area, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_star, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_blood, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    // This row is looked up by id zhiye, without the ll_ prefix the other rows use, so the layout
    // must define exactly that id.
    view = finder.findRequiredView(source, R.id.zhiye, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hunyin, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hobby, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tel, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xueli, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_banks, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    // tv_sure is routed to the same button handler as the rows. Its id is how the handler can tell
    // a confirm click apart.
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  /**
   * Clears only the fields assigned in bind. The click listeners set on the views are not removed
   * here.
   */
  @Override
  public void unbind(T target) {
    // Drops the target's references to the views so they are not held through these fields after
    // unbinding.
    target.tv_name = null;
    target.tv_id = null;
    target.tv_sex = null;
    target.tv_height = null;
    target.tv_weight = null;
    target.tv_shengri = null;
    target.tv_age = null;
    target.tv_area = null;
    target.tv_star = null;
    target.tv_blood = null;
    target.tv_zhiye = null;
    target.tv_hunyin = null;
    target.tv_hobby = null;
    target.tv_tel = null;
    target.tv_xueli = null;
    target.tv_yes = null;
    target.tv_no = null;
    target.tv_banks = null;
    target.tv_other = null;
    target.iv_touxiang = null;
  }
}
