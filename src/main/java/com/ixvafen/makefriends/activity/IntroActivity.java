/*
 * Runs a three-page image intro in a ViewPager, with one indicator ImageView per page, and then
 * opens LoginActivity. A background thread sleeps 2 seconds per round and posts a page advance to
 * the UI thread. After two advances, the next round clears isLooper, the loop ends, and the thread
 * stores the intro flag and starts LoginActivity. On the last page, a leftward swipe of more than
 * 120 px takes the same exit sooner. isLooper and istwo are shared by the thread, the touch
 * handler and onDestroy; clearing istwo stops the thread's own launch.
 */
package com.ixvafen.makefriends.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.adapter.BasePagerAdapter;
import com.ixvafen.makefriends.base.BaseApp;

import io.rong.imkit.RongIM;

import java.util.ArrayList;

public class IntroActivity extends Activity implements ViewPager.OnPageChangeListener,
		View.OnTouchListener {
	private ViewPager viewPager;
	private Context context;
	private int[] images;

	public ImageView[] indicators = null;

	/**
	 * True only while the last page is selected; it gates the swipe exit in onTouch.
	 */
	private boolean flag = false;

	/**
	 * Counts the automatic advances; the cap of 2 means the three images end on the last page.
	 */
	public int num = 0;
	ArrayList<View> views = new ArrayList<View>();

	private boolean isLooper = true;

	private boolean istwo = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_activity_intro);
		context = this;

		images = new int[] { R.mipmap.pic_1, R.mipmap.pic_2, R.mipmap.pic_3 };
		initView();

	}

	private void initView() {
		viewPager = (ViewPager) findViewById(R.id.viewpage);
		LinearLayout indicatorLayout = (LinearLayout) findViewById(R.id.indicator);
		// 为每个页面创建相应的指示器
		// 小圆点
		indicators = new ImageView[images.length];

		// 根据图片个数创建视图
		for (int i = 0; i < images.length; i++) {
			// item为ViewPager每个页面上的视图
			ImageView img_item = new ImageView(context);

			img_item.setBackgroundResource(images[i]);
			views.add(img_item);
			indicators[i] = new ImageView(context);
			indicatorLayout.addView(indicators[i]);
		}

		PagerAdapter adapter = new BasePagerAdapter(views);
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(this);
		viewPager.setOnTouchListener(this);
		viewPager.setCurrentItem(0);

		// 开起子线程执行轮播，每2秒翻一页，播完后进入登录界面
		new Thread(new Runnable() {

			@Override
			public void run() {
				while (isLooper) {
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Trace: the first two rounds move to pages 1 and 2 (num becomes 1,
							// then 2); the third round sets isLooper false, which the loop sees on
							// a later check.
							if (num < 2) {
								num++;
								viewPager.setCurrentItem(viewPager
										.getCurrentItem() + 1);
							} else {
								isLooper = false;

							}
						}
					});

				}
				if (isLooper == false) {
					// Skipped when a swipe has already opened login or onDestroy has cleared
					// istwo.
					if (istwo == true) {
						BaseApp.getModel().setIsIntro("yes");
						startActivity(new Intent(context,
								LoginActivity.class));
						overridePendingTransition(R.anim.in_from_right,
								R.anim.out_to_left);

						finish();
					}
				}

			}
		}).start();

	}

	@Override
	protected void onDestroy() {
		// 离开引导页后轮播线程不再进入登录界面
		istwo = false;
		isLooper = false;
		super.onDestroy();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		if (arg0 == indicators.length - 1) {
			flag = true;
		} else {
			flag = false;
		}
		for (int i = 0; i < indicators.length; i++) {

		}

	}

	// 添加触摸响应事件判断是否滑动到最后一页，如果是则进行关闭

	private float mLastX = -1;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Seeds mLastX if the first event seen is not ACTION_DOWN.
		if (mLastX == -1) {
			mLastX = event.getRawX();
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				mLastX = event.getRawX();

				break;
			case MotionEvent.ACTION_UP:
				// Example: down at x=500 and up at x=350 gives 150 > 120, so the swipe counts; up
				// at x=420 gives 80 and is ignored.
				if (flag == true && mLastX - event.getRawX() > 120) { // 向左滑动时，跳转到登录界面
					if (RongIM.getInstance() != null) {
						RongIM.getInstance().logout();
					}
					if (isLooper == true) {
						if (istwo == true) {
							// Cleared before starting login so that the timer thread skips its own
							// launch.
							istwo = false;
							BaseApp.getModel().setIsIntro("yes");
							startActivity(new Intent(this, LoginActivity.class));
							overridePendingTransition(R.anim.in_from_right,
									R.anim.out_to_left);
							finish();

						}
					}
				}
				break;
			default:
				break;
		}
		return super.onTouchEvent(event);
	}

}
