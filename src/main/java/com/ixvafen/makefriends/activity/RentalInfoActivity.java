/*
 * Swipe-refresh list of NeedInfoBean entries: it supplies a vertical layout manager and
 * NeedInfoAdapter, opens a web detail page on item tap, and links to search and to the user's own
 * listings. On setup it may prompt for identity verification and fetches notices. Once notices
 * arrive, a one-second timer posts ticks to a main-thread handler that randomly shows or hides a
 * notice banner. The static rent acts as a reload flag checked on resume, and onDestroy cancels
 * the timer.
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
import com.ixvafen.makefriends.presenter.RentalInfoPresenter;
import com.ixvafen.makefriends.utils.AnimationUtil;
import com.ixvafen.makefriends.utils.TextUtil;
import com.ixvafen.makefriends.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class RentalInfoActivity extends SwipeRefreshActivity<RentalInfoPresenter, NeedInfoAdapter, NeedInfoBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected NeedInfoAdapter provideAdapter() {
        return new NeedInfoAdapter(getContext(), 1);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_video;
    }

    @Override
    protected String provideTitle() {
        return "附近的人";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Besides creating the presenter, this shows the loading dialog, sets isGDMap, and resets
     * RentalInfoPresenter's static age, area, sex and types filters, which would otherwise keep
     * values from an earlier screen.
     */
    @Override
    public RentalInfoPresenter createPresenter() {
        showDialog();
        isGDMap = true;
        RentalInfoPresenter.age = null;
        RentalInfoPresenter.area = null;
        RentalInfoPresenter.sex = 0;
        RentalInfoPresenter.types = null;
        return new RentalInfoPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // An isOk of 0 or 3 triggers the verification prompt; other values skip it.
        if (BaseApp.getModel().getIsOk() == 0 || BaseApp.getModel().getIsOk() == 3) {
            tishikuang();
        }
        getNotice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-null rent marks the list stale: the flag is reset, the adapter emptied, and page 1
        // of 20 items requested again.
        if (rent != null) {
            rent = null;
            adapter.mData.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            presenter.getList(rootView, page, 20);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isGDMap = false;
        // Stops the timer so no more ticks reach startTimehandler after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnClick({R.id.iv_col, R.id.iv_tianjia})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.iv_col:
                startActivity(new Intent(this, SearchActivity.class).putExtra("from", "rent"));
                break;
            case R.id.iv_tianjia:
                startActivity(MyRentalInfoActivity.class);
                break;
        }
    }

    /**
     * Static, so every instance shares it and it outlives this activity.
     */
    public static String rent = null;
    private long baseTimer;
    private Timer timer;
    public Intent intent1;
    @Bind(R.id.tv_notice)
    TextView tv_notice;
    @Bind(R.id.ll_notice)
    LinearLayout ll_notice;
    public ArrayList<NoticeBean> noticeBeen = null;

    public void getNotice() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        // Sends the suiji and qianshi values from the app model; completeDialog is overridden to
        // do nothing.
        HttpUtils.getNotice(new SubscriberRes<ArrayList<NoticeBean>>(rootView) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<NoticeBean> nblist) {
                if (nblist != null) {
                    noticeBeen = nblist;
                    // The timer starts only for a non-null notice list; ticks run every 1000 ms on
                    // a background thread, so view work is handed to startTimehandler.
                    timer = new Timer("开机计时器");
                    timer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            // time counts whole 2000 ms steps since baseTimer, sent as a string;
                            // 9500 ms elapsed gives 4.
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

    public Handler startTimehandler = new Handler() {
        public void handleMessage(Message msg) {
            if (tv_notice != null) {
                // divisor is 1 to 4: random in [0,1) times 10, divided by 3, truncated, plus 1. A
                // random 0.5 gives 2, so tick 7 hides the banner and tick 8 shows a random notice.
                int divisor = (int) ((Math.random() * 10) / 3) + 1;
                if (Integer.parseInt((String) msg.obj) % divisor == 0) {
                    ll_notice.setAnimation(AnimationUtil.moveToViewLeftin());
                    TextUtil.setText(tv_notice, ToolsUtils.getRandomindex(noticeBeen));
                    ll_notice.setVisibility(View.VISIBLE);
                } else {
                    ll_notice.setAnimation(AnimationUtil.moveToViewLeftout());
                    ll_notice.setVisibility(View.GONE);
                }
            }
        }
    };


    AlertDialog isExit = null;
    //提示框
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

        // Only the positive button opens RegisterThreeActivity; the other button only closes the
        // dialog.
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // 按钮事件,which是点击了哪个按钮，-1为第一个按钮（确定按钮）
            // 相应的，-2和-3分别为第二和三个按钮
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:
                    startActivity(new Intent(BaseApp.getContext(), RegisterThreeActivity.class));
                    break;

                default:
                    break;
            }
        }
    };

    public void tishikuang() {
        isExit = null;
        if (isExit == null) {
            isExit = new AlertDialog.Builder(this).create();
            isExit.setTitle("温馨提示");
            // isOk 0 gets a fixed message; the other prompting case, 3, shows the model's refuse
            // text.
            if (BaseApp.getModel().getIsOk() == 0) {
                isExit.setMessage("未实名认证不能下单和接单!");
            } else {
                isExit.setMessage(BaseApp.getModel().getRefuse());
            }
            // Both buttons share listener, which tells them apart by which.
            isExit.setButton("前往认证", listener);
            isExit.setButton2("稍后再说", listener);
            isExit.show();// 立即显示
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the web detail page for the tapped entry, passing its rentId, memberId, userName
        // and image_head, with type 0 and the rentId/ path prefix.
        NeedInfoBean hb = adapter.mData.get(position);
        startActivity(new Intent(getContext(), WebUrlActivity.class)
                .putExtra("title", "交友详情").putExtra("Id", hb.rentId)
                .putExtra("type", "0").putExtra("pro", "rentId/")
                .putExtra("memberId", hb.memberId).putExtra("name", hb.userName)
                .putExtra("image", hb.image_head));
    }

}
