package com.jess.arms.mvp;

import com.jess.arms.c.m;

/**
 * The base of the models: they reach the server's Retrofit services through the repository manager.
 * {@code a_4} is its short name that some models read.
 */
public class BaseModel implements IModel {
    protected m mRepositoryManager;
    protected m a_4;

    public BaseModel(m repositoryManager) {
        mRepositoryManager = a_4 = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = a_4 = null;
    }
}
