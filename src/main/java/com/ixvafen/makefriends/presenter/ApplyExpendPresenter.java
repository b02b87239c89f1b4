/*
 * Runs the withdrawal form: applyExpend puts the session values from BaseApp's model and the
 * entered amount, bank account and wallet password into one request map, then reports success to
 * the StateView. dialog opens an editable MyDialog and writes the confirmed text back into a given
 * TextView. Type 0 labels the dialog as an amount field and type 1 as a password field. Both types
 * refuse empty text before accepting it.
 */
package com.ixvafen.makefriends.presenter;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.base.BaseApp;
import com.ixvafen.makefriends.base.BasePresenter;
import com.ixvafen.makefriends.network.HttpUtils;
import com.ixvafen.makefriends.network.SubscriberRes;
import com.ixvafen.makefriends.utils.StringUtil;
import com.ixvafen.makefriends.utils.ToolsUtils;
import com.ixvafen.makefriends.view.StateView;
import com.ixvafen.makefriends.widget.MyDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class ApplyExpendPresenter extends BasePresenter<StateView> {


    /**
     * The inputs are sent exactly as given, with no local checks. On success only view.success()
     * is called. completeDialog is empty and onError defers to SubscriberRes, so this method
     * neither shows nor hides a progress dialog.
     */
    public void applyExpend(View rootview, String change_amount, String bank_account, String wallet_password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("suiji", BaseApp.getModel().getSuiji());
        map.put("qianshi", BaseApp.getModel().getQianshi());
        map.put("memberId", BaseApp.getModel().getId());
        map.put("wallet_password", wallet_password);
        map.put("change_amount", change_amount);
        map.put("bank_account", bank_account);
        HttpUtils.applyExpend(new SubscriberRes<ArrayList>(rootview) {
                                @Override
                                public void onSuccess(ArrayList user) {
                                    Log.e("OpinionPresenter","+++++++++++++++++++");
                                    view.success();
                                }
                                @Override
                                public void completeDialog() {
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    super.onError(throwable);
                                }
                            }
                , map
        );
    }
    /**
     * type sets the title and the empty-text rule. Types 0 and 1 reject empty input, and any other
     * value accepts it. types is passed unchanged to the MyDialog constructor.
     */
    public void dialog(final TextView tv, final int type,  int types) {
        MyDialog myDialog = new MyDialog(view.getContext(), new MyDialog.DCListener() {
            @Override
            public void onRightBtnClick(Dialog dialog) {
                String name = ((MyDialog) dialog).getText(R.id.tv_edit);
                // An empty entry for type 0 or 1 returns before dismiss(), so the dialog stays
                // open for another try.
                if (type == 0) {
                    if (StringUtil.isEmpty(name)) {
                        ToolsUtils.toast(view.getContext(), "提现金额不能为空！");
                        return;
                    }
                }
                else if (type == 1) {
                    if (StringUtil.isEmpty(name)) {
                        ToolsUtils.toast(view.getContext(), "支付密码不能为空！");
                        return;
                    }
                }
                dialog.dismiss();
                tv.setText(name);
            }
        }, types);
        myDialog.show();
        // The edit field is prefilled with the TextView's current text, so reopening starts from
        // the last accepted value. Any nonzero type gets the password title.
        myDialog.setText(R.id.tv_edit, tv.getText().toString()).setText(R.id.tv_title, type == 0 ? "提现金额" : "支付密码");
    }
}
