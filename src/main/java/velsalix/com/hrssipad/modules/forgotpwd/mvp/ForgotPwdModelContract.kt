package velsalix.com.hrssipad.modules.forgotpwd.mvp

import com.jess.arms.mvp.a

/**
 * @packaging_name velsalix.com.hrssipad.modules.forgotpwd.mvp
 */
interface ForgotPwdModelContract : a {
}
