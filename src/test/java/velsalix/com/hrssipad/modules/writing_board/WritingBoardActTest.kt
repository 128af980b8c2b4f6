/*
 * Robolectric test of the signature screen, run with native graphics so drawing on the board's
 * bitmap really changes its pixels. The stroke helper feeds the board one horizontal line as a
 * down, move and up sequence. The test checks that the stroke colours a pixel, that clear makes it
 * white again, and that submit writes a JPEG into the cache directory, returns its path as "data"
 * with RESULT_OK and closes the screen.
 */
package velsalix.com.hrssipad.modules.writing_board

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Button
import com.jess.arms.widget.WritingBoardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import velsalix.com.hrssipad.R
import java.io.File

/** Job 10.11: sign, clear, sign again and submit: a JPEG of the board comes back as "data". */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WritingBoardActTest {

    /**
     * Draws from (100,100) to (400,100); all three events share the down time t, as one gesture
     * requires, and their event times step by 10 ms.
     */
    private fun stroke(board: WritingBoardView) {
        val t = SystemClock.uptimeMillis()
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 400f, 100f, 0))
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 400f, 100f, 0))
    }

    @Test
    fun signatureIsSavedAndReturned() {
        val activity = Robolectric.buildActivity(WritingBoardAct::class.java).setup().get()
        val board = activity.findViewById<WritingBoardView>(R.id.writing_board)
        stroke(board)
        // (250,100) lies midway on the stroke, so this pixel is off-white only if the line was
        // drawn.
        assertNotEquals(Color.WHITE, board.paintBitmap.getPixel(250, 100))
        activity.findViewById<Button>(R.id.clear_btn).performClick()
        assertEquals(Color.WHITE, board.paintBitmap.getPixel(250, 100))
        stroke(board)
        activity.findViewById<Button>(R.id.submit_btn).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val path = shadowOf(activity).resultIntent.getStringExtra("data")!!
        assertTrue(path.startsWith(activity.cacheDir.absolutePath) && path.endsWith(".jpeg"))
        val saved = File(path).inputStream().use { BitmapFactory.decodeStream(it) }
        // The saved image is expected to be exactly 1080 pixels wide.
        assertEquals(1080, saved.width)
        // Red above 240, not exactly 255, leaves room for JPEG compression turning white into
        // near-white; (800,1000) is far from the stroke.
        assertTrue(Color.red(saved.getPixel(800, 1000)) > 240)   // the board is white where nothing was drawn
        assertTrue(activity.isFinishing)
    }
}
