/*
 * Supplies a 300 ms entry animation that slides a view in from one parent width to the right while
 * fading it from transparent to opaque.
 */
package com.galvefen.moible.gyrc_ee.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class MyLayoutAnimationHelper {

    /**
     * 从右侧滑入并淡入
     */
    public static AnimationSet getAnimationSetFromRight() {
        // Passing true makes both child animations share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        animationSet.addAnimation(translate);
        animationSet.addAnimation(alpha);
        // Because it is set on the AnimationSet, the duration applies to both children.
        animationSet.setDuration(300);
        return animationSet;
    }
}
