/*
 * Attaches the views of an image row to an OpintionHolder. iv_img is looked up as optional, while
 * video_del and v_back are required.
 */
package com.ixvafen.makefriends.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.makefriends.R;

public class OpintionAdapter$OpintionHolder$$ViewBinder<T extends OpintionAdapter.OpintionHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.iv_img, null);
        target.iv_img = finder.castView(view, R.id.iv_img, "field 'iv_img'");
        // findRequiredView throws and names the quoted field if the id is missing, so the row
        // layout must contain both video_del and v_back.
        view = finder.findRequiredView(source, R.id.video_del, "field 'video_del'");
        target.video_del = finder.castView(view, R.id.video_del, "field 'video_del'");
        view = finder.findRequiredView(source, R.id.v_back, "field 'v_back'");
        // v_back is kept as a plain View, so no cast step is needed.
        target.v_back = view;
    }

    @Override public void unbind(T target) {
        target.iv_img = null;
        target.video_del = null;
        target.v_back = null;
    }
}
