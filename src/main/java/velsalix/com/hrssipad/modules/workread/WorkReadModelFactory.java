/*
 * Builds WorkReadModel objects. The constructor takes an m from repositoryManagerProvider, and
 * WorkReadModelMembersInjector then sets gson and application from the other two providers. The
 * factory itself caches nothing; in WorkReadComponentImpl it is wrapped in DoubleCheck, which
 * turns it into one model per component.
 */
package velsalix.com.hrssipad.modules.workread;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * ================================================
 * Dagger2 生成的类，规则：{@link WorkReadModel} + Factory
 * 作用：创建 {@link WorkReadModel} 实例并为其成员变量赋值
 * ================================================
 */
public final class WorkReadModelFactory implements Factory<WorkReadModel> {
    private final Provider<m> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public WorkReadModelFactory(Provider<m> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public WorkReadModel get() {
        // The model exists before the two assignments, so its constructor sees gson and
        // application unset.
        WorkReadModel instance = newInstance(repositoryManagerProvider.get());
        WorkReadModelMembersInjector.injectGson(instance, gsonProvider.get());
        WorkReadModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static WorkReadModelFactory create(Provider<m> repositoryManagerProvider,
                                              Provider<Gson> gsonProvider,
                                              Provider<Application> applicationProvider) {
        return new WorkReadModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Returns a model with only its constructor argument, leaving gson and application unset.
     */
    public static WorkReadModel newInstance(m repositoryManager) {
        return new WorkReadModel(repositoryManager);
    }
}
