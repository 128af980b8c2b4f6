/*
 * Drives a screen where the user asks for an SMS verification code for an encrypted phone number
 * and then submits the typed code. initData reads the phone values and project id from the
 * launching Intent, and the two buttons forward them to the presenter through checkPhoneNumber and
 * verifyAccount. The showNextStep callback starts a 60-second countdown that locks the request
 * button and shows the remaining seconds; when it finishes, the button unlocks again. Leaving
 * through the toolbar or the back key cancels the countdown and restores the button, and onDestroy
 * also cancels it.
 */
package velsalix.com.hrssipad.newmodules.validator.mvp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.RelativeLayout
import android.widget.TextView
import com.jess.arms.widget.ProgresDialog
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseActivity
import velsalix.com.hrssipad.validator.di.DaggerValidatorComponent
import velsalix.com.hrssipad.validator.di.ValidatorModule
import velsalix.com.hrssipad.utils.ResUtils
import velsalix.com.hrssipad.utils.TimeCountUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_validator.*

class ValidatorActivity : BaseActivity<ValidatorPresenter>(), ValidatorView {

    // Set from the "EncryptPhoneNumber" extra and force-unwrapped by both click handlers, so it
    // must be present before either button is tapped.
    var encryptedPhone: String? = null
    // Used only to build the text saying where the code was sent.
    private var phoneNumber: String? = null
    var projectId: String? = null
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var progressDialog: ProgresDialog

    private var countTimer: TimeCountUtils? = null

    // Binds ValidatorModule to this view and fills the @Inject fields, so it must run before
    // mApplication or progressDialog is used.
    override fun setupActivityComponent(appComponent: com.jess.arms.a.a.a) {
        DaggerValidatorComponent.builder().appComponent(appComponent).validatorModule(ValidatorModule(this)).build().inject(this)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_validator
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RelativeLayout>(R.id.left_toolbar_back).setOnClickListener {
            goBack()
        }
        findViewById<TextView>(R.id.identifying_code_btn).setOnClickListener {
            mPresenter?.checkPhoneNumber(encryptedPhone!!)
        }
        findViewById<TextView>(R.id.identifying_code_sure).setOnClickListener {
            if (identifying_code_ed.text.isNotEmpty()) {
                // projectId is force-unwrapped, so the "ProjectId" extra must be present when a
                // non-empty code is submitted.
                mPresenter?.verifyAccount(encryptedPhone!!, identifying_code_ed.text.toString(), projectId!!)
            } else {
                showToast(ResUtils.getString(R.string.please_input_verification_code))
            }
        }
        // 60000 ms total with 1000 ms ticks; with 42700 ms left, integer division shows 42
        // followed by the suffix string.
        countTimer = TimeCountUtils(60000, 1000)
        countTimer?.setOnTimeCountTickChange(object : TimeCountUtils.OnTimeCountTickChange {
            override fun onGetTimeCountFinish() {
                identifying_code_btn.text = ResUtils.getString(R.string.valid_get_code)
                identifying_code_btn.setTextColor(this@ValidatorActivity.resources.getColor(R.color.colorPrimary))
                identifying_code_btn.isClickable = true
            }

            override fun onGetTimeCountTick(millisUntilFinished: Long) {
                identifying_code_btn.text = ((millisUntilFinished / 1000).toString() + ResUtils.getString(R.string.valida_time))
                identifying_code_btn.setTextColor(this@ValidatorActivity.resources.getColor(R.color.colorAccent))
                identifying_code_btn.isClickable = false
            }

        })

        // Reflects the field only at setup time; nothing here switches it back to the disabled
        // look once text is typed or cleared.
        if (identifying_code_ed.text.isNotEmpty()) {
            identifying_code_sure.background = getDrawable(R.drawable.bg_login_btn_enable)
        } else {
            identifying_code_sure.background = getDrawable(R.drawable.bg_login_btn_unable)
        }

        // Only gaining focus changes the look; losing focus leaves it as is.
        identifying_code_ed.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                identifying_code_sure.setBackgroundResource(R.drawable.bg_login_btn_enable)
                ed_bottom_line.setBackgroundColor(resources.getColor(R.color.colorPrimary))
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        com.jess.arms.e.g_2.a(mApplication, status_bar_LL)
        encryptedPhone = intent.getStringExtra("EncryptPhoneNumber")
        phoneNumber = intent.getStringExtra("PhoneNumber")
        projectId = intent.getStringExtra("ProjectId")
        // When the plain number is missing or empty, the layout's default text stays.
        if (!phoneNumber.isNullOrEmpty()) {
            verification_text.text = (ResUtils.getString(R.string.valid_to) + phoneNumber + getString(R.string.valid_send_msg))
        }
    }

    fun showToast(message: String) {
        com.jess.arms.e.b.a(message)
    }

    override fun showNextStep() {
        // Relies on the timer created in initView; resetIdentifyButton and onDestroy set it to
        // null.
        countTimer!!.start()
    }

    override fun hideWaitingDialog() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    override fun showVerifySuccess() {
        progressDialog.setImageLoad(ResUtils.getString(R.string.valid_success), true, R.drawable.waiting_success)
        progressDialog.show()
    }

    fun goBack() {
        resetIdentifyButton()
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The repeatCount check resets only once while the key is held; super still handles the
        // back press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            resetIdentifyButton()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun launchActivity(intent: Intent) {
        com.jess.arms.e.b.a(intent)
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun onDestroy() {
        // Stops further ticks from touching views after the screen is gone.
        countTimer?.cancel()
        countTimer = null
        super.onDestroy()
    }

    // Shared by goBack and the back key; dropping the timer means onGetTimeCountFinish will not
    // run later, so the button is restored here the same way.
    private fun resetIdentifyButton() {
        if (countTimer != null) {
            countTimer!!.cancel()
            countTimer = null
        }
        identifying_code_btn.text = ResUtils.getString(R.string.valid_get_code)
        identifying_code_btn.setTextColor(resources.getColor(R.color.colorPrimary))
        identifying_code_btn.isClickable = true
    }
}
