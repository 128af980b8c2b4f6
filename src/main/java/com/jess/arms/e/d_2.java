package com.jess.arms.e;

import java.lang.reflect.Type;

import com.jess.arms.util.GsonUtils;

/** {@link GsonUtils} under a short name: a(object) is toJson, a(json, type) is fromJson. */
public final class d_2 {
    private d_2() {
    }

    public static String a(Object object) {
        return GsonUtils.toJson(object);
    }

    public static <T> T a(String json, Class<T> type) {
        return GsonUtils.fromJson(json, type);
    }

    public static <T> T a(String json, Type type) {
        return GsonUtils.fromJson(json, type);
    }
}
