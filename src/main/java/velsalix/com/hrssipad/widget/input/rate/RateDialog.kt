/*
 * Centred full-width dialog that reads a numeric rate. Confirm validates the field and hands the
 * dialog plus the parsed Double to the listener, leaving dismissal to it, while the dismiss text
 * closes the dialog.
 */
package velsalix.com.hrssipad.widget.input.rate

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.jess.arms.widget.toasty.Toasty
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.widget.custom.rate.OnRateConfirmListener

class RateDialog(context: Context) : Dialog(context) {
    init {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        setContentView(inflater.inflate(R.layout.m_dialog_rate, null))
        window?.setGravity(Gravity.CENTER)

        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // An empty field shows an error toast and reaches no listener.
            if (findViewById<EditText>(R.id.et_rate).text.isEmpty()) {
                Toasty.error(context, "占比不能为空").show()
            } else {
                // Non-empty text that does not parse, such as "1.2.3", ends the click silently,
                // while "12.5" is delivered as 12.5.
                val rate: Double = findViewById<EditText>(R.id.et_rate).text.toString().toDoubleOrNull() ?: return@setOnClickListener
                listener?.onRateConfirmed(this, rate)
            }
        }

        findViewById<TextView>(R.id.tv_dismiss).setOnClickListener {
            dismiss()
        }
    }

    var listener: RateListener? = null

    /**
     * Wraps the Java-style listener in a RateListener, replacing any listener set before.
     */
    fun setOnRateConfirmListener(onRateConfirmListener: OnRateConfirmListener) {
        listener = object : RateListener {
            override fun onRateConfirmed(dialog: RateDialog, rate: Double) = onRateConfirmListener.onConfirm(dialog, rate)
        }
    }
}
