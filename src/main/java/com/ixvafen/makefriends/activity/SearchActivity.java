/*
 * Runs a filter screen where the user picks area, sex, an age range, items from a grid of activity
 * labels, an optional custom "other" label and a need category. On confirm, button checks the
 * inputs in a fixed order and writes the chosen criteria into static fields of one of four
 * presenters, selected by the "from" intent extra. It then either opens the matching result
 * activity or sends a local broadcast, and finishes. The grid items' selected flags in
 * adapter.mData are the shared state that the select-all toggle, the confirm step and the adapter
 * all read and write.
 */
package com.ixvafen.makefriends.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.adapter.SearchAdapter;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.RecycleViewActivity;
import com.ixvafen.makefriends.beans.XiangMuBean;
import com.ixvafen.makefriends.presenter.NeedInfoPresenter;
import com.ixvafen.makefriends.presenter.RentalInfoPresenter;
import com.ixvafen.makefriends.presenter.SearchPresenter;
import com.ixvafen.makefriends.presenter.SearchResultPresenter;
import com.ixvafen.makefriends.presenter.VideoPresenter;
import com.ixvafen.makefriends.utils.ColorUtils;
import com.ixvafen.makefriends.utils.StringUtil;
import com.ixvafen.makefriends.utils.TextUtil;
import com.ixvafen.makefriends.wheel.AddressInitTask;
import com.ixvafen.makefriends.wheel.NeedPicker;
import com.ixvafen.makefriends.wheel.NumberPicker;
import com.ixvafen.makefriends.wheel.OptionPicker;
import com.ixvafen.makefriends.wheel.SexPicker;
import com.ixvafen.makefriends.widget.MyDialog;

import java.util.ArrayList;

public class SearchActivity extends RecycleViewActivity<SearchPresenter, SearchAdapter, XiangMuBean> {
    @Bind(R.id.tv_quanxuan)
    TextView tv_quanxuan;
    public ArrayList<XiangMuBean> lists = new ArrayList<>();
    @Bind(R.id.tv_area)
    TextView tv_area;
    @Bind(R.id.tv_sex)
    TextView tv_sex;
    @Bind(R.id.tv_start)
    TextView tv_start;
    @Bind(R.id.tv_end)
    TextView tv_end;
    @Bind(R.id.tv_need)
    TextView tv_need;
    /**
     * This is read from the launching intent in initAllMembersView, so every caller must supply a
     * "from" extra because the code calls equals on it directly. The values handled are "need",
     * "rent" and "video". Any other value, such as "search", takes the SearchResultPresenter path.
     */
    public String from;
    @Bind(R.id.ll_need)
    LinearLayout ll_need;
    @Bind(R.id.ll_xiangmu)
    LinearLayout ll_xiangmu;
    @Bind(R.id.tv_xian)
    TextView tv_xian;
    @Bind(R.id.tv_qita)
    TextView tv_qita;

    /**
     * Rebuilt on every confirm. Each selected item is appended with a leading comma, which is why
     * callers strip the first character with substring(1).
     */
    StringBuilder typeBuilder;

    /**
     * Holds the plain labels, one per grid cell. Each label is wrapped in a XiangMuBean in lists.
     */
    public ArrayList<String> list = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_search;
    }

    @Override
    protected String provideTitle() {
        return "筛选";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Five columns, so the 25 labels added in initAllMembersView fill exactly five rows.
        return new GridLayoutManager(getContext(), 5);
    }

    @Override
    protected SearchAdapter provideAdapter() {
        return new SearchAdapter(getContext());
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Label order fixes each item's position in the grid and its order in the comma-joined
        // types string.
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


        // Every item starts unselected, so a fresh screen has no types chosen and the select-all
        // state is false.
        for (int i = 0; i < list.size(); i++) {
            XiangMuBean xm = new XiangMuBean();
            xm.selected = false;
            xm.xiangmu = list.get(i);
            lists.add(xm);
        }
        adapter.addDatas(lists, 0);

        from = getIntent().getStringExtra("from");
        // need and rent hide the need-category row. video also hides the item grid and tv_xian,
        // which matches the confirm checks that skip age and type validation for video.
        if (from.equals("need") || from.equals("rent")) {
            ll_need.setVisibility(View.GONE);
        } else if (from.equals("video")) {
            ll_need.setVisibility(View.GONE);
            ll_xiangmu.setVisibility(View.GONE);
            tv_xian.setVisibility(View.GONE);
        }
        // Sets the default need category. On the search path this text maps to check_type 1.
        TextUtil.setText(tv_need,"附近的人");
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @OnClick({R.id.ll_sex, R.id.ll_area, R.id.tv_sure, R.id.tv_quanxuan, R.id.tv_qita, R.id.tv_start, R.id.tv_end, R.id.ll_need})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.tv_quanxuan:
                // Toggles the select-all state. true marks every item selected. false clears every
                // item and restores the white background and dark text on the toggle.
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
                // The flags were changed directly on the data objects, so the whole list must be
                // redrawn for the grid to show them.
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_sure:
                typeBuilder = new StringBuilder();
                // Example: with 吃饭 and 唱歌 selected, typeBuilder becomes ",吃饭,唱歌" and substring(1)
                // later yields "吃饭,唱歌".
                for (XiangMuBean xm : adapter.mData) {
                    if (xm.selected) {
                        typeBuilder.append("," + xm.xiangmu);
                    }
                }
                // Validation stops at the first failing check and shows its message. The age-range
                // and type checks are skipped for video. "请选择" is the age fields' placeholder, so
                // an untouched picker counts as no value.
                if (StringUtil.isEmpty(tv_area.getText().toString())) {
                    snb("请选择地区");
                } else if (tv_start.getText().toString().equals("请选择")&&!from.equals("video")) {
                    snb("请选择年龄段");
                }
                else if (tv_end.getText().toString().equals("请选择")&&!from.equals("video")) {
                    snb("请选择年龄段");
                } else if (StringUtil.isEmpty(tv_sex.getText().toString())) {
                    snb("请选择性别");
                } else if (typeBuilder.length()==0&&!from.equals("video")) {
                    snb("请选择项目");

                }

                else if (from.equals("need")) {
                    NeedInfoPresenter.area = tv_area.getText().toString();
                    // Age is sent as "start,end". For example, picks of 20 and 30 give "20,30".
                    // Sex is 1 only when the text is exactly 男, and any other text gives 2.
                    NeedInfoPresenter.age = tv_start.getText().toString() + "," + tv_end.getText().toString();
                    if (tv_sex.getText().toString().equals("男")) {
                        NeedInfoPresenter.sex = 1;
                    } else {
                        NeedInfoPresenter.sex = 2;
                    }
                    // "其他" is the untouched placeholder and adds nothing. A custom label is
                    // appended after the grid types, e.g. "吃饭,唱歌,钓鱼".
                    if(tv_qita.getText().toString().equals("其他")){
                        NeedInfoPresenter.types = typeBuilder.toString().substring(1);
                    }else{
                        NeedInfoPresenter.types = typeBuilder.toString().substring(1)+","+tv_qita.getText().toString();
                    }

                    NeedInfoActivity.need = "need";
                    // The next screen is started before finish(), so the filter screen leaves the
                    // back stack once the results open.
                    startActivity(NeedInfoActivity.class);
                    finish();
                } else if (from.equals("rent")) {
                    RentalInfoPresenter.area = tv_area.getText().toString();
                    RentalInfoPresenter.age = tv_start.getText().toString() + "," + tv_end.getText().toString();
                    if (tv_sex.getText().toString().equals("男")) {
                        RentalInfoPresenter.sex = 1;
                    } else {
                        RentalInfoPresenter.sex = 2;
                    }

                    if(tv_qita.getText().toString().equals("其他")){
                        RentalInfoPresenter.types = typeBuilder.toString().substring(1);
                    }else{
                        RentalInfoPresenter.types = typeBuilder.toString().substring(1)+","+tv_qita.getText().toString();
                    }
                    RentalInfoActivity.rent = "rent";
                    startActivity(RentalInfoActivity.class);
                    finish();
                }
                else if(from.equals("video")){

                    // The video path skipped the age checks above, so they are redone here with
                    // video-specific messages. The area and sex checks repeat the earlier ones. No
                    // types are sent on this path.
                    if (StringUtil.isEmpty(tv_area.getText().toString())) {
                        snb("请选择地区！");
                    }else if (tv_start.getText().toString().equals("请选择")) {
                        snb("请选择起始年龄！");
                    } else if (tv_end.getText().toString().equals("请选择")) {
                        snb("请选择结束年龄！");
                    } else if (StringUtil.isEmpty(tv_sex.getText().toString())) {
                        snb("请选择性别！");
                    }else{
                        VideoPresenter.area = tv_area.getText().toString();
                        VideoPresenter.age = tv_start.getText().toString() + "," + tv_end.getText().toString();
                        if (tv_sex.getText().toString().equals("男")) {
                            VideoPresenter.sex = 1;
                        } else {
                            VideoPresenter.sex = 2;
                        }
                        // Only receivers in this app registered for this action get the broadcast.
                        // The criteria themselves travel through VideoPresenter's static fields,
                        // not through the intent.
                        Intent intent = new Intent("android.intent.action.VIDEO");
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                        finish();
                    }
                }
                else {
                    SearchResultPresenter.area = tv_area.getText().toString();
                    SearchResultPresenter.age = tv_start.getText().toString() + "," + tv_end.getText().toString();
                    if (tv_sex.getText().toString().equals("男")) {
                        SearchResultPresenter.sex = 1;
                    } else {
                        SearchResultPresenter.sex = 2;
                    }

                    // check_type is 2 only for 需求信息. 附近的人 and any other text both give 1.
                    if (tv_need.getText().toString().equals("附近的人")) {
                        SearchResultPresenter.check_type = 1;
                    } else if (tv_need.getText().toString().equals("需求信息")) {
                        SearchResultPresenter.check_type = 2;
                    } else {
                        SearchResultPresenter.check_type = 1;
                    }

                    if(tv_qita.getText().toString().equals("其他")){
                        SearchResultPresenter.types = typeBuilder.toString().substring(1);
                    }else{
                        SearchResultPresenter.types = typeBuilder.toString().substring(1)+","+tv_qita.getText().toString();
                    }

                    // A non-null shaixuan makes SearchResultActivity.onResume clear its list and
                    // reload once, then reset the flag.
                    SearchResultActivity.shaixuan = "shaixuan";
                    startActivity(new Intent(getContext(), SearchResultActivity.class));
                    finish();
                }

                break;
            case R.id.ll_area:

                // The located province, city and county from the app model are passed as the
                // picker's starting values.
                String province = BaseApp.getModel().getProvince();
                String city = BaseApp.getModel().getLocatedCity();
                String county = BaseApp.getModel().getCounty();
                // The search path uses a three-level pick of province, city and county. Every
                // other path uses the constructor with an extra true flag and passes only province
                // and city.
                if (from.equals("search")) {
                    new AddressInitTask(this, tv_area).execute(province, city, county);
                } else {
                    new AddressInitTask(this, true, tv_area).execute(province, city);
                }
                break;
            case R.id.ll_sex:

                // The picked text goes straight into tv_sex. The confirm step then maps 男 to 1 and
                // anything else to 2.
                SexPicker sexPicker = new SexPicker(this);
                sexPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tv_sex.setText(option);
                    }
                });
                sexPicker.show();


                break;

            case R.id.tv_start:
                NumberPicker startPicker = new NumberPicker(this);
                startPicker.setOffset(2);
                // Both age pickers offer 10 to 100 and start on 20. Each writes its pick only into
                // its own field.
                startPicker.setRange(10, 100);
                startPicker.setSelectedItem(20);
                startPicker.setLabel("");
                startPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tv_start.setText(option);
                    }
                });
                startPicker.show();
                break;
            case R.id.tv_end:
                NumberPicker endPicker = new NumberPicker(this);
                endPicker.setOffset(2);
                endPicker.setRange(10, 100);
                endPicker.setSelectedItem(20);
                endPicker.setLabel("");
                endPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tv_end.setText(option);
                    }
                });
                endPicker.show();

                break;
            case R.id.ll_need:
                NeedPicker needPicker = new NeedPicker(this);
                // Whatever text is picked here is what the search path later compares against 附近的人
                // and 需求信息.
                needPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tv_need.setText(option);

                    }
                });
                needPicker.show();

                break;
            case R.id.tv_qita:
                dialog(tv_qita);
                break;
        }
    }

    /**
     * Tracks the select-all toggle. It changes only when tv_quanxuan is clicked.
     */
    public boolean isQuanXuan = false;

    /**
     * Opens an edit dialog prefilled with the label's current text. On confirm, an empty entry or
     * "其他" restores the placeholder and its white style. Any other text becomes the label with
     * white text on a background taken from adapter.colorlist.
     */
    public void dialog(final TextView tv) {
        final MyDialog myDialog = new MyDialog(getContext(), new MyDialog.DCListener() {
            @Override
            public void onRightBtnClick(Dialog dialog) {
                String name = ((MyDialog) dialog).getText(R.id.tv_edit);
                if (StringUtil.isEmpty(name)||name.equals("其他")) {
                    tv.setText("其他");
                    dialog.dismiss();
                    tv_qita.setBackgroundResource(R.drawable.radius_text_bg_white);
                    tv_qita.setTextColor(Color.parseColor("#3f2845"));
                } else {
                    dialog.dismiss();
                    tv.setText(name);
                    // The index is (int)(Math.random() * 7), which always falls in 0 to 6, so
                    // colorlist must hold at least seven entries.
                    tv_qita.setBackgroundResource(adapter.colorlist.get((int) (Math.random() * 7)));
                    tv_qita.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        });
        myDialog.show();
        myDialog.setText(R.id.tv_edit, tv.getText().toString()).setText(R.id.tv_title, "编辑其他");
    }
}
