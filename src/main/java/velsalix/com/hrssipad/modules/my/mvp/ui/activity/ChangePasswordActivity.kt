/*
 * Lets a user change their password through two input fields. Each field has a show/hide toggle
 * and a clear button, and the submit button turns blue only while both fields hold text. On click,
 * the input must pass several checks: neither field empty, the two not equal, and the new one
 * passing validatePassword. The passwords then go through Base64Utils.encrypt and, with the stored
 * userId, to changePassword. testSpeed runs the success path and goBack finishes the screen. The
 * per-field hidden and focused flags are the state shared across the listeners.
 */
package velsalix.com.hrssipad.modules.my.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.jaeger.library.StatusBarUtil
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.di.component.ChangePasswordComponent2
import velsalix.com.hrssipad.di.module.ChangePasswordModule
import velsalix.com.hrssipad.di.contract.SpeedTestView
import velsalix.com.hrssipad.modules.login.mvp.ui.activity.LoginActivity
import velsalix.com.hrssipad.modules.my.mvp.presenter.ChangePasswordPresenter
import velsalix.com.hrssipad.utils.Base64Utils
import velsalix.com.hrssipad.utils.ResUtils
import velsalix.com.hrssipad.utils.SpUtils
import kotlinx.android.synthetic.main.activity_change_password.*


class ChangePasswordActivity : com.jess.arms.base.b<ChangePasswordPresenter>(), SpeedTestView, TextWatcher {

    // True while the matching field masks its text; flipped by the display_password toggles and
    // read to pick the next state.
    private var oldPasswordHidden = true
    private var newPasswordHidden = true

    // Last focus state of each field, set by its focus listener; the clear-button watchers read
    // them with !!, which the false initial value keeps from failing before any focus change.
    private var newPasswordFocused: Boolean? = false
    private var oldPasswordFocused: Boolean? = false
    // Only these characters satisfy the special-character rule; any other non-letter, non-digit
    // character, such as a space or '~', is neither counted nor rejected.
    private val specialChars = setOf(
        '!', '@', '#', '$', '%', '^', '&', '*', '(', ')',
        '_', '+', '-', '=', '{', '}', ';', ':', '\'', '"',
        '\\', '|', ',', '.', '<', '>', '/', '?'
    )

    private fun initStatusBar() {
        StatusBarUtil.b(this, 0, null)
        StatusBarUtil.b(this)
    }

    /**
     * 密码必须是8-16位（由数字、字母、特殊字符包含（!@#$%^&*()_+-={};':"\|,.<>/?）组成）
     * 至少包含一个数字、一个字母和一个特殊符号
     */
    private fun validatePassword(password: String): Boolean {
        // Length is checked first, so "Ab1!" (4 chars) fails here before any scan.
        if (password.length < 8 || password.length > 16)
            return false

        var hasDigit = false
        var hasLetter = false
        var hasSpecial = false
        // Each character sets at most one flag, since the when stops at its first match.
        // Char.isDigit and isLetter are Unicode-aware, so non-Latin letters count as letters.
        // Example: "pass1234!" sets hasLetter at 'p', hasDigit at '1' and hasSpecial at '!', then
        // returns true. "password12" never sets hasSpecial and returns false.
        for (char in password) {
            when {
                char.isDigit() -> hasDigit = true
                char.isLetter() -> hasLetter = true
                specialChars.contains(char) -> hasSpecial = true
            }

            // 提前退出
            if (hasDigit && hasLetter && hasSpecial) {
                break
            }
        }

        return hasDigit && hasLetter && hasSpecial
    }

    override fun goBack() {
        finish()
    }

    override fun showMessage(message: String) {
        com.jess.arms.e.b.a(message)
    }

    // Success path: shows a message, clears the stored login through SpUtils, calls
    // com.jess.arms.e.b.c(), then passes an Intent for LoginActivity to com.jess.arms.e.b.a.
    override fun testSpeed() {
        showMessage("修改成功!")
        SpUtils.getInstance().clearLogin()
        com.jess.arms.e.b.c()
        com.jess.arms.e.b.a(Intent(this, LoginActivity::class.java))
    }

    // The activity itself watches both fields. Android calls beforeTextChanged and onTextChanged
    // before afterTextChanged on each edit. Those two reset the button to grey, and this method
    // sets the final colour: blue when both fields are non-empty. The colour is only a cue; the
    // click handler repeats the emptiness checks.
    override fun afterTextChanged(s: Editable?) {
        val oldAccount = old_password.text.toString()
        val newAccount = new_password.text.toString()
        if (oldAccount.isNotEmpty() && newAccount.isNotEmpty()) {
            change_password_tv.setBackgroundResource(R.drawable.circle_blue_tv)

        } else {
            change_password_tv.setBackgroundResource(R.drawable.circle_grey_tv)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        change_password_tv.setBackgroundResource(R.drawable.circle_grey_tv)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        change_password_tv.setBackgroundResource(R.drawable.circle_grey_tv)
    }

    // 初始化控件数据
    override fun b(savedInstanceState: Bundle?) {
        //头部标题
        new_toolbar_title.text = ResUtils.getString(R.string.change_password)
        // 状态栏
        initStatusBar()
        com.jess.arms.e.g_2.a(this, change__bar_ll)
        // Registers this activity as a watcher; a second watcher for the clear buttons is added to
        // each field in a(Bundle?), so each field ends up with two.
        old_password.addTextChangedListener(this)
        new_password.addTextChangedListener(this)
    }

    override fun a(appComponent: com.jess.arms.a.a.a) {
        // Builds the component from the app component and a module given this view, then injects
        // into this activity.
        ChangePasswordComponent2.builder()
            .appComponent(appComponent)
            .changePasswordModule(ChangePasswordModule(this))
            .build()
            .inject(this)
    }

    // 设置监听事件
    override fun a(savedInstanceState: Bundle?) {
        left_toolbar_back.setOnClickListener {
            goBack()
        }
        forgot_original_password.setOnClickListener {
            com.jess.arms.e.b.a(Intent(this@ChangePasswordActivity, ForgotPasswordActivity::class.java))
        }
        // Checks run in order and stop at the first failure, each with its own message: old empty,
        // new empty, old equal to new, then validatePassword.
        change_password_tv.setOnClickListener {
            val oldPassword = old_password.text.toString()
            val newPassword = new_password.text.toString()
            // 检查新旧密码是否为空
            if (oldPassword.isEmpty()) {
                showMessage("原密码不能为空!")
            } else if (newPassword.isEmpty()) {
                showMessage("新密码不能为空!")
            } else if (oldPassword == newPassword) {
                showMessage("新旧密码不能一致!")
            } else {
                if (validatePassword(newPassword)) {
                    if (newPassword.length in 8..16) {
                        // Both strings go through Base64Utils.encrypt before being sent; the ?.
                        // call is skipped without any message if c_4 is null.
                        val old = Base64Utils.encrypt(oldPassword)
                        val new = Base64Utils.encrypt(newPassword)
                        c_4?.changePassword(old, new, SpUtils.getInstance().user.userId)
                    } else {
                        showMessage("密码必须是8-16位（由数字、字母、特殊字符包含（!@#$%^&*()_+-={};':\"\\|,.<>/?）组成）")
                    }
                } else {
                    showMessage("密码必须是8-16位（由数字、字母、特殊字符包含（!@#$%^&*()_+-={};':\"\\|,.<>/?）组成）")
                }
            }

        }
        //原密码开关明文密文
        display_password_old.setOnClickListener {
            // Switching to HideReturnsTransformationMethod shows plain text and sets the label to
            // R.string.ye; the else branch restores masking and R.string.bi.
            if (oldPasswordHidden) {
                display_password_old.setText(this@ChangePasswordActivity.getString(R.string.ye))
                old_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
                // Puts the cursor at the end after the transformation changes, so typing continues
                // after the last character.
                old_password.text?.let { old_password.setSelection(it.length) }
                oldPasswordHidden = false
            } else {
                display_password_old.setText(this@ChangePasswordActivity.getString(R.string.bi))
                old_password.transformationMethod = PasswordTransformationMethod.getInstance()
                old_password.text?.let { old_password.setSelection(it.length) }
                oldPasswordHidden = true
            }
        }
        // On focus the clear button appears only if text exists; on focus loss it always hides.
        // The watcher below handles edits made while focused.
        old_password.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            oldPasswordFocused = hasFocus
            if (hasFocus) {
                if (old_password.text.isNotEmpty()) {
                    delete_old.visibility = View.VISIBLE
                }
            } else {
                delete_old.visibility = View.GONE
            }
        }
        old_password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the clear button only for non-empty text in a focused field;
                // oldPasswordFocused is set by the focus listener or keeps its false default.
                if (s.toString().isNotEmpty() && oldPasswordFocused!!) {
                    delete_old.visibility = View.VISIBLE
                } else {
                    delete_old.visibility = View.GONE
                }
            }
        })
        delete_old.setOnClickListener {
            // Clearing the text also fires both watchers, which grey the submit button and hide
            // this button; the explicit GONE keeps the state the same either way.
            old_password.text.clear()
            delete_old.visibility = View.GONE
        }
        //新密码开关明文密文
        display_password_new.setOnClickListener {
            if (newPasswordHidden) {
                display_password_new.setText(this@ChangePasswordActivity.getString(R.string.ye))
                new_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
                new_password.text?.let { new_password.setSelection(it.length) }
                newPasswordHidden = false
            } else {
                display_password_new.setText(this@ChangePasswordActivity.getString(R.string.bi))
                new_password.transformationMethod = PasswordTransformationMethod.getInstance()
                new_password.text?.let { new_password.setSelection(it.length) }
                newPasswordHidden = true
            }
        }
        // Same focus, watcher and clear behaviour as the old-password field, driven by
        // newPasswordFocused and delete_new.
        new_password.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            newPasswordFocused = hasFocus
            if (hasFocus) {
                if (new_password.text.isNotEmpty()) {
                    delete_new.visibility = View.VISIBLE
                }
            } else {
                delete_new.visibility = View.GONE
            }
        }
        new_password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty() && newPasswordFocused!!) {
                    delete_new.visibility = View.VISIBLE
                } else {
                    delete_new.visibility = View.GONE
                }
            }
        })
        delete_new.setOnClickListener {
            new_password.text.clear()
            delete_new.visibility = View.GONE
        }
    }

    // Returns the layout whose views the synthetic imports above reach by id.
    override fun c(savedInstanceState: Bundle?): Int {
        return R.layout.activity_change_password
    }


}
