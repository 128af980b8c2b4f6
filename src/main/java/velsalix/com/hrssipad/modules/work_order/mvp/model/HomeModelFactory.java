/*
 * Builds HomeModel objects in two steps. The constructor receives an m from
 * repositoryManagerProvider, and HomeModelMembersInjector then fills the gson and application
 * fields from the other two providers. The factory caches nothing, so each get() call returns a
 * new HomeModel and reads each provider once.
 */
package velsalix.com.hrssipad.modules.work_order.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * ================================================
 * Dagger2 生成的类，规则：{@link HomeModel} + Factory
 * 作用：创建 {@link HomeModel} 实例并为其成员变量赋值
 * ================================================
 */
public final class HomeModelFactory implements Factory<HomeModel> {
    private final Provider<m> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public HomeModelFactory(Provider<m> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public HomeModel get() {
        // The object exists before the two assignments below, so HomeModel's constructor cannot
        // rely on gson or application.
        HomeModel instance = newInstance(repositoryManagerProvider.get());
        HomeModelMembersInjector.injectGson(instance, gsonProvider.get());
        HomeModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static HomeModelFactory create(Provider<m> repositoryManagerProvider,
                                          Provider<Gson> gsonProvider,
                                          Provider<Application> applicationProvider) {
        return new HomeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Returns a HomeModel with only its constructor argument; gson and application stay unset.
     */
    public static HomeModel newInstance(m model) {
        return new HomeModel(model);
    }
}
