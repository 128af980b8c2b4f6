package com.jess.arms.a.k;

/** The app lifecycle hooks under their second short name: the same type as {@link com.jess.arms.base.k.e_2}. */
public interface e_2 extends com.jess.arms.base.k.e_2 {
}
