/*
 * Base fragment that reads the saved user and organization when its view is created and runs
 * lazyLoad on first visibility. Visibility arrives by two routes: setUserVisibleHint, which goes
 * through tryLazyLoad's view check, and onHiddenChanged, which fires when a hidden fragment is
 * shown. The shared lazyLoaded flag stops the two routes from loading twice.
 */
package velsalix.com.hrssipad.app

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jess.arms.base.g_2
import com.jess.arms.mvp.b

import java.lang.ref.WeakReference

import velsalix.com.hrssipad.model.entity.OrgEntity
import velsalix.com.hrssipad.model.entity.UserEntity
import velsalix.com.hrssipad.utils.SpUtils

/**
 * 通过{BaseFragment}来构建fragment,内部实现了框架的一些规范细节,让开发者更方便的进行开发
 * [BaseFragment]
 */
abstract class BaseFragment<P : b> : g_2<P>()  {
    /**
     * Holds the last value passed to setUserVisibleHint and is false until then, so a fragment
     * that never gets the hint loads only through onHiddenChanged.
     */
    private var userVisible=false;
    private var lazyLoaded :Boolean = false
    lateinit var mUser:UserEntity
    /**
     * The host activity captured in onAttach; it is null before attach, and only this class can
     * assign it.
     */
    var mActivity: Activity? = null
        private set

    /**
     * lazyLoad runs at most once per instance, and only after setUserVisibleHint(true) once the view exists. The flag
     * is set after lazyLoad returns, so if lazyLoad throws, a later call runs it again.
     */
    private fun tryLazyLoad() {
        if (!lazyLoaded && userVisible && view != null) {
            lazyLoad()
            lazyLoaded = true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = WeakReference<Activity>(activity).get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Falls back to a new UserEntity when nothing is stored, so mUser is always set once this
        // runs.
        mUser = SpUtils.getInstance().user ?:UserEntity();
        setOrgInfo(SpUtils.getInstance().orgInfo)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Covers the case where setUserVisibleHint(true) arrived before the view existed, when
        // tryLazyLoad had skipped loading.
        tryLazyLoad()
    }

    /**
     * The default forwards to onFirstVisible, so an override that does not call super skips that
     * hook.
     */
    open fun lazyLoad() {
        onFirstVisible()
    }

    /** The fragment is shown for the first time (lazyLoad's default). */
    open fun onFirstVisible() {
    }

    fun getBaseActivity(): Activity? = mActivity

    fun getUserInfo(): UserEntity = mUser

    open fun setOrgInfo(org: OrgEntity) {

    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
            // Unlike tryLazyLoad, this route checks neither userVisible nor the view, so showing a
            // hidden fragment loads it even without a visibility hint.
            if (!hidden&&!lazyLoaded){
            lazyLoad()
            lazyLoaded = true
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        if (isVisibleToUser) {
            tryLazyLoad()
        }
    }

}
