/*
 * Checks MzUploadImage's add button and image list. Before setConfig, clicking add reports a
 * message through cameraError. After setConfig with "camera", the same click calls openCamera. The
 * test then adds two paths, checks the count label, and removes one by path.
 */
package com.jess.arms.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MzUploadImageTest {

    @Test
    public void addsAndRemovesPictures() {
        MzUploadImage upload = new MzUploadImage(Robolectric.buildActivity(Activity.class).setup().get());
        List<String> calls = new ArrayList<>();
        upload.setOnAddImgClickListener(new MzUploadImage.OnMzUploadImageListener() {
            @Override public void addImg(View v) { }
            @Override public void openCamera() { calls.add("camera"); }
            @Override public void openChoosePhoto() { calls.add("local"); }
            @Override public void cameraError(String errMsg) { calls.add(errMsg); }
            @Override public void onDelClick(MzUploadImage v, String img) { calls.add("del " + img); }
        });
        View add = upload.findViewById(R.id.add_img_ll);
        add.performClick();
        upload.setConfig(Collections.singletonList("camera"));
        add.performClick();
        // The first entry is the message cameraError received from the click made before
        // setConfig.
        assertEquals(Arrays.asList("拍照未初始化完成或未选择下单类型", "camera"), calls);

        upload.addImg("/a.png");
        upload.addImg("/b.png");
        // The label shows the image count over 10, so two adds give "2/10".
        assertEquals("2/10", ((TextView) upload.findViewById(R.id.num_tv)).getText().toString());
        // Removing by path keeps the remaining image.
        upload.removeImg("/a.png");
        assertEquals(Collections.singletonList("/b.png"), upload.getImg());
    }
}
