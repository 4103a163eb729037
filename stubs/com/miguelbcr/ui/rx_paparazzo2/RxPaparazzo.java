/*
 * Stand-in for miguelbcr's RxPaparazzo 2.x (not served here): picks one image from the camera or
 * the gallery for an activity or a support fragment.
 */
package com.miguelbcr.ui.rx_paparazzo2;

import android.app.Activity;
import android.support.v4.app.Fragment;

public final class RxPaparazzo {
    private RxPaparazzo() {
    }

    public static <T extends Activity> SingleSelectionBuilder<T> single(T activity) {
        return new SingleSelectionBuilder<>(activity);
    }

    public static <T extends Fragment> SingleSelectionBuilder<T> single(T fragment) {
        return new SingleSelectionBuilder<>(fragment.getActivity());
    }
}
