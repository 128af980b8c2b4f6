/*
 * Subclass of BaseSpUtils that names its store "mz_data_user" and writes a fixed value under key
 * "test".
 */
package com.bravalor.lib_sp.base;

public class UserSpUtils extends BaseSpUtils {
    public void saveTestValue(){
        putString("test","111111");
    }

    @Override
    protected String getSpName() {
        return "mz_data_user";
    }
}
