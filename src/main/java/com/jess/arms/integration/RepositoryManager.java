/*
 * Caches Retrofit service proxies by interface class: a(service) returns the stored proxy, or
 * creates one with retrofit.create and stores it for later calls.
 */
package com.jess.arms.integration;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/** Creates each Retrofit service once and keeps it. */
public class RepositoryManager implements IRepositoryManager {
    private final Retrofit retrofit;
    private final Map<Class<?>, Object> services = new HashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Synchronized so two threads asking for the same class at once share one proxy; the map is
     * never cleared.
     */
    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T a(Class<T> service) {
        Object instance = services.get(service);
        if (instance == null) {
            instance = retrofit.create(service);
            services.put(service, instance);
        }
        return (T) instance;
    }
}
