/*
 * Shows a full-width modal text prompt: setupInput fills the title, hint and initial text and
 * binds the submit button, which passes the field's current text to the callback and then
 * dismisses. The cancel button, wired at construction, dismisses without calling back.
 */
package velsalix.com.hrssipad.widget.input

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import velsalix.com.hrssipad.R

class InputDialog(context: Context) : Dialog(context, R.style.C_Dialog) {
    init {
        setContentView(LayoutInflater.from(context).inflate(R.layout.m_dialog_input, null))

        // The window is required here, and a null window throws.
        window!!.apply {
            val lp: WindowManager.LayoutParams = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            setCanceledOnTouchOutside(false)

            attributes = lp
        }
        setupCancelButton()
    }

    fun setupInput(title: String, hint: String?, content: String?, callback: (String) -> Unit): InputDialog {
        findViewById<TextView>(R.id.title_tv).text = title
        findViewById<TextView>(R.id.hint_tv).text = hint
        findViewById<EditText>(R.id.content_et).setText(content)
        // Each call replaces the earlier submit handler, so only the last callback runs.
        findViewById<Button>(R.id.submit_btn).setOnClickListener {
            callback.invoke(findViewById<EditText>(R.id.content_et).text.toString())
            dismiss()
        }
        return this
    }

    private fun setupCancelButton() {
        findViewById<Button>(R.id.cancel_btn).setOnClickListener { dismiss() }
    }
}
