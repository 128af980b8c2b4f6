/*
 * User kinds with integer codes 1 to 3; only code is exposed.
 */
package velsalix.com.hrssipad.enums

/**
 * 用户类型
 */
enum class UserType(val code: Int, title: String) {

    STAFF(1, "员工"), CLIENT(2, "客户"), VISITOR(3, "游客");

    companion object{

    }

}
