package com.jess.arms.util;



/** JSON text of an object and back, as {@link GsonUtils} gives it. */
public final class Convert {
    private Convert() {
    }

    public static String toJson(Object object) {
        return GsonUtils.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GsonUtils.fromJson(json, type);
    }

    public static <T> T a(String json, Class<T> type) {
        return GsonUtils.fromJson(json, type);
    }
}
