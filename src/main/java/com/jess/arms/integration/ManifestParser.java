/*
 * Finds configuration modules declared in the app manifest: parse reads the application meta-data,
 * and each key whose value is the string ConfigModule is taken as a class name, instantiated
 * through its no-argument constructor and collected as an i_2.
 */
package com.jess.arms.integration;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.jess.arms.c.i_2;

import java.util.ArrayList;
import java.util.List;

/** Finds the ConfigModules: the manifest's application meta-data entries whose value is "ConfigModule". */
public final class ManifestParser {
    private static final String MODULE_VALUE = "ConfigModule";
    private final Context context;

    public ManifestParser(Context context) {
        this.context = context;
    }

    public List<i_2> parse() {
        List<i_2> modules = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // No meta-data at all gives an empty list.
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    // Comparing from the constant side ignores null and non-string values; other
                    // meta-data entries are skipped.
                    if (MODULE_VALUE.equals(metaData.get(key))) {
                        modules.add(parseModule(key));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find the app's own package is turned into an unchecked
            // IllegalStateException.
            throw new IllegalStateException("Unable to find metadata to parse ConfigModule", e);
        }
        return modules;
    }

    private static i_2 parseModule(String className) {
        try {
            // A missing class, a missing or non-public no-argument constructor, or a throwing
            // constructor all end in the catch below.
            Object module = Class.forName(className).getDeclaredConstructor().newInstance();
            // A class of the wrong type fails the whole parse rather than being skipped.
            if (!(module instanceof i_2)) {
                throw new IllegalStateException(className + " is not a ConfigModule");
            }
            return (i_2) module;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate ConfigModule " + className, e);
        }
    }
}
