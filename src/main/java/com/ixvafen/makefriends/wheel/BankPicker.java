/*
 * Offers a fixed list of fifteen bank names through the OptionPicker dialog, which reports the
 * chosen name as text.
 */
package com.ixvafen.makefriends.wheel;

import android.app.Activity;

/** 银行 */
public class BankPicker extends OptionPicker {

    public BankPicker(Activity activity) {
        super(activity, new String[]{
                "中国银行", "中国工商银行", "中国建设银行", "中国农业银行", "交通银行",
                "中国邮政储蓄银行", "招商银行", "浦发银行", "中信银行", "中国光大银行",
                "华夏银行", "中国民生银行", "广发银行", "平安银行", "兴业银行"
        });
    }
}
