/*
 * Receives WeChat Pay results through the WeChat open SDK. Each incoming intent is handed to
 * handleIntent, which calls back onReq or onResp. The activity finishes after either callback, or
 * at once when handleIntent returns false. A pay response sends the local broadcast
 * android.intent.action.SHUAXIN whatever the payment's outcome.
 */
package com.ixvafen.makefriends.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.ixvafen.makefriends.network.Const;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页：支付结束后通知订单列表刷新
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API is built with the app's Const.APP_ID before any intent is handled, since both
        // onCreate and onNewIntent use it.
        api = WXAPIFactory.createWXAPI(this, Const.APP_ID);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the latest delivery when the existing activity
        // is reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Sent for success, failure and cancel alike; the broadcast carries no result code.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("android.intent.action.SHUAXIN"));
        }
        finish();
    }
}
