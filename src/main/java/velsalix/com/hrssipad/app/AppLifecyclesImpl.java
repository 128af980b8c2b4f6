/*
 * Sets up app-wide services at process start. The base-context callback installs MultiDex and then
 * crash reporting, using getProcessName to decide whether this is the main process. The
 * application callback installs an RxJava error handler, starts the X5 web engine and Baidu
 * statistics, calls d_2, and plugs an image-loading adapter into the image selector library. X5
 * setup registers two callbacks. A failed view init resets the engine and starts a core download,
 * and the download and install events record their state in two SpUtils flags.
 */
package velsalix.com.hrssipad.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.d_2;

import com.baidu.mobstat.StatService;
import com.jess.arms.a.k.e_2;
import com.jess.arms.f.i_2;
import com.jess.arms.http.imageloader.glide.f_2;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;
import com.yuyh.library.imgsel.common.ImageLoader;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

import velsalix.com.hrssipad.utils.SpUtils;
import velsalix.com.hrssipad.utils.DeviceUtils;

/**
 * application生命周期代理实现类
 * Application's lifecycle
 */
public class AppLifecyclesImpl implements e_2 {

    @Override
    public void a(Context base) {
        // MultiDex.install runs first so that classes in secondary dex files can be loaded by
        // everything after it, including the crash-reporting setup.
        MultiDex.install(base);
        initBugly(base);
    }

    @Override
    public void a(Application application) {
        // Without a global handler, RxJava sends errors that no subscriber can receive to the
        // thread's uncaught-exception handler, which normally ends the process; this one only
        // passes the message text to j.a.a.a.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                j.a.a.a("onRxJavaErrorHandler" + throwable.getMessage());
            }
        });

        //x5内核初始化
        initX5Environment(application);

        //初始化百度移动统计
        StatService.start(application);

        d_2.a(true);
        d_2.c(application);

        f_2 imageLoader = new f_2();
        // Each image the selector asks for is wrapped in a config holding the URL and target view,
        // then handed to the one f_2 instance created above.
        com.yuyh.library.imgsel.a.a()
                .a(new ImageLoader() {
                    @Override
                    public void a(Context context, String url, ImageView imageView) {
                        com.jess.arms.http.imageloader.glide.j_2.b builder = com.jess.arms.http.imageloader.glide.j_2.o();
                        builder.a(url);
                        builder.a(imageView);
                        imageLoader.a(context, builder.a());
                    }
                });

    }

    public void initBugly(Context application) {
        /* Bugly SDK初始化
         * 参数1：上下文对象
         * 参数2：APPID，平台注册时得到,注意替换成你的appId
         * 参数3：是否开启调试模式，调试模式下会输出'CrashReport'tag的日志
		 */
        String packageName = application.getPackageName();  // install pkg name
        // May be null when /proc cannot be read; the check below treats that case as the main
        // process as well.
        String processName = getProcessName(android.os.Process.myPid());

        com.tencent.bugly.crashreport.a.b strategy = new com.tencent.bugly.crashreport.a.b(application);
        // True when the process name is unknown or equals the package name, so a secondary process
        // such as "pkg:remote" gets false.
        strategy.a(processName == null || processName.equals(packageName));//设置Crash拦截进程为主进程

        com.tencent.bugly.crashreport.a.a(application, "YOUR_BUGLY_APP_ID", false, strategy);
    }


    /**
     * 初始化x5内核
     *
     * @param application 应用
     */
    public void initX5Environment(Application application) {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5內核加载成功
                j.a.a.a("X5- onViewInitFinished is " + arg0);
                i_2.a("DEVLOG","加载内核是否成功:" + arg0);
                // False means the X5 core did not load; unless an outer caller forced the system
                // WebView, the engine state is reset and a fresh core download is started, whose
                // progress reaches the TbsListener below.
                if (!arg0 && !QbSdk.getIsSysWebViewForcedByOuter()) {
                    QbSdk.reset(application);
                    TbsDownloader.startDownload(application);
                }
            }

            @Override
            public void onCoreInitFinished() {
                j.a.a.a("X5- onCoreInitFinished ");
            }
        };

        //x5内核初始化接口

        HashMap<String, Object> map = new HashMap<>();
        map.put("use_private_classloader", true);
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);

        // The three settings are applied here, before initX5Environment at the end, so they are in
        // place for that initialization.
        QbSdk.initTbsSettings(map);

        // Lets the core download run over mobile data, not only Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.setTbsListener(new TbsListener() {

            @Override
            public void onInstallFinish(int i) {
                j.a.a.a("X5-onInstallFinish%s", i);

                // Only code 200 flips the two flags to preview-ready and not-downloading, and the
                // success event is sent only while DeviceUtils reports the app as running.
                if (i == 200) {
                    SpUtils.getInstance().putBoolean("appFilePreview", true);
                    SpUtils.getInstance().putBoolean("filePreviewDownloadProgress", false);
                    if (DeviceUtils.isAppRunning(application)) {
                        com.jess.arms.d.l.a().a(true, "downloadSuccessFilePreview");
                    }
                    com.jess.arms.f.b.b("插件加载完成");
                }
            }

            @Override
            public void onDownloadProgress(int i) {
                j.a.a.a("X5-onDownloadProgress%s", i);

                // Every progress tick marks preview unavailable and a download in progress, so a
                // reader of SpUtils sees the in-flight state until an install with code 200 flips
                // both flags back.
                SpUtils.getInstance().putBoolean("appFilePreview", false);
                SpUtils.getInstance().putBoolean("filePreviewDownloadProgress", true);
                if (DeviceUtils.isAppRunning(application)) {
                    com.jess.arms.d.l.a().a(i, "filePreviewDownloadProgress");
                }

            }

            @Override
            public void onDownloadFinish(int i) {
                j.a.a.a("X5-onDownloadFinish%s", i);

            }

        });

        QbSdk.initX5Environment(application, cb);
    }

    @Override
    public void b(Application application) {

    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // The file holds the process name followed by NUL characters; trim strips them because
            // it removes every char at or below U+0020, so "app.pkg\0" becomes "app.pkg".
            reader = new BufferedReader(new FileReader("/proc/" + pid
                    + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            // Any failure, such as a missing /proc entry, falls through to return null after the
            // reader is closed.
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
}
