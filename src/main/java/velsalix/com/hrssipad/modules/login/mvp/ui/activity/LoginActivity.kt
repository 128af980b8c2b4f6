/*
 * Runs a login screen with two user types, staff and client, and an app-update flow, with
 * LoginPresenter doing the work behind it. Switching tabs sets userType, fills the fields with the
 * credentials saved for that type, and updates the login button from the field listeners. A login
 * tap needs the agreement box checked and a non-empty account. It SM4-encrypts the account and
 * hands it to onEncryptEcb, which encodes the password and calls the presenter's login. A
 * telephone from showMessage is decrypted by a hidden web page whose "decryptEcb" answer opens
 * ValidatorActivity, while update callbacks drive UpdateDialog, a retry dialog and an install
 * dialog.
 */
package velsalix.com.hrssipad.modules.login.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.jess.arms.widget.ProgresDialog
import com.jess.arms.widget.toasty.Toasty

import io.reactivex.functions.Consumer

import java.io.File

import javax.inject.Inject

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseActivity
import velsalix.com.hrssipad.app.MzApplication
import velsalix.com.hrssipad.enums.UserType
import velsalix.com.hrssipad.di.login.DaggerLoginComponent
import velsalix.com.hrssipad.di.module.login.LoginModule
import velsalix.com.hrssipad.feature.login.mvp.contract.LoginView
import velsalix.com.hrssipad.model.entity.JSKit
import velsalix.com.hrssipad.model.entity.UpdateEntity
import velsalix.com.hrssipad.modules.login.mvp.presenter.LoginPresenter
import velsalix.com.hrssipad.modules.my.mvp.ui.activity.ChangePasswordActivity
import velsalix.com.hrssipad.modules.my.mvp.ui.activity.ForgotPasswordActivity
import velsalix.com.hrssipad.modules.mzweb.mvp.ui.activity.MzWebActivity
import velsalix.com.hrssipad.modules.register.mvp.RegisterActivity
import velsalix.com.hrssipad.newmodules.validator.mvp.ValidatorActivity
import velsalix.com.hrssipad.utils.Base64
import velsalix.com.hrssipad.utils.SM4Tools
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.widget.UpdateDialog
import velsalix.com.hrssipad.widget.webview.MzWebView

import kotlinx.android.synthetic.main.activity_login_copy.*

import org.simple.eventbus.Subscriber

class LoginActivity : BaseActivity<LoginPresenter>(), LoginView {


    /**
     * Shown by showLoading(msg) and dismissed by hideLoading2, which showError also calls.
     */
    @Inject
    lateinit var mProgressDialog: ProgresDialog
    @Inject
    lateinit var mApplication: Application
    /**
     * Shown by showUpdateProgress for statuses 0 and 2; its confirm callback opens
     * ChangePasswordActivity.
     */
    @Inject
    lateinit var mChangePwdDialog: com.jess.arms.d.b
    /**
     * Shared by the whole update flow; onDownloadStatus receives 200 from installApk and onResume,
     * 300 from showLoading and 400 from hideLoading.
     */
    @Inject
    lateinit var mUpdateDialog: UpdateDialog
    /**
     * Shown by installApk; its confirm callback hands apkFile to the presenter.
     */
    @Inject
    lateinit var mInstallApkDialog: com.jess.arms.d.a
    /**
     * Hidden page used to run decrypt(); it stays null until initUserMode looks it up, which is
     * why every call on it uses ?.
     */
    private var webView: MzWebView? = null

    private var projectId: String? = null
    /**
     * Shown by hideLoading; its confirm callback retries the download.
     */
    @Inject
    lateinit var mFailNetDialog: com.jess.arms.d.b

    /**
     * Set by installApk; while it is null, confirming the install dialog only closes the update
     * dialog.
     */
    private var apkFile: File? = null
    /**
     * Set to 1 for staff and 2 for client by the tab methods, can be overwritten by
     * showUpdateProgress, and is passed to login.
     */
    private var userType = 1
    /**
     * The value last sent to decrypt(), kept so onDecryptEcb can send it together with its
     * decrypted form.
     */
    private var phoneNumber = ""
    /**
     * Mirrored by the focus listeners; the text watchers show a clear button only in the focused
     * field, so text set by a tab switch hides it.
     */
    private var passwordFocused = false
    private var accountFocused = false
    /**
     * Starts false, so the first tap on display_password applies the password mask.
     */
    private var passwordHidden = false
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        initStatusBar()
        return R.layout.activity_login_copy
    }

    override fun inject(appComponent: com.jess.arms.a.a.a) {
        // Every @Inject lateinit field is only usable after this inject(this) call has filled it.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(LoginModule(this))
                .build()
                .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {

        com.jess.arms.e.j_2.b("登录界面-")

        // Both logout keys are emptied each time this screen initialises its data.
        SpUtils.getInstance().putString("appLogout","")

        SpUtils.getInstance().putString("appLogoutMessage","")


        // With nothing stored, the default 1 selects the staff tab; a stored value matching
        // neither UserType code leaves no tab selected and the fields empty.
        userType = SpUtils.getInstance().getInt("user_type_code", 1)
        initUserMode()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The agreement flag is reset on every open and set again only by a login tap with the box
        // checked.
        SpUtils.getInstance().unArrowAppAgreement()
        initStaffButton()
        initClientButton()
        // The retry restarts the download only while the update dialog is still open; otherwise
        // confirming leaves this dialog up, and only cancel dismisses it.
        mFailNetDialog.a(object : com.jess.arms.d.b.a {
            override fun a(dialog: com.jess.arms.d.b?) {
                if(mUpdateDialog.isShowing){
                    mUpdateDialog.onDownloadClick(mApplication)
                    mFailNetDialog.dismiss()
                }

            }

            override fun a() {
                mFailNetDialog.dismiss()
            }

        })
        agreement_ll.setOnClickListener {
            MzWebActivity.start(this,"")
        }
        new_login_btn.setOnClickListener {
            // Without the checkbox the login stops here, so permissions and initAfterAgreement run
            // only after the agreement is accepted.
            if (!agreement_ck.isChecked) {
                SpUtils.getInstance().unArrowAppAgreement()
                Toasty.warning(this@LoginActivity, "请先阅读并同意" + resources.getString(R.string.app_name) + "的《隐私政策》和《服务协议》").show()
                return@setOnClickListener
            } else {
                SpUtils.getInstance().arrowAppAgreement()
            }
            mPresenter?.requestPermissions()
            MzApplication.initAfterAgreement()
            // Only the account is checked for emptiness; an empty password still goes on to
            // encoding and login.
            val accountStr = new_account_edit.text
            if (accountStr == null || accountStr.isEmpty()) {
                showError(getString(R.string.hint_login_account))
                return@setOnClickListener
            }
            // The encrypted account goes straight to onEncryptEcb, the same handler the
            // "encryptEcb" event reaches.
            com.jess.arms.e.p.a(Consumer<Any> {
                val accountEncrypt = SM4Tools.encryptEcb(new_account_edit.text.toString())
                com.jess.arms.e.j_2.a("accountEncrypt===>$accountEncrypt")
                onEncryptEcb(accountEncrypt)
            })

        }

        // onActivityResult matches request code 1111 to pick the tab that follows registration.
        new_register.setOnClickListener {
            RegisterActivity.start(this, 1111)
        }
        new_forgot_pwd.setOnClickListener {
            com.jess.arms.e.b.a(Intent(this, ForgotPasswordActivity::class.java))
        }
        delete_account.setOnClickListener {
            new_account_edit.text.clear()
            delete_account.visibility = View.GONE
            updateLoginButton()
        }
        delete_password.setOnClickListener {
            new_password_edit.text.clear()
            delete_password.visibility = View.GONE
            updateLoginButton()
        }
        display_password.setOnClickListener {
            // Each branch resets the selection to the text end, because changing the
            // transformation method can move the cursor.
            if (passwordHidden) {
                display_password.text = getString(R.string.eye)
                new_password_edit.transformationMethod = HideReturnsTransformationMethod.getInstance()
                new_password_edit.setSelection(new_password_edit.text.length)
                passwordHidden = false
            } else {
                display_password.text = getString(R.string.eye_hide)
                new_password_edit.transformationMethod = PasswordTransformationMethod.getInstance()
                new_password_edit.setSelection(new_password_edit.text.length)
                passwordHidden = true
            }

        }
        // On focus the underline turns blue and the clear button appears only if there is text;
        // losing focus always hides it.
        new_account_edit.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            accountFocused = hasFocus
            if (hasFocus) {
                new_account_line.setBackgroundColor(resources.getColor(R.color.new_blue))
                if (new_account_edit.text.length > 0) {
                    delete_account.visibility = View.VISIBLE
                }
            } else {
                delete_account.visibility = View.GONE
                new_account_line.setBackgroundColor(resources.getColor(R.color.line_bg))
            }

        }
        new_account_edit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // With text and focus, the button turns blue only if the password is also filled. Any
            // other case, such as clearing the field or a setText while unfocused, goes through
            // updateLoginButton.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty() && accountFocused) {
                    delete_account.visibility = View.VISIBLE
                    if (new_password_edit.text.isNotEmpty()) {
                        new_login_btn.setBackgroundResource(R.drawable.new_blue_btn_bg)
                    }
                } else {
                    delete_account.visibility = View.GONE
                    updateLoginButton()
                }

            }
        })
        // Same rules as the account field, applied to the password field and its underline.
        new_password_edit.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            passwordFocused = hasFocus
            if (hasFocus) {
                new_pwd_line.setBackgroundColor(resources.getColor(R.color.new_blue))
                if (new_password_edit.text.isNotEmpty()) {
                    delete_password.visibility = View.VISIBLE
                }
            } else {
                delete_password.visibility = View.GONE
                new_pwd_line.setBackgroundColor(resources.getColor(R.color.line_bg))
            }
        }
        new_password_edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Mirror of the account watcher, checking the account field before turning the button
            // blue.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty() && passwordFocused) {
                    delete_password.visibility = View.VISIBLE
                    if (new_account_edit.text.isNotEmpty()) {
                        new_login_btn.setBackgroundResource(R.drawable.new_blue_btn_bg)
                    }
                } else {
                    delete_password.visibility = View.GONE
                    updateLoginButton()
                }
            }
        })
        // Confirm opens ChangePasswordActivity with an application-context Intent; cancel does
        // nothing, so the dialog stays open.
        mChangePwdDialog.a(object : com.jess.arms.d.b.a {
            override fun a(dialog: com.jess.arms.d.b?) {
                com.jess.arms.e.b.a(Intent(mApplication, ChangePasswordActivity::class.java))
                dialog?.dismiss()
            }

            override fun a() {

            }
        })

        // Confirming the install closes the update dialog first, then installs only if a
        // downloaded file has been recorded.
        mInstallApkDialog.a(object : com.jess.arms.d.a.a_2 {
            override fun a(dialog: com.jess.arms.d.a?) {
                mUpdateDialog.dismiss()
                apkFile?.let { mPresenter?.installApk(it) }
            }
        })

        not_login.setOnClickListener {
            MzWebActivity.start(this@LoginActivity,"https://debugtbs.qq.com/")
        }
        version_tv.text = String.format("当前版本%s","2.7.5")
        // Tapping the version label asks the presenter for permissions and a fresh update check.
        version_tv.setOnClickListener {
            mPresenter?.requestPermissionsAndCheckUpdate()
        }
    }

    override fun showCount(curSize: Int) {
        mUpdateDialog.setProgress(curSize)
    }


    override fun close() {
        finish()
    }

    /**
     * Any reported error also closes the progress dialog so it is not left spinning.
     */
    override fun showError(message: String) {
        com.jess.arms.e.b.a(message)
        hideLoading2()

    }

    override fun showLoading(msg: String) {
        mProgressDialog.setText(msg)
        mProgressDialog.show()

    }

    /**
     * This overload serves the update download: it shows the progress bar at 0 instead of the
     * progress dialog.
     */
    override fun showLoading() {
        mUpdateDialog.setProgressVisible(true)
        mUpdateDialog.setProgress(0)
        mUpdateDialog.onDownloadStatus(300)
    }

    /**
     * Treated as a failed download: the retry dialog opens and the update dialog gets status 400.
     */
    override fun hideLoading() {
        mFailNetDialog.show()
        mUpdateDialog.onDownloadStatus(400)
    }

    override fun hideLoading2() {
        if (mProgressDialog.isShowing) {
            mProgressDialog.dismiss()
        }

    }

    /**
     * The telephone is stored before decrypt() runs, because the decrypted answer arrives later
     * through a separate event.
     */
    override fun showMessage(telephone: String) {
        phoneNumber = telephone
        com.jess.arms.e.p.a(Consumer<Any> {
            // Quotes and backslashes are escaped so the value stays inside the JS string literal
            val escapedTelephone = telephone.replace("\\", "\\\\").replace("'", "\\'")
            webView?.loadUrl("javascript:decrypt('$escapedTelephone')")
        })
    }

    /**
     * Statuses 0 and 2 show the change-password dialog with different string resources; any other
     * status only updates userType.
     */
    override fun showUpdateProgress(status: Int, type: Int, telephone: String, userId: String) {
        userType = type
        if (status == 0) {
            mChangePwdDialog.a(getString(2131820648))
            mChangePwdDialog.show()
        } else if (status == 2) {
            mChangePwdDialog.a(getString(2131820778))
            mChangePwdDialog.show()
        }
    }

    override fun launchActivity(intent: Intent) {
        com.jess.arms.e.b.a(intent)
    }

    override fun showUpdateDialog(data: UpdateEntity.Result) {
        // The dialog can be cancelled unless isUpgrade is exactly "1".
        mUpdateDialog.setCancelable("1" != data.isUpgrade)
        mUpdateDialog.setDownloadListener(object : UpdateDialog.DownloadListener {
            override fun onStart() {
                // An earlier download may be an older version: downloadApk replaces it.
                mPresenter!!.downloadApk(data.appUrl)
            }
        })
        mUpdateDialog.setUpdateInfo(data)
        mUpdateDialog.show()
    }

    override fun installApk(file: File) {
        // Stored for the install dialog's confirm callback, which only runs after the dialog shown
        // below is confirmed.
        apkFile = file
        mUpdateDialog.onDownloadStatus(200)
        mInstallApkDialog.show()
    }

    override fun getActivity(): Activity {
        return this
    }



    private fun initStaffButton() {
        staff_btn_layout.setOnClickListener {
            showStaffLogin()
        }
    }

    /**
     * setText fires the text watchers while the field is usually unfocused, so the clear buttons
     * are hidden. updateLoginButton then sets the final button colour from both fields.
     */
    private fun showStaffLogin() {

        userType = 1
        staff_btn_layout.bringToFront()
        // Each tab reads its own keys, so switching tabs swaps in that type's saved account and
        // password, or empty strings.
        val account = SpUtils.getInstance().getString("staff_account", "")
        new_account_edit.setText(account)
        val password = SpUtils.getInstance().getString("staff_pwd", "")
        new_password_edit.setText(password)
        moveCursorToEnd(account, password)
        updateLoginButton()
        // The two tabs swap background resources and text colours, so the selected tab is blue and
        // the other uses the alternate colour.
        staff_btn_layout.setBackgroundResource(2131231101)
        new_staff_tv.setTextColor(resources.getColor(R.color.new_blue))
        client_btn_layout.setBackgroundResource(2131231095)
        new_customer_tv.setTextColor(resources.getColor(R.color.staff_color_00FF00))
    }

    private fun initClientButton() {
        client_btn_layout.setOnClickListener {
            showClientLogin()
        }
    }

    /**
     * Same steps as showStaffLogin, using the client keys and the reversed tab styling.
     */
    private fun showClientLogin() {
        userType = 2
        client_btn_layout.bringToFront()
        val account = SpUtils.getInstance().getString("client_account", "")
        new_account_edit.setText(account)
        val password = SpUtils.getInstance().getString("client_pwd", "")
        new_password_edit.setText(password)
        moveCursorToEnd(account, password)
        updateLoginButton()

        staff_btn_layout.setBackgroundResource(2131231100)
        new_staff_tv.setTextColor(resources.getColor(R.color.staff_color_00FF00))
        client_btn_layout.setBackgroundResource(2131231096)
        new_customer_tv.setTextColor(resources.getColor(R.color.new_blue))

    }

    /**
     * The stored lengths equal the text just set, so both cursors land at the end.
     */
    private fun moveCursorToEnd(account: String, password: String) {
        new_account_edit.setSelection(account.length)
        new_password_edit.setSelection(password.length)
    }

    /**
     * The button turns blue only when both fields are non-empty; otherwise it is grey.
     */
    private fun updateLoginButton() {

        if (new_account_edit.text.length > 0 && new_password_edit.text.isNotEmpty()) {
            new_login_btn.setBackgroundResource(R.drawable.new_blue_btn_bg)
        } else {
            new_login_btn.setBackgroundResource(R.drawable.new_blue_btn_gray_bg)
        }
    }

    @SuppressLint("JavascriptInterface")
    private fun initUserMode() {
        // The decrypt page is loaded before the tab is chosen, so it is already loading when login
        // can start.
        webView = findViewById(R.id.loginWebView)
        // the page answers decrypt() through android.decryptEcb, which posts the tag "decryptEcb"
        webView?.addJavascriptInterface(JSKit(this, null), "android")
        webView?.loadUrl("file:///android_asset/smPage.html")

        if (userType == UserType.CLIENT.code){
            showClientLogin()
        }else if(userType == UserType.STAFF.code){
            showStaffLogin()
        }
    }


    override fun onResume() {
        super.onResume()
        // If the APK already exists under Downloads/exampleapp, the update dialog gets status 200,
        // the same code installApk uses after a download.
        val diskPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .toString()+"/exampleapp/"+"exampleapp.apk"
        if (File(diskPath).exists()){
            mUpdateDialog.onDownloadStatus(200)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A type of "0.0" selects the staff tab; any other value, including a missing extra,
        // selects the client tab.
        if (resultCode == Activity.RESULT_OK && requestCode == 1111) {
            val type = data?.getStringExtra("type")
            com.jess.arms.e.j_2.a("onActivityResult type===>$type")
            if (type == "0.0") {
                showStaffLogin()
            } else {
                showClientLogin()
            }
        }
    }

    /**
     * The Boolean payload is ignored; every "appUpdate" event triggers a check.
     */
    @Subscriber(tag = "appUpdate")
    fun onAppUpdateEvent(appUpdate:Boolean) {
        mPresenter?.checkAppUpdate()
    }
    @Subscriber(tag = "encryptEcb")
    fun onEncryptEcb(encryptEcbStr:String) {
        // An empty encrypted account ends the login silently, with no error shown.
        if (encryptEcbStr.isEmpty()) return
        var password = new_password_edit.text.toString()
        // "0" sends the password Base64-encoded, anything else SM4-encrypted
        val ecbPassword = "0"
        if(ecbPassword == "0"){
            password = Base64.encodeBase64( password.toByteArray(Charsets.UTF_8))
        }else{
            password = SM4Tools.encryptEcb( password)
        }
        // login receives the encrypted account, the plain account text, the plain password text,
        // the encoded password, userType and true, in that order.
        mPresenter?.login(encryptEcbStr, new_account_edit.text.toString(),new_password_edit.text.toString(), password, userType, true)

    }

    @Subscriber(tag = "decryptEcb")
    fun onDecryptEcb(decryptEcbStr:String) {
        // An empty decrypted value opens no verification screen.
        if(decryptEcbStr.isEmpty()) return

        val verifyIntent = Intent(mApplication, ValidatorActivity::class.java)
        verifyIntent.putExtra("EncryptPhoneNumber", phoneNumber)
        verifyIntent.putExtra("PhoneNumber", decryptEcbStr)
        // The project id is read from the presenter when the screen starts and is null if there is
        // no presenter.
        verifyIntent.putExtra("ProjectId", mPresenter?.projectId)
        launchActivity(verifyIntent)
    }


}
