/*
 * Framework configuration. The first a method sets options on the builder: logging off, base URL,
 * image loader, request interceptor, error handler, and Gson and OkHttp tweaks. b adds two
 * background tasks, c adds the activity callbacks, and the list form of a adds a fragment
 * callback.
 */
package velsalix.com.hrssipad.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.a.b.c_2;
import com.jess.arms.base.k.e_2;
import com.jess.arms.c.i_2;
import com.jess.arms.http.imageloader.glide.f_2;
import com.jess.arms.http.log.RequestInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import velsalix.com.hrssipad.utils.SpUtils;

import me.jessyan.progressmanager.b;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * ================================================
 * {@link i_2} 可以给框架配置一些参数
 * <p>
 *
 * ================================================
 */
public final class GlobalConfiguration implements i_2 {
    @Override
    public void a(Context context, com.jess.arms.a.b.q.b configBuilder) {
        configBuilder.a(RequestInterceptor.Level.NONE);  // 关闭日志打印
        // The base URL comes from the stored "java_ip" value and falls back to the default text
        // when nothing is saved.
        configBuilder.a(SpUtils.getInstance().getString("java_ip", "https://www.server.example/")); //baseurl
        configBuilder.a(new f_2());//用来配置 ImageLoader 实现的配置;
        configBuilder.a(new AppHttpInterceptor(context));
        configBuilder.a(new ResponseErrorHandler());
        configBuilder.a((c_2.a) (appContext, builder) -> {
            // Gson will write null fields, and maps whose keys serialize as objects or arrays are
            // written as arrays of key–value pairs.
            builder.serializeNulls();
            builder.enableComplexMapKeySerialization();
        });
        configBuilder.a((com.jess.arms.a.b.i_2.b) (appContext, builder) -> {
        });
        configBuilder.a((com.jess.arms.a.b.i_2.a) (appContext, builder) -> {
            // Only the write timeout is set here; the other OkHttp timeouts keep their defaults.
            builder.writeTimeout(10L, TimeUnit.SECONDS);
            b.a().a(builder);
            // The progress manager and the URL manager both hook into this same OkHttp builder
            // before the client is built.
            RetrofitUrlManager.getInstance().with(builder);
        });
        configBuilder.a((appContext, builder) -> {
            builder.a(true);
            return null;
        });
    }

    @Override
    public void b(Context context, List<e_2> backgrandTasks) {
        backgrandTasks.add(new AppInitializer());
        backgrandTasks.add(new AppLifecyclesImpl());
    }

    @Override
    public void c(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new AppActivityLifecycleCallbacks());
    }

    @Override
    public void a(Context context, List<androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLifecycleCallbacks());
    }
}
