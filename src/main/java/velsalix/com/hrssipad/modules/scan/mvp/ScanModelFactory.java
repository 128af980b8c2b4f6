/*
 * Builds ScanModel objects for Dagger. get() creates the model through newInstance with the
 * repositoryManager value, then sets its Gson and Application fields through ScanModelInjector.
 * Unlike the other model factories, the providers are typed with wildcards, so a provider of any
 * subtype is accepted. The values it yields still pass into parameters of the base types.
 */
package velsalix.com.hrssipad.modules.scan.mvp;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

@SuppressWarnings("unchecked")
public final class ScanModelFactory implements dagger.internal.Factory<ScanModel> {

    /**
     * A Provider declared with a subtype, for example Provider of an Application subclass, fits
     * these fields; get() then returns a value of that subtype.
     */
    private final javax.inject.Provider<? extends m> repositoryManager;
    private final javax.inject.Provider<? extends Gson> gson;
    private final javax.inject.Provider<? extends Application> application;

    public ScanModelFactory(javax.inject.Provider<? extends m> repositoryManagerProvider, javax.inject.Provider<? extends Gson> gsonProvider, javax.inject.Provider<? extends Application> applicationProvider) {
        repositoryManager = repositoryManagerProvider;
        gson = gsonProvider;
        application = applicationProvider;
    }

    @Override
    public ScanModel get() {
        // Constructor injection happens first, so the Gson and Application fields set on the next
        // two lines are unset while the ScanModel constructor runs.
        ScanModel scanModel = ScanModelFactory.newInstance(repositoryManager.get());
        ScanModelInjector.setGson(scanModel, gson.get());
        ScanModelInjector.setApplication(scanModel, application.get());
        return scanModel;
    }

    public static ScanModelFactory create(javax.inject.Provider<? extends m> repositoryManagerProvider, javax.inject.Provider<? extends Gson> gsonProvider, javax.inject.Provider<? extends Application> applicationProvider) {
        return new ScanModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static ScanModel newInstance(m repositoryManager) {
        return new ScanModel(repositoryManager);
    }
}
