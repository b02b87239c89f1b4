/*
 * Order detail screen. The screen reads orderId and type from its intent and asks the presenter to
 * load the order. The presenter hands the loaded MyOrderBean to model, which fills the text
 * fields, picks the sex icon and loads a circular avatar from the server. Tapping the avatar opens
 * NeedXQActivity using the memberId taken from this screen's intent, not from the order data.
 */
package com.ixvafen.makefriends.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.ToolBarActivity;
import com.ixvafen.makefriends.beans.MyOrderBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.presenter.OrderInfoPresenter;
import com.ixvafen.makefriends.utils.GlideCircle;
import com.ixvafen.makefriends.utils.TextUtil;
import com.ixvafen.makefriends.view.EntityView;

public class OrderInfoActivity extends ToolBarActivity<OrderInfoPresenter> implements EntityView<MyOrderBean> {

    @Bind(R.id.tv_progress)
    TextView tv_progress;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_area)
    TextView tv_area;
    @Bind(R.id.shuoming)
    TextView shuoming;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_fvaddress)
    TextView tv_fvaddress;
    @Bind(R.id.tv_hhaddress)
    TextView tv_hhaddress;
    @Bind(R.id.iv_touxiang)
    ImageView iv_touxiang;
    @Bind(R.id.iv_sex)
    ImageView iv_sex;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_age)
    TextView tv_age;
    @Bind(R.id.tv_xiangmu)
    TextView tv_xiangmu;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_orderinfo;
    }

    @Override
    protected String provideTitle() {
        return "订单详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        String orderId = getIntent().getStringExtra("orderId");
        // When the caller sends no type, 1 is used.
        int type = getIntent().getIntExtra("type", 1);
        // The request goes to the presenter; results arrive later through model.
        presenter.orderinfo(rootView, orderId, type);
    }

    @Override
    public void model(MyOrderBean data) {
        TextUtil.setText(tv_name,data.userName);
        TextUtil.setText(tv_age,data.age);
        TextUtil.setText(tv_area,data.area);
        TextUtil.setText(tv_fvaddress,data.server_address);
        TextUtil.setText(tv_hhaddress,data.converge_address);
        TextUtil.setText(tv_price,data.price);
        TextUtil.setText(tv_time,data.server_time);
        TextUtil.setText(tv_xiangmu,data.order_type);
        // progress is shown as a percentage, so 40 becomes "40%".
        TextUtil.setText(tv_progress,data.progress+"%");
        TextUtil.setText(shuoming,data.instructions);
        // A sex of exactly 1 shows R.mipmap.nan; every other value, including 0, shows
        // R.mipmap.nv.
        if (data.sex==1){
            iv_sex.setImageResource(R.mipmap.nan);
        }else {
            iv_sex.setImageResource(R.mipmap.nv);
        }
        // image_head is a path relative to the server base. The placeholder shows until the image
        // loads, and GlideCircle crops the result round.
        String img=Const.base()+data.image_head;
        Glide.with(this).load(img).centerCrop().placeholder(R.mipmap.touxiangtianjia).crossFade().transform(new GlideCircle(getContext())).into(iv_touxiang);
        iv_touxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launching intent must carry memberId as a numeric string. parseInt turns it
                // into the int extra that NeedXQActivity is started with.
                startActivity(new Intent(getContext(),NeedXQActivity.class).putExtra("memberId",Integer.parseInt(getIntent().getStringExtra("memberId"))));
            }
        });
    }
}
