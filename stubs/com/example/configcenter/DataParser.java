// Stand-in for the host's config centre: turns a config's remote key/values into its bean.
package com.example.configcenter;

import java.util.Map;

public interface DataParser<T> {
    T parse(Map<String, String> values);
}
