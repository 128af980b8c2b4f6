package com.jess.arms.c;

/** Hands out the app's Retrofit services (IRepositoryManager under its short name). */
public interface m {
    /** obtainRetrofitService */
    <T> T a(Class<T> service);

    default <T> T obtainRetrofitService(Class<T> service) {
        return a(service);
    }
}
