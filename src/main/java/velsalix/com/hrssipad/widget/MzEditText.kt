/*
 * Compound input widget that inflates mz_edit_item into this LinearLayout and watches et_msg's
 * text. The two- and three-argument constructors also read icon, hint, input type, accepted digits
 * and the filter flag from the MzEidtText styleable. The one-argument constructor only inflates,
 * so filtering stays on. After each edit, afterTextChanged may cut a trailing non-alphanumeric
 * character and then shows the clear button only while text remains.
 */
package velsalix.com.hrssipad.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import velsalix.com.hrssipad.R
import kotlinx.android.synthetic.main.mz_edit_item.view.*

class MzEditText : LinearLayout, TextWatcher {

    // while false, a typed character that is not a letter or digit is removed again
    private var filterEnabled = false

    constructor(context: Context?) : super(context) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyAttributes(context, attrs)
    }


    private fun applyAttributes(context: Context?, attrs: AttributeSet?) {
        initView(context)
        // Values are read by position (0 digits, 1 hint, 2 input type, 3 icon, 4 filter flag),
        // with the given defaults when absent.
        val mTypeArray =
            context!!.obtainStyledAttributes(attrs, R.styleable.MzEidtText)
        val leftIconId = mTypeArray.getResourceId(
            3,
            R.drawable.mz_search_no_icon
        )
        iv_icon.setImageResource(leftIconId)
        val hintMsg = mTypeArray.getString(1)
        filterEnabled = mTypeArray.getBoolean(4, false);
        et_msg.hint = hintMsg
        val inputType = mTypeArray.getInt(
            2,
            InputType.TYPE_CLASS_TEXT
        )
        et_msg.inputType = inputType
        val digits = mTypeArray.getString(0)

        if (digits != null) {
            // Set after the input type so the digit list decides which characters are accepted.
            et_msg.keyListener = DigitsKeyListener.getInstance(digits)
        }
        mTypeArray.recycle()


    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if(!filterEnabled){
            try {
                val editable = s?.toString()!!
                // Only the last character is checked, and only against ASCII ranges. Typing "ab-"
                // leaves "ab", and a non-Latin letter is cut too, but a symbol inside pasted text
                // stays. Empty text makes substring throw.
                val last = editable.substring(editable.length - 1, editable.length).toCharArray()[0]
                if (last !in '0'..'9' && last !in 'A'..'Z' && last !in 'a'..'z') {
                    // The deletion fires afterTextChanged again, so the new last character is
                    // checked too.
                    s?.delete(editable.length - 1, editable.length)
                }
            }catch (e:Exception){
                // missing or empty text: nothing to filter
            }
        }

        if (s.toString().isNotEmpty()) {
            iv_clear.visibility = View.VISIBLE
        } else {
            iv_clear.visibility = View.INVISIBLE
        }
    }


    private fun initView(context: Context?) {
        // Must run before et_msg, iv_icon or iv_clear are touched.
        LayoutInflater.from(context).inflate(
            R.layout.mz_edit_item,
            this, true
        )
        et_msg.addTextChangedListener(this)
        iv_clear.setOnClickListener {
            // This reruns afterTextChanged with empty text, which hides the clear button.
            et_msg.setText("")
        }
    }


    fun getText(): String {
        // Example: " 42 " returns "42".
        return  et_msg.text.toString().trim()
    }


    fun setEtHint(string: String?) {
        // A null or empty hint leaves the previous hint in place.
        if (!TextUtils.isEmpty(string)) {
            et_msg.hint = string
        }
    }


    fun setLeftIcon(res: Int) {
        iv_icon.setImageResource(res)
    }


    fun setText(s: String?) {
        // Passes through afterTextChanged like typing, so the filter applies; the cursor then
        // moves to the end.
        et_msg.setText(s)
        if (!s.isNullOrEmpty()) {
            et_msg.setSelection(et_msg.text.length)
        }
    }
}
