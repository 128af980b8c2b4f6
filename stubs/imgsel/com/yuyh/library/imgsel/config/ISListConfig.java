/*
 * Stand-in for ImgSel (com.yuyh.imgsel:library, not served by any registry): how the picture list behaves, built by
 * its Builder (short setter names as the app calls them).
 */
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

public class ISListConfig implements Serializable {
    public boolean multiSelect;
    public boolean needCrop;
    public boolean needCamera;
    public int statusBarColor;
    public int titleBgColor;
    /** folder listed instead of the device's pictures (null: the device's pictures) */
    public String directory;
    public int maxNum = 9;
    public int aspectX = 1;
    public int aspectY = 1;
    public int outputX = 400;
    public int outputY = 400;

    public static class Builder {
        private final ISListConfig config = new ISListConfig();

        /** multiSelect */
        public Builder a(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        /** needCamera */
        public Builder b(boolean needCamera) {
            config.needCamera = needCamera;
            return this;
        }

        /** needCrop */
        public Builder c(boolean needCrop) {
            config.needCrop = needCrop;
            return this;
        }

        /** statusBarColor */
        public Builder b(int color) {
            config.statusBarColor = color;
            return this;
        }

        /** titleBgColor */
        public Builder c(int color) {
            config.titleBgColor = color;
            return this;
        }

        /** maxNum */
        public Builder a(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        /** the folder to list */
        public Builder a(String directory) {
            config.directory = directory;
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            config.aspectX = aspectX;
            config.aspectY = aspectY;
            config.outputX = outputX;
            config.outputY = outputY;
            return this;
        }

        /** build */
        public ISListConfig a() {
            return config;
        }

        public ISListConfig build() {
            return config;
        }
    }
}
