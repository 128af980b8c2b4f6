/*
 * Runs the main screen: three tab fragments (web home, offline cache, my) share one container and
 * are switched by hiding and showing them, while the same activity drives app APK updates, H5
 * plugin updates, NFC reads and status bar and tab styling. Most input arrives as EventBus events
 * handled by the @Subscriber methods, or as MainView calls from the presenter such as
 * showUpdateDialog, showUpdateDialogWithType, showSpeedTestResult and showAuthorities. Shared
 * flags (currentTab, isH5UpdatePending, isUpdateSkipped, isResumed, isLowNetUpdatePending) carry
 * state between these calls. The injected dialogs are lateinit, so injectComponent must run before
 * any handler touches them.
 */
package velsalix.com.hrssipad.modules.main.mvp

import android.app.ActivityManager
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import com.google.gson.internal.LinkedTreeMap
import com.jess.arms.widget.CommonDialog
import com.jess.arms.widget.IconFontView
import com.jess.arms.widget.ProgresDialog
import com.mz.offlinecache.utils.InspectionDbUtils
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsDownloader

import java.io.File
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.AppInitializer
import velsalix.com.hrssipad.app.BaseActivity2
import velsalix.com.hrssipad.app.MzApplication
import velsalix.com.hrssipad.broadcasts.JPushReceiver
import velsalix.com.hrssipad.model.entity.JPushUpdateEntity
import velsalix.com.hrssipad.model.entity.UpdateEntity
import velsalix.com.hrssipad.model.entity.UserAuthorityEntity
import velsalix.com.hrssipad.model.params.MainTabParams
import velsalix.com.hrssipad.di.mzweb.receiver.MzJsCallBackImpl
import velsalix.com.hrssipad.modules.login.mvp.ui.activity.LoginActivity
import velsalix.com.hrssipad.di.main.DaggerMainComponent
import velsalix.com.hrssipad.di.main.MainModule
import velsalix.com.hrssipad.modules.my.mvp.ui.fragment.MyFragment
import velsalix.com.hrssipad.modules.mzweb.mvp.ui.activity.MzWebActivity
import velsalix.com.hrssipad.modules.mzweb.mvp.fragment.MzWebFragment
import velsalix.com.hrssipad.di.backlog.injector.OfflineCacheFragment
import velsalix.com.hrssipad.modules.watercamera.data.WaterCameraSp
import velsalix.com.hrssipad.modules.workbench.mvp.ui.activity.BacklogScanActivity
import velsalix.com.hrssipad.newmodules.ability.mvp.AbilityActivity
import velsalix.com.hrssipad.rfid.RfidManager
import velsalix.com.hrssipad.utils.LogoutUtils
import velsalix.com.hrssipad.utils.MaxLoadUtils
import velsalix.com.hrssipad.utils.NfcUtils
import velsalix.com.hrssipad.utils.ResUtils
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.utils.device.checkSpecialModel
import velsalix.com.hrssipad.utils.mz.UserUtils
import velsalix.com.hrssipad.widget.BgRoundView
import velsalix.com.hrssipad.widget.UpdateDialog
import velsalix.com.hrssipad.widget.UpdateDialog2
import velsalix.com.hrssipad.widget.toJson

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * The presenter drives the screen through MainView; the CommonDialog confirm clears the cache and
 * then logs out.
 */
class MainActivity : BaseActivity2<MainPresenter>(), MainView, CommonDialog.OnClickListener {

    /**
     * Tab index: 0 is home, 1 is offline cache, 2 is my. selectTab and updateTabVisibility set it,
     * and onSaveInstanceState writes it under "index".
     */
    private var currentTab = 0
    /**
     * onUpdMainTabColor replaces both tab colors and falls back to these same literals when its
     * params are empty.
     */
    private var selectedTabColor = Color.parseColor("#264AFF")
    private var defaultTabColor = Color.parseColor("#0A1B33")
    /**
     * One Timer serves both the delayed logout check and the plus-button task. onDestroy cancels
     * it, and java.util.Timer throws IllegalStateException on any schedule made after that.
     */
    private val tabTimer = Timer() //定时器

    /**
     * installApk sets this and the install dialog's confirm reads it. While it is null, that
     * confirm does nothing.
     */
    private var apkFile: File? = null
    /**
     * Set when an H5 update is announced. It is cleared when the update is applied or moved to the
     * low-net path. While it is true and no skip is set, onAppResumedEvent shows the dialog again.
     */
    private var isH5UpdatePending: Boolean = false
    /**
     * Follows the onActivityResumed and onActivityPaused events, not this activity's own
     * lifecycle. onH5UpdateEvent checks it before asking the presenter to check for updates.
     */
    private var isResumed = false
    /**
     * Set only when a non-forced speed test fails. After that, each resume that shows the H5
     * dialog again also shows the low-net dialog.
     */
    private var isLowNetUpdatePending = false
    /**
     * Holds the last value from the newSetMainStatusBar event. getLayoutId calls initStatusBar
     * only while it is false.
     */
    private var isStatusBarTranslucent = false // 状态栏是否沉浸式
    /**
     * When true, confirming the H5 dialog skips the speed test and applies the update at once, and
     * a failed speed test applies it anyway.
     */
    var isH5UpdateForced = false // 插件是否强制更新
        private set

    /**
     * Set by the forced H5 path or by setUpdateSkipped. It blocks the appUpdate event check and
     * the dialog shown again on resume.
     */
    private var isUpdateSkipped = false  // 默认不跳过更新
    /**
     * getOfflineData refreshes the tabs only when the event value equals this flag, so with its
     * initial true only a true event has an effect.
     */
    private var isHomeTabActive = true
    /**
     * Filled by onH5UpdateEvent or showUpdateDialogWithType, and read later by the low-net
     * callback and applyH5Update.
     */
    private lateinit var jPushUpdateEntity: JPushUpdateEntity
    /**
     * These three instances are created eagerly. initFragments swaps them for the fragment
     * manager's copies when state is restored.
     */
    private var homeFragment = MzWebFragment.create()

    private var offlineCacheFragment = OfflineCacheFragment.newInstance()
    private var myFragment = MyFragment.newInstance()

    /**
     * Set only in showUpdateDialogWithType, which is why the low-net callback checks isInitialized
     * before reading it.
     */
    private lateinit var updateResult: UpdateEntity.Result

    @Inject
    lateinit var mApplication: Application

    /**
     * Only the first NFC id this instance reads goes to MzJsCallBackImpl.sendNfcId. Every read is
     * still posted on EventBus.
     */
    private var nfcIdReported = false

    /**
     * onActivityResult matches the overlay settings screen's result by this code.
     */
    private val OVERLAY_REQUEST_CODE = 1001

    @Inject
    lateinit var progresDialog: ProgresDialog

    @Inject
    lateinit var updateDialog: UpdateDialog

    @Inject
    lateinit var h5UpdateDialog: UpdateDialog2

    @Inject
    lateinit var lowNetDialog: com.jess.arms.d.b

    @Inject
    lateinit var permissionDialog: com.jess.arms.d.b

    /**
     * The install dialog's confirm dismisses updateDialog and passes apkFile to the presenter.
     */
    @Inject
    lateinit var installApkDialog: com.jess.arms.d.a

    @Inject
    lateinit var failNetDialog: com.jess.arms.d.b


    /**
     * updateTabVisibility may set currentTab to 1 when offline, but selectTab(0) then shows the
     * home fragment and resets currentTab to 0. The offline state only decides which tab buttons
     * are visible.
     */
    @Subscriber(tag = "getOfflineDate")
    fun getOfflineData(it: Boolean) {
        if (isHomeTabActive == it) {
            updateTabVisibility()
            selectTab(0)
        }
    }

    /**
     * MaxLoadUtils.TENCENT_X5_UPLOAD counts retries. Each accepted event adds one, shows the
     * progress text, resets QbSdk, initialises X5 again and restarts TbsDownloader. Once the
     * counter reaches MAX_TENCENT_X5_UPLOAD, later events return at once.
     */
    @Subscriber(tag = "filePreviewDownloadProgress")
    fun filePreviewDownloadProgress(progress: Int) {
        if (MaxLoadUtils.TENCENT_X5_UPLOAD >= MaxLoadUtils.MAX_TENCENT_X5_UPLOAD) {
            return
        }
        MaxLoadUtils.TENCENT_X5_UPLOAD += 1
        progresDialog.setText("正在加载插件" + progress + "%")
        progresDialog.show()
        QbSdk.reset(mApplication)
        AppInitializer().initX5(mApplication)
        TbsDownloader.startDownload(mApplication)//重新下载
    }

    /**
     * Closes the progress dialog opened by filePreviewDownloadProgress. The text is set just
     * before the dialog is dismissed.
     */
    @Subscriber(tag = "againDownloadFilePreview")
    fun againDownloadFilePreview(it: Boolean) {
        progresDialog.setText("插件下载完成")
        progresDialog.dismiss()
    }

    @Subscriber(tag = "downloadSuccessFilePreview")
    fun appFilePreview(it: Boolean) {
    }

    /**
     * Acts only when H5UPDATE is set and the stored version is lower. With a stored version of 3,
     * a push of 5 is kept as pending and a push of 3 is ignored. If the dialog is hidden or the
     * app is not resumed, the pending flag lets onAppResumedEvent show it later.
     */
    @Subscriber(tag = "h5Update")
    fun onH5UpdateEvent(update: JPushUpdateEntity) {
        if (update.H5UPDATE) {
            if (SpUtils.getInstance().h5Version < update.H5Version) {
                jPushUpdateEntity = update
                h5UpdateDialog.setUpdateEntity(update)
                isH5UpdatePending = true

                if (!h5UpdateDialog.isShowing && isResumed) {
                    mPresenter?.checkAppUpdate("h5Update")
                }
            }
        }
    }

    /**
     * Builds a fresh entity from result.h5Version, keeps result for the low-net callback, marks
     * the update pending and shows the H5 dialog unless it is already showing.
     */
    override fun showUpdateDialogWithType(result: UpdateEntity.Result, type: String) {
        updateResult = result
        jPushUpdateEntity = JPushUpdateEntity()
        jPushUpdateEntity.H5Version = result.h5Version
        jPushUpdateEntity.H5UPDATE = true

        h5UpdateDialog.setUpdateEntity(jPushUpdateEntity)
        isH5UpdatePending = true

        if (!h5UpdateDialog.isShowing) {
            h5UpdateDialog.show()
        }
    }

    /**
     * 事件监听器，未跳过更新时检查应用更新
     */
    @Subscriber(tag = "appUpdate")
    fun onAppUpdateEvent(event: Boolean) {
        if (!isUpdateSkipped) {
            mPresenter?.checkAppUpdate("")
        }
    }


    /**
     * 事件监听器，用于触发检查权限操作
     */
    @Subscriber(tag = "onActivityAuthority")
    fun onActivityAuthority(event: Boolean) {
        mPresenter?.loadOrg()
    }

    @Subscriber(tag = "showBottom")
    fun onEventShowBottom(event: Boolean) {
        // runOnUiThread lets this handler be called from any thread. The log lines read the
        // visibility back after it is set.
        runOnUiThread {
            findViewById<View>(R.id.nav_view).visibility = if (event) View.VISIBLE else View.GONE
            com.jess.arms.e.i_2.a("TabLog", "MainActivity onEventShowBottom:$event")

            val navView = findViewById<FrameLayout>(R.id.nav_view)
            com.jess.arms.e.i_2.a("TabLog", "MainActivity nav_view:${navView.visibility}")
            val radioGroup = findViewById<RadioGroup>(R.id.tab_radio_group)
            com.jess.arms.e.i_2.a("TabLog", "MainActivity tab_radio_group:${radioGroup.visibility}")

        }
    }

    override fun getActivity(): Activity {
        return this
    }

    @Subscriber(tag = "appMainActivityTheme")
    fun onAppActivityTheme(colorStr: String) {
        // An empty string restores the toolbar_color resource. Any other value goes through
        // Color.parseColor, which throws IllegalArgumentException on text it cannot parse.
        runOnUiThread {
            com.jess.arms.e.j_2.a("设置颜色了===》$colorStr")
            if (colorStr.isEmpty()) {
                window.statusBarColor = resources.getColor(R.color.toolBar_color)
                updateStatusBarColor(false)
            } else {
                window.statusBarColor = Color.parseColor(colorStr)
                updateStatusBarColor(false)
            }
        }

    }


    @Subscriber(tag = "appTopColor")
    fun onTopColor(event: Boolean) {
    }

    /**
     * Offline: currentTab becomes 1, both home buttons are hidden and both offline-cache buttons
     * are shown. Online: the reverse, with currentTab 0. Both radio groups are updated so they
     * stay in step.
     */
    private fun updateTabVisibility() {
        val isNetworkAvailable = com.jess.arms.e.k.a(mApplication)

        if (isNetworkAvailable) {
            currentTab = 0
            findViewById<RadioButton>(R.id.new_tab_home).visibility = View.VISIBLE
            findViewById<RadioButton>(R.id.new_tab_home2).visibility = View.VISIBLE
            findViewById<RadioButton>(R.id.new_tab_offline_cache).visibility = View.GONE
            findViewById<RadioButton>(R.id.new_tab_offline_cache2).visibility = View.GONE
        } else {
            currentTab = 1
            findViewById<RadioButton>(R.id.new_tab_home).visibility = View.GONE
            findViewById<RadioButton>(R.id.new_tab_home2).visibility = View.GONE
            findViewById<RadioButton>(R.id.new_tab_offline_cache).visibility = View.VISIBLE
            findViewById<RadioButton>(R.id.new_tab_offline_cache2).visibility = View.VISIBLE
        }
    }

    /**
     * Runs on the Timer thread. It acts only when the stored "appLogout" string equals "appLogout"
     * and the top task's activity is not LoginActivity. It then clears the login data and starts
     * LoginActivity, so a screen that already shows login is not opened twice.
     */
    class LogoutCheckTask : TimerTask() {
        override fun run() {
            if (SpUtils.getInstance().getString("appLogout", "") == "appLogout") {
                val topActivity = (com.jess.arms.base.d_2.c()?.getSystemService(
                    Context.ACTIVITY_SERVICE) as ActivityManager?)?.getRunningTasks(1)?.get(0)?.topActivity as ComponentName
                if (topActivity.className != LoginActivity::class.java.canonicalName) {
                    SpUtils.getInstance().clearLogin()
                    com.jess.arms.c.h_2.g().f()
                    com.jess.arms.e.b.a(Intent(com.jess.arms.base.d_2.c(), LoginActivity::class.java))
                }
            }
        }

    }

    @Subscriber(tag = "appLogout")
    fun onAppLogout(event: Boolean) {
        scheduleLogoutCheck()
    }

    /**
     * Runs the logout check 2000 ms later on the shared timer.
     */
    private fun scheduleLogoutCheck() {
        tabTimer.schedule(LogoutCheckTask(), 2000)
    }

    @Subscriber(tag = "newSetMainStatusBar")
    fun onSetStatusBarTranslucent(event: Boolean) {
        com.jess.arms.e.i_2.a("TabLog", "onSetStatusBarTranslucent ===> $event")
        if (isStatusBarTranslucent != event) {
            if (!event) {
                com.jaeger.library.a.b(this, 0, null)
                com.jaeger.library.a.b(this)
            } else {
                BaseActivity2.setStatusBarColor(this, resources.getColor(R.color.white))
            }
        }
        isStatusBarTranslucent = event
        findViewById<View>(R.id.nav_view).bringToFront()
    }

    @Subscriber(tag = "newSetMainStatusBarV2")
    fun onSetStatusBarTranslucent(event: LinkedTreeMap<String, Any>) {
        com.jess.arms.e.j_2.a("调用了更改状态栏 ===》 ${toJson(event)}")
        val statusBar = event["setStatusBar"] as Boolean
        onSetStatusBarTranslucent(statusBar)

        if (event.containsKey("color")) {
            runOnUiThread {
                val colorStr = event["color"] as String
                window.statusBarColor = Color.parseColor(colorStr)
                updateStatusBarColor(false)
            }
        }
    }

    @Subscriber(tag = "updMainTabColor")
    fun onUpdMainTabColor(params: MainTabParams) {
        com.jess.arms.e.j_2.a("onUpdMainTabColor --->${toJson(params)}")
        if (!TextUtils.isEmpty(params.main_tab_default_text_color)) {
            defaultTabColor = Color.parseColor(params.main_tab_default_text_color)
        } else {
            defaultTabColor = Color.parseColor("#0A1B33")
        }
        if (!TextUtils.isEmpty(params.main_tab_selected_text_color)) {
            selectedTabColor = Color.parseColor(params.main_tab_selected_text_color)
        } else {
            selectedTabColor = Color.parseColor("#264AFF")
        }
        selectTab(currentTab)

        if (!TextUtils.isEmpty(params.main_tab_fab_bg_color)) {
            findViewById<BgRoundView>(R.id.new_tab_plus).setCircleColor(params.main_tab_fab_bg_color)
        } else {
            findViewById<BgRoundView>(R.id.new_tab_plus).setCircleColor("#264AFF")
        }
    }


    /**
     * The dialog can be cancelled unless isUpgrade is "1". On start, an archive at
     * Downloads/exampleapp/exampleapp.apk that passes isOwnPackageArchive is installed directly,
     * and anything else leads to downloading result.appUrl.
     */
    override fun showUpdateDialog(result: UpdateEntity.Result) {
        updateDialog.setCancelable("1" != result.isUpgrade)
        updateDialog.setDownloadListener(object : UpdateDialog.DownloadListener {
            override fun onStart() {
                val apkPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString() + "/exampleapp/exampleapp.apk"

                val apkFile = File(apkPath)
                if (apkFile.exists() && isOwnPackageArchive(apkFile)) {

                    apkFile?.let { mPresenter?.installApk(it) }
                } else {
                    mPresenter!!.downloadApk(result.appUrl)
                }
            }
        })
        updateDialog.setUpdateInfo(result)
        updateDialog.show()
    }

    /**
     * All of these must hold: same package name, a higher versionCode, and equal non-empty
     * signature sets. For example, with 40 installed, an archive with versionCode 41 and the same
     * signatures passes, while 40 fails. Any exception counts as false.
     */
    private fun isOwnPackageArchive(file: File): Boolean {
        return try {
            @Suppress("DEPRECATION")
            val archive = packageManager.getPackageArchiveInfo(file.absolutePath, PackageManager.GET_SIGNATURES)
                ?: return false
            if (archive.packageName != packageName) return false
            @Suppress("DEPRECATION")
            val installed = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            // An archive no newer than the installed app is no update: the new one is downloaded.
            @Suppress("DEPRECATION")
            if (archive.versionCode <= installed.versionCode) return false
            @Suppress("DEPRECATION")
            val archiveSigs = archive.signatures?.toSet() ?: return false
            @Suppress("DEPRECATION")
            archiveSigs.isNotEmpty() && archiveSigs == installed.signatures?.toSet()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Resets the progress to 0 before the presenter reports any progress.
     */
    override fun onDownloadStart() {
        updateDialog.setProgress(0)
        updateDialog.onDownloadStatus(300)
    }

    override fun showDownloadProgress(progress: Int) {
        updateDialog.setProgress(progress)
    }

    /**
     * Keeps the file and asks the user first. The actual install runs when the install dialog's
     * confirm calls mPresenter.installApk.
     */
    override fun installApk(apkFile: File) {
        this.apkFile = apkFile
        updateDialog.onDownloadStatus(200)
        installApkDialog.show()
    }

    override fun onCancelClick() {
    }

    /**
     * The cache is cleaned before logout, the same order applyH5Update uses.
     */
    override fun onConfirmClick(dialog: CommonDialog?) {
        LogoutUtils.cleanCache(mApplication)
        LogoutUtils.logout(mApplication)
        dialog?.dismiss()
    }

    fun updateStatusBarColor(isDarkColor: Boolean) {
    }

    override fun showCheckResult(checkResult: Int) {
        WaterCameraSp.getInstance().checkResult = checkResult
    }

    override fun injectComponent(appComponent: com.jess.arms.a.a.a) {
        DaggerMainComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .mainModule(MainModule(this))
            .build()
            .inject(this)
    }

    /**
     * The status bar is set up before the layout id is returned, and only while the bar is not
     * translucent.
     */
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        if (!isStatusBarTranslucent) {
            initStatusBar()
        }
        return R.layout.main_activity
    }

    /**
     * Without a token the activity starts LoginActivity and returns before any fragment is added,
     * so nothing below runs. waterCameraFlip of -1 is computed once from checkSpecialModel and
     * then kept.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (TextUtils.isEmpty(SpUtils.getInstance().token)) {
            com.jess.arms.e.b.a(Intent(mApplication, LoginActivity::class.java))
            com.jess.arms.e.b.c()
            return
        }

        handleNfcIntent(intent)

        if (SpUtils.getInstance().getArrowAppAgreement() == 1) {
            if (SpUtils.getInstance().showArrowDialog()) {
                MzApplication.initArrowAgreement()
                RfidManager.getInstance().register(this)
            }
        }


        com.jess.arms.e.j_2.a("model===>" + Build.MODEL + "=====" + Build.MANUFACTURER)


        InspectionDbUtils.init(this)
        //6.0需要动态申，权限。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without overlay permission the permission dialog is shown. With it, both update
            // dialogs get overlay mode turned on.
            if (!Settings.canDrawOverlays(mApplication)) {
                permissionDialog.show()
            } else {
                h5UpdateDialog.setOverlay(true)
                lowNetDialog.c(true)
            }
        }
        mPresenter?.requestPermissions()
        updateTabVisibility()

        initFragments(savedInstanceState, currentTab)
        mPresenter?.checkCustomFlag()
        if (SpUtils.getInstance().waterCameraFlip == -1) {
            SpUtils.getInstance().waterCameraFlip = if (checkSpecialModel()) 1 else 0
        }
    }

    /**
     * The tags used by add and by findFragmentByTag must match. After a restore, each cast throws
     * if a fragment is missing. The adding transaction is committed before selectTab starts its
     * own.
     */
    private fun initFragments(savedInstanceState: Bundle?, index: Int) {

        val fm = supportFragmentManager
        val ft = supportFragmentManager.beginTransaction()

        if (savedInstanceState != null) {
            homeFragment = fm.findFragmentByTag("MenusFragment") as MzWebFragment
            myFragment = fm.findFragmentByTag("MyFragment") as MyFragment

            offlineCacheFragment = fm.findFragmentByTag("OfflineCacheFragment") as OfflineCacheFragment
        } else {
            ft.add(R.id.main_content, homeFragment, "MenusFragment")
            ft.add(R.id.main_content, myFragment, "MyFragment")

            ft.add(R.id.main_content, offlineCacheFragment, "OfflineCacheFragment")
        }
        ft.commit()
        selectTab(index)
    }

    /**
     * Runs selectTab again with the field's value so the checked buttons and visible fragment
     * agree after restore.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        selectTab(currentTab)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("index", currentTab)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
    /**
     * Reselects the current tab. Tabs 0 and 2 post an onResumeActivity notice, and tab 1 posts
     * none. The archive check marks status 200 if a valid APK is already waiting. NfcUtils is
     * constructed before mNfcAdapter is read, and foreground dispatch is paired with the disable
     * call in onPause.
     */
    override fun onResume() {
        super.onResume()
        selectTab(currentTab)
        when (currentTab) {
            0 -> com.jess.arms.c.j_2.a().a("onResumeActivity", "newHomeFragment")
            2 -> com.jess.arms.c.j_2.a().a("onResumeActivity", "newMyFragment")
        }

        //判断apk是否下载完成可以进行更新
        val apkPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .toString() + "/exampleapp/exampleapp.apk"

        val apkFile = File(apkPath)
        if (apkFile.exists() && isOwnPackageArchive(apkFile)) {
            updateDialog.onDownloadStatus(200)
        }
        NfcUtils(this)
        NfcUtils.mNfcAdapter?.enableForegroundDispatch(this, NfcUtils.mPendingIntent, null, null)

    }

    /**
     * Only the home tab's bottom bar follows this event. On the other tabs it is ignored.
     */
    @Subscriber(tag = "onResumeShowBottom")
    fun onResumeShowBottom(event: Boolean) {
        if (currentTab == 0) {
            findViewById<View>(R.id.nav_view).visibility = if (event) View.VISIBLE else View.GONE
        }
    }

    /**
     * With foreground dispatch enabled, NFC tags read while this activity is on top arrive here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNfcIntent(intent)
    }

    /**
     * A null action compares unequal to all three NFC actions, so a plain launch intent is
     * ignored.
     */
    private fun handleNfcIntent(intent: Intent) {
        val action: String? = intent.action
        Log.i(TAG, "action:$action")
        Log.i(TAG, "action:$intent")
        if (action.equals(NfcAdapter.ACTION_NDEF_DISCOVERED) || action.equals(NfcAdapter.ACTION_TECH_DISCOVERED) || action.equals(NfcAdapter.ACTION_TAG_DISCOVERED)) {
            val nfcIdHex = NfcUtils.readNFCId(intent)
            if (!nfcIdReported) {
                MzJsCallBackImpl.sendNfcId(nfcIdHex)
                nfcIdReported = true
            }

            com.jess.arms.e.j_2.a(TAG, "nfc_id===>$nfcIdHex")

            EventBus.getDefault().post(nfcIdHex, "nfcGetId")
        }
    }

    /**
     * Closes the progress dialog and stops NFC foreground dispatch, pairing with onResume.
     */
    override fun onPause() {
        super.onPause()

        if (progresDialog.isShowing) {
            progresDialog.dismiss()
        }

        NfcUtils.mNfcAdapter?.disableForegroundDispatch(this)
    }

    /**
     * Each case shows one fragment and hides the other two. commitAllowingStateLoss lets this run
     * from onResume or event handlers even after state has been saved. Tab 1 leaves the text
     * colors alone. Any other index commits nothing.
     */
    private fun selectTab(tabIndex: Int) {
        val ft = supportFragmentManager.beginTransaction()

        when (tabIndex) {
            0 -> {
                currentTab = 0
                findViewById<RadioButton>(R.id.new_tab_home).isChecked = true
                ft.hide(offlineCacheFragment)
                ft.hide(myFragment)
                ft.show(homeFragment)
                ft.commitAllowingStateLoss()
                com.jess.arms.c.j_2.a().a(true, "MenusFragmentWebView")
                findViewById<RadioButton>(R.id.new_tab_home).setTextColor(selectedTabColor)
                findViewById<RadioButton>(R.id.new_tab_my).setTextColor(defaultTabColor)

                findViewById<RadioButton>(R.id.new_tab_home2).setTextColor(selectedTabColor)
                findViewById<RadioButton>(R.id.new_tab_my2).setTextColor(defaultTabColor)
            }

            1 -> {
                currentTab = 1
                findViewById<RadioButton>(R.id.new_tab_offline_cache).isChecked = true
                ft.show(offlineCacheFragment)
                ft.hide(myFragment)
                ft.hide(homeFragment)
                ft.commitAllowingStateLoss()
            }

            2 -> {
                currentTab = 2
                findViewById<RadioButton>(R.id.new_tab_my).isChecked = true
                ft.hide(offlineCacheFragment)
                ft.hide(homeFragment)
                ft.show(myFragment)
                ft.commitAllowingStateLoss()
                com.jess.arms.c.j_2.a().a(true, "MyFragmentWebView")
                findViewById<RadioButton>(R.id.new_tab_home).setTextColor(defaultTabColor)
                findViewById<RadioButton>(R.id.new_tab_my).setTextColor(selectedTabColor)

                findViewById<RadioButton>(R.id.new_tab_home2).setTextColor(defaultTabColor)
                findViewById<RadioButton>(R.id.new_tab_my2).setTextColor(selectedTabColor)
            }

        }
    }

    override fun initEvents(savedInstanceState: Bundle?) {

        // The plus button rotates 180 degrees over 350 ms. After a 100 ms delay, staff with
        // exactly one authority open its authUrl directly, staff with more open AbilityActivity,
        // and others open BacklogScanActivity. The staff path expects the list that
        // showAuthorities stored in the button's tag.
        findViewById<BgRoundView>(R.id.new_tab_plus).setOnClickListener {
            findViewById<BgRoundView>(R.id.new_tab_plus).animate().rotationBy(180f).setDuration(350)
            com.jess.arms.e.b.a(intent)
            tabTimer.schedule(object : TimerTask() {
                override fun run() {
                    if (UserUtils.checkStaff()) {
                        //员工
                        val auths = findViewById<BgRoundView>(R.id.new_tab_plus).tag as ArrayList<UserAuthorityEntity>
                        if (auths.size == 1) {
                            MzWebActivity.start(mApplication, auths[0].authUrl)

                        } else {
                            com.jess.arms.e.b.a(Intent(com.jess.arms.e.b.b(), AbilityActivity::class.java))
                        }
                    } else {
                        com.jess.arms.e.b.a(Intent(com.jess.arms.e.b.b(), BacklogScanActivity::class.java))
                    }
                    overridePendingTransition(R.anim.sk_processing, 0)
                }
            }, 100)
        }

        // Both radio groups map to the same tab indices. showAuthorities decides which of them is
        // visible.
        findViewById<RadioGroup>(R.id.tab_radio_group).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.new_tab_my -> {
                    selectTab(2)
                    com.jess.arms.c.j_2.a().a("clickActivity", "newMyFragment")
                }

                R.id.new_tab_offline_cache -> {
                    selectTab(1)

                }

                R.id.new_tab_home -> {
                    selectTab(0)
                    com.jess.arms.c.j_2.a().a("clickActivity", "newHomeFragment")
                }
            }
        }

        findViewById<RadioGroup>(R.id.tab_radio_group2).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.new_tab_my2 -> {
                    selectTab(2)
                    com.jess.arms.c.j_2.a().a("clickActivity", "newMyFragment")
                }

                R.id.new_tab_offline_cache2 -> {
                    selectTab(1)
                }

                R.id.new_tab_home2 -> {
                    selectTab(0)
                    com.jess.arms.c.j_2.a().a("clickActivity", "newHomeFragment")
                }
            }
        }

        // Confirming applies the stored H5 update only when the last result has isWeaknetUpgrade
        // "1". Otherwise nothing happens.
        lowNetDialog.a(object : com.jess.arms.d.b.a {
            override fun a(dialog: com.jess.arms.d.b?) {
                // updateResult and jPushUpdateEntity are lateinit. This callback reads both only
                // after an update result has been delivered, which also sets jPushUpdateEntity.
                if (::updateResult.isInitialized && updateResult.isWeaknetUpgrade != null && "1" == updateResult.isWeaknetUpgrade) {
                    isH5UpdatePending = false
                    applyH5Update(jPushUpdateEntity)
                }
            }

            override fun a() {
                lowNetDialog.dismiss()
            }
        })

        // API 26 and above opens the overlay settings without package data. API 23 to 25 adds this
        // app's package URI. The dialog is closed either way.
        permissionDialog.a(object : com.jess.arms.d.b.a {
            override fun a(dialog: com.jess.arms.d.b?) {
                if (Build.VERSION.SDK_INT >= 26) {
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    startActivityForResult(intent, OVERLAY_REQUEST_CODE)
                } else if (Build.VERSION.SDK_INT >= 23) {
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    intent.data = Uri.parse("package:$packageName")
                    startActivityForResult(intent, OVERLAY_REQUEST_CODE)
                }
                dialog?.dismiss()
            }

            override fun a() {

            }
        })

        // Forced updates set the skip flag and apply at once. Otherwise, when the network check
        // passes, a speed test runs with the dialog showing loading; when it fails, the error tip
        // and the low-net dialog are shown.
        h5UpdateDialog.setCallback { updateEntity ->
            if (isH5UpdateForced) {
                isUpdateSkipped = true

                applyH5Update(updateEntity!!)
            } else {
                if (com.jess.arms.e.k.a(mApplication)) {
                    h5UpdateDialog.setLoading(true)
                    mPresenter?.testDownloadSpeed(updateEntity!!)
                } else {
                    com.jess.arms.e.b.a(ResUtils.getString(R.string.network_error_tip))
                    lowNetDialog.show()
                }
            }
        }

        // Retries the APK download only while updateDialog is still showing.
        failNetDialog.a(object : com.jess.arms.d.b.a {
            override fun a(dialog: com.jess.arms.d.b?) {

                if (updateDialog.isShowing) {
                    updateDialog.onDownloadClick(mApplication)
                    failNetDialog.dismiss()
                }
            }

            override fun a() {
                failNetDialog.dismiss()
            }
        })

        installApkDialog.a { dialog ->
            updateDialog.dismiss()
            apkFile?.let { mPresenter?.installApk(it) }
        }
    }

    /**
     * When the check passes and the test connected, the update is applied. When either fails, a
     * forced update is still applied, and a non-forced one moves from pending to low-net pending
     * and shows the low-net dialog.
     */
    override fun showSpeedTestResult(connected: Boolean, updateEntity: JPushUpdateEntity) {
        h5UpdateDialog.setLoading(false)

        if (com.jess.arms.e.k.a(mApplication) && connected) {
            isH5UpdatePending = false
            applyH5Update(updateEntity)
        } else {
            com.jess.arms.e.b.a(ResUtils.getString(R.string.network_error_tip))
            if (isH5UpdateForced) {

                applyH5Update(updateEntity)
            } else {
                isLowNetUpdatePending = true
                isH5UpdatePending = false


                lowNetDialog.show()
            }
        }
    }

    /**
     * Saving H5Version makes later pushes with the same version fail the lower-version check in
     * onH5UpdateEvent. The cache is then cleaned and the user logged out.
     */
    private fun applyH5Update(updateEntity: JPushUpdateEntity) {
        if (h5UpdateDialog.isShowing) {
            h5UpdateDialog.dismiss()
        }

        JPushReceiver.h5UpdateFlag = false
        SpUtils.getInstance().h5Version = updateEntity.H5Version

        LogoutUtils.cleanCache(mApplication)
        LogoutUtils.logout(mApplication)
    }

    fun setUpdateSkipped(updateSkipped: Boolean) {
        isUpdateSkipped = updateSkipped
    }

    override fun hideLoading() {

        if (progresDialog.isShowing) {
            progresDialog.dismiss()
        }
    }

    override fun showLoading(msg: String) {
        progresDialog.show()
    }

    /**
     * Empty messages are dropped rather than shown as blank toasts.
     */
    override fun showMessage(msg: String) {
        if (msg.isNotEmpty()) {
            com.jess.arms.e.b.a(msg)
        }
    }

    override fun launchActivity(intent: Intent) {
        com.jess.arms.e.b.a(intent)
    }

    /**
     * Shows the retry dialog and marks the update dialog with status 400.
     */
    override fun onDownloadFinished() {

        failNetDialog.show()
        updateDialog.onDownloadStatus(400) //下载失败的
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Staff with roleType true get the first group and their authority list stored on the plus
     * button. Staff without it get the second group. Non-staff get the first group with a
     * different glyph and no tag.
     */
    override fun showAuthorities(roleType: Boolean, dataList: ArrayList<UserAuthorityEntity>) {
        val iconPlus = findViewById<IconFontView>(R.id.new_tab_plus_tv)
        if (UserUtils.checkStaff()) {
            if (roleType) {
                findViewById<RadioGroup>(R.id.tab_radio_group).visibility = View.VISIBLE
                findViewById<RadioGroup>(R.id.tab_radio_group2).visibility = View.GONE

                iconPlus.text = "\ue74f"
                findViewById<BgRoundView>(R.id.new_tab_plus).tag = dataList
            } else {
                findViewById<RadioGroup>(R.id.tab_radio_group2).visibility = View.VISIBLE
                findViewById<RadioGroup>(R.id.tab_radio_group).visibility = View.GONE
            }
        } else {
            findViewById<RadioGroup>(R.id.tab_radio_group).visibility = View.VISIBLE
            iconPlus.text = "\ue754"
        }
    }

    /**
     * Cancelling the timer drops any pending logout check or plus-button task. RFID is
     * unregistered, which pairs with the register call in initData.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (h5UpdateDialog.isShowing) {
            h5UpdateDialog.dismiss()
        }

        tabTimer!!.cancel()

        RfidManager.getInstance().unregister(this)
    }

    /**
     * Turns off overlay mode and closes both update dialogs. The pending flags are left alone so
     * onAppResumedEvent can show the dialogs again.
     */
    @Subscriber(tag = "onActivityPaused")
    fun onAppPausedEvent(event: Boolean) {
        isResumed = false
        h5UpdateDialog.setOverlay(false)
        lowNetDialog.c(false)
        if (h5UpdateDialog.isShowing) {
            h5UpdateDialog.dismiss()
        }
        if (lowNetDialog.isShowing) {
            lowNetDialog.dismiss()
        }
    }

    /**
     * Reloads authorities and checks for an update, then sets overlay mode from the current
     * permission. The H5 dialog, and the low-net dialog if that update was left pending, reappear
     * only while an H5 update is pending and no skip is set.
     */
    @Subscriber(tag = "onActivityResumed")
    fun onAppResumedEvent(event: Boolean) {
        mPresenter?.showAuthority()
        mPresenter?.checkAppUpdate("")
        isResumed = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            h5UpdateDialog.setOverlay(false)
            lowNetDialog.c(false)
        } else {
            h5UpdateDialog.setOverlay(true)
            lowNetDialog.c(true)
        }

        if (isH5UpdatePending && !isUpdateSkipped) {
            h5UpdateDialog.show()
            if (isLowNetUpdatePending) {
                lowNetDialog.show()
            }
        }
    }

    /**
     * The permission is checked again on return instead of trusting resultCode, and overlay mode
     * for both dialogs follows the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OVERLAY_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                showMessage("授权失败")
                h5UpdateDialog.setOverlay(false)
                lowNetDialog.c(false)
            } else {
                showMessage("授权成功")
                h5UpdateDialog.setOverlay(true)
                lowNetDialog.c(true)
            }
        }
    }
}
