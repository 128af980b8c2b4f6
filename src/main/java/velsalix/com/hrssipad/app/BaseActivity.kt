/*
 * Base activity for the app's screens: during view inflation it reads the saved user and
 * organization from SpUtils and hands the organization to the overridable setOrgInfo hook. It also
 * makes paired framework calls in onCreate and onDestroy, each passing this activity.
 */
package velsalix.com.hrssipad.app

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import com.jess.arms.mvp.b

import java.lang.ref.WeakReference

import velsalix.com.hrssipad.model.entity.OrgEntity
import velsalix.com.hrssipad.model.entity.UserEntity
import velsalix.com.hrssipad.utils.SpUtils

/**
 * 通过{BaseActivity}来构建Activity,内部实现了框架的一些规范细节,让开发者更方便的进行开发
 * [BaseActivity]
 */
abstract class BaseActivity<P : b> : com.jess.arms.base.b<P>() {
    private var activity: Activity? = null
    /**
     * Unset until onCreateView first runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mUser: UserEntity

    /**
     * Not called anywhere in this class; subclasses call it themselves.
     */
    fun initStatusBar(){
        com.jaeger.library.a.b(this, 0, null)
        com.jaeger.library.a.b(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.jess.arms.c.j_2.a().a(this)
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        mUser = SpUtils.getInstance().user
        setOrgInfo(SpUtils.getInstance().orgInfo)
        activity = WeakReference<Activity>(this).get()
        return super.onCreateView(name, context, attrs)
    }



    /**
     * No-op by default; subclasses override it to receive the stored organization during
     * onCreateView.
     */
    open fun setOrgInfo(org: OrgEntity) {

    }

    override fun onDestroy() {
        super.onDestroy()
        com.jess.arms.c.j_2.a().b(this)
    }
}
