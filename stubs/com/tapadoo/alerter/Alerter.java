/*
 * Stand-in for Tapadoo's Alerter (not served here): a banner with the caller's text, font and
 * colour, laid over the top of the activity's window and taken away after the duration, or when
 * swiped aside if the caller allows it. A new banner replaces the one showing.
 */
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Alerter {
    private static final String TAG = "alerter";

    private final Activity activity;
    private final TextView banner;
    private long duration = 3000;

    private Alerter(Activity activity) {
        this.activity = activity;
        banner = new TextView(activity);
        banner.setTag(TAG);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        banner.setPadding(padding, padding, padding, padding);
        banner.setCompoundDrawablePadding(padding);
        banner.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_dialog_alert, 0, 0, 0);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.DKGRAY);
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setText(CharSequence text) {
        banner.setText(text);
        return this;
    }

    public Alerter setTextTypeface(Typeface typeface) {
        banner.setTypeface(typeface);
        return this;
    }

    public Alerter hideIcon() {
        banner.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        banner.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        return this;
    }

    /** A horizontal swipe of more than a third of the banner's width takes it away. */
    public Alerter enableSwipeToDismiss() {
        float[] downX = new float[1];
        banner.setOnTouchListener((view, event) -> {
            float dx = event.getRawX() - downX[0];
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX[0] = event.getRawX();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    view.setTranslationX(dx);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (Math.abs(dx) > view.getWidth() / 3f) remove(view);
                    else view.animate().translationX(0);
                    return true;
                default:
                    return false;
            }
        });
        return this;
    }

    public Alerter setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /** Shows the banner and returns it. */
    public TextView show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        remove(decor.findViewWithTag(TAG));
        decor.addView(banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        banner.postDelayed(() -> remove(banner), duration);
        return banner;
    }

    private static void remove(android.view.View view) {
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }
}
