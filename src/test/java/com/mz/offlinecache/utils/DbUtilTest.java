/*
 * Tests DbUtil, a singleton reached through getInstance, on the Robolectric application. Services
 * saved twice with the same key fields must update the existing row. Deleting a service must also
 * delete its attachment files. The remaining tests cover repeated attachment saves, users for
 * offline login, and storage placement. The instance is closed after every test. The storage test
 * also closes it in between, and expects the next getInstance to move the database under external
 * storage once permissions and a mounted state are set.
 */
package com.mz.offlinecache.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;

import com.mz.offlinecache.db.model.Attachment;
import com.mz.offlinecache.db.model.Service;
import com.mz.offlinecache.db.model.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

/** Jobs 6.29 (users, service cache, attachments) and 6.32 (storage folders). */
@RunWith(RobolectricTestRunner.class)
public class DbUtilTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDb() {
        DbUtil.getInstance(app).close();
    }

    /**
     * Every service built here has user "u1", page "GD_DETAIL_LIST" and extra "cache"; only the
     * service id and the data vary.
     */
    private static Service service(String serviceId, String data) {
        Service service = new Service();
        service.userId = "u1";
        service.pageCode = "GD_DETAIL_LIST";
        service.serviceId = serviceId;
        service.extra = "cache";
        service.data = data;
        return service;
    }

    @Test
    public void savesServiceOnceWithItsAttachmentsAndDeletesTheirFiles() throws Exception {
        DbUtil db = DbUtil.getInstance(app);
        File photo = File.createTempFile("photo", ".jpg");
        Attachment attachment = new Attachment();
        attachment.localPath = photo.getPath();
        Service service = service("s1", "[]");
        service.attachments = new Attachment[]{attachment};
        // The first save returns the new row id, which must be positive.
        long id = db.saveService(service);
        assertTrue(id > 0);
        db.saveService(service("s2", "other"));

        // Saving a new object with the same key fields as s1 must return 1. As queried below, it
        // must keep the first row id and replace the data with "[1]".
        assertEquals(1, db.saveService(service("s1", "[1]")));
        List<Service> found = db.queryServices("u1", "GD_DETAIL_LIST", "s1", "cache");
        assertEquals(1, found.size());
        assertEquals(id, found.get(0).id);
        assertEquals("[1]", found.get(0).data);
        assertEquals(photo.getPath(), found.get(0).attachments[0].localPath);
        // A null extra still finds s2, and a service saved without attachments comes back with an
        // empty array rather than null.
        assertEquals(0, db.queryServices("u1", "GD_DETAIL_LIST", "s2", null).get(0).attachments.length);

        // Deleting s1 must also remove the photo file from disk, leaving only s2 for "u1".
        assertEquals(1, db.deleteService("u1", "s1"));
        assertFalse(photo.exists());
        assertEquals(1, db.queryServices("u1", null, null, null).size());
    }

    @Test
    public void savesAttachmentsOneAfterAnother() {
        DbUtil db = DbUtil.getInstance(app);
        Attachment first = new Attachment();
        // The second save of the same object must update rather than add, because the object keeps
        // the id set by the first save; getAttachment(first.id) relies on that id.
        assertTrue(db.saveAttachment(first));
        first.netUrl = "http://files/1.jpg";
        assertTrue(db.saveAttachment(first));
        assertTrue(db.saveAttachment(new Attachment()));
        assertEquals("http://files/1.jpg", db.getAttachment(first.id).netUrl);
    }

    @Test
    public void findsUserForOfflineLogin() {
        DbUtil db = DbUtil.getInstance(app);
        User user = new User();
        user.userId = "u1";
        user.name = "张三";
        user.password = "pw1";
        db.saveUser(user);
        // The id is reset to 0, so the second save cannot go by row id. It must still return 1 and
        // replace the password, so the old password no longer finds the user.
        user.id = 0;
        user.password = "pw2";
        assertEquals(1, db.saveUser(user));

        assertNull(db.findUserByNamePassword("张三", "pw1"));
        assertEquals("u1", db.findUserByNamePassword("张三", "pw2").userId);
        assertEquals(1, db.deleteUser("u1"));
        assertNull(db.findUserByUserId("u1"));
    }

    @Test
    public void keepsDbInAppFoldersOrDataFolderOfExternalStorage() {
        DbUtil.getInstance(app);
        // Without external storage the stored path is the bare file name, and the file lies in the
        // app's database folder.
        assertEquals("mz_offline_cache_new.db", OfflineCacheUtils.getDbFilePath());
        assertTrue(app.getDatabasePath("mz_offline_cache_new.db").exists());
        DbUtil.getInstance(app).close();

        // With both permissions granted and storage mounted, the database must move into a data
        // folder under the app's external files folder plus its package name, next to four other
        // folders.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // as on a device: the app's external files folder lies under the external storage folder
        ShadowEnvironment.setExternalStorageDirectory(app.getExternalFilesDir(null).getParentFile().toPath());
        DbUtil.getInstance(app);
        File root = new File(app.getExternalFilesDir(null), app.getPackageName());
        for (String folder : new String[]{"data", "file", "audio", "image", "video"}) {
            assertTrue(folder, new File(root, folder).isDirectory());
        }
        File dbFile = new File(root, "data/mz_offline_cache_new.db");
        assertEquals(dbFile.getPath(), OfflineCacheUtils.getDbFilePath());
        assertTrue(dbFile.exists());
    }
}
