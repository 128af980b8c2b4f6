/*
 * Runs a settings screen that binds two switches to stored preferences, opens other screens from
 * its rows, and drives cache clearing, update download and a local data import. Injection in
 * a(appComponent) fills the dialog fields first. Then c() styles the status bar and returns the
 * layout, and b() and a(Bundle) wire the views. Cache clearing starts at cleanPublicDialog, which
 * checks the network, and showLoadResult records statusCode, which lowNetPublicDialog reads when
 * the user retries. Update results come back through showUpdate and the progress callbacks, all of
 * which drive the single injected updateDialog.
 */
package velsalix.com.hrssipad.modules.my.mvp.ui.activity

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CompoundButton

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.jess.arms.widget.ProgresDialog
import com.jess.arms.widget.toasty.Toasty
import com.mz.offlinecache.utils.DbUtil
import javax.inject.Inject
import velsalix.com.hrssipad.di.component.SettingComponentImpl
import velsalix.com.hrssipad.di.module.SettingModule
import velsalix.com.hrssipad.di.contract.UpdateView
import velsalix.com.hrssipad.model.entity.UpdateEntity
import velsalix.com.hrssipad.modules.maintenance.mvp.beta.MAINTENANCE_DATA as maintenanceData
import velsalix.com.hrssipad.modules.my.mvp.presenter.SettingPresenter
import velsalix.com.hrssipad.modules.mzweb.mvp.ui.activity.MzWebActivity
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.YfTransportAct
import velsalix.com.hrssipad.newmodules.offlinecache.mvp.NewOfflineCacheActivity
import velsalix.com.hrssipad.nfc.SetNfcAct
import velsalix.com.hrssipad.utils.ResUtils
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.widget.UpdateDialog
import kotlinx.android.synthetic.main.activity_setting.*

/**
 * 设置页
 */
class SettingActivity : com.jess.arms.base.b<SettingPresenter>(), UpdateView, AMapLocationListener {


    // Builds the component with a SettingModule bound to this screen and injects the @Inject
    // fields below; the later setup reads those lateinit dialogs, so it fails if injection has not
    // run.
    override fun a(appComponent: com.jess.arms.a.a.a) {

        SettingComponentImpl.builder()
                .appComponent(appComponent)
                .settingModule(SettingModule(this))
                .build()
                .inject(this)
    }


    // Styles the status bar before handing back the layout resource id, so the styling is in place
    // before the content is shown.
    override fun c(savedInstanceState: Bundle?): Int {
        initStatusBar()
        return 2131492944
    }


    override fun b(savedInstanceState: Bundle?) {

        com.jess.arms.e.g_2.a(mApplication, setting_LL)
        new_toolbar_title.text = ResUtils.getString(2131820883)


        // The switches take their stored values before their listeners are attached further down,
        // so these assignments do not write the preferences back.
        msg_switch_btn.isChecked = SpUtils.getInstance().getAudioOpen()

        // The flip setting is stored as an int: only 1 shows as checked, so 0 or any other stored
        // number shows the switch off.
        camera_filp_sb.isChecked = SpUtils.getInstance().getWaterCameraFlip() == 1
        c_4?.showCacheSize()
        //App版本
        tv_version.text = ResUtils.getString(2131820617) + "2.7.5"

        // On confirm, with a network the progress dialog shows and clearCache is called on c_4;
        // without one, the retry dialog opens and a message is shown instead.
        cleanPublicDialog.a(object : com.jess.arms.d.b.a {
            override fun a(dialog: com.jess.arms.d.b?) {

                if (com.jess.arms.e.k.a(mApplication)) {
                    progressDialog.setText("清除中...").show()
                    c_4?.clearCache()
                } else {
                    lowNetPublicDialog.show()
                    showMessage(ResUtils.getString(2131820759))
                }

            }

            override fun a() {
                cleanPublicDialog.dismiss()
            }
        })
        // On confirm, the retry dialog calls clearCache again unless the code last saved by
        // showLoadResult is "0"; on cancel it closes both the progress dialog and itself.
        lowNetPublicDialog.a(object : com.jess.arms.d.b.a {
            override fun a(dialog: com.jess.arms.d.b?) {
                // Because "0" is not empty, this test is the same as statusCode == "0" alone; an
                // empty code, the value before any result, lets the retry go ahead.
                if (!statusCode.isNullOrEmpty() && "0" == statusCode)
                    return
                c_4?.clearCache()
            }

            override fun a() {
                progressDialog.dismiss()
                lowNetPublicDialog.dismiss()
            }
        })
        msg_switch_btn.setOnCheckedChangeListener(AudioSwitchListener)
        camera_filp_sb.setOnCheckedChangeListener(CameraFlipSwitchListener)
        ll_check_yf_offline.setOnClickListener {
           startActivity(Intent(this, YfTransportAct::class.java))
        }
        ll_app_check.setOnClickListener(AppCheckClickListener)


        work_order_ll.setOnClickListener {
            insertOfflineData()
        }

        ll_set_nfc.setOnClickListener {
            SetNfcAct.start(this);
        }

    }

    // Closes the DbUtil instance, then writes the maintenanceData entity: first its upkeep order,
    // then each offline equipment followed by all of that equipment's order items.
    private fun insertOfflineData(){

      DbUtil.getInstance(this).close();

      val entity = maintenanceData;

      DbUtil.getInstance(this).insert(entity.equipmentUpkeepOrderVo);
      // If the equipment list is null the loop is skipped and only the upkeep order is written,
      // yet the success toast still shows.
      entity.offlineEquipmentVoList?.forEach {

          DbUtil.getInstance(this).insert(it);
          DbUtil.getInstance(this).saveAll(it.orderItemVoList);
      }
        Log.i("TAG","插入成功");
        Toasty.success(this,"插入成功").show();

    }


    // Each toggle writes to SpUtils at once, storing 1 when checked and 0 when not; the object
    // holds no state, so one instance serves the switch.
    private object CameraFlipSwitchListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            SpUtils.getInstance().setWaterCameraFlip(if (isChecked) 1 else 0)
        }
    }

    private object AudioSwitchListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            //缓存是否开启录音操作设置
            SpUtils.getInstance().setAudioOpen(isChecked)
        }
    }

    var data: ArrayList<String> = arrayListOf();

    // Wires the navigation and action rows; the clear-cache row only opens the confirm dialog, and
    // the actual clearing is started from that dialog's listener.
    override fun a(savedInstanceState: Bundle?) {

        left_toolbar_back.setOnClickListener {
            exitPage()
        }
        ll_forgot_pwd.setOnClickListener({
            //忘记密码
            com.jess.arms.e.b.a(Intent(this, ChangePasswordActivity::class.java))
        })
        ll_project_orientation.setOnClickListener {
            //项目方位
            MzWebActivity.start(mApplication, "/projectPositionList")
        }
        ll_watermark_camera.setOnClickListener {
            showIntentMessage(Intent(this, NewOfflineCacheActivity::class.java))
        }


        ll_clear_cache.setOnClickListener({
            //清除缓存
            cleanPublicDialog.show()
        })

        //检查
        ll_check_update.setOnClickListener({
            // Passes null; when an update is found the reply arrives through showUpdate.
            c_4?.checkUpdate(null)
        })

        bt_logout.setOnClickListener({
            //退出登录
            c_4?.logout()
        })

        test_ll.setOnClickListener {
            openHuaweiStartupManager(this);
        }

        test_2_ll.setOnClickListener {
            DbUtil.getInstance(this).close();
        }

    }

    /**
     * 打开华为手机启动管理器
     */
    private fun openHuaweiStartupManager(context: Context)  {
        // Starts an activity named by an explicit package and class; any exception, such as the
        // component not being installed, is caught and dropped, so the tap then does nothing.
        try {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val componentName = ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")
            intent.component = componentName
            context.startActivity(intent)
        } catch (ignore: Exception) {

        }

    }

    // statusCode is overwritten only by a non-null code, so a null keeps the previous value. On
    // success the confirm dialog closes and clearCache runs; on failure the retry dialog and a
    // message are shown.
    override fun showLoadResult(loadStatus: Boolean, statusCode: String?) {
        if (statusCode != null) {
            this.statusCode = statusCode
        }
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        if (loadStatus) {
            if (cleanPublicDialog.isShowing)
                cleanPublicDialog.dismiss()
            c_4?.clearCache()
        } else {
            progressDialog.dismiss()
            lowNetPublicDialog.show()
            showMessage(ResUtils.getString(2131820759))
        }

    }


    override fun showVersion(version: String) {
        tv_cache.setText(version)
    }

    /**
     * 初始化状态栏
     */
    private fun initStatusBar() {
        com.jaeger.library.a.b(this, 0, null)
        com.jaeger.library.a.b(this)
    }

    //重试参数
    var statusCode: String = ""
        // The setter is private, so only showLoadResult changes it; it stays empty until the first
        // non-null code arrives.
        private set

    /**
     * 显示版本更新信息
     */
    override fun showUpdate(result: UpdateEntity.Result) {
        // The dialog can be dismissed unless isUpgrade equals "1"; any other value, null included,
        // leaves it cancelable.
        updateDialog.setCancelable("1" != result.isUpgrade)
        updateDialog.setDownloadListener(
                object : UpdateDialog.DownloadListener {
                    override fun onStart() {
                        // The download starts only when the user triggers the dialog's listener,
                        // which passes result.appUrl to installApk; the !! throws if c_4 is null
                        // at that moment.
                        c_4!!.installApk(result.appUrl)
                    }
                })
        updateDialog.setUpdateInfo(result)
        updateDialog.show()
    }


    override fun showProgress(progress: Int) {

        updateDialog.setProgress(progress)
    }

    // Resets the bar to 0 before reporting the status, so a later download starts from an empty
    // bar.
    override fun hideProgress() {
        updateDialog.setProgress(0)
        updateDialog.onDownloadStatus(300)
    }

    override fun showNoNetwork() {
        updateDialog.onDownloadStatus(400)
    }

    override fun dismissDialog() {
        updateDialog.onDownloadStatus(200)
    }


    // Releases the location client, if one was set, before closing the screen.
    override fun exitPage() {
        if (locationClient != null)
            locationClient!!.onDestroy()
        finish()
    }

    override fun showMessage(message: String) {
        com.jess.arms.e.b.a(message)
    }

    override fun showIntentMessage(intent: Intent) {
        com.jess.arms.e.b.a(intent)
    }

    override fun showLoading(message: String) {
       progressDialog.show()
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun getActivity(): Activity {
        return this
    }

    @Inject
    lateinit var mApplication: Application

    /**
     *  更新Dialog
     */
    @Inject
    lateinit var updateDialog: UpdateDialog

    @Inject
    lateinit var progressDialog: ProgresDialog

    // cleanPublicDialog and lowNetPublicDialog share a type but are separate injected fields, each
    // given its own listener in b().
    @Inject
    lateinit var cleanPublicDialog: com.jess.arms.d.b

    @Inject
    lateinit var lowNetPublicDialog: com.jess.arms.d.b

    /**
     * 经纬度定位客户端
     */
    private var locationClient: AMapLocationClient? = null

    // Runs on every resume, so the call with true and the "showBottom" tag repeats each time the
    // screen comes back to the foreground.
    override fun onResume() {
        super.onResume()

        com.jess.arms.c.j_2.a().a(true, "showBottom")


    }

    override fun onStop() {
        super.onStop()
    }

    // Covers exits that skip exitPage, such as the system destroying the screen; a progress dialog
    // still showing is dismissed here.
    override fun onDestroy() {
        super.onDestroy()
        locationClient?.onDestroy()
        if (progressDialog.isShowing)
            progressDialog.dismiss()
    }

    // A null location is ignored. Only errorCode 0 counts as success, and it stops location
    // updates, so each start yields one fix; any other code is logged with its code and info.
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation != null) {
            if (aMapLocation.errorCode == 0) {
                //可在其中解析amapLocation获取相应内容
                //定位类型的返回码，
                aMapLocation.locationType
                locationClient?.stopLocation()
            } else {
                //定位失败
                j.a.a.b("location Error, ErrCode:"
                        + aMapLocation.errorCode + ", errInfo:"
                        + aMapLocation.errorInfo)

            }
        }
    }


    object AppCheckClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // No action on click
        }
    }


}
