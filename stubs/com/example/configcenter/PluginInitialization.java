// Stand-in for the host's config centre: a plug-in's generated initializer puts its configs in.
package com.example.configcenter;

import java.util.Map;

public interface PluginInitialization {
    void loadInto(Map<Class<?>, BaseConfig<?>> map);
}
