/*
 * Common Serializable response shape: status code, messages, paging numbers and a typed result;
 * subclasses fix T to the payload they carry.
 */
package velsalix.com.hrssipad.model.entity;

import java.io.Serializable;

public class BaseEntity<T> implements Serializable {
    public int code;
    /**
     * <p>
     * 可用于记录数实体
     *
     */

    public int count;

    public int status;
    public String message;
    /**
     * 补充错误信息
     */
    public String msg;

    public String requestCode;

    public T result;

    /**
     * Both 200 and 0 count as success; any other code, such as 500, returns false.
     */
    public boolean isSuccess() {
        return (code == 200|| code == 0);
    }


    public int page;
    public int pages;
    public int limit;
}
