/*
 * Settings screen for message sounds: a radio group switches a stored audio-on flag through
 * SpUtils, and a seek bar sets the system music stream volume. initView reads the stored flag and
 * the current stream volume into the widgets, and setListeners registers this activity as the
 * listener for both controls, so user changes go straight to preferences or to AudioManager.
 */
package velsalix.com.hrssipad.modules.my.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.widget.RadioGroup
import android.widget.SeekBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.util.ArmsUtils
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.di.component.MsgSettingComponent as DaggerMsgSettingComponent
import velsalix.com.hrssipad.di.module.MsgSettingModule
import velsalix.com.hrssipad.di.contract.MineBaseView
import velsalix.com.hrssipad.modules.my.mvp.presenter.MsgSettingPresenter
import velsalix.com.hrssipad.utils.ResUtils
import velsalix.com.hrssipad.utils.SpUtils
import kotlinx.android.synthetic.main.activity_msg_set.*

class MsgSettingActivity : BaseActivity<MsgSettingPresenter>(), MineBaseView, SeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener {


    override fun showLoadingMessage(msg: String) {

    }

    override fun showLoading() {
    }

    // Builds the Dagger component from the app-level component plus a module that holds this view,
    // then injects this activity.
    override fun setupActivityComponent(appComponent: com.jess.arms.a.a.a) {
        DaggerMsgSettingComponent.
                builder().
                appComponent(appComponent).
                msgSettingModule(MsgSettingModule(this)).
                build().
                inject(this)
    }

    // maxVolume is the bar's upper limit; currentVolume holds the stream level last read back from
    // AudioManager.
    private var maxVolume: Int = 0
    private var currentVolume: Int = 0
    private lateinit var mAudiomanage: AudioManager
    override fun initView(savedInstanceState: Bundle?) {
        setTitle(ResUtils.getString(R.string.msg_setting))
        val spUtils = SpUtils.getInstance()
        if (spUtils.audioOpen) {
            radioGroup!!.check(R.id.openAudio)
        } else {
            radioGroup!!.check(R.id.closeAudio)
        }
        mAudiomanage = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Bar positions match the stream's volume steps one to one, so a stream maximum of 15
        // gives 16 positions, 0 to 15.
        maxVolume = mAudiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        seekBar.max = maxVolume
        currentVolume = mAudiomanage.getStreamVolume(AudioManager.STREAM_MUSIC)
        seekBar.progress = currentVolume
    }


    override fun showMessage(message: String) {
        ArmsUtils.b(message)
    }

    override fun setListeners(savedInstanceState: Bundle?) {
        radioGroup!!.setOnCheckedChangeListener(this)
        seekBar!!.setOnSeekBarChangeListener(this)
    }


    override fun killMyself() {
        finish()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_msg_set
    }


    // Any checked id other than the two buttons falls through the when, leaving the stored flag
    // unchanged.
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

        when (checkedId) {
            R.id.openAudio -> {
                SpUtils.getInstance().audioOpen = true
            }

            R.id.closeAudio -> {
                SpUtils.getInstance().audioOpen = false
            }
        }

    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // A flags value of 0 changes the volume without showing the system volume panel.
        mAudiomanage.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
        // The bar is set to the level AudioManager reports after the change, so it shows the
        // applied volume rather than the requested one.
        currentVolume = mAudiomanage.getStreamVolume(AudioManager.STREAM_MUSIC)//获取当前值
        seekBar?.progress = currentVolume
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
