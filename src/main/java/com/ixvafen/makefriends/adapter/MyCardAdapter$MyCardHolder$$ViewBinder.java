/*
 * Connects MyCardHolder's bank_name and bank_card fields to the views with the same ids in the
 * source view, and sets both back to null on unbind. An id absent from the layout leaves its field
 * null rather than failing.
 */
package com.ixvafen.makefriends.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.makefriends.R;

public class MyCardAdapter$MyCardHolder$$ViewBinder<T extends MyCardAdapter.MyCardHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.bank_name, null);
    target.bank_name = finder.castView(view, R.id.bank_name, "field 'bank_name'");
    view = finder.findOptionalView(source, R.id.bank_card, null);
    target.bank_card = finder.castView(view, R.id.bank_card, "field 'bank_card'");
  }

  @Override
  public void unbind(T target) {
    target.bank_name = null;
    target.bank_card = null;
  }
}
