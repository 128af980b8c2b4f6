/*
 * Builds UpdateDialog in an activity and checks its UpdateProgress bar through the bar's public
 * text field. Before any progress the label holds the idle text. setProgress(40) must make the bar
 * determinate at 40 and put the percentage in the label.
 */
package com.jess.arms.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velsalix.com.hrssipad.R;
import velsalix.com.hrssipad.widget.UpdateDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateProgressTest {

    /** 14.23: the update dialog's bar fills to the progress and labels it. */
    @Test
    public void labelsPercentOrUpgradeNow() {
        UpdateDialog dialog = new UpdateDialog(Robolectric.buildActivity(Activity.class).setup().get());
        UpdateProgress bar = dialog.findViewById(R.id.download_progress);
        assertEquals("立即升级", bar.text);
        // The value 40 must show up both as the bar's progress and inside its label.
        dialog.setProgress(40);
        assertFalse(bar.isIndeterminate());
        assertEquals(40, bar.getProgress());
        assertEquals("升级中（40%）", bar.text);
    }
}
