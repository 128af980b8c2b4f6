package velsalix.com.hrssipad.model.entity;

/**
 * Call envelope: parameters is typed per call, and the other fields name the request and its
 * callback.
 */
public class BaseFormJsEntity<T> {
    public String requestCode; // "requestCode": "saveOrUpdateAll",
    public String methodName; // "methodName": "getFormData",
    public String callBack; // "callBack": "jsonStr",
    public T parameters;
}
