/*
 * Builds a CommonDialog with the receiver string as its message. Confirm clicks go to confirm
 * along with the dialog, and cancel clicks go to onCancelClick, which by default does nothing.
 * show is not called here.
 */
package velsalix.com.hrssipad.utils

import android.content.Context
import com.jess.arms.widget.CommonDialog

fun String.showDialog(context: Context, confirm: (dialog: CommonDialog) -> Unit, onCancelClick: () -> Unit = {}): CommonDialog {
    val dialog = CommonDialog(context)
    dialog.setMessage(this)
            .setOnClickListener(object : CommonDialog.OnClickListener {
                override fun onConfirmClick(dialog: CommonDialog) {
                    confirm.invoke(dialog)
                }

                override fun onCancelClick() {
                    onCancelClick.invoke()
                }
            })
    return dialog
}
