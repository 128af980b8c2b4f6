package velsalix.com.hrssipad

import com.jess.arms.a.b.q
import com.jess.arms.di.component.AppComponentImpl
import com.jess.arms.http.imageloader.glide.f_2
import velsalix.com.hrssipad.app.AppHttpInterceptor
import velsalix.com.hrssipad.app.MzApplication
import velsalix.com.hrssipad.app.ResponseErrorHandler
import velsalix.com.hrssipad.utils.SpUtils

/**
 * Interim test Application, for screen tests while GlobalConfiguration is still out of the build (it needs
 * MainActivity, which comes in last): the app component is built from the same settings GlobalConfiguration gives
 * (base URL from SP java_ip, Glide, the token header, the error toasts). Tests name it with
 * `@Config(application = TestApplication::class)`; once GlobalConfiguration is in, those tests drop that line and
 * this file goes.
 */
class TestApplication : MzApplication() {
    private var component: com.jess.arms.a.a.a? = null

    override fun getAppComponent(): com.jess.arms.a.a.a {
        return component ?: AppComponentImpl(
            this,
            q.b().a(SpUtils.getInstance().getString("java_ip", "https://www.server.example/"))
                .a(f_2()).a(AppHttpInterceptor(this)).a(ResponseErrorHandler()).a()
        ).also { component = it }
    }
}
