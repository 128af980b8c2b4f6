/*
 * Builds DetailsHandlerModel objects. get() runs the constructor with an m taken from
 * repositoryManagerProvider. It then passes the Gson and the Application from the other two
 * providers to DetailsHandlerModelMembersInjector, which writes them into the model's fields. The
 * factory keeps no instance, so each get() returns a new model and calls each of the three
 * providers once.
 */
package velsalix.com.hrssipad.modules.work_order.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * ================================================
 * Dagger2 生成的类，规则：{@link DetailsHandlerModel} + Factory
 * 作用：创建 {@link DetailsHandlerModel} 实例并为其成员变量赋值
 * ================================================
 */
public final class DetailsHandlerModelFactory implements Factory<DetailsHandlerModel> {
    private final Provider<m> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public DetailsHandlerModelFactory(Provider<m> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public DetailsHandlerModel get() {
        // The constructor has already returned before gson and application are written, so any
        // code it runs sees both fields unset.
        DetailsHandlerModel instance = newInstance(repositoryManagerProvider.get());
        DetailsHandlerModelMembersInjector.injectGson(instance, gsonProvider.get());
        DetailsHandlerModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static DetailsHandlerModelFactory create(Provider<m> repositoryManagerProvider,
                                                    Provider<Gson> gsonProvider,
                                                    Provider<Application> applicationProvider) {
        return new DetailsHandlerModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Uses only the constructor, so the returned model has gson and application unset until the
     * injector methods are called on it.
     */
    public static DetailsHandlerModel newInstance(m model) {
        return new DetailsHandlerModel(model);
    }
}
