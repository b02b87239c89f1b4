/*
 * Shows the home screen as a two-column grid list with swipe refresh, built by the generic base
 * fragment from the layout manager, adapter, layout id and presenter supplied here. After the
 * views are bound, it shows the located city, if the app model has one, and registers an update
 * check whose callback opens a dialog that cannot be cancelled. Taps on five header views arrive
 * through the generated binder at button, which opens an activity or the share sheet by view id.
 * Grid item taps read the adapter's data list and open a detail web page with that row's fields as
 * extras.
 */
package com.ixvafen.makefriends.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.activity.MainActivity;
import com.ixvafen.makefriends.activity.MyOrderActivity;
import com.ixvafen.makefriends.activity.NeedInfoActivity;
import com.ixvafen.makefriends.activity.RentalInfoActivity;
import com.ixvafen.makefriends.activity.SearchResultActivity;
import com.ixvafen.makefriends.activity.WebUrlActivity;
import com.ixvafen.makefriends.adapter.HomeAdapter;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.SwipeRefreshFragment;
import com.ixvafen.makefriends.beans.HomeBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.presenter.HomePresenter;
import com.ixvafen.makefriends.utils.ToolsUtils;

public class HomeFragment extends SwipeRefreshFragment<HomePresenter,HomeAdapter,HomeBean>{
    /**
     * Static, so every instance shares the activity most recently passed to newInstance, and the
     * reference outlives any single fragment.
     */
    public static MainActivity Activity=null;
    public static HomeFragment newInstance(MainActivity activity) {
        Activity = activity;
        return new HomeFragment();
    }

    @Bind(R.id.tv_dingwei)
    TextView tv_dingwei;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // The span count of 2 lays the items out two per row.
        return new GridLayoutManager(getContext(),2);
    }

    @Override
    protected HomeAdapter provideAdapter() {
        return new HomeAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_first;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public HomePresenter createPresenter() {
        // showDialog runs each time the base class asks for a presenter, so it happens before the
        // presenter is built.
        showDialog();
        return new HomePresenter();
    }




    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // The null check skips the label when no city is known. Otherwise the last character is
        // dropped, so a three-character city name shows as its first two characters.
        if (BaseApp.getModel().getLocatedCity()!=null){
            tv_dingwei.setText(BaseApp.getModel().getLocatedCity().substring(0,BaseApp.getModel().getLocatedCity().length()-1));
        }

        // The listener is only notified of an update result. The dialog below is shown only when a
        // new version exists, and nothing happens when there is none.
        PgyUpdateManager.register(getActivity(), new UpdateManagerListener() {
            @Override
            public void onUpdateAvailable(final String result) {
                // 将新版本信息封装到AppBean中
                final AppBean appBean = getAppBeanFromString(result);
                // Cancelling is disabled and the dialog has a single button, so the only way to
                // close it is to start the download.
                new AlertDialog.Builder(getContext())
                        .setTitle("更新")
                        .setMessage("发现新版本，请更新后继续使用！")
                        .setCancelable(false)
                        .setNegativeButton("立即更新",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startDownloadTask(
                                                getActivity(),
                                                appBean.getDownloadURL());

                                    }
                                }).show();
            }

            @Override
            public void onNoUpdateAvailable() {
            }

        });
    }

        @OnClick({R.id.rl_chuzu,R.id.rl_xuqiu,R.id.dingdan,R.id.ll_search,R.id.iv_col})
    protected void button(View view){
        // Only the five ids bound in the binder reach this switch, and any other id falls through
        // without doing anything.
        switch (view.getId()){
            case R.id.rl_chuzu:
                startActivity(RentalInfoActivity.class);
                break;
            case R.id.rl_xuqiu:
                startActivity(NeedInfoActivity.class);
                break;
            case R.id.dingdan:
                startActivity(MyOrderActivity.class);
                break;
            case R.id.ll_search:
                startActivity(SearchResultActivity.class);
                break;
            case R.id.iv_col:

                // This case opens the share sheet instead of an activity, passing a fixed title,
                // link, promo text and an icon URL built from the server base address.
                String  title="《女租男租》";
                String titleurl="https://www.pgyer.com/7tpo";
                String text="美女帅哥出租啦！本平台是将自己的优点、技能出租出去与他人分享，在赚得佣金的同时，还能享受生活中的美好时光！";
                String imageurl=Const.base() + "public/api/images/120.png";
                ToolsUtils.showShare(getContext(),title,titleurl,text,imageurl);


                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must be a valid index into adapter.mData, because both this log line and the
        // next lookup read the list directly.
        Log.e("TAG","rentId="+adapter.mData.get(position).rentId);
        HomeBean hb = adapter.mData.get(position);
        // The detail screen receives a fixed title, type "0" and path segment "rentId/", plus the
        // rent id, member id, user name and image from the tapped row.
        startActivity(new Intent(getContext(),WebUrlActivity.class).putExtra("title","出租详情").putExtra("Id",hb.rentId).
                putExtra("type","0").putExtra("pro","rentId/").putExtra("memberId",hb.memberId).putExtra("name",hb.userName).putExtra("image",hb.imagepath));

    }
}
