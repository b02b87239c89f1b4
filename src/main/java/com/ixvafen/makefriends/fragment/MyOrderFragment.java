/*
 * Shows the user's orders in a swipe-refresh list split into four status tabs and drives order
 * actions and payment from that screen. Tapping tab icon iv_1 to iv_4 sets presenter status 1 to 4
 * and reloads page 1 with 20 rows. A local broadcast receiver, registered in initAllMembersView,
 * takes actions sent with an order's id, price and type, restyles the tabs and calls the matching
 * presenter request. Paying goes through zhifu, either from the wallet after a password dialog or
 * through PayTask or IWXAPI, and then reloads the status-2 list. The fields orderId, price and
 * type come from the most recent broadcast and are read later by the payment, rating and
 * back-order paths.
 */
package com.ixvafen.makefriends.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.activity.OrderInfoActivity;
import com.ixvafen.makefriends.adapter.MyOrderAdapter;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.SwipeRefreshFragment;
import com.ixvafen.makefriends.beans.MyOrderBean;
import com.ixvafen.makefriends.beans.PayBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.network.UserBean;
import com.ixvafen.makefriends.presenter.MyOrderPresenter;
import com.ixvafen.makefriends.utils.AuthResult;
import com.ixvafen.makefriends.utils.PayResult;
import com.ixvafen.makefriends.utils.StringUtil;
import com.ixvafen.makefriends.utils.ToolsUtils;
import com.ixvafen.makefriends.view.FlowRadioGroup;
import com.ixvafen.makefriends.widget.MyDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds the generic swipe-refresh base to MyOrderPresenter for requests, MyOrderAdapter for rows
 * and MyOrderBean as the row type; onItemClick reads adapter.mData from that base.
 */
public class MyOrderFragment extends SwipeRefreshFragment<MyOrderPresenter, MyOrderAdapter, MyOrderBean> {
    /**
     * Set in createLocalBroadcastManager and used again by onResume and onDestroy to unregister
     * the receiver.
     */
    public LocalBroadcastManager broadcastManager;
    /**
     * Stays null until createLocalBroadcastManager runs, and the null checks in onResume and
     * onDestroy depend on that.
     */
    public BroadcastReceiver mItemViewListClickReceiver;
    /**
     * The default LinearLayoutManager lays the order rows out in one vertical list.
     */
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MyOrderAdapter provideAdapter() {
        Log.e("TAG", "创建了adapter！");
        return new MyOrderAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myorder;
    }

    @Override
    protected String provideTitle() {
        return "我的订单";
    }

    /**
     * Shows the loading dialog as the presenter is built, before any list request from this
     * screen.
     */
    @Override
    public MyOrderPresenter createPresenter() {
        showDialog();
        return new MyOrderPresenter();
    }
    @Bind(R.id.btn_comment)
    Button btn_comment;
    @Bind(R.id.et_price)
    EditText et_price;
    @Bind(R.id.ll_chahao)
    LinearLayout ll_chahao;
    @Bind(R.id.ll_weixin)
    LinearLayout ll_weixin;
    @Bind(R.id.ll_zhifubao)
    LinearLayout ll_zhifubao;
    @Bind(R.id.radioButton_qianbao)
    RadioButton radioButton_qianbao;
    @Bind(R.id.radioButton_weixin)
    RadioButton radioButton_weixin;
    @Bind(R.id.radioButton_zhifubao)
    RadioButton radioButton_zhifubao;
    @Bind(R.id.iv_back)
    ImageView iv_back;

    /**
     * radioGroup is the payment-method panel: PAYORDER shows it, and the close button and a
     * successful zhifu response hide it.
     */
    FlowRadioGroup radioGroup;
    TextView tv_price;
    public String charge=null;
    /**
     * "Ping" is the marker zhifu treats as "no wallet password"; dialog overwrites this field with
     * whatever password the user typed.
     */
    public String wallet_password = "Ping";
    /**
     * Every broadcast overwrites orderId, price and type, so paying, rating and backing out an
     * order all act on the last order that sent one.
     */
    public String orderId="";
    /**
     * The what codes mHandler switches on; the payment thread posts SDK_PAY_FLAG together with the
     * PayTask result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Kept as text from the broadcast "price" extra and turned into a number with
     * Double.parseDouble only when paying; parseDouble throws on null or non-numeric text.
     */
    public  String price;
    /**
     * Taken from the "type" extra with a default of 1; onItemClick uses row type 1 to choose which
     * member id it passes on.
     */
    public int type;
    /**
     * zhifu sets iswx to "ok" just before opening the WeChat payment, so the first onResume after
     * the user comes back clears the flag and reloads the status-2 list once. An empty or null
     * iswx skips the reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!StringUtil.isEmpty(iswx)) {
            iswx=null;
            presenter.setStatus(2);
            presenter.getList(rootView, 1, 20);
        }
        // When the model has no latitude, the receiver is unregistered here if one was created.
        // This reads only the null state of the latitude, not its value.
        if (BaseApp.getModel().getLatitude()==null&&mItemViewListClickReceiver!=null){
            Log.e("TAG","在onResume中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }
    @Bind(R.id.tv_zfmm)
    TextView tv_zfmm;
    public String iswx=null;

    /**
     * iv_1 to iv_4 are the four status-tab icons and count1 to count4 are their numeric badges,
     * which the WEIDU broadcast fills in.
     */
    private ImageView iv_1;
    private ImageView iv_2;
    private ImageView iv_3;
    private ImageView iv_4;
    private TextView count1;
    private TextView count2;
    private TextView count3;
    private TextView count4;

    /**
     * A static view with no instance of its own; login writes the capped order-notice count into
     * it.
     */
    public static TextView tv_count;
    /**
     * Runs super first so the base class sets up its views, then looks up the tab icons and badges
     * that the click listeners and the receiver use.
     */
    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        iv_1 = (ImageView) view.findViewById(R.id.iv_1);
        iv_2 = (ImageView) view.findViewById(R.id.iv_2);
        iv_3 = (ImageView) view.findViewById(R.id.iv_3);
        iv_4 = (ImageView) view.findViewById(R.id.iv_4);
        count1 = (TextView) view.findViewById(R.id.count1);
        count2 = (TextView) view.findViewById(R.id.count2);
        count3 = (TextView) view.findViewById(R.id.count3);
        count4 = (TextView) view.findViewById(R.id.count4);
        // Each tab listener shows the selected icon for its own tab and the plain icon for the
        // other three, then reloads page 1 with 20 rows for status 1, 2, 3 or 4 in order.
        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_1.setImageResource(R.mipmap.daijieshouxuanzhong);
                iv_2.setImageResource(R.mipmap.get);
                iv_3.setImageResource(R.mipmap.jinxingzhong);
                iv_4.setImageResource(R.mipmap.yijieshu);
                showDialog();
                presenter.setStatus(1);
                presenter.getList(rootView, 1, 20);
            }
        });
        iv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_1.setImageResource(R.mipmap.daijieshou);
                iv_2.setImageResource(R.mipmap.get_xuanzhong);
                iv_3.setImageResource(R.mipmap.jinxingzhong);
                iv_4.setImageResource(R.mipmap.yijieshu);
                showDialog();
                presenter.setStatus(2);
                presenter.getList(rootView, 1, 20);
            }
        });
        iv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_1.setImageResource(R.mipmap.daijieshou);
                iv_2.setImageResource(R.mipmap.get);
                iv_3.setImageResource(R.mipmap.jinxingzhongxuanzhong);
                iv_4.setImageResource(R.mipmap.yijieshu);
                showDialog();
                presenter.setStatus(3);
                presenter.getList(rootView, 1, 20);
            }
        });
        iv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_1.setImageResource(R.mipmap.daijieshou);
                iv_2.setImageResource(R.mipmap.get);
                iv_3.setImageResource(R.mipmap.jinxingzhong);
                iv_4.setImageResource(R.mipmap.yijieshuxuanzhong);
                showDialog();
                presenter.setStatus(4);
                presenter.getList(rootView, 1, 20);
            }
        });
        // Counts how often the view is initialized, for the log only. createLocalBroadcastManager
        // below builds and registers a new receiver on each call.
        createCount++;
        iv_back.setVisibility(View.GONE);
        Log.e("TAG", "通知创建了" + createCount + "次");
        createLocalBroadcastManager();
        radioGroup=(FlowRadioGroup) view.findViewById(R.id.radioGroup);
        tv_price=(TextView)view.findViewById(R.id.tv_price);
        // The amount is shown read-only from the broadcast price, so the editable price field
        // stays hidden.
        tv_price.setVisibility(View.VISIBLE);
        et_price.setVisibility(View.GONE);
    }
    /**
     * Unregisters the receiver when the fragment is destroyed, if createLocalBroadcastManager ever
     * ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mItemViewListClickReceiver!=null){
            Log.e("TAG","在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }
    /**
     * The close button only hides the payment panel. Confirm picks the method from the checked
     * radio button: wallet opens the password dialog (dialog type 2), while PayTask and WeChat
     * call zhifu directly with pay_method 2 or 3 and the "Ping" marker, so no password is sent.
     * For example, price "12.5" is paid as 12.5. If no button is checked, a toast asks for a
     * payment method.
     */
    @OnClick({R.id.ll_chahao, R.id.btn_comment})
    public void img_chahao(View v) {
        switch (v.getId()) {
            case R.id.ll_chahao:
                radioGroup.setVisibility(View.GONE);
                break;
            case R.id.btn_comment:
                if (radioButton_qianbao.isChecked()){
                    dialog(tv_zfmm,2);
                }else if (radioButton_zhifubao.isChecked()){
                    Double price1 = Double.parseDouble(price);
                    zhifu(rootView,orderId,2, price1, "Ping");
                }else if (radioButton_weixin.isChecked()){
                    Double price1 = Double.parseDouble(price);
                    zhifu(rootView,orderId,3, price1, "Ping");
                }else {
                    Toast.makeText(getContext(), "请选择支付方式", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Builds the request from suiji and qianshi in the model plus orderId, pay_method and price,
     * and adds wallet_password only when it is not the "Ping" marker. onSuccess branches on the
     * same marker: with the marker, the response carries third-party payment data; with a real
     * password, the wallet payment is already done and the status-2 list is reloaded.
     */
    public void zhifu(View rootView,String orderId,int pay_method,Double price,String wallet_password ) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("orderId", orderId);
        map.put("pay_method", pay_method);
        map.put("price", price);
        if (!wallet_password.equals("Ping")) {
            map.put("wallet_password", wallet_password);
        }
        HttpUtils.zhifu(new SubscriberRes<PayBean>(rootView) {
            @Override
            public void onSuccess(PayBean payBean) {
                if (wallet_password.equals("Ping")) {
                    radioGroup.setVisibility(View.GONE);
                    // A non-empty alipay string takes precedence over WeChat data. payV2 blocks
                    // until the payment screen returns, so it runs on its own thread and hands its
                    // result map to mHandler rather than touching views off the main thread.
                    if (!StringUtil.isEmpty(payBean.alipay)) {
                        final String orderInfo = payBean.alipay;
                        Log.e("TAG", payBean.alipay);
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(getActivity());
                                Map<String, String> result = alipay.payV2(orderInfo, true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else if (!StringUtil.isEmpty(payBean.weixin.partnerid)) {
                        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), Const.APP_ID);
                        api.registerApp(Const.APP_ID);
                        PayReq request = new PayReq();
                        request.appId = payBean.weixin.appid;
                        request.partnerId = payBean.weixin.partnerid;
                        request.prepayId = payBean.weixin.prepayid;
                        request.packageValue = payBean.weixin.packages;
                        request.nonceStr = payBean.weixin.noncestr;
                        request.timeStamp = payBean.weixin.timestamp;
                        request.sign = payBean.weixin.sign;
                        // Set before sendReq so that onResume reloads the status-2 list when the
                        // user returns from the WeChat app.
                        iswx="ok";
                        api.sendReq(request);
                    }
                } else {
                    radioGroup.setVisibility(View.GONE);
                    snb("支付成功!");
                    presenter.setStatus(2);
                    presenter.getList(rootView, 1, 20);
                }
            }

            // Overridden with an empty body, so this request adds nothing of its own when it
            // completes.
            @Override
            public void completeDialog() {

            }
        }, map);
        Log.e("TAG", "charge=" + charge);
    }

    /**
     * Joins the title and each non-null, non-empty message with newlines, so ("A", "", "C") shows
     * "A\nC", under a fixed title with a single OK button that has no handler.
     */
    public void showMsg(String title, String msg1, String msg2) {
        String str = title;
        if (null != msg1 && msg1.length() != 0) {
            str += "\n" + msg1;
        }
        if (null != msg2 && msg2.length() != 0) {
            str += "\n" + msg2;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(str);
        builder.setTitle("提示");
        builder.setPositiveButton("OK", null);
        builder.create().show();
    }

    /**
     * Opens the password dialog with its types value (2 from the confirm button) and fills tv_edit
     * from tv. On the right button, empty input only shows a toast and keeps the dialog open.
     * Otherwise it dismisses the dialog, stores the password and pays from the wallet with
     * pay_method 1.
     */
    public void dialog(TextView tv,int types) {
        MyDialog myDialog = new MyDialog(getContext(), new MyDialog.DCListener() {
            @Override
            public void onRightBtnClick(Dialog dialog) {
                String s = ((MyDialog) dialog).getText(R.id.tv_edit);
                if (StringUtil.isEmpty(s)) {
                    ToolsUtils.toast(getContext(), "请输入支付密码!");
                }else {
                    dialog.dismiss();
                    wallet_password=s;
                    Double price1 = Double.parseDouble(price);
                    zhifu(rootView,orderId,1,price1,wallet_password);
                }
            }
        }, types);
        myDialog.show();
        myDialog.setText(R.id.tv_edit, tv.getText().toString())
                .setText(R.id.tv_title, "支付密码");
    }

    // 采用android.os.Handler机制，将新线程中的运行结果传递给UI线程
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Created as a field while the fragment is built, this Handler processes messages on the
        // thread that built it. The payment branch reloads the status-2 tab only on success. The
        // auth branch needs both status 9000 and result code 200.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        presenter.setStatus(2);
                        presenter.getList(rootView, 1, 20);

                        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(getContext(),
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getContext(), "授权失败" + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Every row opens OrderInfoActivity with its orderId and type. Rows of type 1 pass memberIds
     * and all others pass memberId, both under the same "memberId" extra key.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (adapter.mData.get(position).type==1){
            startActivity(new Intent(getContext(), OrderInfoActivity.class).putExtra("orderId",adapter.mData.get(position).orderId).putExtra("type",adapter.mData.get(position).type).putExtra("memberId",adapter.mData.get(position).memberIds));
        }else {
            startActivity(new Intent(getContext(), OrderInfoActivity.class).putExtra("orderId",adapter.mData.get(position).orderId).putExtra("type",adapter.mData.get(position).type).putExtra("memberId",adapter.mData.get(position).memberId));

        }

    }
    /**
     * 创建广播管理注册事件监听器
     */
    public void createLocalBroadcastManager() {
        // Listens for fourteen actions through LocalBroadcastManager, so only broadcasts sent
        // inside this app process reach the receiver.
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.ACCEPT");
        intentFilter.addAction("android.intent.action.REFUSE");
        intentFilter.addAction("android.intent.action.DELETE");
        intentFilter.addAction("android.intent.action.PAYORDER");
        intentFilter.addAction("android.intent.action.BACK");
        intentFilter.addAction("android.intent.action.START");
        intentFilter.addAction("android.intent.action.FORTY");
        intentFilter.addAction("android.intent.action.SIXTY");
        intentFilter.addAction("android.intent.action.EIGHTY");
        intentFilter.addAction("android.intent.action.FINISH");
        intentFilter.addAction("android.intent.action.ASSESS");
        intentFilter.addAction("android.intent.action.WEIDU");
        intentFilter.addAction("android.intent.action.KNOW");
        intentFilter.addAction("android.intent.action.SHUAXIN");
        // Each intent first overwrites orderId, price and type, even for actions such as WEIDU and
        // SHUAXIN that do not use them; a missing extra leaves orderId or price null.
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                orderId=intent.getStringExtra("orderId");
                price=intent.getStringExtra("price");
                type=intent.getIntExtra("type",1);

                int num=0;
                switch (intent.getAction()) {
                    // ACCEPT and KNOW highlight tab 2, REFUSE and DELETE highlight tab 1, START
                    // and the progress actions highlight tab 3, and FINISH and ASSESS highlight
                    // tab 4. Each of these except ASSESS also shows the loading dialog before its
                    // presenter request.
                    case "android.intent.action.ACCEPT":
                        iv_1.setImageResource(R.mipmap.daijieshou);
                        iv_2.setImageResource(R.mipmap.get_xuanzhong);
                        iv_3.setImageResource(R.mipmap.jinxingzhong);
                        iv_4.setImageResource(R.mipmap.yijieshu);
                        showDialog();
                        presenter.accept(rootView,orderId);
                        break;
                    case "android.intent.action.KNOW":
                        iv_1.setImageResource(R.mipmap.daijieshou);
                        iv_2.setImageResource(R.mipmap.get_xuanzhong);
                        iv_3.setImageResource(R.mipmap.jinxingzhong);
                        iv_4.setImageResource(R.mipmap.yijieshu);
                        showDialog();
                        presenter.know(rootView,orderId);
                        break;
                    case "android.intent.action.REFUSE":
                        iv_1.setImageResource(R.mipmap.daijieshouxuanzhong);
                        iv_2.setImageResource(R.mipmap.get);
                        iv_3.setImageResource(R.mipmap.jinxingzhong);
                        iv_4.setImageResource(R.mipmap.yijieshu);
                        showDialog();
                        presenter.refuse(rootView,orderId);
                        break;
                    case "android.intent.action.DELETE":
                        iv_1.setImageResource(R.mipmap.daijieshouxuanzhong);
                        iv_2.setImageResource(R.mipmap.get);
                        iv_3.setImageResource(R.mipmap.jinxingzhong);
                        iv_4.setImageResource(R.mipmap.yijieshu);
                        showDialog();
                        // DELETE is the only action here, apart from ASSESS through showDialogs,
                        // that also passes the broadcast type to the presenter.
                        presenter.delete(rootView,orderId, type);
                        break;
                    // Only opens the payment panel with the broadcast price; the payment itself
                    // waits for the confirm button in img_chahao.
                    case "android.intent.action.PAYORDER":
                        radioGroup.setVisibility(View.VISIBLE);
                        tv_price.setText(price);
                        break;
                    // Only asks for confirmation; the back-order request is sent from listener
                    // when the positive button is pressed.
                    case "android.intent.action.BACK":
                        tishikuang(getContext());
                        break;
                    case "android.intent.action.START":
                        iv_1.setImageResource(R.mipmap.daijieshou);
                        iv_2.setImageResource(R.mipmap.get);
                        iv_3.setImageResource(R.mipmap.jinxingzhongxuanzhong);
                        iv_4.setImageResource(R.mipmap.yijieshu);
                        showDialog();
                        presenter.start(rootView,orderId);
                        break;
                    // FORTY, SIXTY and EIGHTY differ only in the value passed to
                    // presenter.progress: 40, 60 and 80.
                    case "android.intent.action.FORTY":
                        iv_1.setImageResource(R.mipmap.daijieshou);
                        iv_2.setImageResource(R.mipmap.get);
                        iv_3.setImageResource(R.mipmap.jinxingzhongxuanzhong);
                        iv_4.setImageResource(R.mipmap.yijieshu);
                        showDialog();
                        presenter.progress(rootView,orderId,40);
                        break;
                    case "android.intent.action.SIXTY":
                        iv_1.setImageResource(R.mipmap.daijieshou);
                        iv_2.setImageResource(R.mipmap.get);
                        iv_3.setImageResource(R.mipmap.jinxingzhongxuanzhong);
                        iv_4.setImageResource(R.mipmap.yijieshu);
                        showDialog();
                        presenter.progress(rootView,orderId,60);
                        break;
                    case "android.intent.action.EIGHTY":
                        iv_1.setImageResource(R.mipmap.daijieshou);
                        iv_2.setImageResource(R.mipmap.get);
                        iv_3.setImageResource(R.mipmap.jinxingzhongxuanzhong);
                        iv_4.setImageResource(R.mipmap.yijieshu);
                        showDialog();
                        presenter.progress(rootView,orderId,80);
                        break;
                    case "android.intent.action.FINISH":
                        iv_1.setImageResource(R.mipmap.daijieshou);
                        iv_2.setImageResource(R.mipmap.get);
                        iv_3.setImageResource(R.mipmap.jinxingzhong);
                        iv_4.setImageResource(R.mipmap.yijieshuxuanzhong);
                        showDialog();
                        Log.e("TAG", "服务完成调用了" + ++num + "次");
                        presenter.complete(rootView,orderId );
                        break;
                    // Sends no request by itself; the rating choice in showDialogs decides the
                    // score that is sent.
                    case "android.intent.action.ASSESS":
                        iv_1.setImageResource(R.mipmap.daijieshou);
                        iv_2.setImageResource(R.mipmap.get);
                        iv_3.setImageResource(R.mipmap.jinxingzhong);
                        iv_4.setImageResource(R.mipmap.yijieshuxuanzhong);
                        showDialogs();
                        break;
                    // login runs asynchronously, so the badges below use the counts the presenter
                    // holds right now, not the login response. A count of 0 hides its badge, and
                    // any other count is shown as text, for example 3 shows "3".
                    case "android.intent.action.WEIDU":
                        login(rootView);
                        if (presenter.getCount1()!=0) {
                            count1.setVisibility(View.VISIBLE);
                            count1.setText(""+presenter.getCount1());
                        }else {
                            count1.setVisibility(View.GONE);
                        }
                        if (presenter.getCount2()!=0) {
                            count2.setVisibility(View.VISIBLE);
                            count2.setText(""+presenter.getCount2());
                        }else {
                            count2.setVisibility(View.GONE);
                        }
                        if (presenter.getCount3()!=0) {
                            count3.setVisibility(View.VISIBLE);
                            count3.setText(""+presenter.getCount3());
                        }else {
                            count3.setVisibility(View.GONE);
                        }
                        if (presenter.getCount4()!=0) {
                            count4.setVisibility(View.VISIBLE);
                            count4.setText(""+presenter.getCount4());
                        }else {
                            count4.setVisibility(View.GONE);
                        }
                        break;
                    // Reloads page 1 with 20 rows for whatever status the presenter already has,
                    // without the loading dialog or any tab change.
                    case "android.intent.action.SHUAXIN":
                        presenter.getList(rootView,1,20);
                        break;
                    default:
                        break;
                }
            }
        };
        // From this point on, broadcasts reach the receiver until onResume or onDestroy
        // unregisters it.
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }

    /**
     * Index of the chosen rating: 0, 1 or 2 in the order the dialog lists them.
     */
    public int checkedItem = 0;
    int createCount = 0;
    /**
     * Choice index 0, 1 or 2 maps to score 3, 2 or 1 for presenter.ping with the last broadcast's
     * orderId and type, so picking index 1 sends 2. checkedItem is reset to 0 on open and after
     * each submission so every dialog starts on the first item. Cancel only sets
     * MyOrderAdapter.frist and closes the dialog.
     */
    private void showDialogs() {
        checkedItem = 0;//对话框默认选中“很好”
        new AlertDialog.Builder(getContext())
                .setTitle("请选择")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setSingleChoiceItems(new String[] {"很好", "一般","很差"},0,
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                checkedItem = which;

                            }
                        }
                )
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (checkedItem==0){
                                    showDialog();
                                    Log.e("TAG","好评");
                                    checkedItem = 0;
                                    presenter.ping(rootView,orderId,type,3);
                                }else if (checkedItem==1){
                                    showDialog();
                                    Log.e("TAG","中评");
                                    checkedItem = 0;
                                    presenter.ping(rootView,orderId,type,2);
                                }else  {
                                    showDialog();
                                    Log.e("TAG","差评");
                                    checkedItem = 0;
                                    presenter.ping(rootView,orderId,type,1);
                                }
                            }
                        }
                )
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                MyOrderAdapter.frist=true;
                                dialog.dismiss();
                            }
                        }
                ).show();
    }


    /**
     * setButton and setButton2 are the older AlertDialog methods for the positive and negative
     * buttons, and both report to the shared listener below.
     */
    public void tishikuang(Context context) {
        // 提示框
        // 创建退单对话框
        AlertDialog isExit = new AlertDialog.Builder(context).create();
        // 设置对话框标题

        isExit.setTitle("确定要退单吗");
        // 设置对话框消息
        isExit.setMessage("退单将降低您的信誉值，如果您是下单方，还将扣除你10%的违约金补贴给接单方！退单后，酬金将在24小时内到达双方钱包！");
        // 添加选择按钮并注册监听
        isExit.setButton("确定退单", listener);
        isExit.setButton2("还是算了", listener);
        // 显示对话框
        isExit.show();

    }

    /**
     * 退单对话框按钮的监听器
     */
    android.content.DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        // Only the positive button acts: it highlights tab 2, shows the loading dialog and backs
        // out the last broadcast order with its type. The negative and neutral cases just let the
        // dialog close.
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:// "确定退单"按钮提交退单
                    iv_1.setImageResource(R.mipmap.daijieshou);
                    iv_2.setImageResource(R.mipmap.get_xuanzhong);
                    iv_3.setImageResource(R.mipmap.jinxingzhong);
                    iv_4.setImageResource(R.mipmap.yijieshu);
                    showDialog();
                    presenter.backorder(rootView,orderId,type);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:// 第二个按钮取消对话框
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    break;
                default:
                    break;
            }
        }

    };

        /**
         * Sends the stored username, password, longitude, latitude and city with suiji and qianshi
         * again. On success it copies the user fields into the model, marks the user as logged in
         * and sets the intro flag to "yes", then updates the static order badge.
         */
        public void login(View rootview) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("tels", BaseApp.getModel().getUsername());
        map.put("password", BaseApp.getModel().getPassword());
        map.put("jing", BaseApp.getModel().getLongitude());
        map.put("wei", BaseApp.getModel().getLatitude());
        map.put("last_area", BaseApp.getModel().getCity());
        Log.e("TAG", "纬度=" + BaseApp.getModel().getLatitude());
        Log.e("TAG", "经度=" + BaseApp.getModel().getLongitude());
        HttpUtils.Login(new SubscriberRes<UserBean>(rootview) {
            @Override
            public void onSuccess(UserBean user) {
                BaseApp.getModel().setLogin(true);
                BaseApp.getModel().setId(Integer.valueOf(user.memberId));
                BaseApp.getModel().setUsername(user.tels);
                BaseApp.getModel().setImagePath(user.image_head);
                BaseApp.getModel().setSign(user.trueName);
                BaseApp.getModel().setUserPhone(user.tel);
                BaseApp.getModel().setSex(user.sex);
                BaseApp.getModel().setAge(user.age);
                BaseApp.getModel().setIsOk(user.is_ok);
                BaseApp.getModel().setAlert(user.talk_alert);
                BaseApp.getModel().setIsIntro("yes");
                BaseApp.getModel().setToken(user.token);
                // A notice count of 0 hides the badge, and any other count is shown but capped, so
                // 98 shows "98" and 150 shows "99". Exactly 99 takes the else branch and still
                // shows "99".
                if (user.order_notice == 0) {
                    tv_count.setVisibility(View.GONE);
                } else {
                    if (user.order_notice<99) {
                        tv_count.setVisibility(View.VISIBLE);
                        tv_count.setText(""+user.order_notice);
                    }else {
                        tv_count.setVisibility(View.VISIBLE);
                        tv_count.setText(""+99);
                    }
                }
            }

            // Leaves error handling to the base subscriber's onError and adds nothing of its own.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }
        }, map);
    }
}
