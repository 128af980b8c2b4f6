/*
 * Shows a full-screen dialog anchored to the bottom, with a close icon and two choices, word and
 * rest. Tapping a choice highlights it, dims the other, reports it to listener and dismisses the
 * dialog. updateStatus sets the same highlight from an outside value without notifying anyone. The
 * listener must be set before a tap, or the choice is not delivered.
 */
package velsalix.com.hrssipad.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.jess.arms.util.j_2
import velsalix.com.hrssipad.R

class WordRestDialog(context: Context):Dialog(context,R.style.customDialog)
{
    init {
        setupWindow(context)
    }
    fun setupWindow(context: Context)
    {
        val view = LayoutInflater.from(context).inflate(R.layout.dailog_word_rest, null)
        // The content view must be set before the window and findViewById calls, which look inside
        // this layout.
        setContentView(view)
        val dialogWindow = getWindow()
        //设置Dialog从窗体底部弹出
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow!!.getAttributes()
        //设置窗体的宽高
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        //应用窗体属性
        dialogWindow!!.setAttributes(lp)
        initClickListeners()
    }

    private fun initClickListeners() {
        findViewById<ImageView>(R.id.close_iv).setOnClickListener {
            dismiss()
        }
        findViewById<LinearLayout>(R.id.word_ll).setOnClickListener {
            findViewById<LinearLayout>(R.id.word_ll).setBackground(context.getDrawable(R.drawable.radius_28_00aaff))
            findViewById<LinearLayout>(R.id.rest_ll).setBackground(context.getDrawable(R.drawable.radius_28_000097ff))
            // Word reports 1 and rest reports 0, the same values that updateStatus reads.
            listener?.onSelected(1)
            dismiss()
        }
        findViewById<LinearLayout>(R.id.rest_ll).setOnClickListener {
            findViewById<LinearLayout>(R.id.rest_ll).setBackground(context.getDrawable(R.drawable.radius_28_00aaff))
            findViewById<LinearLayout>(R.id.word_ll).setBackground(context.getDrawable(R.drawable.radius_28_000097ff))
            listener?.onSelected(0)
            dismiss()

        }
    }

    interface OnChoiceListener{
        fun onSelected(position: Int);
    }

    fun updateStatus(status:Any?){
        j_2.a("status===>"+status);
        // status is compared as a string, so "1" or "1.0" selects word and "0" or "0.0" selects
        // rest. A number such as 1, null or any other value leaves the backgrounds unchanged.
        if("0"==status||"0.0"==status){
            findViewById<LinearLayout>(R.id.rest_ll).setBackground(context.getDrawable(R.drawable.radius_28_00aaff))
            findViewById<LinearLayout>(R.id.word_ll).setBackground(context.getDrawable(R.drawable.radius_28_000097ff))
        }else  if("1"==status||"1.0"==status){
            findViewById<LinearLayout>(R.id.word_ll).setBackground(context.getDrawable(R.drawable.radius_28_00aaff))
            findViewById<LinearLayout>(R.id.rest_ll).setBackground(context.getDrawable(R.drawable.radius_28_000097ff))
        }

    }
    /**
     * Null by default; taps then only change the highlight and dismiss the dialog.
     */
    var listener: OnChoiceListener?=null;
}
