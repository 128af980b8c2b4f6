package velsalix.com.hrssipad.widget.dialog

import android.graphics.Color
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
 * The consent dialog of the first launch: the privacy policy and the user agreement, each a link in the text, with
 * Agree and Refuse. It cannot be dismissed otherwise; the listener decides what each choice does.
 */
class ArrowDialog : DialogFragment() {

    interface ArrowDialogListener {
        fun onAgree()
        fun onRefuse()
        fun onPrivacyClick(string: String?)
        fun onUserAgreementClick(string: String?)
    }

    private var listener: ArrowDialogListener? = null

    fun setListener(listener: ArrowDialogListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_arrow, container, false)
        val privacy = getString(R.string.arrow_privacy_policy)
        val agreement = getString(R.string.arrow_user_agreement)
        val text = getString(R.string.arrow_content, getString(R.string.app_name), privacy, agreement)
        val content = SpannableString(text)
        link(content, text, privacy) { listener?.onPrivacyClick(privacy) }
        link(content, text, agreement) { listener?.onUserAgreementClick(agreement) }
        view.findViewById<TextView>(R.id.arrow_content).apply {
            setText(content)
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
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

    private fun link(content: SpannableString, text: String, part: String, onClick: () -> Unit) {
        val start = text.indexOf(part)
        if (start < 0) return
        content.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {
        fun newInstance(): ArrowDialog = ArrowDialog()
    }
}
