/*
 * Address item that a picker view can list, with child addresses carried in the inherited result
 * list; its label is the building name, or the title when there is none.
 */
package velsalix.com.hrssipad.model.entity;

import android.text.TextUtils;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class AddressEntity extends BaseEntity<List<AddressEntity>> implements IPickerViewData {

    public String id;
    public String buildingName;
    public String title;
    /**
     * TextUtils.isEmpty treats null and "" alike, so buildingName "" with title "Gate A" gives
     * "Gate A".
     */
    public String getTitle(){
        return TextUtils.isEmpty(buildingName) ? title:buildingName;
    }

    @Override
    public String getPickerViewText() {
        return getTitle();
    }
}
