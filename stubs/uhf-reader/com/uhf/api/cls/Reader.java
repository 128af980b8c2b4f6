/*
 * Stand-in for the UHF reader SDK's Reader class (com.uhf.api, vendor jar, not served): only the tag record the app
 * reads, under its short name.
 */
package com.uhf.api.cls;

public class Reader {
    /** A tag seen by an inventory (TAGINFO): EPC bytes j, RSSI m, embedded data e of length d. */
    public static class q {
        public byte[] j;
        public int m;
        public byte[] e;
        public int d;
    }
}
