/*
 * Declares the register screen's model contract and adds nothing to its supertype.
 */
package velsalix.com.hrssipad.modules.register.mvp

interface IRegisterModel : com.jess.arms.mvp.a
