package velsalix.com.hrssipad.model.entity.ble;

import java.util.List;

/**
 * A label for the label printer: size, gap and origin in dots, text lines and one QR code.
 */
public class PdaPrintEntity {

    public int labx;
    public int laby;
    public int space;
    public int organx;
    public int organy;
    public List<Font> font;
    public Qr qr;

    public static class Font {
        public int x;
        public int y;
        public String d;
        public String content;
    }

    public static class Qr {
        public int x;
        public int y;
        public int s;
        public String d;
        public String content;
    }
}
