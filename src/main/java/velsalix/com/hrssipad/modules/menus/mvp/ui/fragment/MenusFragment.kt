/*
 * Shows a menu page in a web view. initData hands the view to the host MzWebViewActivity,
 * registers this fragment as the JS listener, attaches the activity and loads a transfer page that
 * carries the stored token and the user's type. Page start and finish callbacks show and hide the
 * loading overlay, and calls from the page's script are dropped.
 */
package velsalix.com.hrssipad.modules.menus.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jess.arms.di.component.AppComponent
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseFragment
import velsalix.com.hrssipad.app.MzWebViewActivity
import velsalix.com.hrssipad.modules.menus.di.component.MenusComponent
import velsalix.com.hrssipad.modules.menus.di.module.MenusModule
import velsalix.com.hrssipad.modules.menus.mvp.contract.MenusView
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.modules.menus.mvp.presenter.MenusPresenter
import velsalix.com.hrssipad.widget.webview.JsCallListener
import velsalix.com.hrssipad.widget.webview.MzWebView


class MenusFragment : BaseFragment<MenusPresenter>(), MenusView,
    JsCallListener {

    override fun showMessage(message: String) {
        com.jess.arms.f.b.b(message)
    }

    /**
     * Paired with onPageFinished, so the overlay stays up for exactly one page load at a time.
     */
    override fun onPageStarted(s: String?) {
        setLoadingVisible(true)
    }

    override fun onPageFinished(s: String?) {
        setLoadingVisible(false)

    }

    /**
     * Calls from the page are accepted and dropped, so no JS method is handled by this fragment.
     */
    override fun doJsCall(s: String?) {
    }


    override fun initView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(2131492957, container, false)
    }


    override fun launchActivity(intent: Intent) {
        com.jess.arms.f.b.a(intent)
    }

    private fun setLoadingVisible(isVisible: Boolean) {
        // The view is null outside the view lifecycle, so page callbacks that arrive after
        // onDestroyView are ignored here.
        view?.findViewById<View>(R.id.include_loading)?.visibility =
                if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Builds the component with this fragment as the view of MenusModule and injects this
     * fragment; mPresenter is not usable before this runs.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        MenusComponent
                .builder()
                .appComponent(appComponent)
                .menusModule(MenusModule(this))
                .build()
                .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        //设置activity
        val mzWebViewActivity = getBaseActivity() as MzWebViewActivity<*>
        // The host must be a MzWebViewActivity, otherwise the cast throws ClassCastException; the
        // view is handed over before any page starts loading.
        mzWebViewActivity.setWebView(requireView().findViewById(R.id.web_view))
        //设置监听
        requireView().findViewById<MzWebView>(R.id.web_view).setOnJsCallListener(this)
        //页面加载
        requireView().findViewById<MzWebView>(R.id.web_view).attachActivity(mzWebViewActivity, false)
        // Token and userType sit after the "#" route, so by standard URL rules they stay in the
        // fragment part and are read by the page's client-side router rather than sent to the
        // server.
        requireView().findViewById<MzWebView>(R.id.web_view).loadUrl("https://app.company.example/#/transferPage?token=" + SpUtils.getInstance().getToken()+"&userType="+getUserInfo().userType)
    }

    override fun setupListeners(savedInstanceState: Bundle?) {

    }

    override fun showError(msg: String) {
    }

    override fun onLoadStart() {
    }

    override fun onRetry() {
    }

    override fun onFirstVisible() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
