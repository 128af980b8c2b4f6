/*
 * Declares the register screen's view contract, which RegisterActivity implements.
 */
package velsalix.com.hrssipad.modules.register.mvp

interface IRegisterView : com.jess.arms.mvp.d_2
