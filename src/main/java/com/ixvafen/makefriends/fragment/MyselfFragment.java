/*
 * Shows the logged-in user's personal center and opens the matching screen when a row is tapped.
 * On every resume it sets the real-name verification row from the shared user model in BaseApp and
 * asks the presenter to load the profile through mySelf. model, the EntityView callback, fills the
 * name, order count, reputation and evaluation percentages, the unread-order badge, the sex icon
 * and the round avatar, and it copies the name back into the shared model. button switches on the
 * tapped view's id; some branches also write static state shared with other classes,
 * FocusAdapter.zhuangtai and SwipeRefreshFragment.page.
 */
package com.ixvafen.makefriends.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.activity.AboutUsActivity;
import com.ixvafen.makefriends.activity.BlackActivity;
import com.ixvafen.makefriends.activity.CollectActivity;
import com.ixvafen.makefriends.activity.EditInfoActivity;
import com.ixvafen.makefriends.activity.FocusActivity;
import com.ixvafen.makefriends.activity.LoginActivity;
import com.ixvafen.makefriends.activity.MyGuanZhuActivity;
import com.ixvafen.makefriends.activity.MyNeedInfoActivity;
import com.ixvafen.makefriends.activity.MyOrderActivity;
import com.ixvafen.makefriends.activity.MyPhotoActivity;
import com.ixvafen.makefriends.activity.MyRentalInfoActivity;
import com.ixvafen.makefriends.activity.MyVideoActivity;
import com.ixvafen.makefriends.activity.MyWalletActivity;
import com.ixvafen.makefriends.activity.OpintionActivity;
import com.ixvafen.makefriends.activity.RegisterThreeActivity;
import com.ixvafen.makefriends.adapter.FocusAdapter;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.SwipeRefreshFragment;
import com.ixvafen.makefriends.base.ToolBarFragment;
import com.ixvafen.makefriends.beans.EditInfoBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.presenter.MyselfPresenter;
import com.ixvafen.makefriends.utils.GlideCircle;
import com.ixvafen.makefriends.utils.TextUtil;
import com.ixvafen.makefriends.utils.ToolsUtils;
import com.ixvafen.makefriends.view.EntityView;

public class MyselfFragment extends ToolBarFragment<MyselfPresenter> implements EntityView<EditInfoBean> {
    /**
     * Each bound field is filled by the generated binder, so every id here must exist in
     * ui_fragment_self or binding throws.
     */
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.iv_user)
    ImageView iv_user;
    @Bind(R.id.iv_sex)
    ImageView iv_sex;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_order_count)
    TextView tv_order_count;
    @Bind(R.id.tv_reputation)
    TextView tv_reputation;
    @Bind(R.id.tv_evaluate)
    TextView tv_evaluate;
    @Bind(R.id.tv_count)
    TextView tv_count;
    /**
     * ll_smrz and tv_line are always shown or hidden together in onResume, so the row and its
     * divider never get out of step.
     */
    @Bind(R.id.ll_smrz)
    LinearLayout ll_smrz;
    @Bind(R.id.tv_line)
    TextView tv_line;

    @Override
    protected int provideContentViewId() {
        // This layout must contain every id that the binder looks up, both for the fields and for
        // the click targets.
        return R.layout.ui_fragment_self;
    }

    @Override
    protected String provideTitle() {
        return "个人中心";
    }

    @Override
    public MyselfPresenter createPresenter() {
        return new MyselfPresenter();
    }

    /**
     * The ids listed here must match the click targets that the binder wires up; a new row needs
     * both an id here and a case in the switch.
     */
    @OnClick({R.id.iv_user, R.id.ll_my_info, R.id.ll_need_info, R.id.ll_rent_info, R.id.ll_my_order,
            R.id.ll_attention, R.id.ll_share, R.id.ll_wallet, R.id.ll_opintion, R.id.ll_exit, R.id.ll_about_us,
            R.id.ll_smrz, R.id.ll_photo, R.id.ll_video, R.id.ll_guanzhu, R.id.ll_fans, R.id.ll_black})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.ll_photo:
                // Passes the current user's id under the key "memberId", so the photo screen opens
                // the user's own photos.
                startActivity(new Intent(getContext(), MyPhotoActivity.class).putExtra("memberId", BaseApp.getModel().getId()));
                break;
            case R.id.ll_video:
                startActivity(MyVideoActivity.class);
                break;
            // Tapping the avatar and tapping the personal-info row both open the profile editor.
            case R.id.iv_user:
            case R.id.ll_my_info:
                //个人信息
                startActivity(EditInfoActivity.class);
                break;
            case R.id.ll_smrz:
                startActivity(RegisterThreeActivity.class);
                break;
            case R.id.ll_rent_info:
                //租信息
                startActivity(MyRentalInfoActivity.class);
                break;
            case R.id.ll_need_info:
                //求信息
                startActivity(MyNeedInfoActivity.class);
                break;
            case R.id.ll_my_order:
                //我的订单
                startActivity(MyOrderActivity.class);
                break;
            case R.id.ll_wallet:
                startActivity(MyWalletActivity.class);
                //我的钱包
                break;
            case R.id.ll_share:
                //分享APP
                String title = "《她来他往》";
                String titleurl = "https://www.pgyer.com/W3Yl";
                String text = "《她来他往》一款有酬金的订单式交友软件，快去平台上找人交友娱乐吧！";
                String imageurl = Const.base() + "public/api/images/120.png";
                ToolsUtils.showShare(getContext(), title, titleurl, text, imageurl);
                break;
            case R.id.ll_opintion:
                //意见反馈
                startActivity(OpintionActivity.class);
                break;
            case R.id.ll_about_us:
                //关于我们
                startActivity(AboutUsActivity.class);
                break;
            case R.id.ll_attention:
                //我的收藏
                startActivity(CollectActivity.class);
                break;
            case R.id.ll_guanzhu:
                // zhuangtai is a static field on FocusAdapter, so the value set here stays in
                // effect for every reader until it is changed: 2 is set before the following list
                // and 1 before the fans list.
                FocusAdapter.zhuangtai = 2;
                startActivity(MyGuanZhuActivity.class);
                break;
            case R.id.ll_fans:
                //我的粉丝
                FocusAdapter.zhuangtai = 1;
                startActivity(FocusActivity.class);
                break;
            case R.id.ll_black:
                startActivity(BlackActivity.class);
                //黑名单
                break;
            // Logging out finishes the host activity, resets the static paging counter so later
            // lists start again at page 1, clears the shared user model and then opens the login
            // screen.
            case R.id.ll_exit:
                //退出登录
                finishActivity();
                SwipeRefreshFragment.page = 1;
                BaseApp.getModel().clear();
                startActivity(LoginActivity.class);
                break;
        }
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // This fragment is a top-level page, so the toolbar's back icon is made INVISIBLE, which
        // keeps its space in the toolbar and holds the title in place.
        iv_back.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An isOk value of 1 or 2 hides the verification row and its divider; any other value
        // shows them, and the check runs again on each resume.
        if (BaseApp.getModel().getIsOk() == 1 || BaseApp.getModel().getIsOk() == 2) {
            ll_smrz.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
        } else {
            ll_smrz.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.VISIBLE);
        }
        // The profile is requested on every resume, so the numbers refresh when the user comes
        // back from a screen such as the profile editor.
        presenter.mySelf(rootView);
    }

    @Override
    public void model(EditInfoBean model) {
        TextUtil.setText(tv_name, model.userName);
        TextUtil.setText(tv_order_count, model.order_count);
        // The reputation and evaluation values are shown with a percent sign added, so a
        // reputation of 95 displays as "95%".
        TextUtil.setText(tv_reputation, model.reputation + "%");
        TextUtil.setText(tv_evaluate, model.evaluate + "%");
        // The loaded user name is written back into the shared model as the real name, so other
        // screens read the latest value.
        BaseApp.getModel().setRealName(model.userName);
        // The badge is hidden when order_notice is 0, shows the exact count below 99 (for example
        // 42 shows "42"), and is capped at "99" from 99 up, so 150 shows "99".
        if (model.order_notice == 0) {
            tv_count.setVisibility(View.GONE);
        } else if (model.order_notice < 99) {
            tv_count.setVisibility(View.VISIBLE);
            tv_count.setText(model.order_notice + "");
        } else {
            tv_count.setVisibility(View.VISIBLE);
            tv_count.setText("99");
        }
        // Only sex 1 shows the nan icon; any other value, including an unset one, shows nv.
        if (model.sex == 1) {
            iv_sex.setImageResource(R.mipmap.nan);
        } else {
            iv_sex.setImageResource(R.mipmap.nv);
        }
        // image_head is appended to the server base to form the avatar URL; Glide shows the
        // placeholder while it loads, crops it, fades it in and draws it round with GlideCircle.
        String url = Const.base() + model.image_head;
        Glide.with(this).load(url)
                .centerCrop()
                .placeholder(R.mipmap.touxiangtianjia)
                .crossFade().transform(new GlideCircle(getContext())).into(iv_user);
    }

}
