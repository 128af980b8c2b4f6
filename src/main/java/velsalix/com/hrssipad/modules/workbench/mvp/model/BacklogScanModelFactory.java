/*
 * Builds BacklogScanModel objects. The constructor takes an m from repositoryManagerProvider, and
 * BacklogScanModelMembersInjector then assigns gson and application from the other two providers.
 * Because nothing is stored between calls, every get() gives a new model and reads each provider
 * once.
 */
package velsalix.com.hrssipad.modules.workbench.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * ================================================
 * Dagger2 生成的类，规则：{@link BacklogScanModel} + Factory
 * 作用：创建 {@link BacklogScanModel} 实例并为其成员变量赋值
 * ================================================
 */
public final class BacklogScanModelFactory implements Factory<BacklogScanModel> {
    private final Provider<m> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public BacklogScanModelFactory(Provider<m> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public BacklogScanModel get() {
        // The constructor has returned before gson and application are written, so it cannot use
        // either field.
        BacklogScanModel instance = newInstance(repositoryManagerProvider.get());
        BacklogScanModelMembersInjector.injectGson(instance, gsonProvider.get());
        BacklogScanModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static BacklogScanModelFactory create(Provider<m> repositoryManagerProvider,
                                                 Provider<Gson> gsonProvider,
                                                 Provider<Application> applicationProvider) {
        return new BacklogScanModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Builds a model from an m alone, leaving gson and application unset.
     */
    public static BacklogScanModel newInstance(m model) {
        return new BacklogScanModel(model);
    }
}
