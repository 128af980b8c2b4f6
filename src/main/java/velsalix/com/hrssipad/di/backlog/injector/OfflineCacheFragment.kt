/*
 * Shows the current user's cached backlog entries in a list and reloads it through
 * OfflineCachePresenter. OfflineCacheComponent fills progressDialog, backlogList and application.
 * The adapter holds the injected backlogList itself, so finishRefresh only has to call
 * notifyDataSetChanged to redraw whatever that list now holds. Loads by userId start from
 * initView, initData, pull-to-refresh and two event-bus tags. setRefreshing and hideLoading then
 * switch between the list and the empty placeholder and stop the spinner.
 */
package velsalix.com.hrssipad.di.backlog.injector

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jess.arms.c.j_2
import com.jess.arms.di.component.AppComponent
import com.jess.arms.util.k
import com.jess.arms.util.ArmsUtils
import com.jess.arms.widget.ProgresDialog
import com.jess.arms.widget.recyclerview.VLRecyclerView
import javax.inject.Inject
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseFragment
import velsalix.com.hrssipad.di.offlinecache.component.OfflineCacheComponent
import velsalix.com.hrssipad.di.dialog.provider.OfflineCacheModule
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.RefreshView
import velsalix.com.hrssipad.offlinecache.adapter.BacklogAdapter
import velsalix.com.hrssipad.model.entity.BacklogEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.OfflineCachePresenter
import velsalix.com.hrssipad.widget.MzRefreshLayout
import org.simple.eventbus.Subscriber

class OfflineCacheFragment: BaseFragment<OfflineCachePresenter>(),RefreshView  {


    companion object {

        fun newInstance(): OfflineCacheFragment {
            return OfflineCacheFragment()
        }
    }

    /**
     * Created in initView; calling finishRefresh before that throws, because the field is
     * lateinit.
     */
    private lateinit var  adapter:BacklogAdapter

    @Inject
    lateinit var  progressDialog: ProgresDialog
    /**
     * The adapter keeps this exact list instance, so assigning a new list after initView would
     * leave the adapter showing the old one.
     */
    @Inject
    lateinit var  backlogList:ArrayList<BacklogEntity>

    @Inject
    lateinit var application: Application
    override fun inject(appComponent: com.jess.arms.a.a.a) {

        OfflineCacheComponent.builder()
                .appComponent(appComponent)
                .offlineCacheModule(OfflineCacheModule(this))
                .build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 2131493071: list item layout of the adapter
        adapter = BacklogAdapter(ArmsUtils.getContext()!!, 2131493071, backlogList)
        requireView().findViewById<VLRecyclerView>(R.id.offline_rv).adapter = adapter
        // Starts the first load only after the adapter is attached, so the results have a list to
        // appear in.
        requestOfflineList()
    }

    override fun showMessage(message: String) {
        ArmsUtils.showMessage(message)
    }

    /**
     * true shows the refresh layout and hides the empty placeholder, and false does the reverse;
     * either way hideLoading then closes the dialog and stops the spinner.
     */
    override fun setRefreshing(isRefreshing: Boolean) {
        if (isRefreshing) {
            requireView().findViewById<MzRefreshLayout>(R.id.offline_srl).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.offline_not_task).visibility = View.GONE

        } else {
            requireView().findViewById<MzRefreshLayout>(R.id.offline_srl).visibility = View.GONE
            requireView().findViewById<View>(R.id.offline_not_task).visibility = View.VISIBLE
        }
        hideLoading()
    }

    /**
     * Shared by pull-to-refresh and the refreshOfflineList event; it always loads by the current
     * user's id.
     */
    protected fun requestOfflineList() {
        mPresenter?.loadCacheList(mUser.userId)
    }
    override fun initData() {
        mPresenter?.loadCacheList(mUser.userId)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(2131493126,container,false)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }


    /**
     * Only redraws the list; the data must already be in backlogList.
     */
    override fun finishRefresh() {
        adapter.notifyDataSetChanged()
    }

    override fun initListeners(savedInstanceState: Bundle?) {

        requireView().findViewById<MzRefreshLayout>(R.id.offline_srl).setOnRefreshListener {
            requestOfflineList()
        }
        // The page text and the home icon run the same branch: when k.a(application) is true they
        // call j_2.a().a(true, "getOfflineDate"), otherwise they only show a message.
        requireView().findViewById<TextView>(R.id.offline_sr_text_page).setOnClickListener {
            if (k.a(application)) {
                j_2.a().a(true, "getOfflineDate")
            } else {
                showMessage("未检测到网络，返回失败，请重新尝试！")
            }
        }
        requireView().findViewById<ImageView>(R.id.outline_home).setOnClickListener {
            if (k.a(application)) {
                j_2.a().a(true, "getOfflineDate")
            } else {
                showMessage("未检测到网络，返回失败，请重新尝试！")
            }
        }
    }

    /**
     * Posts setRefreshing(true) to the refresh layout, so the spinner starts once the view can
     * handle it.
     */
    override fun showEmpty() {
        requireView().findViewById<MzRefreshLayout>(R.id.offline_srl).post {
            requireView().findViewById<MzRefreshLayout>(R.id.offline_srl).setRefreshing(true)
        }
    }

    /**
     * Sets msg as the progress dialog text and shows the dialog; hideLoading hides it again.
     */
    override fun k(msg: String) {
        progressDialog.setText(msg).show()
    }

    /**
     * Registered by tag on the event bus; the Boolean payload is never read, so any value triggers
     * a reload.
     */
    @Subscriber(tag = "refreshOffline")
    fun onRefreshEvent(isRefresh:Boolean){
        mPresenter?.loadCacheList(mUser.userId)
    }

    @Subscriber(tag = "refreshOfflineList")
    fun onRefreshListEvent(isRefresh:Boolean){
        requestOfflineList()
    }
    override fun showLoading() {
    }

    /**
     * View.post runs the spinner stop on the UI thread after pending layout work, rather than
     * changing the layout in the middle of a pass.
     */
    override fun hideLoading() {
        progressDialog.hide()
        requireView().findViewById<MzRefreshLayout>(R.id.offline_srl).post {
            requireView().findViewById<MzRefreshLayout>(R.id.offline_srl).isRefreshing = false
        }
    }

}
