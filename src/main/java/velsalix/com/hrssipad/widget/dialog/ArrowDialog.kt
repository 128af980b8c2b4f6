/*
 * Builds the consent dialog's view from a layout. The content string becomes a SpannableString in
 * which each of the two title strings is a ClickableSpan that passes that title to the listener.
 * The agree and refuse buttons each dismiss the dialog before calling the listener. The listener
 * is a plain field that setListener fills after newInstance, so a click made with no listener set
 * only dismisses.
 */
package velsalix.com.hrssipad.widget.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import velsalix.com.hrssipad.R

/**
 * The user agreement and privacy policy prompt shown at the first start: the two titles in the text are links,
 * and the user agrees or refuses (it cannot be dismissed otherwise).
 */
class ArrowDialog : DialogFragment() {
    private var listener: ArrowDialogListener? = null

    interface ArrowDialogListener {
        fun onAgree()
        fun onRefuse()
        fun onPrivacyClick(string: String?)
        fun onUserAgreementClick(string: String?)
    }

    companion object {
        @JvmStatic
        fun newInstance(): ArrowDialog = ArrowDialog()
    }

    fun setListener(listener: ArrowDialogListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set before the view is built, so neither back nor an outside touch cancels the dialog;
        // the two buttons close it from the user's side.
        isCancelable = false
        val view = inflater.inflate(R.layout.dialog_arrow_ui, container, false)
        val content = view.findViewById<TextView>(R.id.arrow_content)
        val text = getString(R.string.ui_arrow_content)
        val spannable = SpannableString(text)
        link(spannable, text, getString(R.string.ui_user_agreement)) { listener?.onUserAgreementClick(it) }
        link(spannable, text, getString(R.string.ui_privacy_policy)) { listener?.onPrivacyClick(it) }
        content.text = spannable
        // Without LinkMovementMethod the TextView does not route touches to its ClickableSpans, so
        // neither title would react.
        content.movementMethod = LinkMovementMethod.getInstance()
        view.findViewById<View>(R.id.arrow_agree).setOnClickListener {
            dismiss()
            listener?.onAgree()
        }
        view.findViewById<View>(R.id.arrow_refuse).setOnClickListener {
            dismiss()
            listener?.onRefuse()
        }
        return view
    }

    private fun link(spannable: SpannableString, text: String, title: String, onClick: (String) -> Unit) {
        // Only the first occurrence is linked. The text must contain the title, because indexOf
        // gives -1 otherwise and setSpan rejects a negative start. For "Read the User Agreement"
        // the span covers 9 to 23.
        val start = text.indexOf(title)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(title)
        }, start, start + title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
