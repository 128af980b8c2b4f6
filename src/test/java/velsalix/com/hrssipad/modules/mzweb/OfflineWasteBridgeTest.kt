/*
 * Tests of the medical-waste offline data that the page reads and writes through bridge calls,
 * stored in the DbUtil cache under user "u1", organization "org1" and kind "cache". cache() seeds
 * rows through OfflineCacheSaver, and rows() reads them back with the same keys. offlineOn() sets
 * the state that the record calls expect. Calls that go to the stub server are waited on with
 * waitFor, and the others are checked right away through reply().
 */
package velsalix.com.hrssipad.modules.mzweb

import androidx.test.core.app.ApplicationProvider
import com.mz.offlinecache.utils.DbUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import velsalix.com.hrssipad.network.OfflineCacheSaver
import java.io.File

/** Jobs 4.24-4.28: the medical-waste offline data the page keeps through the bridge. */
class OfflineWasteBridgeTest : WebPageTest() {

    /**
     * It returns every row stored under the tag for the same user, organization and kind that
     * cache() writes with.
     */
    private fun rows(tag: String) = DbUtil.getInstance(ApplicationProvider.getApplicationContext()).queryServices("u1", tag, "org1", "cache")

    private fun cache(tag: String, data: String) = OfflineCacheSaver.saveData("u1", tag, "org1", "cache", data)

    /** What yFOfflineSaveData leaves: offline mode on, empty record rows. */
    private fun offlineOn() {
        // The submit row with enable 1 is what switches offline mode on for org1.
        cache("OFFLINE_MANAGE_SUBMIT", """{"organizationId":"org1","enable":1}""")
        cache("YF_OFFLINE_SYNC_WASTE_INPUT", "")
        cache("YF_OFFLINE_SYNC_WASTE_INSTORAGE", "")
    }

    /**
     * Gson reads JSON numbers into a Map as Double, so codes are compared as 200.0 and not 200.
     */
    private fun result(code: Double, message: String) = mapOf("code" to code, "message" to message, "requestCode" to "r1")

    /**
     * medicalCode is the field the duplicate check compares, and photo is placed in the first
     * photoList entry.
     */
    private fun input(code: String, photo: String = "") =
        """{"organizationId":"org1","wasteType":1,"photoList":[{"fileIntranetUrl":"$photo"}],"signPhotoList":[],"wasteInfolist":[{"medicalCode":"$code","coFileDto":{"fileIntranetUrl":""}}]}"""

    private fun storage(code: String) =
        """{"organizationId":"org1","wasteType":1,"photoList":[],"signPhotoList":[],"inStorageWasteDtoList":[{"medicalCode":"$code","inFileDto":{"fileIntranetUrl":""}}]}"""

    /** 4.24: reference data of the organization is fetched from the server and cached under the bridge's tags. */
    @Test
    fun pageCachesReferenceData() {
        call("yFOfflineSaveData", """{"organizationId":"org1"}""", "resSave")
        // Saving fetches from the stub server, so the reply is waited for instead of being read at
        // once.
        waitFor("reply") { loaded.startsWith("javascript:resSave") }
        assertEquals("resSave" to result(200.0, "成功"), reply())
        assertTrue(rows("GET_MEDICAL_CODE_LIST")[0].data.contains("MW0001"))
        assertTrue(rows("OFFLINE_MANAGE_SUBMIT")[0].data.contains("org1"))
        // The row's data may be null, so null is treated as the empty string it was seeded with.
        assertEquals("", rows("YF_OFFLINE_SYNC_WASTE_INPUT")[0].data ?: "")
    }

    /** 4.25: a cached medical code is found by code and waste type, else "false". */
    @Test
    fun pageReadsCachedMedicalCode() {
        offlineOn()
        cache("GET_MEDICAL_CODE_LIST", """[{"medicalCode":"M1","wasteType":1,"medicalTypeName":"感染性"}]""")
        call("getMedicalCodeList", """{"organizationId":"org1","wasteType":1,"medicalWasteCode":"M1"}""")
        val found = reply().second as Map<*, *>
        assertTrue(found["message"].toString(), found["message"].toString().contains("感染性"))
        // The same code with waste type 2 matches no cached entry, so the message is the string
        // "false".
        call("getMedicalCodeList", """{"organizationId":"org1","wasteType":2,"medicalWasteCode":"M1"}""")
        assertEquals("cb" to result(200.0, "false"), reply())
    }

    /** 4.26: a waste input is appended; the same medical code again is refused. */
    @Test
    fun pageAddsWasteInputOnce() {
        offlineOn()
        call("yFOfflineSyncWasteInput", """{"organizationId":"org1","syncWasteInput":${input("M1")}}""")
        assertEquals("cb" to result(200.0, "成功"), reply())
        call("yFOfflineSyncWasteInput", """{"organizationId":"org1","syncWasteInput":${input("M1")}}""")
        // Sending the same code "M1" again is refused with code 2003, and the row keeps one
        // element.
        assertEquals("cb" to result(2003.0, "信息已存在"), reply())
        assertEquals(1, com.google.gson.JsonParser().parse(rows("YF_OFFLINE_SYNC_WASTE_INPUT")[0].data).asJsonArray.size())
    }

    /** 4.26: with offline mode on but no record row yet, the first waste input starts the row. */
    @Test
    fun firstWasteInputWithoutRecordRowIsSaved() {
        // Only the submit row is seeded, so the call has to create the record row itself.
        cache("OFFLINE_MANAGE_SUBMIT", """{"organizationId":"org1","enable":1}""")
        call("yFOfflineSyncWasteInput", """{"organizationId":"org1","syncWasteInput":${input("M1")}}""")
        assertEquals("cb" to result(200.0, "成功"), reply())
        assertEquals(1, com.google.gson.JsonParser().parse(rows("YF_OFFLINE_SYNC_WASTE_INPUT")[0].data).asJsonArray.size())
    }

    /** 4.27: cached records go to the server, their pictures first; the cache is emptied. */
    @Test
    fun pageSyncsRecordsToServer() {
        offlineOn()
        // The photo is a real local file. After the sync, the server must hold an uploaded path
        // starting with "data/mws/" in its place.
        val photo = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "p.txt").apply { writeText("photo") }
        cache("YF_OFFLINE_SYNC_WASTE_INPUT", "[${input("M1", photo.absolutePath)}]")
        cache("YF_OFFLINE_SYNC_WASTE_INSTORAGE", "[${storage("S1")},${storage("S2")}]")
        call("yFOfflineSyncData", """{"organizationId":"org1"}""", "resSync")
        // The wait lasts until both in-storage records reach the server and their cache row is
        // emptied.
        waitFor("sync") { server.store.list("wasteInStorages").size == 2 && rows("YF_OFFLINE_SYNC_WASTE_INSTORAGE")[0].data.isNullOrEmpty() }
        val sent = server.store.list("wasteInputs")
        assertEquals(1, sent.size)
        assertTrue(sent[0].toString(), sent[0].asJsonObject["photoList"].asJsonArray[0].asJsonObject["fileIntranetUrl"].asString.startsWith("data/mws/"))
        // The input row is emptied on its own schedule, so it is waited for separately.
        waitFor("input cache") { rows("YF_OFFLINE_SYNC_WASTE_INPUT")[0].data.isNullOrEmpty() }
        assertEquals("resSync", reply().first)
    }

    /** 4.28: the page counts the cached records, then deletes them all. */
    @Test
    fun pageCountsThenDeletesRecords() {
        offlineOn()
        cache("YF_OFFLINE_SYNC_WASTE_INPUT", "[${input("M1")},${input("M2")}]")
        cache("YF_OFFLINE_SYNC_WASTE_INSTORAGE", "[${storage("S1")}]")
        call("yFOfflineGetDataTotal", """{"organizationId":"org1"}""")
        // Two inputs and one in-storage record make "3".
        assertEquals("cb" to result(200.0, "3"), reply())
        call("yFOfflineDeleteData", """{"organizationId":"org1"}""", "resDel")
        // The delete removes the rows entirely, and the reply then counts 0 records.
        assertEquals(0, rows("YF_OFFLINE_SYNC_WASTE_INPUT").size)
        assertEquals("resDel" to result(200.0, "0"), reply())
    }
}
