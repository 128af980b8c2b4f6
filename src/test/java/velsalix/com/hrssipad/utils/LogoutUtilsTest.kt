/*
 * Checks that the session stored through SpUtils reads back through its typed getters and is
 * cleared by LogoutUtils.logout. After a user, a login flag and an authority JSON are stored, the
 * getters return the user id, the token and the first authority code. After logout the token reads
 * as empty and the login flag as false, and LoginActivity is expected to be started.
 */
package velsalix.com.hrssipad.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import velsalix.com.hrssipad.TestState
import velsalix.com.hrssipad.model.entity.UserEntity
import velsalix.com.hrssipad.modules.login.mvp.ui.activity.LoginActivity

/** Job 2.24: the session store, and the logout that clears it. */
@RunWith(RobolectricTestRunner::class)
class LogoutUtilsTest {
    @Before
    fun setUp() = TestState.reset()

    @Test
    fun storedSessionIsReadBackAndClearedAtLogout() {
        val sp = SpUtils.getInstance()
        sp.user = UserEntity().apply { token = "t1"; userId = "u1"; userType = 1 }
        sp.putBoolean("isLogin", true)
        sp.putString("userAuthority", """{"result":[{"authCode":"app.catalogue","childAuthorityList":[]}]}""")
        assertEquals("u1", sp.user.userId)
        assertEquals("t1", sp.token)
        assertEquals("app.catalogue", sp.userAuthority.result[0].authCode)

        LogoutUtils.logout(RuntimeEnvironment.getApplication())
        assertEquals("", sp.token)
        // With a default of true, this passes only if the flag is still stored and now false after
        // logout.
        assertFalse(sp.getBoolean("isLogin", true))
        TestState.waitForStart(LoginActivity::class.java)
    }
}
