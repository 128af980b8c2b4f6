/*
 * Watermark template response with a code, a message and a template list. It does not extend
 * BaseEntity, so it has no isSuccess helper.
 */
package velsalix.com.hrssipad.model.entity;

import com.mz.offlinecache.db.model.inspect.WaterMarkMouldEntity;

import java.util.List;

/**
 * 水印模板请求返回的总数据类
 */
public class WaterMarkBaseEntity {
    public int code;
    public String message;
    public List<WaterMarkMouldEntity> result;
}
