/*
 * Form for publishing or editing a need. The user picks a time range or the long-term option,
 * ticks items from a five-column grid of 25 fixed activities, may add one custom item, and enters
 * address, introduction and price. initAllMembersView fills the grid and asks the presenter for
 * the saved need, which comes back through model and prefills the form. tv_sure then turns the
 * controls into strings for presenter.submits. isSelected and long_time carry the long-term
 * choice, needId carries the loaded record's id, and list and lists keep the item names in grid
 * order.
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
import com.ixvafen.makefriends.adapter.MyNeedInfoAdapter;
import com.ixvafen.makefriends.base.RecycleViewActivityTwo;
import com.ixvafen.makefriends.beans.InfoBean;
import com.ixvafen.makefriends.beans.XiangMuBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.presenter.MyNeedInfoPresenter;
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
 * 发布需求信息
 */
public class MyNeedInfoActivity extends RecycleViewActivityTwo<MyNeedInfoPresenter, MyNeedInfoAdapter, XiangMuBean> implements EntityView<InfoBean> {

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
    @Bind(R.id.et_address)
    EditText et_address;
    @Bind(R.id.iv_changqi)
    ImageView iv_changqi;
    @Bind(R.id.iv_head)
    ImageView iv_head;
    @Bind(R.id.iv_sex)
    ImageView iv_sex;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_quanxuan)
    TextView tv_quanxuan;
    @Bind(R.id.iv_hint)
    ImageView iv_hint;
    /**
     * 1 means a start~end range is used and 2 means long-term; it is set from isSelected on save
     * and from the loaded data in model.
     */
    public int long_time;
    /**
     * Stays empty until model copies the loaded needId; it is sent unchanged with submits.
     */
    public String needId = "";
    public StringBuilder strb;
    /**
     * Mirrors the selected state of iv_changqi: true while the long-term option is on.
     */
    public boolean isSelected = false;
    /**
     * Captured once when the activity is created, so both pickers preselect that moment rather
     * than the time of the click.
     */
    private Calendar calendar = Calendar.getInstance();

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_need_info;
    }

    @Override
    protected String provideTitle() {
        return "发布需求信息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Five columns, so the 25 items from addxm fill five rows.
        return new GridLayoutManager(getContext(), 5);
    }

    @Override
    protected MyNeedInfoAdapter provideAdapter() {
        return new MyNeedInfoAdapter(getContext());
    }

    @Override
    public MyNeedInfoPresenter createPresenter() {
        showDialog();
        return new MyNeedInfoPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // addxm must run first because it fills lists. The grid must be filled before getNeedData
        // so that model can mark loaded items by index.
        addxm();
        adapter.addDatas(lists, 0);
        presenter.getNeedData(rootView);


    }

    /**
     * Item names in grid order; model relies on index j here matching index j in adapter.mData.
     */
    public ArrayList<String> list = new ArrayList<>();
    public ArrayList<XiangMuBean> lists = new ArrayList<>();

    @OnClick({R.id.ll_start, R.id.ll_end, R.id.tv_quanxuan, R.id.ll_changqi, R.id.tv_qita, R.id.tv_sure, R.id.iv_hint})
    protected void button(View view) {
        DateTimePicker picker = new DateTimePicker(this, 3);
        switch (view.getId()) {

            case R.id.tv_sure://保存
                strb = new StringBuilder();
                if (!isSelected) {
                    long_time = 1;
                } else {
                    long_time = 2;
                }


                // Each selected item adds ",name", so the builder starts with a comma; for
                // example, 吃饭 and 唱歌 selected give ",吃饭,唱歌".
                for (int i = 0; i < adapter.mData.size(); i++) {
                    if (adapter.mData.get(i).selected) {
                        strb.append("," + adapter.mData.get(i).xiangmu);
                    }
                }
                // tv_qita shows the literal 其他 until a custom item is entered, and only custom
                // text is appended.
                if (!tv_qita.getText().toString().equals("其他")) {
                    strb.append("," + tv_qita.getText().toString());
                }
                String server_time = tv_start.getText() + "~" + tv_end.getText();
                String address = et_address.getText().toString();
                String instructions = et_intreduce.getText().toString();
                String price = et_price.getText().toString();

                // Only range mode needs times. With both ends empty, server_time is just "~",
                // length 1, which fails this 20-character check.
                if (long_time == 1 && server_time.length() < 20) {
                    snb("请选择需求时间！");
                    return;
                }

                // One item of at least one character makes the builder ",x", length 2, so a length
                // below 2 means nothing was chosen.
                if (strb.length() < 2) {
                    snb("请至少选择一个需求项目！");
                    return;
                }


                // Drops the leading comma, so ",吃饭,唱歌" becomes "吃饭,唱歌".
                String need_type = strb.substring(1);
                presenter.submits(rootView, needId, server_time, address, instructions, need_type, price, long_time);
                break;

            case R.id.tv_quanxuan://全选
                // isQuanXuan flips on each tap and decides whether every item is selected or
                // cleared; the button style follows the new state.
                isQuanXuan = !isQuanXuan;
                if (isQuanXuan) {
                    ColorUtils.setColor(tv_quanxuan, isQuanXuan);
                    for (int i = 0; i < adapter.mData.size(); i++) {
                        adapter.mData.get(i).selected = true;
                    }
                } else {
                    tv_quanxuan.setBackgroundResource(R.drawable.radius_text_bg_white);
                    tv_quanxuan.setTextColor(Color.parseColor("#3f2845"));

                    for (int i = 0; i < adapter.mData.size(); i++) {
                        adapter.mData.get(i).selected = false;
                    }
                }
                // Redraws the grid so the changed selected flags show.
                adapter.notifyDataSetChanged();
                break;

            case R.id.tv_qita://其他
                dialog(tv_qita);
                break;

            case R.id.ll_start://开始时间
                picker.setRange(2000, 2030);
                // Calendar.MONTH counts from 0, hence the +1 for the picker's month.
                picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
                    @Override
                    public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                        TextUtil.setText(tv_start, year + "-" + month + "-" + day + " " + hour + ":" + minute);
                        // Picking a start time turns long-term off, which keeps the two modes
                        // exclusive.
                        isSelected = false;
                        iv_changqi.setSelected(isSelected);
                    }
                });

                picker.show();
                break;

            case R.id.ll_end://结束时间
                picker.setRange(2000, 2030);
                picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
                    @Override
                    public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                        TextUtil.setText(tv_end, year + "-" + month + "-" + day + " " + hour + ":" + minute);
                        // As with the start picker, a chosen end time cancels long-term.
                        isSelected = false;
                        iv_changqi.setSelected(isSelected);
                    }
                });

                picker.show();
                break;

            case R.id.ll_changqi://长期
                isSelected = !isSelected;
                if (isSelected) {
                    // Switching long-term on clears both times; switching it off leaves them empty
                    // for the user to pick again.
                    TextUtil.setText(tv_start, "");
                    TextUtil.setText(tv_end, "");
                }
                iv_changqi.setSelected(isSelected);
                break;

            case R.id.iv_hint:
                // The state is flipped first and then sent: selected sends 1, cleared sends 2.
                // This matches model, which selects iv_hint when status is 1.
                iv_hint.setSelected(!iv_hint.isSelected());
                if (iv_hint.isSelected()) {

                    presenter.changeStatus(rootView, 2, 1);

                } else {
                    presenter.changeStatus(rootView, 2, 2);
                }
                break;

        }
    }

    /**
     * Opens an edit dialog prefilled with tv's text. Confirming with empty text or 其他 resets tv to
     * 其他 with the plain white style; any other text becomes tv's text and highlights tv_qita. The
     * styling always targets tv_qita, which is the only view passed in here.
     */
    public void dialog(TextView tv) {
        MyDialog myDialog = new MyDialog(getContext(), new MyDialog.DCListener() {
            @Override
            public void onRightBtnClick(Dialog dialog) {
                String name = ((MyDialog) dialog).getText(R.id.tv_edit);

                if (StringUtil.isEmpty(name) || name.equals("其他")) {
                    tv.setText("其他");
                    dialog.dismiss();
                    tv_qita.setBackgroundResource(R.drawable.radius_text_bg_white);
                    tv_qita.setTextColor(Color.parseColor("#3f2845"));
                    return;
                }
                dialog.dismiss();
                tv.setText(name);

                ColorUtils.setColor(tv_qita, true);

            }
        });
        myDialog.show();

        // The texts are set after show(), and tv's current text becomes the starting value of
        // tv_edit.
        myDialog.setText(R.id.tv_edit, tv.getText().toString())
                .setText(R.id.tv_title, "编辑其他");


    }


    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Tracks the select-all button; only tv_quanxuan taps change it, not model.
     */
    public boolean isQuanXuan = false;

    /**
     * Fills the form from the saved need returned by the presenter.
     */
    @Override
    public void model(InfoBean data) {

        if (data.sex == 1) {
            iv_sex.setImageResource(R.mipmap.nan);
        } else {
            iv_sex.setImageResource(R.mipmap.nv);
        }
        if (data.status == 1) {
            iv_hint.setSelected(true);
        } else {
            iv_hint.setSelected(false);
        }

        // image_head is a path appended to Const.base(). Glide center-crops the image into a
        // circle and shows the placeholder while loading.
        String url = Const.base() + data.image_head;
        Glide.with(this)
                .load(url)
                .centerCrop()
                .placeholder(R.mipmap.touxiangtianjia)
                .crossFade()
                .transform(new GlideCircle(getContext()))
                .into(iv_head);

        TextUtil.setText(tv_name, data.userName);
        if (data != null) {
            needId = data.needId;
            // More than five characters is taken as a saved range and split at "~" into start and
            // end, the same form that tv_sure builds.
            if (data.server_time.length() > 5) {
                String[] times = data.server_time.split("~");
                TextUtil.setText(tv_start, times[0]);
                TextUtil.setText(tv_end, times[1]);
            }
            TextUtil.setText(et_address, data.address);
            TextUtil.setText(et_price, data.price);
            TextUtil.setText(et_intreduce, data.instructions);
            // long_time 1 restores range mode and any other value restores long-term; both paths
            // also sync isSelected and the iv_changqi state.
            if (data.long_time == 1) {
                isSelected = false;
                iv_changqi.setSelected(false);
                long_time = 1;
            } else {
                long_time = 2;
                isSelected = true;
                iv_changqi.setSelected(true);

            }
            if (data.need_type.size() > 0) {
                for (int i = 0; i < data.need_type.size(); i++) {
                    // A known name ticks the grid item at the same index in list. An unknown name
                    // goes into tv_qita, so with several unknown names the last one is shown.
                    if (list.contains(data.need_type.get(i))) {
                        for (int j = 0; j < list.size(); j++) {
                            if (data.need_type.get(i).equals(list.get(j))) {
                                adapter.mData.get(j).selected = true;
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        ColorUtils.setColor(tv_qita, true);
                        TextUtil.setText(tv_qita, data.need_type.get(i));
                    }
                }
            }

        }

    }

    /**
     * Appends the 25 fixed item names to list and one XiangMuBean per name to lists, in the same
     * order. A second call would add duplicates, so it runs once, from initAllMembersView.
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
        for (int i = 0; i < list.size(); i++) {
            XiangMuBean xm = new XiangMuBean();
            xm.xiangmu = list.get(i);
            lists.add(xm);
        }
    }
}
