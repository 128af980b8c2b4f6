/*
 * Runs the picture-editing screen: it builds its Dagger graph, supplies activity_pic_edit as its
 * layout and highlights one of three tool labels. selectedIv holds the current tool, and every tap
 * on strokes, writing or cut goes through selectView, which swaps text colors and moves
 * selectedIv. The back icon closes the activity.
 */
package velsalix.com.hrssipad.modules.picedit.mvp.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.jess.arms.base.b
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.di.picedit.component.DaggerPicEditComponent
import velsalix.com.hrssipad.di.picedit.module.PicEditModule
import velsalix.com.hrssipad.di.picedit.contract.PicEditView
import velsalix.com.hrssipad.modules.picedit.mvp.presenter.PicEditPresenter
import kotlinx.android.synthetic.main.activity_pic_edit.*

class PicEditActivity : b<PicEditPresenter>(), PicEditView {

    // This is lateinit, so it must be assigned, as a(savedInstanceState) does, before selectView
    // reads it, or the read throws.
    lateinit var selectedIv: TextView

    private fun readPicUrl() {
        val intent = intent
        // getStringExtra returns null when the launching Intent has no "picUrl" extra.
        val picUrl = intent.getStringExtra("picUrl")
    }

    override fun a(appComponent: com.jess.arms.a.a.a) {
        // inject(this) fills this activity's @Inject members from the graph built with the app
        // component and PicEditModule.
        DaggerPicEditComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .picEditModule(PicEditModule(this))
                .build()
                .inject(this)
    }

    override fun c(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pic_edit
    }

    override fun b(savedInstanceState: Bundle?) {
        readPicUrl()
    }

    override fun d(message: String) {
        com.jess.arms.e.b.b(message)
    }

    override fun r() {
        finish()
    }

    override fun a(savedInstanceState: Bundle?) {
        // Strokes starts as the selection, so tapping strokes first does nothing until another
        // tool has been picked.
        selectedIv = strokes_iv
        back_iv.setOnClickListener { finish() }
        strokes_iv.setOnClickListener {
            selectView(strokes_iv)
        }
        writing_iv.setOnClickListener {
            selectView(writing_iv)
        }
        cut_iv.setOnClickListener {
            selectView(cut_iv)
        }

    }

    fun selectView(v:TextView){
        val vId = v.id
        // Views are matched by id, so tapping the label that is already selected returns early and
        // leaves all colors as they are.
        if (vId == selectedIv.id){
            return
        }else{
            // The previous label goes back to white before the tapped one gets the highlight
            // color.
            selectedIv.setTextColor(Color.parseColor("#ffffff"))
            v.setTextColor(Color.parseColor("#264AFF"))
            selectedIv = v
        }
    }

    override fun a(intent: Intent) {
        com.jess.arms.e.b.a(intent)
    }


    override fun s() {

    }

    override fun k(msg: String) {

    }
}
