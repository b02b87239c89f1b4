/*
 * Generated ButterKnife binder that wires the views of MyRentalInfoActivity's layout into the
 * activity's fields and click handler. bind looks up ten views by id and stores them in the
 * activity's fields. It attaches click listeners to seven views, all of which call the same
 * target.button method, so that method tells them apart by view id. unbind clears the stored
 * fields afterwards. The field names must stay in step with the @Bind fields of the activity,
 * which this binder assigns directly and so relies on being in the same package.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.makefriends.R;

public class MyRentalInfoActivity$$ViewBinder<T extends MyRentalInfoActivity>
		implements ButterKnife.ViewBinder<T> {

	/**
	 * Each findRequiredView call fails at bind time if the layout lacks that id, so removing a
	 * view from the layout without removing its binding here breaks the screen on open.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_start, "field 'tv_start'");
		target.tv_start = finder.castView(view, R.id.tv_start, "field 'tv_start'");
		view = finder.findRequiredView(source, R.id.tv_end, "field 'tv_end'");
		target.tv_end = finder.castView(view, R.id.tv_end, "field 'tv_end'");
		// tv_qita is bound both as a field and as a click source, so the lookup message names both
		// uses.
		view = finder.findRequiredView(source, R.id.tv_qita, "field 'tv_qita' and method 'button'");
		target.tv_qita = finder.castView(view, R.id.tv_qita, "field 'tv_qita'");
		// DebouncingOnClickListener drops rapid repeat clicks before forwarding, so double taps on
		// a view do not reach button twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.button(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.et_intreduce, "field 'et_intreduce'");
		target.et_intreduce = finder.castView(view, R.id.et_intreduce, "field 'et_intreduce'");
		view = finder.findRequiredView(source, R.id.iv_changqi, "field 'iv_changqi'");
		target.iv_changqi = finder.castView(view, R.id.iv_changqi, "field 'iv_changqi'");
		view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
		target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
		view = finder.findRequiredView(source, R.id.iv_sex, "field 'iv_sex'");
		target.iv_sex = finder.castView(view, R.id.iv_sex, "field 'iv_sex'");
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
		target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
		view = finder.findRequiredView(source, R.id.tv_quanxuan, "field 'tv_quanxuan' and method 'button'");
		target.tv_quanxuan = finder.castView(view, R.id.tv_quanxuan, "field 'tv_quanxuan'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.button(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_hint, "field 'iv_hint' and method 'button'");
		target.iv_hint = finder.castView(view, R.id.iv_hint, "field 'iv_hint'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.button(p0);
			}
		});
		// The ll_start, ll_end, ll_changqi and tv_sure views are click sources only and get no
		// field on the activity.
		view = finder.findRequiredView(source, R.id.ll_start, "method 'button'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.button(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_end, "method 'button'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.button(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_changqi, "method 'button'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.button(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_sure, "method 'button'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.button(p0);
			}
		});
	}

	/**
	 * Only the ten field references are nulled; the click listeners set in bind stay attached to
	 * their views.
	 */
	@Override
	public void unbind(T target) {
		target.tv_start = null;
		target.tv_end = null;
		target.tv_qita = null;
		target.et_intreduce = null;
		target.iv_changqi = null;
		target.iv_head = null;
		target.iv_sex = null;
		target.tv_name = null;
		target.tv_quanxuan = null;
		target.iv_hint = null;
	}

}
