package com.ixvafen.makefriends.wheel;

import android.app.Activity;

/** 星座 (names without 座, as the profile stores them) */
public class ConstellationPicker extends OptionPicker {

    public ConstellationPicker(Activity activity) {
        super(activity, new String[]{
                "白羊", "金牛", "双子", "巨蟹", "狮子", "处女",
                "天秤", "天蝎", "射手", "摩羯", "水瓶", "双鱼"
        });
    }
}
