/*
 * Stand-in for the RFID library's tag record (com.mzkc.lib_udf, not served): the fields the app fills and sends to
 * the web page as JSON.
 */
package com.mzkc.lib_udf.entity;

public class TagInfo {
    private String epc;
    private String tid;
    private String rssi;
    private String type;
    private int count;

    public String getEpc() { return epc; }
    public void setEpc(String epc) { this.epc = epc; }
    public String getTid() { return tid; }
    public void setTid(String tid) { this.tid = tid; }
    public String getRssi() { return rssi; }
    public void setRssi(String rssi) { this.rssi = rssi; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
}
