package com.jess.arms.base;

/** A placeholder the generated injectors hand to every fragment (Unused under its short name). */
public final class j_2 {
}
