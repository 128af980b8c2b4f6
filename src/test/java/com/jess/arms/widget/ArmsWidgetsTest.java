/*
 * Tests several widgets and utilities in an activity that is built fresh before each test. It
 * covers the progress dialog's text and image states, NumEditView's bounds, the signature box and
 * drawing board, the scanner settings broadcast, GsonUtils and BlurUtils. NATIVE graphics mode
 * makes Bitmap drawing and pixel reads real, and the board and blur checks need that.
 */
package com.jess.arms.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.R;
import com.jess.arms.util.BlurUtils;
import com.jess.arms.util.GsonUtils;
import com.jess.arms.utils.scanner.XMGUtils;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArmsWidgetsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void progressDialogShowsItsText() {
        // setText returns the dialog, so it can be chained straight from the constructor.
        ProgresDialog dialog = new ProgresDialog(activity).setText("上传中");
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals("上传中", ((TextView) dialog.findViewById(R.id.load_txt)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.loading_pbar).getVisibility());

        // After setImageLoad the progress bar is hidden and the image is shown.
        dialog.setImageLoad("完成", true, R.drawable.ic_no_data);
        assertEquals(View.GONE, dialog.findViewById(R.id.loading_pbar).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.load_image).getVisibility());
    }

    @Test
    public void numEditStepsAndDisablesAtBounds() {
        NumEditView num = new NumEditView(activity);
        num.setNum(1);
        View plus = num.findViewById(R.id.plus_tv);
        // Two clicks from 1 must give 3.
        plus.performClick();
        plus.performClick();
        assertEquals(3, num.getNum());

        // At 99 plus is disabled. At 0 reduce is disabled and plus is enabled again, so the test
        // treats 0 and 99 as the bounds.
        num.setNum(99);
        assertFalse(plus.isEnabled());
        num.setNum(0);
        assertFalse(num.findViewById(R.id.reduce_tv).isEnabled());
        assertTrue(plus.isEnabled());
    }

    @Test
    public void writingBoardBoxAndBoard() {
        WritingBoardLinearLayout box = new WritingBoardLinearLayout(activity);
        int[] clicks = new int[2];
        box.setOnWritingBoardLinearLayoutListener(new WritingBoardLinearLayout.OnWritingBoardLinearLayoutListener() {
            @Override public void onAddClick(View view) { clicks[0]++; }
            @Override public void onDelClick(View view) { clicks[1]++; }
        });
        box.setName("收运人");
        assertEquals("收运人", ((TextView) box.findViewById(R.id.name_tv)).getText().toString());
        // Clicking the empty sign area counts one add click. setSign then switches to the second
        // layout. Clicking delete returns to the first layout and counts one delete click.
        box.findViewById(R.id.sign_ll_1).performClick();
        box.setSign("/sdcard/sign.png");
        assertEquals(View.VISIBLE, box.findViewById(R.id.sign_ll_2).getVisibility());
        box.findViewById(R.id.del_iv).performClick();
        assertEquals(View.VISIBLE, box.findViewById(R.id.sign_ll_1).getVisibility());
        assertEquals(1, clicks[0]);
        assertEquals(1, clicks[1]);

        WritingBoardView board = new WritingBoardView(activity, null);
        long t = SystemClock.uptimeMillis();
        // One stroke runs from (100,100) to (300,100). The pixel at (200,100) lies on it and must
        // be black, while (200,300) is off the line and must stay white.
        board.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        board.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 300, 100, 0));
        board.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 300, 100, 0));
        Bitmap signature = board.getPaintBitmap();
        assertEquals(Color.BLACK, signature.getPixel(200, 100));
        assertEquals(Color.WHITE, signature.getPixel(200, 300));
    }

    @Test
    public void scannerSendModeIsBroadcast() {
        XMGUtils.setSendMode(activity, XMGUtils.SEND_MODE.BROADCAST);
        List<Intent> sent = Shadows.shadowOf(activity.getApplication()).getBroadcastIntents();
        // The setting is read from the last broadcast the application sent.
        Intent setting = sent.get(sent.size() - 1);
        assertEquals("com.android.scanner.service_settings", setting.getAction());
        assertEquals("BROADCAST", setting.getStringExtra("barcode_send_mode"));
    }

    @Test
    public void frameworkUtilities() {
        // A one-entry map must serialize to compact JSON with no spaces.
        assertEquals("{\"a\":1}", GsonUtils.toJson(Collections.singletonMap("a", 1)));

        Bitmap bmp = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        // The left ten columns are black and the rest white, so column 10 is the first white
        // column, right at the edge.
        for (int y = 0; y < 20; y++) for (int x = 0; x < 10; x++) bmp.setPixel(x, y, Color.BLACK);
        Bitmap blurred = BlurUtils.fastBlur(bmp, 3, false);
        // Next to the edge, the blurred red channel must be a grey strictly between 0 and 255, and
        // the pixel must differ from its original white.
        int edge = Color.red(blurred.getPixel(10, 10));
        assertTrue("edge " + edge, edge > 0 && edge < 255);
        assertNotEquals(bmp.getPixel(10, 10), blurred.getPixel(10, 10));
    }
}
