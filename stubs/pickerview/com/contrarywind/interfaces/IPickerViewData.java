/*
 * Stand-in for Android-PickerView (com.contrarywind), which no registry serves: the item contract of its
 * pickers, the one member the app's entities implement.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
