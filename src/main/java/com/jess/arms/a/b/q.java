/*
 * Holds the framework's global settings as public fields, written only through the nested builder
 * b. Each b overload sets one field and returns the builder for chaining. b.a() with no argument
 * hands over the filled object once a base URL is present. Every other field may stay null, and
 * the log level stays ALL unless set.
 */
package com.jess.arms.a.b;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/** The global configuration (GlobalConfigModule under its short name), filled in by the app's ConfigModules. */
public final class q {
    public String baseUrl;
    public BaseImageLoaderStrategy imageLoaderStrategy;
    public GlobalHttpHandler globalHttpHandler;
    public ResponseErrorListener responseErrorListener;
    public c_2.a gsonConfiguration;
    public i_2.a okhttpConfiguration;
    public i_2.b retrofitConfiguration;
    public i_2.c rxCacheConfiguration;
    /**
     * Default log level when no ConfigModule sets one.
     */
    public RequestInterceptor.Level printHttpLogLevel = RequestInterceptor.Level.ALL;

    /**
     * Private, so a q is only made by b.
     */
    private q() {
    }

    /** The builder the ConfigModules receive, with the short names they call. */
    public static final class b {
        /**
         * The single object all setters write into; a() returns this same instance, not a copy, so
         * calls on the builder after a() still change it.
         */
        private final q config = new q();

        /** printHttpLogLevel */
        public b a(RequestInterceptor.Level level) {
            // The overloads share one name and are picked by the argument's static type; a bare
            // null argument matches several and needs a cast to choose one.
            config.printHttpLogLevel = level;
            return this;
        }

        /** baseurl */
        public b a(String baseUrl) {
            config.baseUrl = baseUrl;
            return this;
        }

        /** imageLoaderStrategy */
        public b a(BaseImageLoaderStrategy strategy) {
            config.imageLoaderStrategy = strategy;
            return this;
        }

        /** globalHttpHandler */
        public b a(GlobalHttpHandler handler) {
            config.globalHttpHandler = handler;
            return this;
        }

        /** responseErrorListener */
        public b a(ResponseErrorListener listener) {
            config.responseErrorListener = listener;
            return this;
        }

        /** gsonConfiguration */
        public b a(c_2.a configuration) {
            config.gsonConfiguration = configuration;
            return this;
        }

        /** retrofitConfiguration */
        public b a(i_2.b configuration) {
            config.retrofitConfiguration = configuration;
            return this;
        }

        /** okhttpConfiguration */
        public b a(i_2.a configuration) {
            config.okhttpConfiguration = configuration;
            return this;
        }

        /** rxCacheConfiguration */
        public b a(i_2.c configuration) {
            config.rxCacheConfiguration = configuration;
            return this;
        }

        public q a() {
            // Only the base URL is checked; a null one throws here instead of being passed on.
            if (config.baseUrl == null) {
                throw new IllegalStateException("A base URL is required");
            }
            return config;
        }
    }
}
