/*
 * Shows the role choice (client or staff) before login and keeps the agreement checkbox state in
 * SpUtils under "save_ckeck_agree". A role click opens LoginActivity only when that box is
 * checked. The activity is also the view for LoginRolesPresenter. It shows the update prompt built
 * from an UpdateEntity.Result and sends download progress to one shared UpdateDialog. An
 * "appUpdate" event calls checkUpdate on c_4. Both injected fields are set by the Dagger component
 * built in a(appComponent), so they must not be read before that injection runs.
 */
package velsalix.com.hrssipad.modules.login.mvp.ui.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import javax.inject.Inject
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.di.login.DaggerLoginRolesComponent
import velsalix.com.hrssipad.di.module.login.LoginRolesModule
import velsalix.com.hrssipad.feature.login.mvp.contract.LoginRolesView
import velsalix.com.hrssipad.model.entity.UpdateEntity
import velsalix.com.hrssipad.modules.login.enums.UserType
import velsalix.com.hrssipad.modules.login.mvp.presenter.LoginRolesPresenter
import velsalix.com.hrssipad.modules.mzweb.mvp.ui.activity.MzWebActivity
import velsalix.com.hrssipad.utils.BeanUtils
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.widget.UpdateDialog
import kotlinx.android.synthetic.main.login_activity_roles.*
import org.simple.eventbus.Subscriber

class LoginRolesActivity : com.jess.arms.base.b<LoginRolesPresenter>(), LoginRolesView, View.OnClickListener {

    @Inject lateinit var mApplication : Application
    /**
     * One dialog is reused for both the update prompt and the download progress; showLoading,
     * hideLoading, showError, showUpdateDialog and showCount all act on this same instance.
     */
    @Inject lateinit var mUpdateDialog : UpdateDialog


    // layout resource of this screen
    override fun c(savedInstanceState: Bundle?): Int {
         return R.layout.login_activity_roles
    }

    // initial data
    override fun b(savedInstanceState: Bundle?) {
         BeanUtils.getStatusBarHeight(mApplication)
         // Overwrites both logout entries with an empty string each time this screen sets up its
         // data.
         SpUtils.getInstance().putString("appLogout","")
         SpUtils.getInstance().putString("appLogoutMessage","")
         // Restores the saved checkbox state, unchecked by default; CheckAgreeListener then writes
         // every later toggle back under the same key.
         tv_check_agree.isChecked = SpUtils.getInstance().getBoolean("save_ckeck_agree",false)
         read_the_agreement.setOnClickListener {
             MzWebActivity.start(mApplication,"")
         }


     }

    override fun showLoading() {
        mUpdateDialog.setProgressVisible(true)
        // Progress goes back to 0 before the status changes, so the count from an earlier download
        // is not shown again.
        mUpdateDialog.setProgress(0)
        mUpdateDialog.onDownloadStatus(300)
    }

    override fun hideLoading() {
        mUpdateDialog.onDownloadStatus(400)
    }

    override fun showError() {
        mUpdateDialog.onDownloadStatus(200)
    }

    override fun hideLoading2() {
    }

    override fun showError(msg: String) {
    }

    @Subscriber(tag = "appUpdate")
     fun onAppUpdateEvent(vo : Boolean) {
         c_4?.checkUpdate()
    }

     // view listeners
     override fun a(savedInstanceState: Bundle?) {
         iv_client_login.setOnClickListener(this)
         iv_staff_login.setOnClickListener(this)
         tv_check_agree.setOnCheckedChangeListener(CheckAgreeListener)
     }
    // dependency injection
    override fun a(appComponent: com.jess.arms.a.a.a) {
        DaggerLoginRolesComponent
            .builder()
            .appComponent(appComponent)
            .loginRolesModule(LoginRolesModule(this))
            .build()
            .inject(this)
    }
    /**
     * This is a singleton object with no reference to the activity, so it only persists the
     * checked state at once on every toggle.
     */
    object CheckAgreeListener :CompoundButton.OnCheckedChangeListener{
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            SpUtils.getInstance().putBoolean("save_ckeck_agree",isChecked)
        }

    }

    override fun closeActivity() {
        finish()
    }

     override fun showMessage(message: String) {
        com.jess.arms.e.b.b(message)
    }
     override fun showUpdateDialog(data: UpdateEntity.Result) {
        // The dialog can be dismissed unless isUpgrade equals "1": "1" gives false; "0", any other
        // value or null gives true.
        mUpdateDialog.setCancelable("1" != data.isUpgrade)
        // The listener captures data, so starting the download passes this result's appUrl to
        // downloadApk.
        mUpdateDialog.setDownloadListener(object : UpdateDialog.DownloadListener{
            override fun onStart() {
                c_4!!.downloadApk(data.appUrl)
            }

        })

        mUpdateDialog.setUpdateInfo(data)
        mUpdateDialog.show()
    }

    override fun showCount(count: Int) {
        mUpdateDialog.setProgress(count)
    }

     override fun launchIntent(intent: Intent) {
        com.jess.arms.e.b.a(intent)
    }

     override fun getActivity(): Activity = this
    override fun onClick(v: View?) {
        // A null view or any other id does nothing.
        when(v?.id){
            R.id.iv_client_login->{ startLogin(UserType.CLIENT.value)}
            R.id.iv_staff_login->{ startLogin(UserType.STAFF.value)  }
       }
    }

    private fun startLogin(type: Int) {
        if(tv_check_agree.isChecked) {
            val intent = Intent(this, LoginActivity::class.java)
            // The role travels as UserType's Int value under the key "userType".
            intent.putExtra("userType", type)
            com.jess.arms.e.b.a(intent)
        }else{
            // Nothing opens; the message asks the user to accept the agreements and includes the
            // app name read from resources.
            showMessage("请先阅读并同意${resources.getString(R.string.app_name)}的《隐私政策》和《服务协议》")
        }

    }

}
