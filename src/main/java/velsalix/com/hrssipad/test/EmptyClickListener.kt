/*
 * Shared click listener whose onClick ignores every click.
 */
package velsalix.com.hrssipad.test

import android.view.View

object EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // do nothing
    }
}
