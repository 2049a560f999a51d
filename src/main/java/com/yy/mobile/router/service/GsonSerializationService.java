/*
 * Supplies ARouter's JSON conversion for objects passed through routes, using one Gson instance
 * created in init. All three conversion methods require init to have run first, since gson is null
 * until then.
 */
package com.yy.mobile.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

@Route(path = "/arouter/service/serialization")
public class GsonSerializationService implements SerializationService {

    private Gson gson;

    @Override
    public String object2Json(Object instance) {
        return gson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // Takes a full Type, so generic targets such as List<Foo> keep their type arguments.
        return gson.fromJson(input, clazz);
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return gson.fromJson(input, clazz);
    }

    @Override
    public void init(Context context) {
        gson = new Gson();
    }

}
