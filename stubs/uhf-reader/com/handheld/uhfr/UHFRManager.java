/*
 * Stand-in for the handheld UHF reader SDK (com.handheld.uhfr, vendor jar, not served; the reader is hardware this
 * machine lacks). It holds the tags that lie in the antenna field ({@link #inField}) and answers inventories from
 * them; the EPC/TID embedded-read setting is kept.
 */
package com.handheld.uhfr;

import com.uhf.api.cls.Reader;

import java.util.ArrayList;
import java.util.List;

public class UHFRManager {
    /** The tags the antenna would see now; empty unless a tag is put in the field. */
    public static final List<Reader.q> inField = new ArrayList<>();
    private static UHFRManager instance;
    private int embeddedBank = -1;
    private int embeddedBytes;

    public static UHFRManager getInstance() {
        if (instance == null) {
            instance = new UHFRManager();
        }
        return instance;
    }

    /** Tags read within the time; each carries the embedded memory read (e, d bytes) once one is set. */
    public List<Reader.q> tagEpcTidInventoryByTimer(short readTime) {
        List<Reader.q> found = new ArrayList<>();
        synchronized (inField) {
            for (Reader.q tag : inField) {
                Reader.q copy = new Reader.q();
                copy.j = tag.j;
                copy.m = tag.m;
                if (embeddedBank >= 0 && tag.e != null) {
                    copy.d = Math.min(embeddedBytes, tag.e.length);
                    copy.e = tag.e;
                }
                found.add(copy);
            }
        }
        return found;
    }

    /** setEMBEDEDATA(bank, startAddress, byteCount, accessPassword): the memory read along with each EPC. */
    public void setEMBEDEDATA(int bank, int startAddress, int byteCount, byte[] accessPassword) {
        embeddedBank = bank;
        embeddedBytes = byteCount;
    }

    public boolean close() {
        instance = null;
        return true;
    }
}
