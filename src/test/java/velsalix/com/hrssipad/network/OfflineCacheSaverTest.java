// Kept out of the build (src/test/pending) until com.jess.arms.util.ArmsUtils compiles; then move it to src/test/java
// and add velsalix/com/hrssipad/network/OfflineCacheSaver.kt to build/sources/31-db.list.
package velsalix.com.hrssipad.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.mz.offlinecache.db.model.Service;
import com.mz.offlinecache.utils.DbUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 6.28: an offline cache row is inserted, then its data is overwritten. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCacheSaverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDb() {
        DbUtil.getInstance(app).close();
    }

    @Test
    public void insertsThenUpdatesTheMatchingRow() {
        DbUtil.getInstance(app);
        long id = OfflineCacheSaver.INSTANCE.saveData("u1", "GD_DETAIL_LIST", "s1", "cache", "[]");
        assertTrue(id > 0);
        assertEquals(1, OfflineCacheSaver.INSTANCE.saveData("u1", "GD_DETAIL_LIST", "s1", "cache", "[1]"));

        List<Service> rows = DbUtil.getInstance(app).queryServices("u1", "GD_DETAIL_LIST", "s1", "cache");
        assertEquals(1, rows.size());
        assertEquals(id, rows.get(0).id);
        assertEquals("[1]", rows.get(0).data);
    }
}
