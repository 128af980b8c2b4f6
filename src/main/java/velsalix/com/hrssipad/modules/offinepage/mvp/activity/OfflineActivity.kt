/*
 * Hosts the offline screen's two tabs, a sync list and a completed list, as fragments kept in one
 * container and switched by hiding one and showing the other. The radio group picks the tab
 * through showTab, which records currentTab so the button handlers know which list they act on.
 * The toolbar switch flips checkable to enter or leave multi-select mode and swaps the bottom bar
 * and buttons to match. User actions go out as tagged values through j_2.a().a, and tagged values
 * come back through the @Subscriber methods to update the select-all checkbox and the list-size
 * label.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.jess.arms.c.j_2
import com.jess.arms.widget.IconFontView
import com.luck.picture.lib.config.PictureSelectionConfig
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseActivity2
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed.CompletedWasteFragment
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync.SyncListFragment
import velsalix.com.hrssipad.di.offline.activity.DaggerActivityComponent
import velsalix.com.hrssipad.di.offline.activity.OfflineModule
import javax.inject.Inject
import org.simple.eventbus.Subscriber

class OfflineActivity : BaseActivity2<OfflinePresenter>(), OfflineView {

    @Inject
    @JvmField var application: Application? = null

    //同步Tab
    private var syncListFragment: SyncListFragment = SyncListFragment.newInstance()
    //完成Tab
    private var completedListFragment: CompletedWasteFragment = CompletedWasteFragment.newInstance()
    //多选删除模式开关
    var checkable = false
    //当前页
    var currentTab: Int = 0

    override fun getLayout(bundle: Bundle?): Int {
        // Sets the status bar colour as a side effect before returning the layout resource id.
        window.statusBarColor = resources.getColor(2131099998)
        return 2131492937
    }

    override fun setupComponent(appComponent: com.jess.arms.a.a.a) {
        // Builds the Dagger component from the app component and an OfflineModule bound to this
        // activity, then inject fills this activity's @Inject fields.
        DaggerActivityComponent
            .builder().
                apply { setAppComponent(appComponent)
                setActivityModule(OfflineModule(this@OfflineActivity)) }
            .build().inject(this)
    }

    override fun d(message: String) {
        // Empty messages are dropped; only non-empty text reaches com.jess.arms.e.b.a.
        if (message.isNotEmpty())
            com.jess.arms.e.b.a(message)
    }

    override fun r() {
        super.r()
        finish()
    }

    override fun initData(savedInstanceState: Bundle?) {
        intent?.getStringExtra("organizationId") as String
        // Always starts on tab 0, the sync list, including after recreation.
        initFragments(savedInstanceState, 0)
    }

    private fun initFragments(savedInstanceState: Bundle?, position: Int) {

        val ft = supportFragmentManager.beginTransaction()

        // On recreation the fragment manager has already restored both fragments, so they are
        // looked up by the same tags used when adding them; adding new instances here would stack
        // duplicates in the container.
        if (savedInstanceState != null) {
            syncListFragment = supportFragmentManager.findFragmentByTag("SyncListFragment") as SyncListFragment
            completedListFragment = supportFragmentManager.findFragmentByTag("CompletedListFragment") as CompletedWasteFragment
        } else {
            //Fragment容器
            ft.add(2131297073, syncListFragment, "SyncListFragment")
            ft.add(2131297073, completedListFragment, "CompletedListFragment")
        }
        // Both fragments share one container, and showTab's own transaction hides whichever one is
        // not current, so only one is visible.
        ft.commit()
        showTab(position)
    }


    override fun initListeners(savedInstanceState: Bundle?) {
        findViewById<IconFontView>(R.id.sync_offline_finish).setOnClickListener {
            // Sends true under the offlineSize tag before closing, the same as the back-key path
            // in onKeyDown.
            j_2.a().a(true, "offlineSize")
            r()
        }

        findViewById<ImageView>(R.id.sync_data_switch).setOnClickListener {
            // Leaving multi-select mode hides the bottom bar and shows sync_all_continue; entering
            // it does the reverse, sends true under offlineShowCheckbox and also resets
            // offlineSyncSelectAll to false.
            if (checkable) {
                findViewById<ImageView>(R.id.sync_data_switch).setImageResource(2131231074)
                findViewById<RelativeLayout>(R.id.offline_bottom_layout).visibility = View.GONE
                findViewById<Button>(R.id.sync_all_continue).visibility = View.VISIBLE
                checkable = false
                j_2.a().a(false, "offlineShowCheckbox")
            } else {
                findViewById<ImageView>(R.id.sync_data_switch).setImageResource(2131231073)
                findViewById<RelativeLayout>(R.id.offline_bottom_layout).visibility = View.VISIBLE
                findViewById<Button>(R.id.sync_all_continue).visibility = View.GONE
                checkable = true
                j_2.a().a(true, "offlineShowCheckbox")
                j_2.a().a(false, "offlineSyncSelectAll")
            }
        }


        // Any tab change also leaves multi-select mode, resetting the switch icon, hiding the
        // bottom bar and sending false under offlineShowCheckbox, so checkable does not stay true
        // across a tab switch.
        findViewById<RadioGroup>(R.id.offline_sync_radio_group).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.offline_radio_sync -> {
                    showTab(0)
                    findViewById<ImageView>(R.id.sync_data_switch).setImageResource(2131231074)
                    findViewById<RelativeLayout>(R.id.offline_bottom_layout).visibility = View.GONE
                    findViewById<Button>(R.id.sync_all_continue).visibility = View.VISIBLE
                    checkable = false
                    j_2.a().a(false, "offlineShowCheckbox")
                }
                R.id.offline_radio_completed -> {
                    showTab(1)
                    findViewById<ImageView>(R.id.sync_data_switch).setImageResource(2131231074)
                    findViewById<RelativeLayout>(R.id.offline_bottom_layout).visibility = View.GONE
                    checkable = false
                    j_2.a().a(false, "offlineShowCheckbox")
                }
                else -> {

                }
            }
        }


        findViewById<CheckBox>(R.id.checkbox_select_all).setOnClickListener {
            // Forwards the checkbox state as it stands after the click, so a click that checks it
            // sends true.
            j_2.a().a(findViewById<CheckBox>(R.id.checkbox_select_all).isChecked, "offlineSyncSelectAll")
        }


        findViewById<Button>(R.id.sync_all_continue).setOnClickListener {
            // Only the sync tab reacts; on tab 1 the click does nothing.
            if (currentTab == 0) {
                j_2.a().a(0, "offlineSelectUpload")
            }
        }

        findViewById<Button>(R.id.offline_delete_select_item).setOnClickListener {
            // The tag depends on currentTab: 0 uses offlineDeleteSelectedSync, 1 uses
            // offlineDeleteSelectedCompleted, and any other value sends nothing.
            if (currentTab == 0) {
                j_2.a().a(true, "offlineDeleteSelectedSync")
            } else if (currentTab == 1) {
                j_2.a().a(true, "offlineDeleteSelectedCompleted")
            }
        }
    }

    companion object

    private fun showTab(position: Int) {
        // currentTab is written first; positions other than 0 or 1 change only currentTab and
        // leave both fragments and the size row as they were.
        currentTab = position
        val ft = supportFragmentManager.beginTransaction()
        when (position) {
            0 -> {
                ft.hide(completedListFragment)
                ft.show(syncListFragment)
                // commitAllowingStateLoss lets the switch go through even after the activity state
                // has been saved, at the cost of the change possibly not being restored.
                ft.commitAllowingStateLoss()
                // The upload-size row belongs to the sync tab only and is hidden for tab 1.
                findViewById<RelativeLayout>(R.id.sync_upload_data_size_layout).visibility = View.VISIBLE

            }
            1 -> {
                ft.hide(syncListFragment)
                ft.show(completedListFragment)
                ft.commitAllowingStateLoss()
                findViewById<RelativeLayout>(R.id.sync_upload_data_size_layout).visibility = View.GONE
            }
        }
    }


    /**
     * Setting isChecked from code does not fire the checkbox's click listener, so this update is
     * not sent back out under offlineSyncSelectAll.
     */
    @Subscriber(tag = "offlineSyncSelectAllStatus")
    fun offlineSelectAll(isSelectedAll: Boolean) {
        findViewById<CheckBox>(R.id.checkbox_select_all).isChecked = isSelectedAll
    }

    @Subscriber(tag = "offlineSyncListSize")
    fun offlineSyncListSize(size: Int) {
        // For a size of 5 the label reads 同步数据(5).
        findViewById<TextView>(R.id.sync_list_size_text).text = "同步数据($size)"
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back-key event is handled; repeats while the key is held (repeatCount
        // above 0) go to the default handling, and the safe call skips onCancel when no listener
        // is set.
        if (keyCode == KeyEvent.KEYCODE_BACK && 0 === event.repeatCount) {
            PictureSelectionConfig.listener?.onCancel()
            j_2.a().a(true, "offlineSize")
            finish()
            // Returning true consumes the event so the default back handling does not also run.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Satisfies OfflineView by returning this activity itself.
     */
    override fun getActivity(): Activity {
        return this
    }

}
