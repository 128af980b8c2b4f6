/*
 * Stand-in for the GPrinter SDK's TSC label command builder (com.tools.command.LabelCommand, vendor jar, not served),
 * under the short member names the app calls. It writes the TSPL text commands the printer reads, GB18030-encoded.
 */
package com.tools.command;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * Accumulates TSPL commands as GB18030 bytes, each command text ending in CR LF, in one growing
 * vector that b() hands out as is. The enums carry the command values: direction and mirror by
 * ordinal, fonts by name, rotation in degrees, the QR level as the letter after LEVEL_, and foot
 * F2 as 0, F5 as 1.
 */
public class LabelCommand {
    private static final Charset CHARSET = Charset.forName("GB18030");
    private final Vector<Byte> command = new Vector<>();

    public enum DIRECTION { FORWARD, BACKWARD }

    public enum MIRROR { NORMAL, MIRROR }

    public enum RESPONSE_MODE { ON, OFF, BATCH }

    public enum FONTTYPE {
        FONT_1("1"), SIMPLIFIED_CHINESE("TSS24.BF2");
        final String name;

        FONTTYPE(String name) {
            this.name = name;
        }
    }

    public enum ROTATION {
        ROTATION_0(0), ROTATION_90(90), ROTATION_180(180), ROTATION_270(270);
        final int degrees;

        ROTATION(int degrees) {
            this.degrees = degrees;
        }
    }

    public enum FONTMUL {
        MUL_1(1), MUL_2(2), MUL_3(3);
        final int times;

        FONTMUL(int times) {
            this.times = times;
        }
    }

    public enum EEC { LEVEL_L, LEVEL_M, LEVEL_Q, LEVEL_H }

    public enum FOOT { F2, F5 }

    private void add(String line) {
        for (byte b : (line + "\r\n").getBytes(CHARSET)) {
            command.add(b);
        }
    }

    /** addSize (mm) */
    public void c(int width, int height) {
        add("SIZE " + width + " mm," + height + " mm");
    }

    /** addGap (mm) */
    public void a(int gap) {
        add("GAP " + gap + " mm,0 mm");
    }

    /** addDirection */
    public void a(DIRECTION direction, MIRROR mirror) {
        add("DIRECTION " + direction.ordinal() + "," + mirror.ordinal());
    }

    /** addQueryPrinterStatus */
    public void a(RESPONSE_MODE mode) {
        add("SET RESPONSE " + mode.name());
    }

    /** addReference */
    public void b(int x, int y) {
        add("REFERENCE " + x + "," + y);
    }

    /** addTear */
    public void a(EscCommand.ENABLE enable) {
        add("SET TEAR " + enable.name());
    }

    /** addCls */
    public void a() {
        add("CLS");
    }

    /** addText */
    public void a(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xTimes, FONTMUL yTimes, String text) {
        add("TEXT " + x + "," + y + ",\"" + font.name + "\"," + rotation.degrees + "," + xTimes.times + ","
                + yTimes.times + ",\"" + text + "\"");
    }

    /** addQRCode */
    public void a(int x, int y, EEC level, int cellWidth, ROTATION rotation, String data) {
        add("QRCODE " + x + "," + y + "," + level.name().substring(6) + "," + cellWidth + ",A," + rotation.degrees
                + ",\"" + data + "\"");
    }

    /** addPrint(sets, copies) */
    public void a(int sets, int copies) {
        add("PRINT " + sets + "," + copies);
    }

    /** addSound(level, interval) */
    public void d(int level, int interval) {
        add("SOUND " + level + "," + interval);
    }

    /** addCashdrwer(foot, t1, t2) */
    public void a(FOOT foot, int t1, int t2) {
        add("CASHDRAWER " + (foot == FOOT.F2 ? 0 : 1) + "," + t1 + "," + t2);
    }

    /** getCommand */
    public Vector<Byte> b() {
        return command;
    }
}
