/*
 * Binds SearchActivity's annotated fields to views found in the layout and sends clicks on eight
 * views to the activity's single button handler. bind fills ten fields and attaches eight
 * listeners, and unbind later clears the fields. Each lookup uses findRequiredView, which fails
 * when the id is absent from the layout. The description string becomes part of that failure
 * message.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reassigned before each lookup. The listeners do not capture it: each
    // receives the clicked view as its parameter, so a later reassignment never changes which view
    // they report.
    View view;
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
    target.tv_sex = finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
    // This view both fills a field and gets a click listener, so the description names both. A
    // missing view then reports every binding that depended on it.
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'button'");
    target.tv_start = finder.castView(view, R.id.tv_start, "field 'tv_start'");
    // Clicks are debounced before reaching button, so a rapid double tap does not run the handler
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tv_end' and method 'button'");
    target.tv_end = finder.castView(view, R.id.tv_end, "field 'tv_end'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_need, "field 'tv_need'");
    target.tv_need = finder.castView(view, R.id.tv_need, "field 'tv_need'");
    view = finder.findRequiredView(source, R.id.ll_need, "field 'll_need' and method 'button'");
    target.ll_need = finder.castView(view, R.id.ll_need, "field 'll_need'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xiangmu, "field 'll_xiangmu'");
    target.ll_xiangmu = finder.castView(view, R.id.ll_xiangmu, "field 'll_xiangmu'");
    view = finder.findRequiredView(source, R.id.tv_xian, "field 'tv_xian'");
    target.tv_xian = finder.castView(view, R.id.tv_xian, "field 'tv_xian'");
    view = finder.findRequiredView(source, R.id.tv_qita, "field 'tv_qita' and method 'button'");
    target.tv_qita = finder.castView(view, R.id.tv_qita, "field 'tv_qita'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quanxuan, "field 'tv_quanxuan' and method 'button'");
    target.tv_quanxuan = finder.castView(view, R.id.tv_quanxuan, "field 'tv_quanxuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    // ll_area, ll_sex and tv_sure only receive listeners. The activity keeps no field for them, so
    // unbind has nothing to clear for these three.
    view = finder.findRequiredView(source, R.id.ll_area, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sex, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
  }

  /**
   * Only the ten bound fields are set to null. The click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tv_area = null;
    target.tv_sex = null;
    target.tv_start = null;
    target.tv_end = null;
    target.tv_need = null;
    target.ll_need = null;
    target.ll_xiangmu = null;
    target.tv_xian = null;
    target.tv_qita = null;
    target.tv_quanxuan = null;
  }
}
