/*
 * Binds the three text views of a notice row (tv_title, tv_time and tv_context) to a NoticeHolder,
 * and nulls them on unbind. Each lookup is optional, so an id missing from the layout leaves its
 * field null instead of raising an error.
 */
package com.ixvafen.makefriends.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.makefriends.R;

public class NoticeAdapter$NoticeHolder$$ViewBinder<T extends NoticeAdapter.NoticeHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.tv_title, null);
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findOptionalView(source, R.id.tv_time, null);
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findOptionalView(source, R.id.tv_context, null);
        target.tv_context = finder.castView(view, R.id.tv_context, "field 'tv_context'");
    }

    /**
     * Clears all three fields so the holder stops holding the row's views.
     */
    @Override public void unbind(T target) {
        target.tv_title = null;
        target.tv_time = null;
        target.tv_context = null;
    }
}
