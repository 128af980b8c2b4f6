/*
 * Response holding a list of process types, each known only by its service type code.
 */
package velsalix.com.hrssipad.model.entity;

import java.util.List;

public class BacklogTypeEntity extends BaseEntity<BacklogTypeEntity> {
    public List<ProcessType> list;

    public static class ProcessType {
        public String serviceTypeCode;
    }
}
