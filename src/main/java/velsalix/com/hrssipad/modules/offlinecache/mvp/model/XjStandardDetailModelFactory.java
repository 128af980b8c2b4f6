package velsalix.com.hrssipad.modules.offlinecache.mvp.model;

import android.app.Application;

import java.util.ArrayList;

import velsalix.com.hrssipad.model.entity.BacklogEntity;

/**
 * Creates an XjStandardDetailModel from the repository manager, then sets gson, application and
 * backlogList. Every get() call builds a new model.
 */
public final class XjStandardDetailModelFactory implements g.b.b<XjStandardDetailModel> {
    private final h.a.a<com.jess.arms.c.m> repositoryManagerProvider;

    private final h.a.a<com.google.gson.e_2> gsonProvider;
    private final h.a.a<Application> applicationProvider;
    private final h.a.a<ArrayList<BacklogEntity>> backlogListProvider;

    public XjStandardDetailModelFactory(h.a.a<com.jess.arms.c.m> repositoryManagerProvider, h.a.a<com.google.gson.e_2> gsonProvider, h.a.a<Application> applicationProvider, h.a.a<ArrayList<BacklogEntity>> backlogListProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
        this.backlogListProvider = backlogListProvider;
    }

    public static XjStandardDetailModelFactory create(h.a.a<com.jess.arms.c.m> repositoryManagerProvider, h.a.a<com.google.gson.e_2> gsonProvider, h.a.a<Application> applicationProvider, h.a.a<ArrayList<BacklogEntity>> backlogListProvider) {
        return new XjStandardDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider, backlogListProvider);
    }

    /**
     * Sets only the repository manager. gson, application and backlogList stay null unless set
     * afterwards.
     */
    public static XjStandardDetailModel newInstance(com.jess.arms.c.m repositoryManager) {
        return new XjStandardDetailModel(repositoryManager);
    }

    @Override
    public XjStandardDetailModel get() {
        // The model's constructor runs before any member is set, so it must not read gson,
        // application or backlogList.
        XjStandardDetailModel instance = newInstance(repositoryManagerProvider.get());
        XjStandardDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
        XjStandardDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
        XjStandardDetailModelMembersInjector.injectBacklogList(instance, backlogListProvider.get());
        return instance;
    }
}
