/*
 * User and lock state of an order for offline submission.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.params;

import com.jess.arms.util.b;
import com.jess.arms.util.g_2;

public class OfflineUserOrderInfoDto {
    /**
     * Computed from g_2.a(b.b()) each time an instance is created; the other fields start as
     * offLineStatus 2, offLock N and unlockMark 1.
     */
    public String deviceCode= g_2.a(b.b());
    public String doingId= "";
    public int offLineStatus= 2;
    public String offLock= "N";
    public String orderId= "";
    public int unlockMark= 1;
    public String userId= "";
}
