package velsalix.com.hrssipad.modules.login.enums

/**用户类型
 * @packagingName velsalix.com.hrssipad.modules.login.enums
 */
enum class UserType(val value:Int){
    STAFF(1),//员工
    CLIENT(2)//客户
}
