/*
 * Update-check response with its own code, message and result list. It does not extend BaseEntity,
 * so it has no isSuccess. Each result holds the app URL, version text, an int h5Version and
 * upgrade flags kept as strings.
 */
package velsalix.com.hrssipad.model.entity;

import java.util.List;

public class UpdateEntity {

    public int code;
    public String message;
    public List<Result> result;

    public static class Result {

        public String appUrl;
        public String code;
        public int h5Version;
        public String isUpgrade;
        public String isWeaknetUpgrade;
        public Object md5;
        public String msgStr;
        public String version;
        public String versionId;
        public List<String> msg;
    }
}
