/*
 * Lists locally stored backlog items in a RecyclerView inside a swipe-refresh layout. Dagger
 * injects the presenter, the backing list, a progress dialog and the application. initData binds
 * the adapter to that list and asks the presenter to load. The presenter then drives the screen
 * through showRefreshing, setContentVisible, hideLoading and refreshAdapter. Swipe-to-refresh and
 * two event-bus tags all trigger the same reload for mUser.
 */
package velsalix.com.hrssipad.newmodules.offlinecache.mvp

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jess.arms.di.component.AppComponent
import com.jess.arms.util.g_2
import com.jess.arms.util.ArmsUtils
import com.jess.arms.widget.ProgresDialog
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseActivity
import velsalix.com.hrssipad.offlinecache.di.DaggerOfflineCacheComponent
import velsalix.com.hrssipad.offlinecache.di.NewOfflineCacheModule
import velsalix.com.hrssipad.model.entity.BacklogEntity
import velsalix.com.hrssipad.offlinecache.adapter.BacklogAdapter
import velsalix.com.hrssipad.utils.ResUtils
import kotlinx.android.synthetic.main.activity_new_offline_cache.*
import org.simple.eventbus.Subscriber
import javax.inject.Inject

class NewOfflineCacheActivity : BaseActivity<NewOfflineCachePresenter>(), NewOfflineCacheView {
    private lateinit var adapter: BacklogAdapter
    @Inject
    lateinit var backlogList: ArrayList<BacklogEntity>
    @Inject
    lateinit var progressDialog: ProgresDialog
    @Inject
    lateinit var mApplication: Application


    protected fun reloadBacklog() {
        mPresenter?.loadBacklogList(mUser.userId)
    }

    override fun setupActivityComponent(appComponent: com.jess.arms.a.a.a) {

        // Fills mPresenter and the lateinit @Inject fields, so none of them may be read before
        // inject(this) has run.
        DaggerOfflineCacheComponent
            .builder()
            .appComponent(appComponent)
            .offlineCacheModule(NewOfflineCacheModule(this))
            .build()
            .inject(this)
    }

    override fun initData(bundle: Bundle?) {
        g_2.a(mApplication, offline_bar_ll)

        new_toolbar_title.text = ResUtils.getString(R.string.str_offline_cache)

        adapter = BacklogAdapter(ArmsUtils.getContext()!!, R.layout.item_backlog, backlogList)
        rv.adapter = adapter
        // The load runs after the adapter is assigned because the presenter ends by calling
        // refreshAdapter, which reads the lateinit adapter.
        mPresenter?.loadBacklogList(mUser.userId)

    }

    override fun getLayoutId(bundle: Bundle?): Int {
        O()
        return R.layout.activity_new_offline_cache
    }

    override fun showMessage(message: String) {
        ArmsUtils.showMessage(message)
    }

    override fun showRefreshing() {
        // Posting to the layout's queue applies the spinner change after the view is laid out;
        // setting it directly during setup may not show it.
        srl.post {
            srl.isRefreshing = true
        }
    }

    override fun showLoading(msg: String) {
        progressDialog.setText(msg).show()
    }


    /**
     * Both event tags only trigger a reload, and the Boolean payload is ignored.
     */
    @Subscriber(tag = "refreshOffline")
    fun onRefreshEvent(code: Boolean) {
        mPresenter?.loadBacklogList(mUser.userId)
    }

    @Subscriber(tag = "refreshOfflineList")
    fun onRefreshListEvent(code: Boolean) {
        reloadBacklog()
    }

    override fun killMyself() {
        finish()
    }

    override fun hideLoading() {
        progressDialog.hide()
        srl.post {
            srl.isRefreshing = false
        }
    }

    override fun initListener(bundle: Bundle?) {
        srl.setOnRefreshListener {
            reloadBacklog()

        }
        left_toolbar_back.setOnClickListener {
            killMyself()
        }
    }

    override fun setContentVisible(visible: Boolean) {
        if (visible) {
            srl.visibility = View.VISIBLE
            offline_task_network.visibility = View.GONE
        } else {
            srl.visibility = View.GONE
            offline_task_network.visibility = View.VISIBLE
        }
        // Both branches stop the spinner and the dialog, so an empty result does not leave the
        // refresh running.
        hideLoading()
    }

    override fun refreshAdapter() {
        adapter.notifyDataSetChanged()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

}
