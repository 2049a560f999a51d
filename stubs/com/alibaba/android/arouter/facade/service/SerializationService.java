// Stand-in for the ARouter fork the host app ships: turns objects into JSON and back for routes.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.lang.reflect.Type;

public interface SerializationService extends IProvider {
    String object2Json(Object instance);

    <T> T parseObject(String input, Type clazz);

    <T> T json2Object(String input, Class<T> clazz);
}
