/*
 * Binds the nine views of a comment row holder by id: the display views, the reply toggle, and the
 * reply box with its text field and send button. Every lookup is optional, so an id missing from
 * the layout leaves that field null rather than raising an error. unbind sets all nine fields back
 * to null and should only follow a bind.
 */
package com.ixvafen.makefriends.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.makefriends.R;

public class CommentsAdapter$CommentsHolder$$ViewBinder<T extends CommentsAdapter.CommentsHolder> implements ButterKnife.ViewBinder<T>{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_head, null);
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findOptionalView(source, R.id.tv_content, null);
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // castView fails if the view found under an id is not of the field's type, here LinearLayout
    // for the reply toggle and box.
    view = finder.findOptionalView(source, R.id.ll_huifu, null);
    target.ll_huifu = finder.castView(view, R.id.ll_huifu, "field 'll_huifu'");
    view = finder.findOptionalView(source, R.id.ll_kuang, null);
    target.ll_kuang = finder.castView(view, R.id.ll_kuang, "field 'll_kuang'");
    view = finder.findOptionalView(source, R.id.tv_send, null);
    target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
    view = finder.findOptionalView(source, R.id.et_huifu, null);
    target.et_huifu = finder.castView(view, R.id.et_huifu, "field 'et_huifu'");
  }

  /**
   * Clears the holder's view references so they are no longer held after unbinding.
   */
  @Override public void unbind(T target) {
    target.iv_head = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_title = null;
    target.ll_huifu = null;
    target.ll_kuang = null;
    target.tv_send = null;
    target.et_huifu = null;
  }
}
