/*
 * Application setup task whose three e_2 callbacks are empty; the work sits in initX5. initX5
 * installs multidex, starts Bugly, then configures and initializes the X5 web core. initBugly
 * passes new a(context).a a flag telling whether this is the main process, found by comparing the
 * name read from /proc with the package name. The first X5 start and the retries after a failed
 * core load share the counter MaxLoadUtils.TENCENT_X5_UPLOAD. The listener records the preview
 * state in SpUtils and reports completion or progress through j_2.
 */
package velsalix.com.hrssipad.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.base.k.e_2;
import com.jess.arms.c.j_2;
import com.jess.arms.util.b;
import com.jess.arms.util.i_2;
import com.tencent.bugly.crashreport.a;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

import velsalix.com.hrssipad.utils.BadgerUtil;
import velsalix.com.hrssipad.utils.MaxLoadUtils;
import velsalix.com.hrssipad.utils.SpUtils;

public class AppInitializer implements e_2 {
    @Override
    public void a(Context context) {

    }

    @Override
    public void a(Application application) {

    }

    @Override
    public void b(Application application) {

    }


    /**
     * /proc/<pid>/cmdline holds the process name followed by NUL separators, which readLine keeps;
     * trim drops them because NUL is below the space character.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            // The result is null when the file is empty, and also after any read error.
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    //腾讯Bugly
    public void initBugly(Context context) {
        String packageName = context.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        // The flag is true when the name is unknown or equals the package name: for package "pkg",
        // process "pkg" gives true and "pkg:push" gives false.
        new a(context).a(processName == null || processName.equals(packageName));
    }

    //腾讯x5浏览器
    public void initX5(Application application) {
        //多rdex分包
        androidx.multidex.MultiDex.install(application);
        //初始化bugly
        initBugly(application);
        // The first start and every later retry count against the same limit, so the cap covers
        // them together.
        if (MaxLoadUtils.TENCENT_X5_UPLOAD >= MaxLoadUtils.MAX_TENCENT_X5_UPLOAD) {
            return;
        }
        MaxLoadUtils.TENCENT_X5_UPLOAD++;


        HashMap<String, Object> map = new HashMap<>();
        map.put("use_private_classloader", true);
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.setDownloadWithoutWifi(true);//允许非wifi下载安装
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onCoreInitFinished() {
                j.a.a.a("X5- onCoreInitFinished ");
            }

            @Override
            public void onViewInitFinished(boolean loaded) {
                j.a.a.a("X5- onViewInitFinished is " + loaded);
                i_2.a("SJZ", "加载内核是否成功:" + loaded);
                if (!loaded) {

                    // No retry happens when QbSdk reports that the system WebView has been forced.
                    if (!QbSdk.getIsSysWebViewForcedByOuter()) {
                        // Retry the core download while the attempt limit allows it
                        if (MaxLoadUtils.TENCENT_X5_UPLOAD >= MaxLoadUtils.MAX_TENCENT_X5_UPLOAD) {
                            return;
                        }
                        MaxLoadUtils.TENCENT_X5_UPLOAD++;
                        QbSdk.reset(application);
                        TbsDownloader.startDownload(application);
                    }
                }
            }

        };


        //初始化进度提示浏览器下载

        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                j.a.a.a("X5-onDownloadFinish%s", i);
            }

            @Override
            public void onInstallFinish(int i) {
                j.a.a.a("X5-onInstallFinish%s", i);
                // Only install code 200 flips the flags back: preview available, download no
                // longer in progress.
                if (i == 200) {
                    //插增加下载完成
                    SpUtils.getInstance().putBoolean("appFilePreview", true);
                    SpUtils.getInstance().putBoolean("filePreviewDownloadProgress", false);
                  if ( BadgerUtil.getWorkReadActivityClassName(application)){
                      j_2.a().a(true,"downloadSuccessFilePreview");
                  }
                    //下载完成
                    b.a("插件加载完成");
                }
            }

            @Override
            public void onDownloadProgress(int i) {
                j.a.a.a("X5-onDownloadProgress%s", i);
                //插增加下载状态
                SpUtils.getInstance().putBoolean("appFilePreview", false);
                SpUtils.getInstance().putBoolean("filePreviewDownloadProgress", true);
                if ( BadgerUtil.getWorkReadActivityClassName(application)){
                    // Unlike the other j_2 calls, this one passes the progress value i instead of
                    // true.
                    j_2.a().a(i,"filePreviewDownloadProgress");
                }
            }
        });
        // Called last, after the settings, download option and listener above are in place.
        QbSdk.initX5Environment(application, cb);
    }


}
