/*
 * Butter Knife binder that first lets the superclass bind its views, then looks up ten required
 * views in source by id and assigns them to the MyOrderFragment fields. btn_comment and ll_chahao
 * both get debounced click listeners that call img_chahao. unbind mirrors this: the superclass
 * clears its fields first, then the same ten fields are set to null.
 */
package com.ixvafen.makefriends.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.RecycleViewFragment$$ViewBinder;

public class MyOrderFragment$$ViewBinder<T extends MyOrderFragment> extends RecycleViewFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds first, so its views are in place before this class's fields are filled.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an exception built from this description if the layout lacks the
    // id; castView fails the same way if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.btn_comment, "field 'btn_comment' and method 'img_chahao'");
    target.btn_comment = finder.castView(view, R.id.btn_comment, "field 'btn_comment'");
    // target is final so the anonymous listener can capture it; the debouncing base drops a second
    // click that arrives before it re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.img_chahao(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
    target.et_price = finder.castView(view, R.id.et_price, "field 'et_price'");
    view = finder.findRequiredView(source, R.id.ll_chahao, "field 'll_chahao' and method 'img_chahao'");
    target.ll_chahao = finder.castView(view, R.id.ll_chahao, "field 'll_chahao'");
    // Same handler as btn_comment, so tapping either view runs img_chahao with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.img_chahao(p0);
      }
    });
    // The remaining views are only bound to fields and get no listeners here.
    view = finder.findRequiredView(source, R.id.ll_weixin, "field 'll_weixin'");
    target.ll_weixin = finder.castView(view, R.id.ll_weixin, "field 'll_weixin'");
    view = finder.findRequiredView(source, R.id.ll_zhifubao, "field 'll_zhifubao'");
    target.ll_zhifubao = finder.castView(view, R.id.ll_zhifubao, "field 'll_zhifubao'");
    view = finder.findRequiredView(source, R.id.radioButton_qianbao, "field 'radioButton_qianbao'");
    target.radioButton_qianbao = finder.castView(view, R.id.radioButton_qianbao, "field 'radioButton_qianbao'");
    view = finder.findRequiredView(source, R.id.radioButton_weixin, "field 'radioButton_weixin'");
    target.radioButton_weixin = finder.castView(view, R.id.radioButton_weixin, "field 'radioButton_weixin'");
    view = finder.findRequiredView(source, R.id.radioButton_zhifubao, "field 'radioButton_zhifubao'");
    target.radioButton_zhifubao = finder.castView(view, R.id.radioButton_zhifubao, "field 'radioButton_zhifubao'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_zfmm, "field 'tv_zfmm'");
    target.tv_zfmm = finder.castView(view, R.id.tv_zfmm, "field 'tv_zfmm'");
  }

  @Override public void unbind(T target) {
    // The superclass clears its fields before this class clears its own ten.
    super.unbind(target);

    // Nulling the fields stops the fragment from holding views after they are torn down.
    target.btn_comment = null;
    target.et_price = null;
    target.ll_chahao = null;
    target.ll_weixin = null;
    target.ll_zhifubao = null;
    target.radioButton_qianbao = null;
    target.radioButton_weixin = null;
    target.radioButton_zhifubao = null;
    target.iv_back = null;
    target.tv_zfmm = null;
  }
}
