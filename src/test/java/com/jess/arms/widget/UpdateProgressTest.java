package com.jess.arms.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateProgressTest {

    @Test
    public void labelsPercentOrUpgradeNow() {
        UpdateProgress bar = new UpdateProgress(Robolectric.buildActivity(Activity.class).setup().get(), null,
                android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        bar.setProgress(40);
        assertEquals(40, bar.getProgress());
        assertEquals("升级中（40%）", bar.text);
        bar.setProgress(-1);
        assertEquals("立即升级", bar.text);
    }
}
