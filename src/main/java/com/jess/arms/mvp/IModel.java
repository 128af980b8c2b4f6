package com.jess.arms.mvp;

/** The model of an MVP screen. */
public interface IModel extends a {
}
