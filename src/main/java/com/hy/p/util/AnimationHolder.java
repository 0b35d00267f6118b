/*
 * Loads a fixed set of view animations once and hands out the same Animation objects through
 * getters, with getInstance lazily creating one shared holder. Every caller of a getter receives
 * the same object, so a duration, listener or fill setting changed by one caller stays in place
 * for the next caller.
 */
package com.hy.p.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.hy.p.R;

/**
 * 动画管理类
 */
public class AnimationHolder {

    private Animation upToDownEnter;
    private Animation upToDownExit;

    private Animation rotate360;

    private Animation alpha;
    private Animation alphaEnter;
    private Animation alphaExit;

    private Animation downToUpEnter;
    private Animation downToUpExit;

    private Animation leftEnter;
    private Animation leftExit;
    private Animation rightEnter;
    private Animation rightExit;

    private Animation leftRight;

    private Animation scanRotate;

    /**
     * Shared holder created by the first getInstance call and kept in a static field from then on.
     */
    private static AnimationHolder instance = null;

    /**
     * The context is used only to load resources here and is not stored in the holder.
     */
    public AnimationHolder(Context context) {
        upToDownEnter = AnimationUtils.loadAnimation(context, R.anim.uptodown_enter);
        upToDownExit = AnimationUtils.loadAnimation(context, R.anim.uptodown_exit);
        downToUpEnter = AnimationUtils.loadAnimation(context, R.anim.downtoup_enter);
        downToUpExit = AnimationUtils.loadAnimation(context, R.anim.downtoup_exit);
        leftEnter = AnimationUtils.loadAnimation(context, R.anim.left_enter);
        leftExit = AnimationUtils.loadAnimation(context, R.anim.left_exit);
        rightEnter = AnimationUtils.loadAnimation(context, R.anim.right_enter);
        rightExit = AnimationUtils.loadAnimation(context, R.anim.right_exit);
        scanRotate = AnimationUtils.loadAnimation(context, R.anim.scan_rotate);
        alpha = AnimationUtils.loadAnimation(context, R.anim.alpha);
        alphaEnter = AnimationUtils.loadAnimation(context, R.anim.alpha_enter);
        alphaExit = AnimationUtils.loadAnimation(context, R.anim.alpha_exit);
        leftRight = AnimationUtils.loadAnimation(context, R.anim.left_right);
        rotate360 = AnimationUtils.loadAnimation(context, R.anim.rotate_360);
        // 动画类型，这里是相对自身为中心点，这个是控件对应的一半宽和高
        rotate360 = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Linear interpolation keeps the speed constant, so consecutive turns join without slowing
        // near the end of each cycle.
        rotate360.setInterpolator(new LinearInterpolator());
        rotate360.setDuration(3000);// 每次旋转的时间
        // Repeats until the animation is cancelled or cleared from its view.
        rotate360.setRepeatCount(Animation.INFINITE);
        // true表示：图片停在动画结束位置
        rotate360.setFillAfter(true);
    }

    public static AnimationHolder getInstance(Context context) {
        // Later calls ignore their context argument and return the holder built from the first
        // call's context.
        if (null == instance)
            instance = new AnimationHolder(context);
        return instance;
    }

    public Animation getUpToDownEnter() {
        return upToDownEnter;
    }

    public Animation getUpToDownExit() {
        return upToDownExit;
    }

    public Animation getDownToUpEnter() {
        return downToUpEnter;
    }

    public Animation getDownToUpExit() {
        return downToUpExit;
    }

    public Animation getLeftEnter() {
        return leftEnter;
    }

    public Animation getLeftExit() {
        return leftExit;
    }

    public Animation getRightEnter() {
        return rightEnter;
    }

    public Animation getRightExit() {
        return rightExit;
    }

    public Animation getAlpha() {
        return alpha;
    }

    public Animation getLeftRight() {
        return leftRight;
    }

    public Animation getRotate360() {
        return rotate360;
    }
}
