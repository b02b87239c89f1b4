/*
 * Loads the current member's orders filtered by a status code and runs each order action (accept,
 * refuse, delete, mark read, back out, start, report progress, complete, rate) through HttpUtils.
 * Every action sends the model's suiji and qianshi values plus the order id. On success it may
 * show a message, may move the order_status filter to a new code, and then calls getList again so
 * the list reloads under that filter. getList also copies four counters from the response into
 * fields read through getters, and sends a local broadcast after each non-null response.
 */
package com.ixvafen.makefriends.presenter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;

import com.ixvafen.makefriends.adapter.MyOrderAdapter;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.beans.ArrayBean;
import com.ixvafen.makefriends.beans.MyOrderBean;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class MyOrderPresenter extends ListPresenter<ArrayView<MyOrderBean>>{

    /**
     * Four counters copied from the last non-null list response; they stay 0 until the first
     * successful getList and are read through the getters at the end of the class.
     */
    private int count1;
    private int count2;
    private int count3;
    private int count4;
   /**
    * Counts successful accept calls and is only written to the log; listCount below does the same
    * for successful list responses.
    */
   int num=0;
   int listCount=0;
    /**
     * Status code sent as the list filter. It starts at 1 and is rewritten by setStatus and by
     * most success handlers: accept sets 2, start and progress set 3, complete and ping set 4.
     */
    private int order_status=1;//传递的是订单的状态
    /**
     * Only changes the filter for the next getList; it does not reload the list by itself.
     */
    public void setStatus(int status){
        this.order_status=status;
    }
    /**
     * Requests the order list for the model's member id under the current order_status. page and
     * count are not put into the request, so every call asks for the same data whatever values
     * they hold.
     */
    @Override
    public void getList(View rootView, int page, int count) {
        final HashMap<String,Object> map=new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("memberId", BaseApp.getModel().getId());
        map.put("status",order_status);
        HttpUtils.MyOrder(new SubscriberRes<ArrayBean<MyOrderBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<MyOrderBean> molist) {
                view.hideProgress();
                listCount++;
                Log.e("TAG", "列表获得了"+listCount+"次");
                // A null response still hides progress and dismisses the dialog, but adds no rows,
                // keeps the old counters and sends no broadcast.
                if(molist!=null){
                    view.addNews(molist.list,molist.list.size());
                    // The counters come from the same response as the rows just added, so they
                    // match the list that is on screen.
                    count1 = molist.count1;
                    count2 = molist.count2;
                    count3 = molist.count3;
                    count4 = molist.count4;
                    // The local broadcast stays inside this app's process and is sent after the
                    // counters are updated, so a receiver that reads them through the getters sees
                    // the new values.
                    Intent intent=new Intent("android.intent.action.WEIDU");
                    LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);
                }
                // Set on every successful response, null or not, before the dialog is dismissed.
                MyOrderAdapter.frist=true;
                view.dismissDialog();
            }
            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        },map);
    }

    /**
     * Accepts an order; on success the filter moves to status 2 and the list reloads with page 1
     * and count 20 passed in.
     */
    public void accept(View rootView, String orderId){
        final HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("orderId",orderId);
        HttpUtils.accept(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> list) {
                num++;
                Log.e("TAG", "接口调用了"+num+"次");
                view.snb("接单成功，等待对方支付");
                order_status=2;
                getList(rootView,1,20);
            }
            @Override
            public void completeDialog() {
            }
        },map);
    }

    /**
     * Refuses an order and reloads under status 1, the same value order_status starts with.
     */
    public void refuse(View rootView, String orderId) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("orderId", orderId);
        HttpUtils.refuse(new SubscriberRes<ArrayList<String>>(rootView) {

            @Override
            public void onSuccess(ArrayList<String> list) {
                view.snb("已拒绝对方订单");
                order_status=1;
                getList(rootView,1,20);
            }

            @Override
            public void completeDialog() {
            }
        }, map);
    }

    /**
     * Deletes an order with the given type code; order_status is left unchanged, so the reload
     * uses the same filter as before.
     */
    public void delete(View rootView, String orderId,int type) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("orderId", orderId);
        map.put("type",type);
        HttpUtils.delete(new SubscriberRes<ArrayList<String>>(rootView) {

            @Override
            public void onSuccess(ArrayList<String> list) {
                view.snb("删除成功");
                getList(this.rootView,1,20);
            }

            @Override
            public void completeDialog() {
            }
        }, map);
    }

    /**
     * Also sends the member id with the order id; like delete, it reloads without changing the
     * filter.
     */
    public void know(View rootView, String orderId) {
            final HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("orderId", orderId);
        map.put("memberId",BaseApp.getModel().getId());
        HttpUtils.know(new SubscriberRes<ArrayList<String>>(rootView) {

            @Override
            public void onSuccess(ArrayList<String> list) {
                view.snb("已阅读");
                getList(this.rootView,1,20);
            }

            @Override
            public void completeDialog() {
            }
        }, map);
    }

    /**
     * Backs out of an order with a type code and the member id, then reloads under status 2, the
     * same filter accept uses.
     */
    public void backorder(View rootView, String orderId,int type) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("orderId", orderId);
        map.put("type", type);
        map.put("memberId",BaseApp.getModel().getId());
        HttpUtils.backorder(new SubscriberRes<ArrayList<String>>(rootView) {

            @Override
            public void onSuccess(ArrayList<String> list) {
                view.snb("退单成功");
                order_status=2;
                getList(this.rootView,1,20);
            }

            @Override
            public void completeDialog() {
            }
        }, map);
    }

    /**
     * Starts an order and reloads under status 3.
     */
    public void start(View rootView, String orderId) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("orderId", orderId);
        HttpUtils.start(new SubscriberRes<ArrayList<String>>(rootView) {

            @Override
            public void onSuccess(ArrayList<String> list) {
                view.snb("订单开始");
                order_status=3;
                getList(this.rootView,1,20);
            }

            @Override
            public void completeDialog() {
            }
        }, map);
    }

    /**
     * Reports a progress value for an order. Unlike the other actions it shows no message and only
     * reloads under status 3.
     */
    public void progress(View rootView, String orderId,int progress ) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("orderId", orderId);
        map.put("progress", progress);
        HttpUtils.progress(new SubscriberRes<ArrayList<String>>(rootView) {

            @Override
            public void onSuccess(ArrayList<String> list) {

                order_status=3;
                getList(this.rootView,1,20);
            }

            @Override
            public void completeDialog() {
            }
        }, map);
    }

    /**
     * Marks an order complete and reloads under status 4.
     */
    public void complete(View rootView, String orderId) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("orderId", orderId);

        HttpUtils.complete(new SubscriberRes<ArrayList<String>>(rootView) {

            @Override
            public void onSuccess(ArrayList<String> list) {
                view.snb("订单已完成");
                Log.e("TAG", "服务完成了");
                order_status=4;
                getList(this.rootView,1,20);
            }

            @Override
            public void completeDialog() {
            }
        }, map);
    }

    /**
     * Rates an order with a type code and a score, then reloads under status 4, the same filter
     * complete uses.
     */
    public void ping(View rootView, String orderId, int type,int score) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("orderId", orderId);
        map.put("type", type);
        map.put("score", score);
        HttpUtils.ping(new SubscriberRes<ArrayList<String>>(rootView) {

            @Override
            public void onSuccess(ArrayList<String> list) {
                view.snb("评价成功");
                order_status=4;
                getList(this.rootView,1,20);
            }

            @Override
            public void completeDialog() {
            }
        }, map);
    }

    /**
     * The setters only change the local copies; the next non-null getList overwrites all four.
     */
    public int getCount1() {
        return count1;
    }

    public void setCount1(int count1) {
        this.count1 = count1;
    }

    public int getCount4() {
        return count4;
    }

    public void setCount4(int count4) {
        this.count4 = count4;
    }

    public int getCount3() {
        return count3;
    }

    public void setCount3(int count3) {
        this.count3 = count3;
    }

    public int getCount2() {
        return count2;
    }

    public void setCount2(int count2) {
        this.count2 = count2;
    }
}
