// Stand-in for the host's config centre (Publess): keeps its logger and network and the configs
// plug-ins load in; a config is fetched through the network (the stand-in network has no data, so
// each config keeps the bean its parser makes from no values).
package com.example.configcenter;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Publess {
    public interface Logger {
        void log(String message);
    }

    public interface Network {
        /** The remote key/values of a config, or an empty map. */
        Map<String, String> fetch(String bssCode);
    }

    private static volatile Logger logger;
    private static volatile Network network;
    private static final Map<Class<?>, BaseConfig<?>> CONFIGS = new ConcurrentHashMap<>();

    public static void enableLog(Logger log) {
        logger = log;
    }

    public static void performNetwork(Network net) {
        network = net;
    }

    public static void load(PluginInitialization initialization) {
        initialization.loadInto(CONFIGS);
    }

    @SuppressWarnings("unchecked")
    public static <T> BaseConfig<T> of(Class<T> type) {
        return (BaseConfig<T>) CONFIGS.get(type);
    }

    /** Fetches every loaded config whose bss code is given and updates its bean. */
    public static void request(String bssCode) {
        for (BaseConfig<?> config : CONFIGS.values()) {
            if (bssCode != null && bssCode.equals(config.getBssCode())) {
                Network net = network;
                Map<String, String> values = net == null ? Collections.<String, String>emptyMap() : net.fetch(bssCode);
                config.update(values);
            }
        }
        log("request " + bssCode);
    }

    static void log(String message) {
        Logger log = logger;
        if (log != null) {
            log.log(message);
        }
    }

    private static final com.google.gson.Gson GSON = new com.google.gson.Gson();

    /** The config centre's shared Gson. */
    public static com.google.gson.Gson gson() {
        return GSON;
    }

    /**
     * The config of a bean class, loading its generated initializer (bean class name + "$$Initializer")
     * the first time, as the config centre finds plug-in configs.
     */
    public static <T> BaseConfig<T> config(Class<T> type) {
        if (!CONFIGS.containsKey(type)) {
            try {
                Object init = Class.forName(type.getName() + "$$Initializer").getDeclaredConstructor().newInstance();
                load((PluginInitialization) init);
            } catch (ReflectiveOperationException | ClassCastException e) {
                log("no initializer for " + type.getName());
            }
        }
        return of(type);
    }
}
