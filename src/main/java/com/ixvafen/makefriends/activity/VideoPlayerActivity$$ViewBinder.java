/*
 * Binds VideoPlayerActivity's view fields to views looked up by id in the given source, and wires
 * three clickable views to the activity's single button handler. unbind clears the same fields
 * again. bind has to run once the layout holding these ids exists, because each lookup is
 * required. After unbind the fields are null until the next bind.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;

public class VideoPlayerActivity$$ViewBinder<T extends VideoPlayerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for every lookup. findRequiredView fails when an id is missing, and
    // the quoted text names the field or method for that failure message. castView then converts
    // the view to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'app_bar_layout'");
    target.app_bar_layout = finder.castView(view, R.id.app_bar_layout, "field 'app_bar_layout'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.radioButton_weixin, "field 'radioButton_weixin'");
    target.radioButton_weixin = finder.castView(view, R.id.radioButton_weixin, "field 'radioButton_weixin'");
    view = finder.findRequiredView(source, R.id.radioButton_zhifubao, "field 'radioButton_zhifubao'");
    target.radioButton_zhifubao = finder.castView(view, R.id.radioButton_zhifubao, "field 'radioButton_zhifubao'");
    view = finder.findRequiredView(source, R.id.radioButton_qianbao, "field 'radioButton_qianbao'");
    target.radioButton_qianbao = finder.castView(view, R.id.radioButton_qianbao, "field 'radioButton_qianbao'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.iv_pinglun, "field 'iv_pinglun'");
    target.iv_pinglun = finder.castView(view, R.id.iv_pinglun, "field 'iv_pinglun'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
    target.et_price = finder.castView(view, R.id.et_price, "field 'et_price'");
    view = finder.findRequiredView(source, R.id.tv_zfmm, "field 'tv_zfmm'");
    target.tv_zfmm = finder.castView(view, R.id.tv_zfmm, "field 'tv_zfmm'");
    view = finder.findRequiredView(source, R.id.img_avatar_2, "field 'img_avatar_2'");
    target.img_avatar_2 = finder.castView(view, R.id.img_avatar_2, "field 'img_avatar_2'");
    view = finder.findRequiredView(source, R.id.edt_comment, "field 'edt_comment'");
    target.edt_comment = finder.castView(view, R.id.edt_comment, "field 'edt_comment'");
    view = finder.findRequiredView(source, R.id.tv_huifu, "field 'tv_huifu'");
    target.tv_huifu = finder.castView(view, R.id.tv_huifu, "field 'tv_huifu'");
    view = finder.findRequiredView(source, R.id.ll_pinglun, "field 'll_pinglun'");
    target.ll_pinglun = finder.castView(view, R.id.ll_pinglun, "field 'll_pinglun'");
    // The ll_chahao, btn_comment and btn_publish views all call target.button with the clicked
    // View, so button must tell them apart by the view's id. These three views are not kept in
    // fields, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_chahao, "method 'button'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.button(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_comment, "method 'button'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.button(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_publish, "method 'button'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.button(p0);
        }
      });
  }

  /**
   * Nulls exactly the thirteen fields assigned in bind. The click listeners stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.app_bar_layout = null;
    target.radioGroup = null;
    target.radioButton_weixin = null;
    target.radioButton_zhifubao = null;
    target.radioButton_qianbao = null;
    target.tv_price = null;
    target.iv_pinglun = null;
    target.et_price = null;
    target.tv_zfmm = null;
    target.img_avatar_2 = null;
    target.edt_comment = null;
    target.tv_huifu = null;
    target.ll_pinglun = null;
  }
}
