// Stand-in for the host's config centre: one remote config (by its bss code) and its bean, made
// anew by the parser from each update.
package com.example.configcenter;

import java.util.Collections;
import java.util.Map;

public abstract class BaseConfig<T> {
    private T data;

    public abstract String getBssCode();

    public abstract DataParser<T> dataParser();

    public T getData() {
        if (data == null) {
            data = dataParser().parse(Collections.<String, String>emptyMap());
        }
        return data;
    }

    public void update(Map<String, String> values) {
        data = dataParser().parse(values);
    }
}
