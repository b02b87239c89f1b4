/*
 * Order submission screen for the member whose id arrives as the "mTargetId" extra.
 * RecycleViewActivityTwo supplies a RecyclerView laid out as a five-column grid of SuborderAdapter
 * items. initAllMembersView asks presenter.mySelf for the member's profile, and model, the
 * EntityView callback, fills the name, sex icon and round head image from it. The same setup fills
 * the grid with 25 activity items from addxm. button drives the start and end DateTimePickers and
 * the "其他" custom item dialog. On confirm it joins the selected items, validates the form and
 * passes everything to presenter.submits.
 */
package com.ixvafen.makefriends.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.adapter.SuborderAdapter;
import com.ixvafen.makefriends.base.RecycleViewActivityTwo;
import com.ixvafen.makefriends.beans.EditInfoBean;
import com.ixvafen.makefriends.beans.XiangMuBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.presenter.SuborderPresenter;
import com.ixvafen.makefriends.utils.ColorUtils;
import com.ixvafen.makefriends.utils.GlideCircle;
import com.ixvafen.makefriends.utils.StringUtil;
import com.ixvafen.makefriends.utils.TextUtil;
import com.ixvafen.makefriends.view.EntityView;
import com.ixvafen.makefriends.wheel.DateTimePicker;
import com.ixvafen.makefriends.widget.MyDialog;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 提交订单
 */

public class SuborderActivity extends RecycleViewActivityTwo<SuborderPresenter, SuborderAdapter, XiangMuBean> implements EntityView<EditInfoBean> {
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.iv_sex)
    ImageView iv_sex;
    @Bind(R.id.iv_head)
    ImageView iv_head;
    @Bind(R.id.et_address)
    EditText et_address;
    @Bind(R.id.et_place)
    EditText et_place;
    @Bind(R.id.tv_start)
    TextView tv_start;
    @Bind(R.id.tv_end)
    TextView tv_end;
    @Bind(R.id.tv_qita)
    TextView tv_qita;
    @Bind(R.id.et_intreduce)
    EditText et_intreduce;
    @Bind(R.id.et_price)
    EditText et_price;
    public String needId = "";
    public boolean isSelected=false;

    /**
     * Captured once when the activity is created, so both pickers preselect that moment, not the
     * time of the click.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Item names in display order. Each maps one-to-one to a XiangMuBean in lists, and both only
     * grow, so calling addxm twice would duplicate the grid.
     */
    public ArrayList<String> list = new ArrayList<>();
    public ArrayList<XiangMuBean> lists = new ArrayList<XiangMuBean>();
    /**
     * Rebuilt on every confirm press, so earlier selections never leak into a new submission.
     */
    public StringBuilder strb;
    public String memberIds;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_suborder;
    }

    @Override
    protected String provideTitle() {
        return "提交订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Five columns, so the 25 items from addxm form five full rows.
        return new GridLayoutManager(getContext(),5);
    }

    @Override
    protected SuborderAdapter provideAdapter() {
        return new SuborderAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public SuborderPresenter createPresenter() {
        return new SuborderPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        String targetId = getIntent().getStringExtra("mTargetId");
        memberIds = targetId;
        // Starts the profile request with the target id; the header views are filled later in
        // model.
        presenter.mySelf(rootView,targetId);
        addxm();
        adapter.addDatas(lists,0);
    }

    @OnClick({ R.id.tv_sure,R.id.tv_qita,R.id.ll_start, R.id.ll_end,})
    protected void button(View view) {
        // A picker is built on every click, though only the ll_start and ll_end branches configure
        // and show it.
        DateTimePicker picker = new DateTimePicker(this, 3);
        switch (view.getId()) {
            case R.id.ll_start:
                picker.setRange(2000, 2030);//年份范围
                // Calendar.MONTH is zero-based, so +1 turns e.g. 2 (March) into 3 for the picker.
                picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
                    @Override
                    public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                        // Stores the time as "year-month-day hour:minute"; the confirm branch
                        // checks only that this text is non-empty.
                        TextUtil.setText(tv_start, year + "-" + month + "-" + day + " " + hour + ":" + minute);
                        isSelected=false;
                    }
                });
                picker.show();
                break;
            case R.id.ll_end:
                picker.setRange(2000, 2030);//年份范围
                picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
                    @Override
                    public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                        TextUtil.setText(tv_end, year + "-" + month + "-" + day + " " + hour + ":" + minute);
                        isSelected=false;
                    }
                });
                picker.show();
                break;
            case R.id.tv_qita:
                dialog(tv_qita);
                break;
            case R.id.tv_sure:
                // Each selected item is appended with a leading comma, e.g. 吃饭 and 唱歌 selected
                // give ",吃饭,唱歌".
                strb = new StringBuilder();
                for (int i = 0; i < adapter.mData.size(); i++) {
                    if (adapter.mData.get(i).selected) {
                        strb.append("," + adapter.mData.get(i).xiangmu);
                    }
                }
                // tv_qita still reading "其他" means no custom item was entered. Otherwise its text
                // joins the list, e.g. ",吃饭,唱歌,K歌".
                if (!tv_qita.getText().toString().equals("其他")){
                    strb.append("," + tv_qita.getText().toString());
                }
                // Start and end are joined with "~" without checking that the end follows the
                // start.
                String server_time = tv_start.getText() + "~" + tv_end.getText();
                String address = et_address.getText().toString();
                String instructions = et_intreduce.getText().toString();
                String price = et_price.getText().toString();
                String converge = et_place.getText().toString();
                // An empty builder means neither a grid item nor a custom item was chosen.
                // Address, meeting place and introduction are not checked, so they may be sent
                // empty.
                if (strb.length()<1){
                    snb("请至少选择一个交友项目！");
                    break;
                }
                if (StringUtil.isEmpty(tv_start.getText().toString())){
                    snb("请选择开始时间！");
                    break;
                }
                if (StringUtil.isEmpty(tv_end.getText().toString())){
                    snb("请选择结束时间！");
                    break;
                }
                if (StringUtil.isEmpty(price)){
                    snb("请填写金额！");
                    break;
                }
                // Length is at least one here, so substring(1) just drops the leading comma:
                // ",吃饭,唱歌" becomes "吃饭,唱歌".
                String style = strb.substring(1);
                presenter.submits(rootView, server_time, address, converge, instructions, style, price, memberIds);
                break;
        }
    }
    /**
     * Edits the custom item shown in tv. Empty input or "其他" resets the text and restores the
     * white background and dark text colour on tv_qita. Any other input becomes the text and is
     * styled through ColorUtils.setColor. The only caller passes tv_qita, so text and styling land
     * on the same view.
     */
    public void dialog(TextView tv){

        final MyDialog myDialog = new MyDialog(getContext(),
                new MyDialog.DCListener() {
                    @Override
                    public void onRightBtnClick(Dialog dialog) {
                        String name=((MyDialog)dialog).getText(R.id.tv_edit);
                        if (StringUtil.isEmpty(name)||name.equals("其他")){
                            tv.setText("其他");
                            dialog.dismiss();
                            tv_qita.setBackgroundResource(R.drawable.radius_text_bg_white);
                            tv_qita.setTextColor(Color.parseColor("#3f2845"));
                            return;
                        }
                        dialog.dismiss();
                        tv.setText(name);
                        ColorUtils.setColor(tv_qita,true);
                    }
                });
        myDialog.show();
        // The edit field is prefilled with tv's current text, so reopening shows the previous
        // custom item or "其他".
        myDialog.setText(R.id.tv_edit, tv.getText().toString()).setText(R.id.tv_title, "编辑其他");
    }


    /**
     * Builds the 25 item names, then wraps each in a XiangMuBean with only xiangmu set.
     * initAllMembersView passes these beans to the adapter.
     */
    public void addxm() {
        list.add("吃饭");
        list.add("唱歌");
        list.add("聊天");
        list.add("电影");
        list.add("品茶");
        list.add("采摘");
        list.add("健身");
        list.add("导游");
        list.add("模特");
        list.add("舞伴");
        list.add("散心");
        list.add("运动");
        list.add("游泳");
        list.add("旅游");
        list.add("度假");
        list.add("喝咖啡");
        list.add("玩游戏");
        list.add("打台球");
        list.add("游山玩水");
        list.add("打羽毛球");
        list.add("打保龄球");
        list.add("打高尔夫");
        list.add("水上乐园");
        list.add("城市导游");
        list.add("商务活动");
        for (int i = 0; i < list.size(); ++i) {
            XiangMuBean xm = new XiangMuBean();
            xm.xiangmu = list.get(i);
            lists.add(xm);
        }
    }
    @Override
    public void model(EditInfoBean data) {
        // Only sex 1 shows the nan icon; any other value, 0 included, shows nv.
        if (data.sex==1){
            iv_sex.setImageResource(R.mipmap.nan);
        }else {
            iv_sex.setImageResource(R.mipmap.nv);
        }
        // Re-reads the same extra that initAllMembersView already stored, so memberIds keeps the
        // target id used for submits.
        memberIds=getIntent().getStringExtra("mTargetId");
        // The head image path is relative and is appended to Const.base(). Glide crops it, shows
        // the placeholder while loading and draws it round through GlideCircle.
        String url = Const.base() + data.image_head;
        Glide.with(this).load(url).centerCrop().placeholder(R.mipmap.touxiangtianjia).crossFade().transform(new GlideCircle(getContext())).into(iv_head);
        TextUtil.setText(tv_name,data.userName);
    }

}
