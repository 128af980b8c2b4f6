/*
 * Declares an empty class with no properties, constructor arguments or behaviour.
 */
package velsalix.com.hrssipad.model.entity

class DoneHistoryEntity
