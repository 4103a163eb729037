/*
 * Stand-in for kogitune's pre-Lollipop activity transition (not served here): shrinks the target
 * view back onto the launching view's bounds, then finishes the activity.
 */
package com.kogitune.activity_transition;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.view.View;

public class ExitActivityTransition {
    private final View target;
    private final int[] fromBounds;
    private final int duration;
    private TimeInterpolator interpolator;

    ExitActivityTransition(View target, int[] fromBounds, int duration) {
        this.target = target;
        this.fromBounds = fromBounds;
        this.duration = duration;
    }

    public ExitActivityTransition interpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public void exit(Activity activity) {
        if (fromBounds == null || target.getWidth() == 0 || target.getHeight() == 0) {
            finish(activity);
            return;
        }
        float[] source = source();
        target.animate().setDuration(duration).setInterpolator(interpolator)
                .scaleX(source[0]).scaleY(source[1]).translationX(source[2]).translationY(source[3])
                .withEndAction(() -> finish(activity));
    }

    /** Puts the target, scaled from its top-left corner, where the launching view was. */
    void moveToSource() {
        if (target.getWidth() == 0 || target.getHeight() == 0) return;
        float[] source = source();
        target.setScaleX(source[0]);
        target.setScaleY(source[1]);
        target.setTranslationX(source[2]);
        target.setTranslationY(source[3]);
    }

    /** Scale x, scale y, translation x and y that lay the target over the launching view. */
    private float[] source() {
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        target.setPivotX(0);
        target.setPivotY(0);
        return new float[] {
            fromBounds[2] / (float) target.getWidth(), fromBounds[3] / (float) target.getHeight(),
            fromBounds[0] - location[0] + target.getTranslationX(), fromBounds[1] - location[1] + target.getTranslationY()
        };
    }

    private static void finish(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
