/*
 * Stand-in for Android-PickerView (com.contrarywind, not served by any registry): what the options picker reports
 * on confirm (OnOptionsSelectListener under its short name): the picked positions and the view it was shown for.
 */
package com.bigkoo.pickerview.d;

import android.view.View;

public interface d_2 {
    void a(int options1, int options2, int options3, View v);
}
