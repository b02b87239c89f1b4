/*
 * Lists needs in a vertical list fed by NeedInfoPresenter through the SwipeRefreshActivity base,
 * and first clears the presenter's static filters. Setup may show a warning dialog, depending on
 * the model's isOk value, and then fetches notices. Once the notices arrive, a timer ticks every
 * second on a background thread and posts each tick to a main-thread handler, which randomly
 * slides a notice banner in or out. onDestroy cancels the timer, and a non-null static need makes
 * the next onResume reload the list from page 1.
 */
package com.ixvafen.makefriends.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.adapter.NeedInfoAdapter;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.SwipeRefreshActivity;
import com.ixvafen.makefriends.beans.NeedInfoBean;
import com.ixvafen.makefriends.beans.NoticeBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.presenter.NeedInfoPresenter;
import com.ixvafen.makefriends.utils.AnimationUtil;
import com.ixvafen.makefriends.utils.TextUtil;
import com.ixvafen.makefriends.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class NeedInfoActivity extends SwipeRefreshActivity<NeedInfoPresenter, NeedInfoAdapter, NeedInfoBean>{
    AlertDialog isExit = null;

    public Intent intent1;
    @Bind(R.id.tv_notice)
    TextView tv_notice;
    @Bind(R.id.ll_notice)
    LinearLayout ll_notice;
    public ArrayList<NoticeBean> noticeBeen = null;
    /**
     * Public static flag; onResume treats any non-null value as a request to clear and reload the
     * list, then resets it to null.
     */
    public static  String need = null;


    @Override protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }
    @Override
    protected NeedInfoAdapter provideAdapter() {
        return new NeedInfoAdapter(getContext(),2);
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_video;
    }
    @Override
    protected String provideTitle() {
        return "附近需求";
    }
    @Override
    protected String provideButton() {
        return null;
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The dialog appears only for isOk values 0 and 3; the notices are fetched in every case.
        if (BaseApp.getModel().getIsOk() == 0 || BaseApp.getModel().getIsOk() == 3) {
            tishikuang();
        }
        getNotice();

    }
    public void getNotice() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        HttpUtils.getNotice(new SubscriberRes<ArrayList<NoticeBean>>(rootView){
            @Override public void completeDialog() {
            }
            @Override public void onSuccess(ArrayList<NoticeBean> nblist) {
                if (nblist != null) {
                    noticeBeen = nblist;
                    // A null result leaves noticeBeen null and starts no timer, so the banner
                    // never shows.
                    timer = new Timer("开机计时器");
                    timer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            // The task fires every 1000 ms, but the value counts 2000 ms steps
                            // since baseTimer, so each number is usually posted twice. TimerTask
                            // runs off the main thread, which is why the value goes through the
                            // handler instead of touching views here.
                            int time = (int) ((SystemClock.elapsedRealtime() - baseTimer) / 2000);
                            Message msg = new Message();
                            msg.obj = time + "";
                            startTimehandler.sendMessage(msg);
                        }
                    }, 0, 1000);
                }
            }
        }, map);
    }
    private long baseTimer;
    private Timer timer;

    /**
     * Created without a Looper while the activity is constructed, so it handles messages on the
     * main thread, where views may be changed.
     */
    public Handler startTimehandler = new Handler() {
        public void handleMessage(Message msg) {
            if (tv_notice != null) {
                // Math.random() * 10 truncates to 0..9, and integer division by 3 gives 0..3, so
                // the divisor is 1 to 4. For example, 0.57 gives 5, then 1, then a divisor of 2;
                // tick 7 leaves remainder 1, so the banner slides out. A divisor of 1 always shows
                // it.
                int divisor = (int) (Math.random() * 10) / 3;
                divisor += 1;
                int remainder = Integer.parseInt((String) msg.obj) % divisor;
                if (remainder == 0) {
                    ll_notice.setAnimation(AnimationUtil.moveToViewLeftin());
                    TextUtil.setText(tv_notice, ToolsUtils.getRandomindex(noticeBeen));
                    ll_notice.setVisibility(View.VISIBLE);
                } else {
                    ll_notice.setAnimation(AnimationUtil.moveToViewLeftout());
                    ll_notice.setVisibility(View.GONE);
                }
            }
        };
    };

        @Override
        public NeedInfoPresenter createPresenter() {
            showDialog();
            isGDMap = true;
            // These filter fields are static and outlive the screen, so they are reset here to
            // start without the previous age, area, sex and type.
            NeedInfoPresenter.age = null;
            NeedInfoPresenter.area = null;
            NeedInfoPresenter.sex = 0;
            NeedInfoPresenter.types = null;
            return new NeedInfoPresenter();
        }
        @Override
        protected void onResume() {
            super.onResume();
            if (need != null) {
                need = null;
                // Clearing the old rows first keeps stale items off screen while page 1, with 20
                // items, is fetched again.
                this.adapter.mData.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.getList(rootView, page, 20);
            }
        }
        @Override
        protected void onDestroy() {
            super.onDestroy();
            isGDMap = false;
            // Null when no notices were received; otherwise cancelling stops the background ticks
            // from posting to the handler.
            if (timer != null) {
                timer.cancel();
            }
        }
        @OnClick({R.id.iv_col,R.id.iv_tianjia})
        protected void button(View view) {
            switch (view.getId()) {
                case R.id.iv_col:
                    startActivity(new Intent(NeedInfoActivity.this, SearchActivity.class).putExtra("from", "need"));
                    break;
                case R.id.iv_tianjia:
                    startActivity(MyNeedInfoActivity.class);
                    break;
                default:
                    break;
            }
        }
        @Override
        public void onItemClick(View view, int position) {
            NeedInfoBean hb = this.adapter.mData.get(position);
            // Details open in WebUrlActivity with the need id, pro "needId/" and type "0", plus
            // the poster's member id, name and avatar.
            startActivity(new Intent(getContext(), WebUrlActivity.class)
                    .putExtra("title", "需求者详情")
                    .putExtra("Id", hb.needId)
                    .putExtra("type", "0")
                    .putExtra("pro", "needId/")
                    .putExtra("memberId", hb.memberId)
                    .putExtra("name",hb.userName)
                    .putExtra("image",hb.image_head));
        }
    public void tishikuang() {
        isExit = null;
        if (isExit == null) {
            isExit = new AlertDialog.Builder(this).create();
            isExit.setTitle("温馨提示");
            // isOk 0 gets a fixed message; any other value, which from initAllMembersView can only
            // be 3, shows the refusal text from the model.
            if (BaseApp.getModel().getIsOk() == 0) {
                isExit.setMessage("未实名认证不能下单和接单!");
            }else
            isExit.setMessage(BaseApp.getModel().getRefuse());
            // setButton and setButton2 register the positive and negative buttons, and both report
            // to listener. listener is already set, because field initializers run before
            // initAllMembersView calls this method.
            isExit.setButton("前往认证", listener);
            isExit.setButton2("稍后再说", listener);
            isExit.show();
        }
    }
    // 监听对话框里面的button点击事件
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:// "前往认证"按钮打开实名认证页面
                    startActivity(new Intent(BaseApp.getContext(), RegisterThreeActivity.class));
                    break;
                case AlertDialog.BUTTON_NEGATIVE:// "稍后再说"按钮仅关闭对话框
                    break;
                default:
                    break;
            }
        }
    };

}
