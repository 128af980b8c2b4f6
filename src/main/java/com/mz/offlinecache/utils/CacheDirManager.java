/*
 * Chooses and prepares the app's cache root and hands out paths beneath it. init resolves the
 * root, appends the package name, and creates one subdirectory per StorageType. The root is the
 * external app files directory when storage permissions are granted and media is mounted,
 * otherwise the internal cache directory. Every path method reads the rootPath that init sets, so
 * init must run before them.
 */
package com.mz.offlinecache.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class CacheDirManager {
    private String rootPath = null;

    private static CacheDirManager instance;

    private CacheDirManager(){

    }

    /**
     * True if the directory already existed or mkdirs made it; createStorageDirectories ignores
     * the result.
     */
    private boolean ensureDirectory(String path){
        File f = new File(path);
        boolean rt = f.exists();
        if(!rt){
            rt = f.mkdirs();
        }
        return rt;
    }

    public static synchronized CacheDirManager getInstance(){
        if(instance == null)
            instance = new CacheDirManager();
        return instance;
    }

    private void updateRootPath(Context context){
        // The root ends in "/" and each StorageType name ends in "/", so later concatenation needs
        // no separators.
        rootPath = resolveRootPath(context) + "/" + context.getPackageName() + "/";
    }


    public void init(Context context){
        updateRootPath(context);
        createStorageDirectories();
    }

    private void createStorageDirectories(){
        File file = new File(rootPath);
        // A plain file at the root path would make every mkdirs beneath it fail, so it is removed
        // first.
        if(file.exists() && !file.isDirectory()){
            file.delete();
        }
        for (StorageType type: StorageType.values()) {
            ensureDirectory(rootPath+type.getDirectoryName());
        }
    }

    private String resolveRootPath(Context context){
        if(hasStoragePermission(context)
                && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            return context.getExternalFilesDir(null).getPath();
        }else {
            return context.getCacheDir().getPath();
        }

    }

    public boolean hasStoragePermission(final Context context){
        if(context == null){
            return false;
        }
        // Below API 23 permissions are granted at install, so the result is true; from API 23 on,
        // both read and write must be granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);
    }


    public boolean isExternalStorageMounted() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        // False before init; afterwards true only when the root lies under external storage and
        // that storage is mounted.
        return rootPath != null
                && rootPath.startsWith(path)
                && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    public String getTypePath(StorageType storageType){
        return rootPath + storageType.getDirectoryName();
    }

    public String getFilePath(String name, StorageType storageType){
        return buildPath(name,storageType,false,false);
    }

    /**
     * With createDirectory true the name is ignored and the type directory is returned; with
     * checkExists the path comes back only if it exists as the expected kind, else "". For
     * example, root "/r/pkg/" with TYPE_IMAGE and "a.jpg", both flags false, gives
     * "/r/pkg/image/a.jpg".
     */
    private String buildPath(String name, StorageType storageType, boolean createDirectory, boolean checkExists){
        String parentPath = getTypePath(storageType);
        StringBuilder mainName = new StringBuilder(parentPath);
        if(!createDirectory){
            mainName.append(name);
        }
        String mainFileName = mainName.toString();
        File mainFile = new File(mainFileName);
        if(checkExists){
            if(mainFile.exists() && ((createDirectory && mainFile.isDirectory()) || !createDirectory && !mainFile.isDirectory())){
                return mainFileName;
            }else {
                return "";
            }
        }

        return mainFileName;
    }
}
