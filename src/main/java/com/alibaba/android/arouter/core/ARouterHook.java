package com.alibaba.android.arouter.core;

import android.support.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.util.taskexecutor.TaskExecutors;

import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ARouterHook {
    public static void changeImplement() {
        ARouter.setExecutor(TaskExecutors.ExecutorHolder.getExecutor());
        // Interceptor priorities are the keys here, kept in order; a second interceptor registered
        // under a priority already in use throws instead of silently replacing the first.
        Warehouse.interceptorsIndex = new UniqueKeyTreeMap<>("More than one interceptors use same priority [%s]");
        Warehouse.interceptors = new CopyOnWriteArrayList<>();
    }

    /**
     * Map that refuses to overwrite an existing key.
     */
    public static class UniqueKeyTreeMap<K, V> extends TreeMap<K, V> {
        private String tipText;

        public UniqueKeyTreeMap(String tipText) {
            this.tipText = tipText;
        }

        @Override
        public V put(@NonNull K key, @NonNull V value) {
            if (containsKey(key)) {
                throw new RuntimeException(String.format(tipText, key));
            } else {
                return super.put(key, value);
            }
        }
    }
}
