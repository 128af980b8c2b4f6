/*
 * Two category keys with labels; only key is exposed.
 */
package velsalix.com.hrssipad.enums

enum class YFStatusCode(val key: String, label: String) {

    TRASBOTTLE("trasbottle", "输液瓶大类"), MEDICALWASTETYPE("medicalWasteType", "医废大类");
}
