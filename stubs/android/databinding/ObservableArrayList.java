/*
 * Stand-in for the data binding runtime (com.android.databinding:library, not served here): an
 * ArrayList that tells its list callbacks about every change made through it.
 */
package android.databinding;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Removing a range through removeRange, as subList(...).clear() does, notifies no callback here;
 * the library's list overrides removeRange and reports the removed range.
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private transient ListChangeRegistry listeners;

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        if (listeners == null) {
            listeners = new ListChangeRegistry();
        }
        listeners.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        if (listeners != null) {
            listeners.remove(callback);
        }
    }

    @Override
    public boolean add(T item) {
        super.add(item);
        if (listeners != null) {
            listeners.notifyInserted(this, size() - 1, 1);
        }
        return true;
    }

    @Override
    public void add(int index, T item) {
        super.add(index, item);
        if (listeners != null) {
            listeners.notifyInserted(this, index, 1);
        }
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        int start = size();
        boolean added = super.addAll(items);
        if (added && listeners != null) {
            listeners.notifyInserted(this, start, size() - start);
        }
        return added;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> items) {
        boolean added = super.addAll(index, items);
        if (added && listeners != null) {
            listeners.notifyInserted(this, index, items.size());
        }
        return added;
    }

    @Override
    public void clear() {
        int count = size();
        super.clear();
        if (count != 0 && listeners != null) {
            listeners.notifyRemoved(this, 0, count);
        }
    }

    @Override
    public T remove(int index) {
        T removed = super.remove(index);
        if (listeners != null) {
            listeners.notifyRemoved(this, index, 1);
        }
        return removed;
    }

    @Override
    public boolean remove(Object item) {
        int index = indexOf(item);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public T set(int index, T item) {
        T old = super.set(index, item);
        if (listeners != null) {
            listeners.notifyChanged(this, index, 1);
        }
        return old;
    }
}
