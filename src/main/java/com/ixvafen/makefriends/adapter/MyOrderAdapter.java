/*
 * Fills a RecyclerView list of orders: each row shows the other party's name, age, sex icon,
 * avatar, address, price, time range, up to three style tags and the action buttons for the
 * order's state. onBindViewHolder first hides every status and action view, then shows only those
 * that the order's type (1 or 2) and order_status call for. Button clicks do no work here; each
 * one sends a local broadcast naming an action and carrying the orderId, so a receiver registered
 * in the same process does the work. MyOrderHolder binds its views through ButterKnife and passes
 * whole-row clicks to the base adapter's item listener.
 */
package com.ixvafen.makefriends.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.BaseAdapter;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.beans.MyOrderBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.utils.TextUtil;
import com.ixvafen.makefriends.utils.ToolsUtils;

/**
 * The base adapter supplies mData, context, TYPE_ITEM and mOnItemClickListener. This class
 * supplies the row layout, the holder factory and the binding of one MyOrderBean to one holder.
 */
public class MyOrderAdapter extends BaseAdapter<MyOrderAdapter.MyOrderHolder, MyOrderBean> {

    /**
     * Its only use in this class is in the accept handler's log line; nothing here changes it from
     * 0.
     */
    public int num = 0;
    public static boolean frist = true;

    /**
     * Footers are turned off, so the rows of interest are the TYPE_ITEM rows built from mData.
     */
    public MyOrderAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    /**
     * The base adapter inflates this layout for each row and passes the view to createVH.
     */
    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_myorder;
    }

    /**
     * Called after the row layout is inflated; the holder's constructor binds all the child views
     * at once.
     */
    @Override
    public MyOrderHolder createVH(View view) {
        return new MyOrderHolder(view);
    }

    /**
     * Holders are recycled, so every view this method can change must be set on each bind. That is
     * why the status views are all reset to GONE before any are shown. The click listeners are
     * also set again each time, so they capture the current order and holder rather than a stale
     * one.
     */
    @Override
    public void onBindViewHolder(final MyOrderHolder holder, int position) {
        // Other view types, such as a footer or header from the base adapter, get no binding here.
        if (holder.getItemViewType() == TYPE_ITEM) {
            // A null entry in mData leaves the row as it was, including whatever a recycled holder
            // last showed.
            final MyOrderBean order = mData.get(position);
            if (order != null) {
                // The person's details come from the nested member_info when it is present and
                // from the order's own fields when it is not. Both branches apply the same rules.
                if(order.member_info!=null) {
                    TextUtil.setText(holder.tv_name, order.member_info.userName);
                    TextUtil.setText(holder.tv_age, order.member_info.age);
                    // A sex of 1 picks the nan icon; any other value, 0 included, picks nv.
                    if(order.member_info.sex==1) holder.iv_sex.setImageResource(R.mipmap.nan);
                    else holder.iv_sex.setImageResource(R.mipmap.nv);
                }else {
                    TextUtil.setText(holder.tv_name, order.userName);
                    TextUtil.setText(holder.tv_age, order.age);
                    if(order.sex==1) holder.iv_sex.setImageResource(R.mipmap.nan);
                    else holder.iv_sex.setImageResource(R.mipmap.nv);
                }
                // The notice line is hidden when notice is null. The same null check later decides
                // whether the status-4 "know" button appears.
                if (order.notice != null) {
                    holder.tv_notice.setVisibility(View.VISIBLE);
                    TextUtil.setText(holder.tv_notice, order.notice);
                } else holder.tv_notice.setVisibility(View.GONE);
                // TextUtil.setText is used for every text field, so values such as the int age are
                // passed to it unchanged.
                TextUtil.setText(holder.tv_address, order.server_address);
                // The currency suffix is added to the raw price; a price of 50 shows as "50元".
                TextUtil.setText(holder.tv_price, order.price + "元");
                // A server_time longer than five characters is read as two halves joined by "~".
                // The first five characters of each half are dropped. Shorter values are shown as
                // they are.
                if (order.server_time.length() > 5) {
                    String[] temp = order.server_time.split("~");
                    // Example: "abcdeFIRST~vwxyzSECOND" splits into "abcdeFIRST" and
                    // "vwxyzSECOND", which become "FIRST~SECOND".
                    TextUtil.setText(holder.tv_time, temp[0].substring(5) + "~" + temp[1].substring(5));
                } else TextUtil.setText(holder.tv_time, order.server_time);
                // The row is made visible first so that a holder once bound to an order with no
                // styles shows its tags again. The size checks below then hide the row again only
                // when the list is empty.
                holder.ll_disanhang.setVisibility(View.VISIBLE);
                // Sizes 1 to 3 show that many tags and hide the rest. Any larger list shows the
                // first three tags plus tv_more. For example, five styles display style 0, 1 and 2
                // and the "more" view.
                if (order.style.size() == 0) holder.ll_disanhang.setVisibility(View.GONE);
                else if (order.style.size() == 1) {
                    holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu2.setVisibility(View.GONE);
                    holder.tv_xiangmu3.setVisibility(View.GONE);
                    holder.tv_more.setVisibility(View.GONE);
                    TextUtil.setText(holder.tv_xiangmu1, order.style.get(0));
                } else if (order.style.size() == 2) {
                    holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu2.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu3.setVisibility(View.GONE);
                    holder.tv_more.setVisibility(View.GONE);
                    TextUtil.setText(holder.tv_xiangmu1, order.style.get(0));
                    TextUtil.setText(holder.tv_xiangmu2, order.style.get(1));
                } else if (order.style.size() == 3) {
                    holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu2.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu3.setVisibility(View.VISIBLE);
                    holder.tv_more.setVisibility(View.GONE);
                    TextUtil.setText(holder.tv_xiangmu1, order.style.get(0));
                    TextUtil.setText(holder.tv_xiangmu2, order.style.get(1));
                    TextUtil.setText(holder.tv_xiangmu3, order.style.get(2));
                } else {
                    holder.tv_xiangmu1.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu2.setVisibility(View.VISIBLE);
                    holder.tv_xiangmu3.setVisibility(View.VISIBLE);
                    holder.tv_more.setVisibility(View.VISIBLE);
                    TextUtil.setText(holder.tv_xiangmu1, order.style.get(0));
                    TextUtil.setText(holder.tv_xiangmu2, order.style.get(1));
                    TextUtil.setText(holder.tv_xiangmu3, order.style.get(2));
                }
                // Resets all status and action views before the type and status branches run.
                // Without this, a recycled holder would keep buttons from the order it last
                // showed. tv_payed is hidden here and no branch below shows it again.
                holder.tv_assessed.setVisibility(View.GONE);
                holder.tv_finished.setVisibility(View.GONE);
                holder.tv_wait_pay.setVisibility(View.GONE);
                holder.tv_payed.setVisibility(View.GONE);
                holder.tv_assess.setVisibility(View.GONE);
                holder.tv_accept.setVisibility(View.GONE);
                holder.tv_refuse.setVisibility(View.GONE);
                holder.tv_wait_acenpt.setVisibility(View.GONE);
                holder.tv_acenpted.setVisibility(View.GONE);
                holder.tv_know.setVisibility(View.GONE);
                holder.tv_pay_order.setVisibility(View.GONE);
                holder.tv_refused.setVisibility(View.GONE);
                holder.tv_delete.setVisibility(View.GONE);
                holder.tv_back.setVisibility(View.GONE);
                holder.tv_start.setVisibility(View.GONE);
                holder.tv_backed.setVisibility(View.GONE);
                holder.tv20.setVisibility(View.GONE);
                holder.tv40.setVisibility(View.GONE);
                holder.tv60.setVisibility(View.GONE);
                holder.tv80.setVisibility(View.GONE);
                holder.tv_finish.setVisibility(View.GONE);
                //订单状态：0待接受、1已接单、2已拒绝、3待退款、4已退款、5服务中、6服务完成待评价、7已评价
                if (order.type == 1) {
                    TextUtil.setText(holder.tv_type, "接单者");
                    // Status 0 for type 1 shows only a waiting label. The type 2 branch instead
                    // shows accept and refuse buttons for the same status.
                    if(order.order_status ==0)
                        holder.tv_wait_acenpt.setVisibility(View.VISIBLE);
                    else if(order.order_status ==1){
                        // For type 1, an accepted order shows the pay button; type 2 shows a
                        // waiting-for-payment label instead.
                        holder.tv_acenpted.setVisibility(View.VISIBLE);
                        holder.tv_pay_order.setVisibility(View.VISIBLE);
                    }
                    else if(order.order_status ==2){
                        holder.tv_refused.setVisibility(View.VISIBLE);
                        holder.tv_delete.setVisibility(View.VISIBLE);
                    }
                    else if(order.order_status ==3){
                        // For type 1, status 3 shows both tv_back and the start-service button;
                        // type 2 shows only tv_back.
                        holder.tv_back.setVisibility(View.VISIBLE);
                        holder.tv_start.setVisibility(View.VISIBLE);
                    }
                    else if(order.order_status ==4){
                        holder.tv_backed.setVisibility(View.VISIBLE);
                        holder.tv_delete.setVisibility(View.VISIBLE);
                        // The acknowledge button appears only when there is a notice to
                        // acknowledge. Delete is offered whatever the notice is.
                        if(order.notice !=null)holder.tv_know.setVisibility(View.VISIBLE);
                    }
                    else if(order.order_status ==5){
                        // While in service, all four progress steps and the finish step are shown.
                        // Their backgrounds are then set from order.progress.
                        holder.tv20.setVisibility(View.VISIBLE);
                        holder.tv40.setVisibility(View.VISIBLE);
                        holder.tv60.setVisibility(View.VISIBLE);
                        holder.tv80.setVisibility(View.VISIBLE);
                        holder.tv_finish.setVisibility(View.VISIBLE);
                        // Each step up to the current progress gets the indigo background and the
                        // rest white; progress 60, for example, fills tv20, tv40 and tv60. Only
                        // 20, 40, 60 and 80 are handled. Any other value leaves the backgrounds as
                        // the holder last had them.
                        if(order.progress==20) {
                            holder.tv20.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                            holder.tv40.setBackgroundResource(R.drawable.radius_text_bg_white);
                            holder.tv60.setBackgroundResource(R.drawable.radius_text_bg_white);
                            holder.tv80.setBackgroundResource(R.drawable.radius_text_bg_white);
                            holder.tv_finish.setBackgroundResource(R.drawable.radius_text_bg_white);
                        }else if(order.progress==40){
                            holder.tv20.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                            holder.tv40.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                            holder.tv60.setBackgroundResource(R.drawable.radius_text_bg_white);
                            holder.tv80.setBackgroundResource(R.drawable.radius_text_bg_white);
                            holder.tv_finish.setBackgroundResource(R.drawable.radius_text_bg_white);
                        }else if(order.progress==60){
                            holder.tv20.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                            holder.tv40.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                            holder.tv60.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                            holder.tv80.setBackgroundResource(R.drawable.radius_text_bg_white);
                            holder.tv_finish.setBackgroundResource(R.drawable.radius_text_bg_white);
                        }else if(order.progress==80){
                            holder.tv20.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                            holder.tv40.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                            holder.tv60.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                            holder.tv80.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                            holder.tv_finish.setBackgroundResource(R.drawable.radius_text_bg_white);
                        }
                    }
                    else if(order.order_status ==6){
                        // A finished order not yet assessed shows the assess button beside the
                        // finished label and delete. Status 7 swaps the assess button for the
                        // assessed label.
                        holder.tv_assess.setVisibility(View.VISIBLE);
                        holder.tv_finished.setVisibility(View.VISIBLE);
                        holder.tv_delete.setVisibility(View.VISIBLE);
                    }
                    else if(order.order_status ==7){
                        holder.tv_assessed.setVisibility(View.VISIBLE);
                        holder.tv_finished.setVisibility(View.VISIBLE);
                        holder.tv_delete.setVisibility(View.VISIBLE);
                    }
                } else if (order.type == 2) {
                    TextUtil.setText(holder.tv_type, "下单者");
                    // Type 2 maps statuses to views in the same way as type 1, except for statuses
                    // 0, 1 and 3 as noted above.
                    if(order.order_status ==0) {
                        holder.tv_accept.setVisibility(View.VISIBLE);
                        holder.tv_refuse.setVisibility(View.VISIBLE);
                    }
                    else if(order.order_status ==1){
                        holder.tv_acenpted.setVisibility(View.VISIBLE);
                        holder.tv_wait_pay.setVisibility(View.VISIBLE);
                    }
                    else if(order.order_status ==2){
                        holder.tv_refused.setVisibility(View.VISIBLE);
                        holder.tv_delete.setVisibility(View.VISIBLE);
                    }
                    else if(order.order_status ==3){
                        holder.tv_back.setVisibility(View.VISIBLE);

                    }
                    else if(order.order_status ==4){
                        holder.tv_backed.setVisibility(View.VISIBLE);
                        holder.tv_delete.setVisibility(View.VISIBLE);
                        if(order.notice !=null)holder.tv_know.setVisibility(View.VISIBLE);
                    }
                    else if(order.order_status ==5){
                        // Same progress display as the type 1 branch. Here too, a progress value
                        // other than 20, 40, 60 or 80 leaves the step backgrounds unchanged.
                        holder.tv20.setVisibility(View.VISIBLE);
                        holder.tv40.setVisibility(View.VISIBLE);
                        holder.tv60.setVisibility(View.VISIBLE);
                        holder.tv80.setVisibility(View.VISIBLE);
                        holder.tv_finish.setVisibility(View.VISIBLE);
                        if(order.progress==20) {
                            holder.tv20.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                            holder.tv40.setBackgroundResource(R.drawable.radius_text_bg_white);
                            holder.tv60.setBackgroundResource(R.drawable.radius_text_bg_white);
                            holder.tv80.setBackgroundResource(R.drawable.radius_text_bg_white);
                            holder.tv_finish.setBackgroundResource(R.drawable.radius_text_bg_white);
                        }else if(order.progress==40){
                            holder.tv20.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                            holder.tv40.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                            holder.tv60.setBackgroundResource(R.drawable.radius_text_bg_white);
                            holder.tv80.setBackgroundResource(R.drawable.radius_text_bg_white);
                            holder.tv_finish.setBackgroundResource(R.drawable.radius_text_bg_white);
                        }else if(order.progress==60){
                            holder.tv20.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                            holder.tv40.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                            holder.tv60.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                            holder.tv80.setBackgroundResource(R.drawable.radius_text_bg_white);
                            holder.tv_finish.setBackgroundResource(R.drawable.radius_text_bg_white);
                        }else if(order.progress==80){
                            holder.tv20.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                            holder.tv40.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                            holder.tv60.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                            holder.tv80.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                            holder.tv_finish.setBackgroundResource(R.drawable.radius_text_bg_white);
                        }
                    }
                    else if(order.order_status ==6){
                        holder.tv_assess.setVisibility(View.VISIBLE);
                        holder.tv_finished.setVisibility(View.VISIBLE);
                        holder.tv_delete.setVisibility(View.VISIBLE);
                    }
                    else if(order.order_status ==7){
                        holder.tv_assessed.setVisibility(View.VISIBLE);
                        holder.tv_finished.setVisibility(View.VISIBLE);
                        holder.tv_delete.setVisibility(View.VISIBLE);
                    }
                }
                // image_head is a path appended to the server base from Const. The row avatar is
                // loaded from the resulting URL.
                String url = Const.base() + order.image_head;
                // Glide shows the placeholder until the image arrives and caches it on disk.
                // DiskCacheStrategy.ALL keeps both the source and the cropped result, so recycled
                // rows reload quickly.
                Glide.with(context).load(url)
                        .placeholder(R.mipmap.zhanwei)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop().into(holder.iv_touxiang);
                //接单
                holder.tv_accept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Accepting is allowed only when the app model's getIsOk() returns 2. Any
                        // other value shows a toast that real-name verification has not been
                        // passed, and no broadcast is sent.
                        if(BaseApp.getModel().getIsOk()==2) {
                            Log.e("TAG", "接收订单点击了点击了" + num + "次");
                                Intent intent = new Intent("android.intent.action.ACCEPT");
                                intent.putExtra("orderId", order.orderId);
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }else ToolsUtils.toast(context,"您尚未通过实名认证，不能接单！");
                    }
                });
                //拒绝
                holder.tv_refuse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Refuse, delete, pay, back, know and assess all follow one pattern: build
                        // an Intent with a fixed action string, add the orderId and send it
                        // through LocalBroadcastManager. The broadcast stays inside this app's
                        // process.
                        Intent intent = new Intent("android.intent.action.REFUSE");
                        intent.putExtra("orderId", order.orderId);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                });
                //删除
                holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete and assess broadcasts also carry the order's type, so the
                        // receiver can tell which side of the order the user is on.
                        Intent intent = new Intent("android.intent.action.DELETE");
                        intent.putExtra("orderId", order.orderId);
                        intent.putExtra("type", order.type);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                });
                //付款
                holder.tv_pay_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The price travels with the pay request, so the receiver can use it
                        // without looking the order up again.
                        Intent intent = new Intent("android.intent.action.PAYORDER");
                        intent.putExtra("orderId", order.orderId);
                        intent.putExtra("price", order.price);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                });
                //待退款
                holder.tv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent("android.intent.action.BACK");
                        intent.putExtra("orderId", order.orderId);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                });
                //我知道了
                holder.tv_know.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent("android.intent.action.KNOW");
                        intent.putExtra("orderId", order.orderId);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                });
                //开始服务
                holder.tv_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starting service marks the 20% step indigo at once, before any reply.
                        // The bound order's progress is not changed here.
                        Intent intent = new Intent("android.intent.action.START");
                        intent.putExtra("orderId", order.orderId);
                        holder.tv20.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                });
                //进度40%
                holder.tv40.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only type 1 orders may move progress forward. Other types get a toast
                        // and no broadcast. The same check guards the 60%, 80% and finish steps.
                        if(order.type==1) {
                            // The guard uses order.progress from the last bind. A click on a step
                            // at or below the current progress does nothing. A repeat click before
                            // the list is rebound sends the broadcast again, because progress is
                            // not updated locally.
                            if(order.progress<40) {
                                Intent intent = new Intent("android.intent.action.FORTY");
                                intent.putExtra("orderId", order.orderId);
                                holder.tv40.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            }
                        }else
                            ToolsUtils.toast(context,"您是接单方，不能改变进度！");
                    }
                });
                //进度60%
                holder.tv60.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same flow as the 40% step. It fires only while the bound progress is
                        // below 60, and it colours tv60 before broadcasting.
                        if(order.type==1) {
                            if(order.progress<60) {
                                Intent intent = new Intent("android.intent.action.SIXTY");
                                intent.putExtra("orderId", order.orderId);
                                holder.tv60.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            }
                        }else ToolsUtils.toast(context,"您是接单方，不能改变进度！");
                    }
                });
                //进度80%
                holder.tv80.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same flow again for the 80% step, guarded by a bound progress below 80.
                        if(order.type==1) {
                            if(order.progress<80) {
                                Intent intent = new Intent("android.intent.action.EIGHTY");
                                intent.putExtra("orderId", order.orderId);
                                holder.tv80.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            }
                        }else ToolsUtils.toast(context,"您是接单方，不能改变进度！");
                    }
                });

                //结束服务
                holder.tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishing has no progress check; any type 1 click colours the finish
                        // step and sends the FINISH broadcast.
                        if(order.type==1) {
                            Intent intent = new Intent("android.intent.action.FINISH");
                            intent.putExtra("orderId", order.orderId);
                            holder.tv_finish.setBackgroundResource(R.drawable.radius_text_bg_indigo);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }else ToolsUtils.toast(context,"您是接单方，不能改变进度！");
                    }
                });
                //评价
                holder.tv_assess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Assessment is sent with both orderId and type, like delete. Unlike the
                        // progress steps, this click has no type check.
                        Intent intent = new Intent("android.intent.action.ASSESS");
                        intent.putExtra("orderId", order.orderId);
                        intent.putExtra("type", order.type);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                });
            }
        }
    }

    /**
     * Holds the bound child views of one order row. It also turns a tap anywhere on the row into
     * an item-click callback with the row's adapter position.
     */
    public class MyOrderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @Bind(R.id.iv_sex)
        ImageView iv_sex;
        @Nullable
        @Bind(R.id.tv_age)
        TextView tv_age;
        @Nullable
        @Bind(R.id.tv_address)
        TextView tv_address;
        @Nullable
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Nullable
        @Bind(R.id.tv_price)
        TextView tv_price;
        @Nullable
        @Bind(R.id.tv_xiangmu1)
        TextView tv_xiangmu1;
        @Nullable
        @Bind(R.id.tv_xiangmu2)
        TextView tv_xiangmu2;
        @Nullable
        @Bind(R.id.tv_xiangmu3)
        TextView tv_xiangmu3;
        @Nullable
        @Bind(R.id.tv_more)
        TextView tv_more;
        @Nullable
        @Bind(R.id.tv_type)
        TextView tv_type;
        @Nullable
        @Bind(R.id.tv_accept)
        TextView tv_accept;
        @Nullable
        @Bind(R.id.tv_refuse)
        TextView tv_refuse;
        @Nullable
        @Bind(R.id.tv_delete)
        TextView tv_delete;
        @Nullable
        @Bind(R.id.tv_assess)
        TextView tv_assess;
        @Nullable
        @Bind(R.id.tv_pay_order)
        TextView tv_pay_order;
        @Nullable
        @Bind(R.id.tv_back)
        TextView tv_back;
        @Nullable
        @Bind(R.id.tv_know)
        TextView tv_know;
        @Nullable
        @Bind(R.id.tv_backed)
        TextView tv_backed;
        @Nullable
        @Bind(R.id.iv_touxiang)
        ImageView iv_touxiang;
        @Nullable
        @Bind(R.id.tv_wait_pay)
        TextView tv_wait_pay;
        @Nullable
        @Bind(R.id.tv_wait_acenpt)
        TextView tv_wait_acenpt;
        @Nullable
        @Bind(R.id.tv_assessed)
        TextView tv_assessed;
        @Nullable
        @Bind(R.id.tv_finished)
        TextView tv_finished;
        @Nullable
        @Bind(R.id.tv_start)
        TextView tv_start;
        @Nullable
        @Bind(R.id.tv_refused)
        TextView tv_refused;
        @Nullable
        @Bind(R.id.tv_acenpted)
        TextView tv_acenpted;
        @Nullable
        @Bind(R.id.tv_payed)
        TextView tv_payed;
        @Nullable
        @Bind(R.id.ll_disanhang)
        LinearLayout ll_disanhang;
        @Nullable
        @Bind(R.id.tv_notice)
        TextView tv_notice;
        @Nullable
        @Bind(R.id.ll_botton)
        LinearLayout ll_botton;
        @Nullable
        @Bind(R.id.tv20)
        TextView tv20;
        @Nullable
        @Bind(R.id.tv40)
        TextView tv40;
        @Nullable
        @Bind(R.id.tv60)
        TextView tv60;
        @Nullable
        @Bind(R.id.tv80)
        TextView tv80;
        @Nullable
        @Bind(R.id.tv_finish)
        TextView tv_finish;

        /**
         * Binding must happen in the constructor, before onBindViewHolder runs, because every bind
         * reads these fields directly.
         */
        public MyOrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target. Taps on child views that have their own
            // listeners, such as the action buttons, are handled by those listeners instead.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Nothing happens when no item listener is set. getAdapterPosition may be NO_POSITION
            // while the adapter is changing, and that value is passed on as it is.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
