/*
 * Shows an order's track records in a RecyclerView whose adapter is injected. setupComponent must
 * run before initView so that mAdapter is set. The request is made in lazyLoad, not at view setup.
 * lazyLoad reads the BacklogEntity from the "data" argument and calls the presenter's trackOrder
 * with the user id and businessId only when that argument is present. retry only redraws the
 * adapter and sends no new request.
 */
package velsalix.com.hrssipad.di.backlog.injector

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseFragment
import velsalix.com.hrssipad.di.offlinecache.component.XjOrderTrackComponent
import velsalix.com.hrssipad.di.dialog.provider.XjOrderTrackModule
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.RetryView
import velsalix.com.hrssipad.offlinecache.adapter.XjOrderTrackAdapter
import velsalix.com.hrssipad.model.entity.BacklogEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.XjOrderTrackPresenter

import kotlinx.android.synthetic.main.fragment_offline_xj_track.*

class XjOrderTrackFragment : BaseFragment<XjOrderTrackPresenter>(), RetryView {
    // Injected in setupComponent and attached to rv in initView.
    lateinit var mAdapter: XjOrderTrackAdapter
    // Set only in lazyLoad; it stays uninitialized when the "data" argument is absent.
    private lateinit var mData: BacklogEntity
    // Builds the component with a module holding this fragment and injects the presenter and
    // adapter.
    override fun setupComponent(appComponent: com.jess.arms.a.a.a) {
        val builder = XjOrderTrackComponent.builder()
        builder.setAppComponent(appComponent)
        builder.setOrderTrackModule(XjOrderTrackModule(this))
        builder.build().inject(this)
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_offline_xj_track, container, false)
    }

    companion object {
        fun newInstance(): XjOrderTrackFragment {
            return XjOrderTrackFragment()
        }
    }

    fun onLoadError(msg: String) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun bindListeners(savedInstanceState: Bundle?) {}
    override fun initView(savedInstanceState: Bundle?) {
        rv.adapter = mAdapter
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    override fun showMessage(message: String) {
        com.jess.arms.e.b.b(message)
    }

    override fun launchActivity(intent: Intent) {
        com.jess.arms.e.b.a(intent)
    }

    // Without a "data" argument, nothing is requested and mData stays unset.
    override fun lazyLoad() {
        val serializable = arguments?.getSerializable("data")
        if (serializable != null) {
            mData = serializable as BacklogEntity
            mPresenter?.trackOrder(mUser.userId, mData.businessId)
        }
    }

    // Redraws whatever the adapter already holds; it does not call trackOrder again.
    override fun retry() {
        mAdapter.notifyDataSetChanged()
    }

}
