/*
 * Stand-in for kogitune's pre-Lollipop activity transition (not served here): starts an activity
 * with the screen bounds of the view it grows from, for ActivityTransition to animate from.
 */
package com.kogitune.activity_transition;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class ActivityTransitionLauncher {
    static final String EXTRA_BOUNDS = "com.kogitune.activity_transition.bounds";

    private final Activity activity;
    private View from;

    private ActivityTransitionLauncher(Activity activity) {
        this.activity = activity;
    }

    public static ActivityTransitionLauncher with(Activity activity) {
        return new ActivityTransitionLauncher(activity);
    }

    public ActivityTransitionLauncher from(View view) {
        from = view;
        return this;
    }

    public void launch(Intent intent) {
        int[] location = new int[2];
        from.getLocationOnScreen(location);
        intent.putExtra(EXTRA_BOUNDS, new int[] {location[0], location[1], from.getWidth(), from.getHeight()});
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
