/*
 * Runs a password-reset screen in which the user enters a phone number, requests a verification
 * code and sets a new password. The three input fields feed two kinds of watchers: the activity
 * itself recolours the submit button, and per-field anonymous watchers and focus listeners show or
 * hide each field's clear icon. Clicks validate the input locally and pass transformed values to
 * the nullable c_4 through sendVerificationCode or resetPassword. The results come back through
 * the MineView callbacks hideLoading and showSpeedResult, which start the code countdown or clear
 * the stored login and open LoginActivity.
 */
package velsalix.com.hrssipad.modules.my.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.core.content.ContextCompat

import com.jaeger.library.StatusBarUtil
import com.jess.arms.di.component.AppComponent
import com.jess.arms.util.ArmsUtils

import java.util.regex.Pattern

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.di.component.ForgotPasswordComponent
import velsalix.com.hrssipad.di.module.ForgotPasswordModule
import velsalix.com.hrssipad.di.contract.MineView
import velsalix.com.hrssipad.modules.login.mvp.ui.activity.LoginActivity
import velsalix.com.hrssipad.modules.my.mvp.presenter.ForgotPasswordPresenter
import velsalix.com.hrssipad.utils.Base64Utils
import velsalix.com.hrssipad.utils.ResUtils
import velsalix.com.hrssipad.utils.SM4Tools
import velsalix.com.hrssipad.utils.SpUtils

import kotlinx.android.synthetic.main.activity_forgot_password.*

import org.simple.eventbus.Subscriber

class ForgotPasswordActivity :
    com.jess.arms.base.b<ForgotPasswordPresenter>(),
    MineView,
    TextWatcher {

    /**
     * These are the only characters checkPassword counts as special; anything outside the set,
     * such as '~' or a space, sets none of the three flags.
     */
    private val specialChars =
        setOf('!', '@', '#', '$', '%', '^', '&', '*', '(', ')', '_', '+', '-', '=', '{', '}', ';', ':', '\'', '"', '\\', '|', ',', '.', '<', '>', '/', '?')
    /**
     * Records the toggle's last action: true means the password field was last switched to masked
     * text.
     */
    private var passwordHidden = true
    /**
     * This is nullable but is only ever assigned a non-null hasFocus value, so the !! reads in the
     * watchers below cannot throw.
     */
    private var phoneFocused: Boolean? = false
    /**
     * The identify_code and input_password focus listeners both write this flag, so it holds
     * whichever of the two fields last changed focus.
     */
    private var identifyFocused: Boolean? = false

    /**
     * Returns the layout whose views the kotlinx synthetic properties used throughout this class
     * refer to.
     */
    override fun c(savedInstanceState: Bundle?): Int {
        return R.layout.activity_forgot_password
    }

    /**
     * 初始化status bar
     */
    private fun initStatusBar() {
        StatusBarUtil.b(this, 0, null)
        StatusBarUtil.b(this)
    }

    /**
     * Handles events posted under the tag "closeTextInput"; only a true payload restores the
     * get-code button's blue text and normal background, and false is ignored.
     */
    @Subscriber(tag = "closeTextInput")
    private fun openInput(hasFocus: Boolean) {
        if (hasFocus) {
            get_code_button.setTextColor(ContextCompat.getColor(this, R.color.common_blue))
            get_code_button.setBackgroundResource(R.drawable.get_code_button_normal)
        }
    }

    /**
     * The pattern accepts exactly 11 digits starting with 1 whose second digit is 3–9, so
     * "13812345678" passes and "12812345678" fails.
     */
    private fun isPhoneNumberValid(phoneNumber: String): Boolean {
        val regex = "^1[3-9]\\d{9}$"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(phoneNumber)
        return matcher.matches()
    }

    /**
     * Accepts 8–16 characters that include at least one digit, one letter and one member of
     * specialChars; for example "abc12345!" is true and "abcd1234" is false because it has no
     * special character.
     */
    private fun checkPassword(password: String): Boolean {
        // 密码长度必须在8到16位之间
        if (password.length < 8 || password.length > 16) {
            return false
        }

        // 定义变量，用于保存密码是否同时包含数字、字母和特殊字符
        var containsDigit = false
        var containsLetter = false
        var containsSpecialChar = false

        // 遍历密码中的每个字符
        for (char in password) {
            // Each character sets at most one flag, checked in this order; isLetter also accepts
            // non-ASCII letters.
            when {
                char.isDigit() -> containsDigit = true // 如果字符是数字，将  containsDigit 设置为 true
                char.isLetter() -> containsLetter = true // 如果字符是字母，将  containsLetter 设置为 true
                char in specialChars -> containsSpecialChar = true // 如果字符是特殊字符，将  containsSpecialChar 设置为 true
            }

            // 如果已经确定密码同时包含数字、字母和特殊字符，可以提前结束循环
            if (containsDigit && containsLetter && containsSpecialChar) {
                break
            }
        }

        // 返回密码是否同时包含数字、字母和特殊字符的结果
        return containsDigit && containsLetter && containsSpecialChar
    }

    /**
     * 初始化界面
     */
    override fun b(savedInstanceState: Bundle?) {
        new_toolbar_title.text = ResUtils.getString(R.string.forgot_password)
        initStatusBar()

        com.jess.arms.e.g.a(this, forgot__bar_ll)

        // With the activity as watcher on all three fields, any edit to any of them re-evaluates
        // the submit button's colour.
        phone_number.addTextChangedListener(this)
        identify_code.addTextChangedListener(this)
        input_password.addTextChangedListener(this)
    }

    /**
     * Android calls beforeTextChanged, onTextChanged and then this method for each edit, so the
     * gray set by the first two is replaced here by blue once all three fields are non-empty. Only
     * the colour changes; the click handler still validates the input.
     */
    override fun afterTextChanged(s: Editable?) {
        val phoneEditContent = phone_number.text.toString()
        val hasPhoneNumber = phoneEditContent.isNotEmpty()
        val identifyCodeEditContent = identify_code.text.toString()
        val hasIdentifyCode = identifyCodeEditContent.isNotEmpty()
        val passwordEditContent = input_password.text.toString()
        val hasPassword = passwordEditContent.isNotEmpty()

        if (!hasPhoneNumber || !hasIdentifyCode || !hasPassword) {
            change_password_tv.setBackgroundResource(R.drawable.gray_corner_button)
        } else {
            change_password_tv.setBackgroundResource(R.drawable.common_blue_corner_button)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        change_password_tv.setBackgroundResource(R.drawable.gray_corner_button)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        change_password_tv.setBackgroundResource(R.drawable.gray_corner_button)
    }

    /**
     * Runs after a code has been sent: the button switches to its countdown background and starts
     * counting, and the phone field stops taking focus, so the number cannot be edited after
     * sending.
     */
    override fun hideLoading() {
        get_code_button.setTextColor(ContextCompat.getColor(this, R.color.common_blue))
        get_code_button.setBackgroundResource(R.drawable.get_code_button_countdown)
        get_code_button.startCountdown()

        showToast("发送成功!")
        phone_number.isFocusable = false
    }

    override fun closeActivity() {
        this.finish()
    }

    /**
     * On a successful reset, clears the saved login through SpUtils, calls ArmsUtils.c() and then
     * opens LoginActivity so the user signs in with the new password.
     */
    override fun showSpeedResult() {
        showToast("修改成功!")

        SpUtils.getInstance().clearLogin()
        ArmsUtils.c()
        ArmsUtils.startActivity(Intent(this, LoginActivity::class.java))
    }

    override fun showToast(message: String) {
        ArmsUtils.a(message)
    }

    /**
     * Builds the Dagger component with a ForgotPasswordModule that holds this activity as its
     * view, then injects this activity's dependencies.
     */
    override fun a(appComponent: com.jess.arms.a.a.a) {
        ForgotPasswordComponent
            .builder()
            .appComponent(appComponent)
            .forgotPasswordModule(ForgotPasswordModule(this))
            .build()
            .inject(this)
    }

    override fun a(savedInstanceState: Bundle?) {
        left_toolbar_back.setOnClickListener { closeActivity() }

        // The phone number is checked first; a code is requested only while the button text equals
        // "发送验证码", and any other label produces the wait toast.
        get_code_button.setOnClickListener {
            if (!isPhoneNumberValid(phone_number.text.toString())) {
                showToast("请输入正确的手机号!")
            } else {
                if (get_code_button.text.toString() == "发送验证码") {
                    // The phone number passes through SM4Tools.encryptEcb before it is handed on,
                    // never as typed.
                    val phoneNumber = SM4Tools.encryptEcb(phone_number.text.toString())
                    c_4?.sendVerificationCode(phoneNumber)
                } else {
                    showToast("等待中,请稍后再重试!")
                }
            }
        }

        change_password_tv.setOnClickListener {
            val userName = phone_number.text.toString()
            val verifyCode = identify_code.text.toString()
            val password = input_password.text.toString()

            // The checks run in order and show only the first failure: empty fields, then phone
            // format, then password rules. The listed special characters in the message match
            // specialChars.
            when {
                userName == null || userName.isEmpty() -> showToast("手机号不能为空!")
                verifyCode == null || verifyCode.isEmpty() -> showToast("验证码不能为空!")
                password == null || password.isEmpty() -> showToast("密码不能为空!")
                !isPhoneNumberValid(userName) -> showToast("请输入正确的手机号!")
                !checkPassword(password) || password.length !in 8..16 -> showToast("密码必须是8-16位（由数字、字母、特殊字符包含（!@#\$%^&*()_+-={};\':\"\\|,.<>/?）组成）")
                else -> {
                    // The password goes through Base64Utils.encrypt and the phone through
                    // SM4Tools.encryptEcb, but the verification code is sent exactly as typed.
                    val encryptResult = Base64Utils.encrypt(password)
                    val encryptPhoneNumber = SM4Tools.encryptEcb(userName)
                    c_4?.resetPassword(encryptResult, encryptPhoneNumber, identify_code.text.toString())
                }
            }
        }

        // Gaining focus shows the clear icon only when the field already has text; losing focus
        // always hides it.
        phone_number.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            // 监听到输入框焦点发生变化
            phoneFocused = hasFocus
            if (hasFocus) {  // 输入框获得焦点
                val hasText = phone_number.text.isNotEmpty()
                if (hasText) {
                    delete_phone.visibility = View.VISIBLE
                }
            } else { // 输入框失去焦点
                delete_phone.visibility = View.GONE
            }
        }
        phone_number.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val str = s.toString()
                // The icon stays visible only while the field both has text and holds focus, so
                // programmatic text changes in an unfocused field keep it hidden.
                if (str.isNotEmpty() && phoneFocused!!) {
                    delete_phone.visibility = View.VISIBLE
                } else {
                    delete_phone.visibility = View.GONE
                }
            }
        })
        delete_phone.setOnClickListener {
            // Clearing the text also fires the watchers, which gray the submit button and keep
            // this icon hidden.
            phone_number.text.clear()
            delete_phone.visibility = View.GONE
        }

        identify_code.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            // 监听到输入框焦点发生变化
            identifyFocused = hasFocus
            if (hasFocus) {  // 输入框获得焦点
                val hasText = identify_code.text.isNotEmpty()
                if (hasText) {
                    delete_code.visibility = View.VISIBLE
                }
            } else { // 输入框失去焦点
                delete_code.visibility = View.GONE
            }
        }
        identify_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val str = s.toString()
                if (str.isNotEmpty() && identifyFocused!!) {
                    delete_code.visibility = View.VISIBLE
                } else {
                    delete_code.visibility = View.GONE
                }
            }
        })
        delete_code.setOnClickListener {
            identify_code.text.clear()
            delete_code.visibility = View.GONE
        }

        // Each click swaps between plain and masked display and flips passwordHidden. The
        // selection is reset to the text length so the cursor stays after the last character once
        // the transformation changes.
        display_password_forget.setOnClickListener {
            if (passwordHidden) {
                display_password_forget.text = getString(R.string.display_password)
                input_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
                input_password.text?.let {
                    input_password.setSelection(it.length)
                }
                passwordHidden = false
            } else {
                display_password_forget.text = getString(R.string.password_hidden)
                input_password.transformationMethod = PasswordTransformationMethod.getInstance()
                input_password.text?.let {
                    input_password.setSelection(it.length)
                }
                passwordHidden = true
            }
        }

        // This listener writes identifyFocused instead of a flag of its own, and the password
        // watcher below reads that same flag.
        input_password.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            // 监听到输入框焦点发生变化
            identifyFocused = hasFocus
            if (hasFocus) {  // 输入框获得焦点
                val hasText = input_password.text.isNotEmpty()
                if (hasText) {
                    delete_forget.visibility = View.VISIBLE
                }
            } else { // 输入框失去焦点
                delete_forget.visibility = View.GONE
            }
        }
        input_password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val str = s.toString()
                // Visibility depends on identifyFocused, so it reflects whichever of identify_code
                // or input_password last changed focus.
                if (str.isNotEmpty() && identifyFocused!!) {
                    delete_forget.visibility = View.VISIBLE
                } else {
                    delete_forget.visibility = View.GONE
                }
            }
        })
        delete_forget.setOnClickListener {
            input_password.text.clear()
            delete_forget.visibility = View.GONE
        }
    }
}
