package com.jess.arms.integration;

import com.jess.arms.c.m;

/** Hands out the app's Retrofit services. */
public interface IRepositoryManager extends m {
}
