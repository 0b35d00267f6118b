/*
 * Keeps the parent's drawing, timing and progress logic unchanged and swaps only the listener
 * objects. setProgress, animator and restartAnimation obtain them from these two overrides, which
 * map each kind code to the matching Mv listener.
 */
package com.hy.p.circularProgressView;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

/**
 * The music-video maker's twin of CircularProgressView, animated through its own Mv* listeners.
 */
public class MVCircularProgressView extends CircularProgressView {

    public MVCircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    ValueAnimator.AnimatorUpdateListener updateListener(int kind, float from, float to) {
        switch (kind) {
            case PROGRESS: return new MvProgressUpdateListener(this);
            case OFFSET: return new MvOffsetUpdateListener(this, from, to);
            case ROTATION: return new MvRotationUpdateListener(this);
            case START: return new MvStartUpdateListener(this);
            case SWEEP: return new MvSweepUpdateListener(this);
            default: return new MvTrailUpdateListener(this);
        }
    }

    @Override
    Animator.AnimatorListener endListener() {
        return new MvAnimationEndListener(this);
    }
}
