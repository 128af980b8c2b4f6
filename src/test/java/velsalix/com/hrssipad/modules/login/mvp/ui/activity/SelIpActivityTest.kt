/*
 * Robolectric test of the debug address switch. Pressing the button after typing either rejects
 * the text, leaving the screen open and h5_ip unset, or stores the trimmed H5 address and the
 * spinner's server under java_ip and then finishes.
 */
package velsalix.com.hrssipad.modules.login.mvp.ui.activity

import android.widget.Button
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.TestState
import velsalix.com.hrssipad.utils.SpUtils

/** Job 2.18: the debug environment switch. */
@RunWith(RobolectricTestRunner::class)
class SelIpActivityTest {
    @Before
    fun setUp() = TestState.reset()

    @Test
    fun typedH5AddressAndSpinnerServerAreStored() {
        val activity = Robolectric.buildActivity(SelIpActivity::class.java).setup().get()
        val edit = activity.findViewById<EditText>(R.id.editText)

        // Text that is not a URL is refused: the screen stays open and h5_ip still returns its ""
        // default, so nothing was written.
        edit.setText("not an address")
        activity.findViewById<Button>(R.id.button).performClick()
        assertFalse(activity.isFinishing)
        assertEquals("", SpUtils.getInstance().getString("h5_ip", ""))

        // Leading and trailing spaces are trimmed before the address is stored, because the
        // assertions below compare against the bare address.
        edit.setText(" https://test.example/ ")
        activity.findViewById<Button>(R.id.button).performClick()
        // The spinner is never touched, so java_ip gets the server the spinner starts on.
        assertEquals("https://www.backend.example/", SpUtils.getInstance().getString("java_ip", ""))
        assertEquals("https://test.example/", SpUtils.getInstance().getString("h5_ip", ""))
        assertTrue(activity.isFinishing)
        TestState.reset()
    }
}
