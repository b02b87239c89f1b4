/*
 * Shows the signed-in user's profile as an editable form and sends the edited values back through
 * EditInfoPresenter. At start the presenter is asked to load the profile, and model() copies the
 * returned EditInfoBean into the bound TextViews, which then hold the form state. Clicking a row
 * opens either a local wheel picker or a presenter dialog, and each writes its choice back into
 * the matching TextView. The confirm button reads every TextView, stops at the first empty one,
 * and otherwise passes all values to presenter.changeInfo. Picking an avatar goes through a
 * permission check, the presenter's image selector, onActivityResult, then an upload.
 */
package com.ixvafen.makefriends.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.ToolBarActivity;
import com.ixvafen.makefriends.beans.EditInfoBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.presenter.EditInfoPresenter;
import com.ixvafen.makefriends.utils.DateUtil;
import com.ixvafen.makefriends.utils.GlideCircle;
import com.ixvafen.makefriends.utils.StringUtil;
import com.ixvafen.makefriends.utils.TextUtil;
import com.ixvafen.makefriends.view.EntityViewTwo;
import com.ixvafen.makefriends.wheel.AddressInitTask;
import com.ixvafen.makefriends.wheel.BloodPicker;
import com.ixvafen.makefriends.wheel.ConstellationPicker;
import com.ixvafen.makefriends.wheel.DatePicker;
import com.ixvafen.makefriends.wheel.EducationPicker;
import com.ixvafen.makefriends.wheel.HunYinPicker;
import com.ixvafen.makefriends.wheel.NumberPicker;
import com.ixvafen.makefriends.wheel.OptionPicker;
import com.ixvafen.makefriends.wheel.SexPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissonItem;

/**
 * Serves as both the presenter's view, through model(), and the ImageLoader the image selector
 * uses to draw thumbnails.
 */
public class EditInfoActivity extends ToolBarActivity<EditInfoPresenter> implements EntityViewTwo<EditInfoBean>, ImageLoader {

    @Bind({R.id.tv_name})
    TextView tv_name;
    @Bind({R.id.tv_sex})
    TextView tv_sex;
    @Bind({R.id.tv_height})
    TextView tv_height;
    @Bind({R.id.tv_weight})
    TextView tv_weight;
    @Bind({R.id.tv_age})
    TextView tv_age;
    @Bind({R.id.tv_area})
    TextView tv_area;
    @Bind({R.id.tv_banks})
    TextView tv_banks;
    /**
     * Filled only from BaseApp's stored id in model(), never from the bean, and not read when the
     * form is submitted.
     */
    @Bind({R.id.tv_id})
    TextView tv_id;
    @Bind({R.id.tv_xueli})
    TextView tv_xueli;
    @Bind({R.id.tv_star})
    TextView tv_star;
    @Bind({R.id.tv_blood})
    TextView tv_blood;
    @Bind({R.id.tv_hunyin})
    TextView tv_hunyin;
    @Bind({R.id.tv_shengri})
    TextView tv_shengri;
    @Bind({R.id.tv_zhiye})
    TextView tv_zhiye;
    @Bind({R.id.tv_hobby})
    TextView tv_hobby;
    @Bind({R.id.tv_tel})
    TextView tv_tel;
    @Bind({R.id.iv_touxiang})
    ImageView iv_touxiang;
    @Bind({R.id.tv_no})
    RadioButton tv_no;
    /**
     * Only this button is read on submit: checked gives tel_status 1, anything else gives 2.
     */
    @Bind({R.id.tv_yes})
    RadioButton tv_yes;
    @Bind({R.id.tv_other})
     TextView tv_other;

    /**
     * Holds the raw sex code from the last model() call; 1 is shown as 男 and 2 as 女.
     */
    public int isSex=0;
    /**
     * Created once with the activity, so birthday preselection and the age adjustment use the
     * month and day from when the screen was built.
     */
    private Calendar calendar = Calendar.getInstance();//获取日历
    /**
     * Static current year, set on a background thread in initAllMembersView and read by the
     * birthday picker's listener to compute age.
     */
    public static int  nownian;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_edit_info;
    }

    @Override
    protected String provideTitle() {
        return "编辑信息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public EditInfoPresenter createPresenter() {
        return new EditInfoPresenter();
    }

    /**
     * Runs the base setup first. It then starts the year lookup on its own thread and, without
     * waiting for it, asks the presenter to load the profile into rootView.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        new Thread(new Runnable() {
            @Override
            public void run() {
                nownian = DateUtil.nowYear();
            }
        }).start();
        presenter.myInfo(rootView);
    }

    /**
     * Sends the user to WelcomeActivity and closes this screen when no usable latitude is stored.
     * The null test comes first because Double.parseDouble throws on a null string. A stored "0"
     * or "0.0" parses to 0 and takes the same path.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(BaseApp.getModel().getLatitude()==null){
            startActivity(new Intent(this,WelcomeActivity.class));
            finish();
        }else if(Double.parseDouble(BaseApp.getModel().getLatitude())==0){
            startActivity(new Intent(this,WelcomeActivity.class));
            finish();
        }
    }

    @OnClick({R.id.ll_touxiang, R.id.ll_name, R.id.ll_id, R.id.ll_sex, R.id.ll_height, R.id.ll_weight, R.id.ll_shengri, R.id.ll_age,
            R.id.ll_area, R.id.ll_star, R.id.ll_blood, R.id.zhiye, R.id.ll_hunyin, R.id.ll_hobby, R.id.ll_tel, R.id.ll_xueli, R.id.ll_banks,
            R.id.tv_other, R.id.tv_sure})
    protected void button(View view) { // 点击事件
        // The name, job, hobby, phone and other rows share presenter.dialog, and the int tells the
        // fields apart: 0 name, 1 job, 2 hobby, 3 phone, 5 other.
        switch (view.getId()) {
            case R.id.ll_name:
                presenter.dialog(tv_name,0);
                break;
            case R.id.ll_sex:
                SexPicker sexPicker = new SexPicker(this);
                sexPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tv_sex.setText(option);
                    }
                });
                sexPicker.show();
                break;
            // Height wheel runs from 145 to 200 with 172 preselected. The listener appends the
            // unit, so the field and the submitted value read like "172cm" rather than a bare
            // number.
            case R.id.ll_height:
                NumberPicker heightPicker = new NumberPicker(this);//身高
                heightPicker.setOffset(2);
                heightPicker.setRange(145, 200);
                heightPicker.setSelectedItem(172);
                heightPicker.setLabel("cm");
                heightPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tv_height.setText(option + "cm");
                    }
                });
                heightPicker.show();
                break;
            // Same pattern as height: 30 to 100 kg with 50 preselected, and the stored text
            // carries the "kg" suffix.
            case R.id.ll_weight:
                NumberPicker weightPicker = new NumberPicker(this);
                weightPicker.setOffset(2);//偏移量
                weightPicker.setRange(30, 100);//数字范围
                weightPicker.setSelectedItem(50);
                weightPicker.setLabel("kg");
                weightPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tv_weight.setText(option + "kg");
                    }
                });
                weightPicker.show();
                break;
            // Birthday wheel covers 1950 to 2050 and opens on today's date. Picking a date also
            // fills the age field, so age is normally derived rather than typed.
            case R.id.ll_shengri:
                DatePicker picker = new DatePicker(this);
                picker.setRange(1950, 2050);//数字范围
                picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        int nian = Integer.parseInt(year);

                        // A year equal to or after nownian is refused, so a birth in the current
                        // year is rejected too.
                        if (EditInfoActivity.nownian<=nian) {
                            snb("出生日期应当小于当前时间");
                        } else {
                            tv_shengri.setText(year + "-" + month + "-" + day);
                            // Age starts as the difference in years and drops by one if this
                            // year's birthday is still ahead. Month and day are packed as
                            // month*100+day so a single comparison orders by month, then day. For
                            // example, month 12 day 5 gives 1205, which is greater than 310 for
                            // March 10, so the age goes down by one.
                            int age = nownian - nian;
                            if (Integer.parseInt(month) * 100 + Integer.parseInt(day) > (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH)) {
                                age--;//今年的生日还没到
                            }
                            tv_age.setText(age + "");
                        }
                    }
                });
                picker.show();
                break;
            // The task gets tv_area to write into, plus the stored province, located city and
            // county as its execute arguments.
            case R.id.ll_area:
                final String province = BaseApp.getModel().getProvince();
                final String city = BaseApp.getModel().getLocatedCity();
                final String county = BaseApp.getModel().getCounty();
                AddressInitTask task = new AddressInitTask(this, tv_area);
                task.execute(province, city, county);
                break;
            case R.id.ll_star:
                // Opens on 射手 regardless of the field's current text; the blood picker below
                // likewise always opens on A.
                ConstellationPicker starPicker = new ConstellationPicker(this);
                starPicker.setSelectedItem("射手");
                starPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tv_star.setText(option);
                    }
                });
                starPicker.show();
                break;
            case R.id.ll_blood:
                BloodPicker bloodPicker = new BloodPicker(this);
                bloodPicker.setSelectedItem("A");
                bloodPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tv_blood.setText(option);
                    }
                });
                bloodPicker.show();
                break;
            case R.id.zhiye:

                presenter.dialog(tv_zhiye,1);
                break;

            case R.id.ll_hunyin:

                HunYinPicker hunYinPicker = new HunYinPicker(this);
                hunYinPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tv_hunyin.setText(option);
                    }
                });
                hunYinPicker.show();
                break;
            case R.id.ll_hobby:
                presenter.dialog(tv_hobby,2);

                break;
            case R.id.ll_xueli:
                EducationPicker educationPicker = new EducationPicker(this);
                educationPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tv_xueli.setText(option);
                    }
                });
                educationPicker.show();
                break;
            case R.id.ll_tel:
                presenter.dialog(tv_tel,3);
                break;
            case R.id.ll_banks:
                startActivity(MyCardActivity.class);
                break;
            // Asks for camera and external-storage access together. Only onFinish acts: it calls
            // presenter.config with this activity in both arguments, and the activity supplies
            // displayImage as the ImageLoader. The selector's result arrives in onActivityResult.
            case R.id.ll_touxiang:
                List<PermissonItem> permissonItems = new ArrayList<>();
                permissonItems.add(new PermissonItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
                permissonItems.add(new PermissonItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", R.drawable.permission_ic_memory));
                HiPermission.create(getContext()).permissions(permissonItems).checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                    }
                    @Override
                    public void onFinish() {
                        presenter.config(EditInfoActivity.this,EditInfoActivity.this);
                    }
                    @Override
                    public void onDeny(String permisson, int position) {
                    }
                    @Override
                    public void onGuarantee(String permisson, int position) {
                    }
                });
                break;
            case R.id.tv_other:
                presenter.dialog(tv_other,5);
                break;
            // Every value is taken as displayed text. That includes sex and marriage status, even
            // though model() receives them as numeric codes.
            case R.id.tv_sure:
                String tel = tv_tel.getText().toString();
                String sex = tv_sex.getText().toString();
                String nickName = tv_name.getText().toString();
                String height = tv_height.getText().toString();
                String weight = tv_weight.getText().toString();
                String birthday = tv_shengri.getText().toString();
                String age = tv_age.getText().toString();
                String area = tv_area.getText().toString();
                String star = tv_star.getText().toString();
                String blood = tv_blood.getText().toString();
                String job = tv_zhiye.getText().toString();
                String marray = tv_hunyin.getText().toString();
                String interest = tv_hobby.getText().toString();
                String education = tv_xueli.getText().toString();
                String other = tv_other.getText().toString();
                int tel_status;
                if (tv_yes.isChecked()) {
                    tel_status = 1;
                } else {
                    tel_status = 2;
                }
                // Checks the fields in this fixed order and shows only the first missing one's
                // message. changeInfo runs only when all fifteen fields are non-empty; tv_id is
                // not checked.
                if (StringUtil.isEmpty(nickName)) {
                    snb("昵称不能为空！");
                } else if (StringUtil.isEmpty(birthday)) {
                    snb("生日不能为空！");
                } else if (StringUtil.isEmpty(sex)) {
                    snb("请选择性别！");
                } else if (StringUtil.isEmpty(height)) {
                    snb("请选择身高！");
                } else if (StringUtil.isEmpty(weight)) {
                    snb("请选择体重！");
                } else if (StringUtil.isEmpty(age)) {
                    snb("请选择年龄！");
                } else if (StringUtil.isEmpty(area)) {
                    snb("请选择地区！");
                } else if (StringUtil.isEmpty(star)) {
                    snb("请选择星座！");
                } else if (StringUtil.isEmpty(blood)) {
                    snb("请选择血型！");
                } else if (StringUtil.isEmpty(job)) {
                    snb("职业不能为空！");
                } else if (StringUtil.isEmpty(marray)) {
                    snb("请选择婚姻状况！");
                } else if (StringUtil.isEmpty(interest)) {
                    snb("兴趣不能为空！");
                } else if (StringUtil.isEmpty(education)) {
                    snb("请选择学历！");
                } else if (StringUtil.isEmpty(other)) {
                    snb("其他不能为空！");
                } else if (StringUtil.isEmpty(tel)) {
                    snb("手机号不能为空！");
                } else {
                    // The argument order, tel then tel_status then birthday then nickName, differs
                    // from the reading order above and must match the presenter's parameter list
                    // exactly.
                    presenter.changeInfo(rootView,tel,tel_status, birthday, nickName,sex, height,weight, age, area, star, blood, job, marray, interest, education, other);
                }
                break;
        }

    }
    /**
     * Only the image selector's request code with RESULT_OK and non-null data is handled. The
     * first path in the "select_result" list is shown at once as a circular preview, and only then
     * are the dialog shown and the upload started, so the preview does not wait for the server.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                List<String> pathList = data.getStringArrayListExtra("select_result");
                Glide.with(this).load(pathList.get(0)).centerCrop().placeholder(R.mipmap.touxiangtianjia).crossFade().transform(new GlideCircle(getContext())).into(iv_touxiang);
                showDialog();
                presenter.upLoadPhotos(rootView,pathList.get(0));
            }
        }
    }
    /**
     * ImageLoader callback for the selector's thumbnails; DiskCacheStrategy.ALL keeps both source
     * and resized images on disk.
     */
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).placeholder(R.mipmap.imageselector_photo).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
    /**
     * Implements the EntityViewTwo callback with an empty body.
     */
    @Override
    public void verification() {

    }
    /**
     * Copies the loaded profile into the form. Each text goes through TextUtil.setText, and the
     * enum-like codes are turned into display words below.
     */
    @Override
    public void model(EditInfoBean data) {
        TextUtil.setText(tv_name, data.userName);
        TextUtil.setText(tv_tel, data.tel);
        TextUtil.setText(tv_height, data.height);
        TextUtil.setText(tv_weight, data.weight);
        TextUtil.setText(tv_shengri, data.birthday);
        TextUtil.setText(tv_id,BaseApp.getModel().getId()+"");
        Log.e("TAG","id="+BaseApp.getModel().getId());
        TextUtil.setText(tv_age, data.age);

        TextUtil.setText(tv_area, data.area);
        TextUtil.setText(tv_star, data.star);
        TextUtil.setText(tv_blood, data.blood);
        TextUtil.setText(tv_zhiye, data.job);
        TextUtil.setText(tv_hobby, data.interest);
        TextUtil.setText(tv_xueli, data.education);
        TextUtil.setText(tv_other, data.other);
        // Stored before mapping. Codes other than 1 or 2 leave tv_sex showing whatever it held
        // before.
        isSex=data.sex;
        if(data.sex==1){
            TextUtil.setText(tv_sex,"男");
        }else if(data.sex==2){
            TextUtil.setText(tv_sex,"女");
        }
        // Marriage codes 1 to 4 map to 未婚, 已婚, 离婚 and 保密. Any other value leaves the field
        // unchanged, which then fails the empty check on submit if it was blank.
        if(data.marray==1){
            TextUtil.setText(tv_hunyin,"未婚");
        }else if(data.marray==2){
            TextUtil.setText(tv_hunyin,"已婚");
        }else if(data.marray==3){
            TextUtil.setText(tv_hunyin,"离婚");
        }else if(data.marray==4){
            TextUtil.setText(tv_hunyin,"保密");
        }
        // image_head is appended directly to Const.base(), so the avatar is fetched from the
        // server base address plus that value, with the same circular transform as the local
        // preview.
        String url = Const.base()+data.image_head;
        Glide.with(this).load(url).centerCrop().placeholder(R.mipmap.touxiangtianjia).crossFade().transform(new GlideCircle(getContext())).into(iv_touxiang);
    }
}
