/*
 * Decides where the app goes at launch. If SpUtils.showArrowDialog() returns true, a one-second
 * timer calls navigateNext. Otherwise the agreement dialog is shown: agreeing stores the flag and
 * navigates, refusing closes the screen, and either link opens PrivacyWebAct. The timer's
 * Disposable is kept so onDestroy can cancel a navigation that is still pending.
 */
package velsalix.com.hrssipad.modules.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle

import com.jaeger.library.StatusBarUtil
import com.jess.arms.base.b
import com.jess.arms.base.d_2

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.login.mvp.ui.activity.LoginActivity
import velsalix.com.hrssipad.modules.main.mvp.MainActivity
import velsalix.com.hrssipad.modules.mzweb.mvp.ui.activity.PrivacyWebAct
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.widget.dialog.ArrowDialog

class SplashActivity : b<com.jess.arms.mvp.b>() {

    /**
     * Without disposing this in onDestroy, navigateNext could still fire after the screen is gone
     * and start a second activity.
     */
    private var timerDisposable: Disposable? = null

    @SuppressLint("CheckResult")
    override fun b(bundle: Bundle?) {
        // Agreement already accepted: go on after one second
        if (SpUtils.getInstance().showArrowDialog()){
            timerDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { navigateNext() }
        }else{
            // Storing the flag in onAgree before navigating means later launches take the timer
            // path and skip this dialog.
            val dialog = ArrowDialog.newInstance()
            dialog.setListener(object : ArrowDialog.ArrowDialogListener{
                override fun onAgree() {
                    SpUtils.getInstance().setBooleanArrowDialog()
                    navigateNext()
                }

                override fun onRefuse() {
                    finish()
                }

                // Both links open the same PrivacyWebAct page, and neither passes the string
                // argument along.
                override fun onPrivacyClick(string: String?) {
                    val intent = Intent(baseContext,PrivacyWebAct::class.java)
                    startActivity(intent)
                }

                override fun onUserAgreementClick(string: String?) {
                    val intent = Intent(baseContext,PrivacyWebAct::class.java)
                    startActivity(intent)
                }

            })
            dialog.show(supportFragmentManager,"")
        }
    }

    override fun c(bundle: Bundle?): Int {
        O()
        StatusBarUtil.b(this, 0, null)
        StatusBarUtil.b(this)
        return R.layout.activity_splash
    }


    override fun a(bundle: Bundle?) {

    }


    override fun a(appComponent: com.jess.arms.a.a.a) {

    }

    override fun onDestroy() {
        timerDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Reads the stored "isLogin" boolean with a default of false, so a missing value leads to
     * LoginActivity. It then finishes the splash so Back does not return to it.
     */
    private fun navigateNext() {
        if (SpUtils.getInstance().getBoolean("isLogin", false)) {
            com.jess.arms.e.b.a(Intent(d_2.c(), MainActivity::class.java))
        } else {
            com.jess.arms.e.b.a(Intent(d_2.c(), LoginActivity::class.java))
        }
        finish()
    }
}
