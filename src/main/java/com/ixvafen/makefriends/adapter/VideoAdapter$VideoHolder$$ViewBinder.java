/*
 * Runs when ButterKnife binds a VideoHolder. It fills in nine view fields: the video cover, name,
 * gender icon, avatar, age, time, area and title, plus the ll_ziliao container. Each view is
 * looked up by id in the item view. Every lookup is optional, so a layout that lacks an id leaves
 * that field null rather than stopping the bind. unbind clears the same nine fields, so the holder
 * does not keep views from a layout it no longer shows.
 */
package com.ixvafen.makefriends.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.makefriends.R;

public class VideoAdapter$VideoHolder$$ViewBinder<T extends VideoAdapter.VideoHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups does not matter. Each pair finds one view and casts it to its field's
   * type, and the description string names the field in any cast error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_video, null);
    target.iv_video = finder.castView(view, R.id.iv_video, "field 'iv_video'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.iv_xingbie, null);
    target.iv_xingbie = finder.castView(view, R.id.iv_xingbie, "field 'iv_xingbie'");
    view = finder.findOptionalView(source, R.id.iv_head, null);
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findOptionalView(source, R.id.tv_age, null);
    target.tv_age = finder.castView(view, R.id.tv_age, "field 'tv_age'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findOptionalView(source, R.id.tv_area, null);
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findOptionalView(source, R.id.ll_ziliao, null);
    target.ll_ziliao = finder.castView(view, R.id.ll_ziliao, "field 'll_ziliao'");
  }

  @Override public void unbind(T target) {
    target.iv_video = null;
    target.tv_name = null;
    target.iv_xingbie = null;
    target.iv_head = null;
    target.tv_age = null;
    target.tv_time = null;
    target.tv_area = null;
    target.tv_title = null;
    target.ll_ziliao = null;
  }
}
