/*
 * Shows the activity_shake layout and binds its imgHand view to the SensorHelper instance obtained
 * for this activity. The helper is registered in onResume and unregistered in onPause, so it stays
 * registered only while the activity is resumed.
 */
package velsalix.com.hrssipad.modules.shake.mvp

import android.os.Bundle
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.utils.SensorHelper
import kotlinx.android.synthetic.main.activity_shake.*

class ShakeActivity : com.jess.arms.base.b<com.jess.arms.mvp.b>(){

    override fun a(savedInstanceState: Bundle?) {
    }

    override fun c(savedInstanceState: Bundle?): Int = R.layout.activity_shake
    override fun b(savedInstanceState: Bundle?) {

        SensorHelper.getInstance(this).bindView(imgHand)

    }

    override fun a(appComponent: com.jess.arms.a.a.a) {
    }

    override fun onPause() {
        SensorHelper.getInstance(this).unregister()
        super.onPause()
    }


  override  fun onResume() {
        SensorHelper.getInstance(this).register()
        super.onResume()
    }
}
