/*
 * Puts the views of the NeedXQActivity layout into that activity's fields, and sends taps on
 * eleven of them to one handler method, the way ButterKnife expects. When binding runs, bind looks
 * up each id in the given source, casts the view to the field's type and stores it, so the
 * activity can use these fields only after bind has run. A missing id or a wrong type ends bind
 * with an exception that names the field. Fields bound before that point stay set and later ones
 * stay unassigned. unbind later sets every one of these fields back to null.
 */
package com.ixvafen.makefriends.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixvafen.makefriends.R;

/**
 * T extends NeedXQActivity, so a subclass of the activity can use these bindings too. Every field
 * and the button method used here are reached directly, so they must not be private in
 * NeedXQActivity.
 */
public class NeedXQActivity$$ViewBinder<T extends NeedXQActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must come right after its
    // own findRequiredView and before the next lookup overwrites view.
    View view;
    // findRequiredView throws instead of returning null when the id is not in source, and the
    // quoted text only labels that error. castView then casts to the declared type of cb_banner
    // and fails with the same label on a type mismatch.
    view = finder.findRequiredView(source, R.id.cb_banner, "field 'cb_banner'");
    target.cb_banner = finder.castView(view, R.id.cb_banner, "field 'cb_banner'");
    view = finder.findRequiredView(source, R.id.tv_renzheng, "field 'tv_renzheng'");
    target.tv_renzheng = finder.castView(view, R.id.tv_renzheng, "field 'tv_renzheng'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'iv_sex'");
    target.iv_sex = finder.castView(view, R.id.iv_sex, "field 'iv_sex'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tv_age'");
    target.tv_age = finder.castView(view, R.id.tv_age, "field 'tv_age'");
    // The label names both the field and method 'button' because this one View is used twice: it
    // is stored in tv_rent and it gets the click listener set just below.
    view = finder.findRequiredView(source, R.id.tv_rent, "field 'tv_rent' and method 'button'");
    target.tv_rent = finder.castView(view, R.id.tv_rent, "field 'tv_rent'");
    // DebouncingOnClickListener keeps one enabled flag shared by all its instances and turns it
    // back on in a later main-thread pass. After a tap on any of these eleven views, further taps
    // on any of them are dropped until then.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is the only thing that differs between the eleven listeners, so button
        // can tell tv_rent, tv_need, image1, video1 to video6, tv_sure and tv_guanzhu apart only
        // through this argument.
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_need, "field 'tv_need' and method 'button'");
    target.tv_need = finder.castView(view, R.id.tv_need, "field 'tv_need'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    view = finder.findRequiredView(source, R.id.tv_xiangmu1, "field 'tv_xiangmu1'");
    target.tv_xiangmu1 = finder.castView(view, R.id.tv_xiangmu1, "field 'tv_xiangmu1'");
    view = finder.findRequiredView(source, R.id.tv_xiangmu2, "field 'tv_xiangmu2'");
    target.tv_xiangmu2 = finder.castView(view, R.id.tv_xiangmu2, "field 'tv_xiangmu2'");
    view = finder.findRequiredView(source, R.id.tv_xiangmu3, "field 'tv_xiangmu3'");
    target.tv_xiangmu3 = finder.castView(view, R.id.tv_xiangmu3, "field 'tv_xiangmu3'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
    target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tv_id'");
    target.tv_id = finder.castView(view, R.id.tv_id, "field 'tv_id'");
    view = finder.findRequiredView(source, R.id.tv_blood, "field 'tv_blood'");
    target.tv_blood = finder.castView(view, R.id.tv_blood, "field 'tv_blood'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tv_job'");
    target.tv_job = finder.castView(view, R.id.tv_job, "field 'tv_job'");
    view = finder.findRequiredView(source, R.id.tv_star, "field 'tv_star'");
    target.tv_star = finder.castView(view, R.id.tv_star, "field 'tv_star'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tv_height'");
    target.tv_height = finder.castView(view, R.id.tv_height, "field 'tv_height'");
    view = finder.findRequiredView(source, R.id.tv_marry, "field 'tv_marry'");
    target.tv_marry = finder.castView(view, R.id.tv_marry, "field 'tv_marry'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tv_weight'");
    target.tv_weight = finder.castView(view, R.id.tv_weight, "field 'tv_weight'");
    view = finder.findRequiredView(source, R.id.tv_love, "field 'tv_love'");
    target.tv_love = finder.castView(view, R.id.tv_love, "field 'tv_love'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_didian, "field 'tv_didian'");
    target.tv_didian = finder.castView(view, R.id.tv_didian, "field 'tv_didian'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    // Each numbered slot N from 1 to 3 is bound as four fields in a row: flN, imageN, numN and
    // countN.
    view = finder.findRequiredView(source, R.id.fl1, "field 'fl1'");
    target.fl1 = finder.castView(view, R.id.fl1, "field 'fl1'");
    // Of the three image slots, only image1 gets a listener. image2 and image3 below are stored as
    // fields, and their taps do not reach button through this binder.
    view = finder.findRequiredView(source, R.id.image1, "field 'image1' and method 'button'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.num1, "field 'num1'");
    target.num1 = finder.castView(view, R.id.num1, "field 'num1'");
    // The view with id time1 is stored in the field count1, and likewise time2 goes to count2 and
    // time3 to count3. Renaming either the id or the field means changing both this lookup and the
    // cast.
    view = finder.findRequiredView(source, R.id.time1, "field 'count1'");
    target.count1 = finder.castView(view, R.id.time1, "field 'count1'");
    view = finder.findRequiredView(source, R.id.fl2, "field 'fl2'");
    target.fl2 = finder.castView(view, R.id.fl2, "field 'fl2'");
    view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.num2, "field 'num2'");
    target.num2 = finder.castView(view, R.id.num2, "field 'num2'");
    view = finder.findRequiredView(source, R.id.time2, "field 'count2'");
    target.count2 = finder.castView(view, R.id.time2, "field 'count2'");
    view = finder.findRequiredView(source, R.id.fl3, "field 'fl3'");
    target.fl3 = finder.castView(view, R.id.fl3, "field 'fl3'");
    view = finder.findRequiredView(source, R.id.image3, "field 'image3'");
    target.image3 = finder.castView(view, R.id.image3, "field 'image3'");
    view = finder.findRequiredView(source, R.id.num3, "field 'num3'");
    target.num3 = finder.castView(view, R.id.num3, "field 'num3'");
    view = finder.findRequiredView(source, R.id.time3, "field 'count3'");
    target.count3 = finder.castView(view, R.id.time3, "field 'count3'");
    // ll_video1 and ll_video2 are looked up before the six video slots, so if either is missing,
    // none of the video fields get set.
    view = finder.findRequiredView(source, R.id.ll_video1, "field 'll_video1'");
    target.ll_video1 = finder.castView(view, R.id.ll_video1, "field 'll_video1'");
    view = finder.findRequiredView(source, R.id.ll_video2, "field 'll_video2'");
    target.ll_video2 = finder.castView(view, R.id.ll_video2, "field 'll_video2'");
    view = finder.findRequiredView(source, R.id.fl_video1, "field 'fl_video1'");
    target.fl_video1 = finder.castView(view, R.id.fl_video1, "field 'fl_video1'");
    // Each of the six video slots is a frame fl_videoN, a video view videoN wired to button, and a
    // text view tv_video_numN. Only the videoN views get listeners.
    view = finder.findRequiredView(source, R.id.video1, "field 'video1' and method 'button'");
    target.video1 = finder.castView(view, R.id.video1, "field 'video1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_video_num1, "field 'tv_video_num1'");
    target.tv_video_num1 = finder.castView(view, R.id.tv_video_num1, "field 'tv_video_num1'");
    view = finder.findRequiredView(source, R.id.fl_video2, "field 'fl_video2'");
    target.fl_video2 = finder.castView(view, R.id.fl_video2, "field 'fl_video2'");
    view = finder.findRequiredView(source, R.id.video2, "field 'video2' and method 'button'");
    target.video2 = finder.castView(view, R.id.video2, "field 'video2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_video_num2, "field 'tv_video_num2'");
    target.tv_video_num2 = finder.castView(view, R.id.tv_video_num2, "field 'tv_video_num2'");
    view = finder.findRequiredView(source, R.id.fl_video3, "field 'fl_video3'");
    target.fl_video3 = finder.castView(view, R.id.fl_video3, "field 'fl_video3'");
    view = finder.findRequiredView(source, R.id.video3, "field 'video3' and method 'button'");
    target.video3 = finder.castView(view, R.id.video3, "field 'video3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_video_num3, "field 'tv_video_num3'");
    target.tv_video_num3 = finder.castView(view, R.id.tv_video_num3, "field 'tv_video_num3'");
    view = finder.findRequiredView(source, R.id.fl_video4, "field 'fl_video4'");
    target.fl_video4 = finder.castView(view, R.id.fl_video4, "field 'fl_video4'");
    view = finder.findRequiredView(source, R.id.video4, "field 'video4' and method 'button'");
    target.video4 = finder.castView(view, R.id.video4, "field 'video4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_video_num4, "field 'tv_video_num4'");
    target.tv_video_num4 = finder.castView(view, R.id.tv_video_num4, "field 'tv_video_num4'");
    view = finder.findRequiredView(source, R.id.fl_video5, "field 'fl_video5'");
    target.fl_video5 = finder.castView(view, R.id.fl_video5, "field 'fl_video5'");
    view = finder.findRequiredView(source, R.id.video5, "field 'video5' and method 'button'");
    target.video5 = finder.castView(view, R.id.video5, "field 'video5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_video_num5, "field 'tv_video_num5'");
    target.tv_video_num5 = finder.castView(view, R.id.tv_video_num5, "field 'tv_video_num5'");
    view = finder.findRequiredView(source, R.id.fl_video6, "field 'fl_video6'");
    target.fl_video6 = finder.castView(view, R.id.fl_video6, "field 'fl_video6'");
    view = finder.findRequiredView(source, R.id.video6, "field 'video6' and method 'button'");
    target.video6 = finder.castView(view, R.id.video6, "field 'video6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_video_num6, "field 'tv_video_num6'");
    target.tv_video_num6 = finder.castView(view, R.id.tv_video_num6, "field 'tv_video_num6'");
    // tv_sure and tv_guanzhu are the last two views wired to button, which makes eleven click
    // bindings in all.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'button'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guanzhu, "field 'tv_guanzhu' and method 'button'");
    target.tv_guanzhu = finder.castView(view, R.id.tv_guanzhu, "field 'tv_guanzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.cb_banner = null;
    target.tv_renzheng = null;
    target.iv_head = null;
    target.tv_name = null;
    target.iv_sex = null;
    target.tv_age = null;
    target.tv_rent = null;
    target.tv_need = null;
    target.tv_area = null;
    target.tv_xiangmu1 = null;
    target.tv_xiangmu2 = null;
    target.tv_xiangmu3 = null;
    target.tv_more = null;
    target.tv_id = null;
    target.tv_blood = null;
    target.tv_job = null;
    target.tv_star = null;
    target.tv_height = null;
    target.tv_marry = null;
    target.tv_weight = null;
    target.tv_love = null;
    target.tv_tel = null;
    target.tv_address = null;
    target.tv_price = null;
    target.tv_didian = null;
    target.tv_time = null;
    target.tv_content = null;
    target.fl1 = null;
    target.image1 = null;
    target.num1 = null;
    target.count1 = null;
    target.fl2 = null;
    target.image2 = null;
    target.num2 = null;
    target.count2 = null;
    target.fl3 = null;
    target.image3 = null;
    target.num3 = null;
    target.count3 = null;
    target.ll_video1 = null;
    target.ll_video2 = null;
    target.fl_video1 = null;
    target.video1 = null;
    target.tv_video_num1 = null;
    target.fl_video2 = null;
    target.video2 = null;
    target.tv_video_num2 = null;
    target.fl_video3 = null;
    target.video3 = null;
    target.tv_video_num3 = null;
    target.fl_video4 = null;
    target.video4 = null;
    target.tv_video_num4 = null;
    target.fl_video5 = null;
    target.video5 = null;
    target.tv_video_num5 = null;
    target.fl_video6 = null;
    target.video6 = null;
    target.tv_video_num6 = null;
    target.tv_sure = null;
    target.tv_guanzhu = null;
  }
}
