/*
 * Response whose result is a plain String; it adds no fields.
 */
package velsalix.com.hrssipad.model.entity;

public class YFInventoryEntity extends BaseEntity<String>{
}
