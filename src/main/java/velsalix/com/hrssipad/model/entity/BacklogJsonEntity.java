/*
 * Backlog page response: a total count kept as text, plus the list of backlog entries.
 */
package velsalix.com.hrssipad.model.entity;

import android.text.TextUtils;

import java.util.List;

public class BacklogJsonEntity extends BaseEntity<BacklogJsonEntity>{
    public String total;
    public List<BacklogEntity> list;

    /**
     * Returns "0" when total is null or empty, so callers never receive null.
     */
    public String getTotal() {
        return TextUtils.isEmpty(total) ? "0" : total;
    }
}
