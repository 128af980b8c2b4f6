/*
 * Each test starts a StubServer, builds a Retrofit client on its base URL, calls the app's API
 * interfaces and blocks on the first emission of each RxJava stream, so every call has finished
 * before the assertions run. login builds LoginParams as the login screen does, encrypting the
 * account with SM4Tools and Base64-encoding the UTF-8 bytes of the password. A new server is
 * started before each test and stopped after it.
 */
package velsalix.com.hrssipad.api

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import velsalix.com.hrssipad.model.entity.SyncWasteInput
import velsalix.com.hrssipad.model.params.LoginParams
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.Base64
import velsalix.com.hrssipad.utils.SM4Tools

/**
 * The data layer against the server stand-in, with Retrofit built as the app's config builds it
 * (java_ip base URL ending in "/", Gson converter, RxJava2 adapter).
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    private lateinit var server: StubServer
    private lateinit var retrofit: Retrofit

    @Before
    fun start() {
        server = StubServer.start(0)
        retrofit = Retrofit.Builder()
            .baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @After
    fun stop() = server.stop()

    /** LoginActivity's form: SM4 account, Base64 password, "2" login type. */
    private fun login(account: String, password: String, userType: Int) =
        retrofit.create(CommonApi2::class.java).appUserLogin(
            LoginParams(SM4Tools.encryptEcb(account), "", "2", Base64.encodeBase64(password.toByteArray(Charsets.UTF_8)), "", userType)
        ).blockingFirst()

    @Test
    fun loginReturnsTheUserTheServerHolds() {
        val entity = login("13800000000", "Abc@1234", 1)
        assertEquals("操作成功", entity.message)
        assertEquals("u1", entity.result.userId)
        assertEquals(1, entity.result.isUpdatePasword)
        assertFalse(entity.result.token.isNullOrEmpty())
        // The telephone comes back SM4-encrypted, so it is decrypted before being compared with
        // the account sent.
        assertEquals("13800000000", SM4Tools.decryptEcb(entity.result.telephone))
        // the session's organization, through the joined name LoginModel reads
        assertEquals("org1", retrofit.create(CommonApi2::class.java).appUserRecord.blockingFirst().result.organizationId)
    }

    @Test
    fun wrongPasswordOrTypeIsRefused() {
        // The first call has a wrong password and the second has the right password with user type
        // 2, so both password and type must match; each refusal has isSuccess false and no result.
        for (entity in listOf(login("13800000000", "wrong", 1), login("13800000000", "Abc@1234", 2))) {
            assertFalse(entity.isSuccess)
            assertNull(entity.result)
        }
    }

    @Test
    fun sm4RoundTrip() {
        val cipher = SM4Tools.encryptEcb("13800000000")
        // 32 lowercase hex characters are 16 bytes, one SM4 block for the 11-character account;
        // accounts that differ only in the last digit must give different ciphers.
        assertTrue(cipher.matches(Regex("[0-9a-f]{32}")))
        assertNotEquals(cipher, SM4Tools.encryptEcb("13800000001"))
        assertEquals("13800000000", SM4Tools.decryptEcb(cipher))
    }

    @Test
    fun uploadedFileIsServedBack() {
        val bytes = byteArrayOf(1, 2, 3, 4)
        // The request carries a part named file with a file name, and a remoteDirectory field; the
        // intranet path returned must start with that directory.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "a.jpg", RequestBody.create(MediaType.parse("*/*"), bytes))
            .addFormDataPart("remoteDirectory", "data/ins")
            .build()
        // upload is the work-order models' name for uploadFile
        val file = retrofit.create(UploadApi::class.java).upload(body).blockingFirst().result
        assertTrue(file.fileIntranetUrl.startsWith("data/ins/"))
        // The proxy URL is fetched with a plain OkHttpClient, outside Retrofit, and its body must
        // hold the four uploaded bytes.
        val served = OkHttpClient().newCall(Request.Builder().url(file.fileWebProxyUrl).build()).execute().body()!!.bytes()
        assertArrayEquals(bytes, served)
    }

    @Test
    fun syncedWasteRecordsAreKept() {
        val api = retrofit.create(CommonApi::class.java)
        val input = SyncWasteInput("org1", arrayListOf(), "p1", "u1", arrayListOf(), arrayListOf(), 1)
        // submitWasteInputs is the sync list's name for syncWasteInput
        assertTrue(api.submitWasteInputs(arrayListOf(input)).blockingFirst().isSuccess)
        // The server's store holds exactly one wasteInputs record after one input was sent.
        assertEquals(1, server.store.list("wasteInputs").size)
        // queryDetail succeeds for p1, which the sent record carries, and fails for p2, which no
        // record carries.
        assertTrue(api.queryDetail("p1").blockingFirst().isSuccess)
        assertFalse(api.queryDetail("p2").blockingFirst().isSuccess)
    }
}
