/*
 * Click listener that keeps one fixed position and, on each click, passes that position and the
 * clicked view to a Callback2.
 */
package my.quarinor.androidapp.ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final Callback2 callback;
    final int position;

    public PositionClickListener(Callback2 callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The callback is not null-checked, so a null callback throws NullPointerException on the
        // first click.
        callback.onItemClick(position, view);
    }

    public interface Callback2 {
        void onItemClick(int position, View item);
    }
}
