package velsalix.com.hrssipad.newmodules.ability.mvp

/**
 * 功能描述：应用服务Model
 */
interface IAbilityModel : com.jess.arms.mvp.a
