package com.jess.arms.util;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Gson工具类 , 将 json 与 Bean 互相转换
 */

public class GsonUtils {

    private static Gson getGson() {
        return GsonHolder.INSTANCE;
    }

    /**
     * The holder delays creating the Gson until first use, and class initialization makes that
     * thread-safe; one instance serves all calls.
     */
    private static class GsonHolder {
        private static Gson INSTANCE = new Gson();
    }

    /**
     * 将 json 转为 对象
     *
     * @param json   json值
     * @param tClass 要转为的对象的class
     * @param <T>    泛型
     * @return T 返回对应的对象
     * @throws JsonIOException
     * @throws JsonSyntaxException
     */
    public static <T> T fromJson(String json, Class<T> tClass) throws JsonIOException, JsonSyntaxException {
        // Gson returns null for null json; malformed input throws JsonSyntaxException.
        return getGson().fromJson(json, tClass);
    }

    /**
     * 将 json 转化为 T 类型的对象
     *
     * @param json json数据
     * @param <T>  对象泛型
     * @return T 类型的对象,也可能为List<T>
     * @throws JsonIOException
     * @throws JsonSyntaxException
     */
    public static <T> T fromJson(String json) throws JsonIOException, JsonSyntaxException {
        Type type = new TypeToken<T>() {
        }.getType();
        return getGson().fromJson(json, type);
    }

    /**
     * 将 json 转化为 T 类型的对象
     *
     * @param json json数据
     * @param type 类型
     * @param <T>  对象泛型
     * @return T 类型的对象, 也可能为List<T>
     * @throws JsonIOException
     * @throws JsonSyntaxException
     */
    public static <T> T fromJson(String json, Type type) {
        // Use this overload for generic targets such as lists, passing a TypeToken's getType().
        return getGson().fromJson(json, type);
    }

    /**
     * 将 object 转化为 json 字符串
     *
     * @param object 要转化的对象
     * @return json 数据
     */
    public static String toJson(Object object) {
        // With default Gson settings, null fields are left out of the output.
        return getGson().toJson(object);
    }
}
