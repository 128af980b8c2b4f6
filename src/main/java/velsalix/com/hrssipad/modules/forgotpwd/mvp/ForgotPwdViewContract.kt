package velsalix.com.hrssipad.modules.forgotpwd.mvp

import com.jess.arms.mvp.d_2

/**
 * @name 忘记密码页面
 * @packaging_name velsalix.com.hrssipad.modules.forgotpwd.mvp
 */
interface ForgotPwdViewContract : d_2 {
}
