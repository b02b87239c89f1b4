/*
 * Wires the views of one MyOrderAdapter.MyOrderHolder row to the holder's fields and releases them
 * again. ButterKnife calls bind with a Finder and the row's root view as source. bind looks up
 * each of 36 ids and stores the cast view in the field of the same name. unbind sets each of those
 * same 36 fields back to null. Every lookup is optional, so a layout without an id leaves that
 * field null instead of failing, and code using the holder must null-check any view it touches.
 * The fields are only filled once bind has run, and are all null again after unbind.
 */
package com.ixvafen.makefriends.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.makefriends.R;

/**
 * T may be MyOrderHolder or any subclass; the binder assigns the holder's fields directly, so they
 * must stay visible to this package and keep exactly these names and types.
 */
public class MyOrderAdapter$MyOrderHolder$$ViewBinder<T extends MyOrderAdapter.MyOrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each findOptionalView/castView pair is independent
    // of the others, so pairs can be added, removed or reordered on their own.
    View view;
    // findOptionalView returns null when source has no view with this id, and castView passes that
    // null through; a view of the wrong class instead makes castView throw, and the quoted text
    // names the field in the message.
    view = finder.findOptionalView(source, R.id.iv_touxiang, null);
    target.iv_touxiang = finder.castView(view, R.id.iv_touxiang, "field 'iv_touxiang'");
    view = finder.findOptionalView(source, R.id.tv_type, null);
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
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
    // Ids and field names must match the layout and the holder character for character, including
    // spellings such as tv_wait_acenpt and tv_acenpted; renaming only one side breaks the build at
    // R.id or at the field assignment.
    view = finder.findOptionalView(source, R.id.tv_wait_acenpt, null);
    target.tv_wait_acenpt = finder.castView(view, R.id.tv_wait_acenpt, "field 'tv_wait_acenpt'");
    view = finder.findOptionalView(source, R.id.tv_refused, null);
    target.tv_refused = finder.castView(view, R.id.tv_refused, "field 'tv_refused'");
    view = finder.findOptionalView(source, R.id.tv_acenpted, null);
    target.tv_acenpted = finder.castView(view, R.id.tv_acenpted, "field 'tv_acenpted'");
    view = finder.findOptionalView(source, R.id.tv_delete, null);
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    view = finder.findOptionalView(source, R.id.tv_finish, null);
    target.tv_finish = finder.castView(view, R.id.tv_finish, "field 'tv_finish'");
    view = finder.findOptionalView(source, R.id.tv_finished, null);
    target.tv_finished = finder.castView(view, R.id.tv_finished, "field 'tv_finished'");
    view = finder.findOptionalView(source, R.id.tv_start, null);
    target.tv_start = finder.castView(view, R.id.tv_start, "field 'tv_start'");
    view = finder.findOptionalView(source, R.id.tv20, null);
    target.tv20 = finder.castView(view, R.id.tv20, "field 'tv20'");
    view = finder.findOptionalView(source, R.id.tv40, null);
    target.tv40 = finder.castView(view, R.id.tv40, "field 'tv40'");
    view = finder.findOptionalView(source, R.id.tv60, null);
    target.tv60 = finder.castView(view, R.id.tv60, "field 'tv60'");
    view = finder.findOptionalView(source, R.id.tv80, null);
    target.tv80 = finder.castView(view, R.id.tv80, "field 'tv80'");
    view = finder.findOptionalView(source, R.id.tv_back, null);
    target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
    view = finder.findOptionalView(source, R.id.tv_backed, null);
    target.tv_backed = finder.castView(view, R.id.tv_backed, "field 'tv_backed'");
    view = finder.findOptionalView(source, R.id.tv_know, null);
    target.tv_know = finder.castView(view, R.id.tv_know, "field 'tv_know'");
    view = finder.findOptionalView(source, R.id.tv_wait_pay, null);
    target.tv_wait_pay = finder.castView(view, R.id.tv_wait_pay, "field 'tv_wait_pay'");
    view = finder.findOptionalView(source, R.id.tv_pay_order, null);
    target.tv_pay_order = finder.castView(view, R.id.tv_pay_order, "field 'tv_pay_order'");
    view = finder.findOptionalView(source, R.id.tv_payed, null);
    target.tv_payed = finder.castView(view, R.id.tv_payed, "field 'tv_payed'");
    view = finder.findOptionalView(source, R.id.tv_assess, null);
    target.tv_assess = finder.castView(view, R.id.tv_assess, "field 'tv_assess'");
    view = finder.findOptionalView(source, R.id.tv_assessed, null);
    target.tv_assessed = finder.castView(view, R.id.tv_assessed, "field 'tv_assessed'");
    // castView takes its target type from the field being assigned, so if a layout element's class
    // differs from the holder's declared type, the failure appears here at bind time rather than
    // later when the view is used.
    view = finder.findOptionalView(source, R.id.ll_botton, null);
    target.ll_botton = finder.castView(view, R.id.ll_botton, "field 'll_botton'");
    view = finder.findOptionalView(source, R.id.tv_more, null);
    target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");
    view = finder.findOptionalView(source, R.id.tv_notice, null);
    target.tv_notice = finder.castView(view, R.id.tv_notice, "field 'tv_notice'");
    view = finder.findOptionalView(source, R.id.ll_disanhang, null);
    target.ll_disanhang = finder.castView(view, R.id.ll_disanhang, "field 'll_disanhang'");
  }

  /**
   * Clears every reference bind stored, in the same order, so the holder no longer keeps the row's
   * views alive; any field added to bind needs a matching null here.
   */
  @Override
  public void unbind(T target) {
    target.iv_touxiang = null;
    target.tv_type = null;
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
    target.tv_wait_acenpt = null;
    target.tv_refused = null;
    target.tv_acenpted = null;
    target.tv_delete = null;
    target.tv_finish = null;
    target.tv_finished = null;
    target.tv_start = null;
    target.tv20 = null;
    target.tv40 = null;
    target.tv60 = null;
    target.tv80 = null;
    target.tv_back = null;
    target.tv_backed = null;
    target.tv_know = null;
    target.tv_wait_pay = null;
    target.tv_pay_order = null;
    target.tv_payed = null;
    target.tv_assess = null;
    target.tv_assessed = null;
    target.ll_botton = null;
    target.tv_more = null;
    target.tv_notice = null;
    target.ll_disanhang = null;
  }
}
