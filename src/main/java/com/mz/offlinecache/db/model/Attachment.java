/*
 * Holds one attachment record. Its URL, type and extra values carry column annotations; the other
 * paths and URLs are plain public fields.
 */
package com.mz.offlinecache.db.model;

import f.i.a.b.d.Column;
import f.i.a.b.d.NotNull;
import f.i.a.b.d.Table;

import java.io.Serializable;

@Table(value = "attachment")
public class Attachment extends BaseModel implements Serializable {
    public static final String COL_SERVICE_ID = "serviceId";
    public static final String COL_NET_URL = "netUrl";
    public static final String COL_TYPE = "type";
    public static final String COL_EXTRA = "extra";
    @Column(value = COL_NET_URL)
    public String netUrl;
    public String netReadPath;
    public String localPath;
    public String suffix;
    public String lubanFileName;
    public String fileWebPrefix;
    public String fileIntranetUrl;
    public String fileWebProxyUrl;

    /**
     * 类型
     */
    @Column(value = COL_TYPE)
    @NotNull
    public int type;
    @Column(value = COL_EXTRA)
    public String extra;
    public String value1;
}
