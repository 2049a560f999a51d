package com.alibaba.android.arouter.core;

import android.support.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.util.taskexecutor.TaskExecutors;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ARouterHook {
    public static void changeImplement() {
        ARouter.setExecutor(TaskExecutors.ExecutorHolder.getExecutor());
        // Interceptor priorities are the keys here; a second interceptor registered under a
        // priority already in use throws instead of silently replacing the first. The thread-safe
        // map and list allow registration from more than one thread.
        Warehouse.interceptorsIndex = new UniqueKeyTreeMap<>("More than one interceptors use same priority [%s]");
        Warehouse.interceptors = new CopyOnWriteArrayList<>();
    }

    /**
     * Map that refuses to overwrite an existing key.
     */
    public static class UniqueKeyTreeMap<K, V> extends ConcurrentHashMap<K, V> {
        private String tipText;

        public UniqueKeyTreeMap(String tipText) {
            this.tipText = tipText;
        }

        @Override
        public V put(@NonNull K key, @NonNull V value) {
            // A check followed by a separate put is not atomic, so two concurrent puts of the same
            // key can both pass.
            if (containsKey(key)) {
                throw new RuntimeException(String.format(tipText, key));
            } else {
                return super.put(key, value);
            }
        }
    }
}
