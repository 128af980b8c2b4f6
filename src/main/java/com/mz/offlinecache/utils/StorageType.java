/*
 * Lists the storage areas that CacheDirManager creates under its root, each tied to a subdirectory
 * name ending in "/". The mapping goes through DirectoryName by name, not by position, so the two
 * enums' different orders do not matter.
 */
package com.mz.offlinecache.utils;

/**
 * 存储空间区域划分
 */
public enum StorageType {
	TYPE_DATA(DirectoryName.DATA_DIRECTORY_NAME),//缓存数据

	TYPE_FILE(DirectoryName.FILE_DIRECTORY_NAME),//文件

	TYPE_AUDIO(DirectoryName.AUDIO_DIRECTORY_NAME),//音频

	TYPE_IMAGE(DirectoryName.IMAGE_DIRECTORY_NAME),//图片

	TYPE_VIDEO(DirectoryName.VIDEO_DIRECTORY_NAME);//视频

    enum DirectoryName{
        AUDIO_DIRECTORY_NAME("audio/"),
        DATA_DIRECTORY_NAME("data/"),
        FILE_DIRECTORY_NAME("file/"),
        IMAGE_DIRECTORY_NAME("image/"),
        VIDEO_DIRECTORY_NAME("video/");

        private String name;

        DirectoryName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private DirectoryName directoryName;

    StorageType(DirectoryName name) {
        this.directoryName = name;
    }

    /**
     * For example, TYPE_IMAGE gives "image/".
     */
    public String getDirectoryName() {
        return directoryName.getName();
    }
}
