/*
 * Describes one attachment file, with its identifiers, storage location and access addresses;
 * XjQualiFiedEntity carries a list of these.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity;

public class FileVoEntity {
    public String fileId;// 附件id
    public String fileIntranetUrl;// 内网地址
    public String fileName;
    public String filePath;
    public String fileWebProxyUrl;// 附件访问地址
    public String remoteFileName;
    public String suffix;// 文件类型
}
