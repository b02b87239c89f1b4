/*
 * Connects the views of one MyOrderAdapters.MyOrderHolder row to the holder's 19 annotated fields,
 * and clears them afterwards. The holder's constructor triggers bind through ButterKnife.bind,
 * with the item view as source. Each id is looked up optionally and cast to the field's declared
 * type, so a missing id leaves a null field. unbind resets the same 19 fields to null, in the same
 * order, which releases the row's views.
 */
package com.ixvafen.makefriends.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.makefriends.R;

/**
 * The holder's fields are package-private, which is what lets this class, in the same package,
 * assign them directly.
 */
public class MyOrderAdapters$MyOrderHolder$$ViewBinder<T extends MyOrderAdapters.MyOrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id yields null here rather than an exception, matching the @Nullable annotation on
    // every holder field. A view whose class differs from the field type makes castView throw,
    // with this field name in the message.
    view = finder.findOptionalView(source, R.id.iv_touxiang, null);
    target.iv_touxiang = finder.castView(view, R.id.iv_touxiang, "field 'iv_touxiang'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.iv_sex, null);
    target.iv_sex = finder.castView(view, R.id.iv_sex, "field 'iv_sex'");
    view = finder.findOptionalView(source, R.id.tv_age, null);
    target.tv_age = finder.castView(view, R.id.tv_age, "field 'tv_age'");
    view = finder.findOptionalView(source, R.id.tv_price, null);
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findOptionalView(source, R.id.tv_address, null);
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findOptionalView(source, R.id.tv_xiangmu1, null);
    target.tv_xiangmu1 = finder.castView(view, R.id.tv_xiangmu1, "field 'tv_xiangmu1'");
    view = finder.findOptionalView(source, R.id.tv_xiangmu2, null);
    target.tv_xiangmu2 = finder.castView(view, R.id.tv_xiangmu2, "field 'tv_xiangmu2'");
    view = finder.findOptionalView(source, R.id.tv_xiangmu3, null);
    target.tv_xiangmu3 = finder.castView(view, R.id.tv_xiangmu3, "field 'tv_xiangmu3'");
    view = finder.findOptionalView(source, R.id.tv_accept, null);
    target.tv_accept = finder.castView(view, R.id.tv_accept, "field 'tv_accept'");
    view = finder.findOptionalView(source, R.id.tv_refuse, null);
    target.tv_refuse = finder.castView(view, R.id.tv_refuse, "field 'tv_refuse'");
    view = finder.findOptionalView(source, R.id.tv_refused, null);
    target.tv_refused = finder.castView(view, R.id.tv_refused, "field 'tv_refused'");
    view = finder.findOptionalView(source, R.id.tv_delete, null);
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    view = finder.findOptionalView(source, R.id.tv_finish, null);
    target.tv_finish = finder.castView(view, R.id.tv_finish, "field 'tv_finish'");
    view = finder.findOptionalView(source, R.id.tv_finished, null);
    target.tv_finished = finder.castView(view, R.id.tv_finished, "field 'tv_finished'");
    view = finder.findOptionalView(source, R.id.tv_more, null);
    target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");
    // The order of the bindings has no effect because each pair is independent; only the id, the
    // field name and the field type must agree with the holder and the layout.
    view = finder.findOptionalView(source, R.id.ll_disanhang, null);
    target.ll_disanhang = finder.castView(view, R.id.ll_disanhang, "field 'll_disanhang'");
    view = finder.findOptionalView(source, R.id.ll_botton, null);
    target.ll_botton = finder.castView(view, R.id.ll_botton, "field 'll_botton'");
  }

  /**
   * Must null exactly the set of fields bind filled; a field left out here keeps its view
   * referenced after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.iv_touxiang = null;
    target.tv_name = null;
    target.iv_sex = null;
    target.tv_age = null;
    target.tv_price = null;
    target.tv_address = null;
    target.tv_time = null;
    target.tv_xiangmu1 = null;
    target.tv_xiangmu2 = null;
    target.tv_xiangmu3 = null;
    target.tv_accept = null;
    target.tv_refuse = null;
    target.tv_refused = null;
    target.tv_delete = null;
    target.tv_finish = null;
    target.tv_finished = null;
    target.tv_more = null;
    target.ll_disanhang = null;
    target.ll_botton = null;
  }
}
