/*
 * Upload result for a stored file: ids, name, suffix, and its intranet, web-prefix and proxy URLs.
 */
package velsalix.com.hrssipad.model.entity;

public class UpFileEntity extends BaseEntity<UpFileEntity> {

    public String fileId;
    public String fileIntranetUrl;
    public String fileName;
    public String fileWebPrefix;
    public String fileWebProxyUrl;
    public String id;
    public String suffix;
}
