/*
 * Stand-in for the data binding runtime (com.android.databinding:library, not served here): told
 * before and after a binding runs its pending rebind. Returning false from onPreBind holds the
 * rebind back, and onCanceled follows.
 */
package android.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
