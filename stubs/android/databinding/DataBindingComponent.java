/*
 * Stand-in for the data binding runtime (com.android.databinding:library, not served here): the
 * component handed to every binding. A real build generates it with getters for instance binding
 * adapters; this app has none, so it is empty.
 */
package android.databinding;

public interface DataBindingComponent {
}
