/*
 * Binds the personal-center layout to MyselfFragment's view fields and sends taps on its clickable
 * views to the fragment's single button handler. bind looks up each id in source through the
 * finder, which throws using the given description if the layout lacks that id. For a field it
 * casts the view and assigns it to the target; for a click target it attaches a debouncing
 * listener that calls target.button with the tapped view. bind must run before the fragment
 * touches its fields, and unbind releases them when the view goes away.
 */
package com.ixvafen.makefriends.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;

/**
 * Ten views become fields and seventeen get click listeners; iv_user and ll_smrz are both, and the
 * rest of the click targets have no field.
 */
public class MyselfFragment$$ViewBinder<T extends com.ixvafen.makefriends.fragment.MyselfFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Reuses one local view variable for every lookup, so each listener must be attached right after
   * its own findRequiredView and before the next lookup overwrites it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // iv_user is looked up once but serves two bindings, so the description names both the field
    // and the method for the error message.
    view = finder.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'button'");
    target.iv_user = finder.castView(view, R.id.iv_user, "field 'iv_user'");
    // DebouncingOnClickListener ignores a click that arrives too soon after another, so a double
    // tap cannot open the same screen twice; every handler forwards to the same button method,
    // which tells sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'iv_sex'");
    target.iv_sex = finder.castView(view, R.id.iv_sex, "field 'iv_sex'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_order_count, "field 'tv_order_count'");
    target.tv_order_count = finder.castView(view, R.id.tv_order_count, "field 'tv_order_count'");
    view = finder.findRequiredView(source, R.id.tv_reputation, "field 'tv_reputation'");
    target.tv_reputation = finder.castView(view, R.id.tv_reputation, "field 'tv_reputation'");
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tv_evaluate'");
    target.tv_evaluate = finder.castView(view, R.id.tv_evaluate, "field 'tv_evaluate'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    // The verification row is kept as a field because the fragment shows and hides it on resume,
    // and it is clickable as well.
    view = finder.findRequiredView(source, R.id.ll_smrz, "field 'll_smrz' and method 'button'");
    target.ll_smrz = finder.castView(view, R.id.ll_smrz, "field 'll_smrz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tv_line'");
    target.tv_line = finder.castView(view, R.id.tv_line, "field 'tv_line'");
    // From here on the views are only click targets, so nothing is stored on the target and unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_my_info, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rent_info, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_need_info, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wallet, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_opintion, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about_us, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_attention, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_order, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fans, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_exit, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_photo, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_video, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_guanzhu, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_black, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  /**
   * Only the ten field references are cleared; the listeners stay on the views, which are released
   * together with the layout.
   */
  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.iv_user = null;
    target.iv_sex = null;
    target.tv_name = null;
    target.tv_order_count = null;
    target.tv_reputation = null;
    target.tv_evaluate = null;
    target.tv_count = null;
    target.ll_smrz = null;
    target.tv_line = null;
  }
}
