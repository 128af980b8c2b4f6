/*
 * Checks that tapping the cut tab in the picture editor turns its label #264AFF and the strokes
 * label white.
 */
package velsalix.com.hrssipad.modules.picedit

import android.graphics.Color
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.picedit.mvp.ui.activity.PicEditActivity

/** Job 10.10: the picture editor's tabs only move the highlight. */
@RunWith(RobolectricTestRunner::class)
class PicEditActivityTest {

    @Test
    fun tappingATabMovesTheHighlight() {
        // setup() runs create, start and resume with no intent extras.
        val activity = Robolectric.buildActivity(PicEditActivity::class.java).setup().get()
        val strokes = activity.findViewById<TextView>(R.id.strokes_iv)
        val cut = activity.findViewById<TextView>(R.id.cut_iv)
        cut.performClick()
        assertEquals(Color.parseColor("#264AFF"), cut.currentTextColor)
        assertEquals(Color.WHITE, strokes.currentTextColor)
    }
}
