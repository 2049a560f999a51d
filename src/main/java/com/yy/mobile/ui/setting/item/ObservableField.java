package com.yy.mobile.ui.setting.item;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A value holder that notifies listeners on change. Equal values, judged by equals() or both null,
 * are ignored.
 */
public class ObservableField<T> {

    public interface Listener<T> {
        void onChanged(@Nullable T value);
    }

    private T value = null;

    private List<Listener<T>> listeners = new ArrayList<>();

    public synchronized void setValue(T newValue) {

        boolean notChanged = (newValue == null && value == null) || (newValue != null && value != null && newValue.equals(value));
        if (notChanged) {
            return;
        }

        // Listeners hear the first value too, so a field set after its row is bound (a score
        // that arrives later) shows on the row.
        for (Listener<T> listener : listeners) {
            listener.onChanged(newValue);
        }
        value = newValue;

    }

    /**
     * A listener added while a value exists gets it at once. This method is not synchronized,
     * unlike setValue.
     */
    public void addListener(Listener<T> listener) {
        if (listener != null) {
            if (value != null) {//一次性初始化通知
                listener.onChanged(value);
            }
            listeners.add(listener);
        }
    }

    @Nullable
    public T getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value == null ? "null" : value.toString();
    }

}
