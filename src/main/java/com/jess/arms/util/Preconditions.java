/*
 * Argument guards: checkNotNull returns its reference or throws NullPointerException,
 * checkArgument throws IllegalArgumentException when false; messages come from String.format.
 */
package com.jess.arms.util;

/** Argument checks with formatted messages. */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, String errorMessageTemplate, Object... errorMessageArgs) {
        if (reference == null) {
            // The message is formatted only on failure: checkNotNull(null, "%s is required",
            // "url") throws with "url is required".
            throw new NullPointerException(String.format(errorMessageTemplate, errorMessageArgs));
        }
        return reference;
    }

    public static void checkArgument(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }
}
