/*
 * Two factories build a fresh 500 ms horizontal TranslateAnimation measured in the view's own
 * width, so each caller gets its own instance.
 */
package com.ixvafen.makefriends.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    /** slides in from the right to its place */
    public static Animation moveToViewLeftin() {
        // X goes from one own width to the right (1.0) to 0 while Y stays at 0, so the view ends
        // where it is laid out.
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        anim.setDuration(500);
        return anim;
    }

    /** slides out from its place to the left */
    public static Animation moveToViewLeftout() {
        // X ends at -1.0, one full own width left of its place.
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        anim.setDuration(500);
        return anim;
    }
}
