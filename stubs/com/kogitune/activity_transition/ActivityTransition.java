/*
 * Stand-in for kogitune's pre-Lollipop activity transition (not served here): on a fresh start,
 * grows the target view from the launching view's bounds to its own, and hands back the
 * transition that shrinks it back on exit.
 */
package com.kogitune.activity_transition;

import android.animation.TimeInterpolator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

public class ActivityTransition {
    private final int[] fromBounds;
    private View target;
    private int duration = 1000;
    private TimeInterpolator interpolator;

    private ActivityTransition(Intent intent) {
        fromBounds = intent.getIntArrayExtra(ActivityTransitionLauncher.EXTRA_BOUNDS);
    }

    public static ActivityTransition with(Intent intent) {
        return new ActivityTransition(intent);
    }

    public ActivityTransition to(View view) {
        target = view;
        return this;
    }

    public ActivityTransition duration(int duration) {
        this.duration = duration;
        return this;
    }

    public ActivityTransition interpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /** Plays the enter animation unless the activity is being restored. */
    public ExitActivityTransition start(Bundle savedInstanceState) {
        ExitActivityTransition exit = new ExitActivityTransition(target, fromBounds, duration);
        if (savedInstanceState == null && fromBounds != null) {
            target.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    target.getViewTreeObserver().removeOnPreDrawListener(this);
                    exit.moveToSource();
                    target.animate().setDuration(duration).setInterpolator(interpolator)
                            .scaleX(1).scaleY(1).translationX(0).translationY(0);
                    return true;
                }
            });
        }
        return exit;
    }
}
