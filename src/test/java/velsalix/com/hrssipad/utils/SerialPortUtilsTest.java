/*
 * Tests SerialPortUtils by pointing it at an ordinary temporary file instead of a device, with
 * scale frames appended to that file as ASCII bytes. A listener records each callback into the
 * shared heard list. waitFor polls that list while idling the main looper, so callbacks posted to
 * the main thread get delivered. One test checks a zero frame followed by a weight frame; the
 * other checks that two weight frames read together are reported separately.
 */
package velsalix.com.hrssipad.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SerialPortUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Callback records in arrival order, either "zero" or weight and unit joined by a bar.
     */
    private final List<String> heard = new ArrayList<>();

    private void append(File port, String frame) throws IOException {
        // The true argument opens the file in append mode, so each frame goes after whatever the
        // port already holds.
        try (FileOutputStream out = new FileOutputStream(port, true)) {
            out.write(frame.getBytes("US-ASCII"));
        }
    }

    /**
     * Waits up to 200 rounds of 10 ms, about two seconds, and stops early once count entries are
     * heard. It never fails on timeout; the assertion that follows does.
     */
    private void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 200 && heard.size() < count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** 12.10: the zero frame reports zeroing; a weight frame reports its weight and unit. */
    @Test
    public void framesGiveZeroThenWeight() throws Exception {
        File port = folder.newFile("ttyS1");
        // The \2 and \3 escapes are the ASCII STX and ETX control bytes around the zero frame's
        // text.
        append(port, "\2SZ\3");
        SerialPortUtils utils = SerialPortUtils.getInstance();
        utils.setOnDataReceiveListener(new SerialPortUtils.OnDataReceiveListener() {
            @Override
            public void onDataReceive(String weight, String unit) {
                heard.add(weight + "|" + unit);
            }

            @Override
            public void onZeroSuccess() {
                heard.add("zero");
            }
        });
        utils.openSerialPort(port.getPath(), 9600);
        waitFor(1);
        // Appended only after the zero callback was heard, so it arrives as new data. The expected
        // record shows the frame split into +0012.50 and the unit kg.
        append(port, "\2ST,GS,+0012.50kg\r\n");
        waitFor(2);
        utils.closeSerialPort();

        assertEquals("[zero, +0012.50|kg]", heard.toString());
    }

    /** 12.10: two weighings that arrive together are each reported with their own weight. */
    @Test
    public void framesReadTogetherKeepTheirWeights() throws Exception {
        File port = folder.newFile("ttyS2");
        // Both frames are written before the port is opened, so they can come in a single read and
        // must still be split into two weights.
        append(port, "\2ST,GS,+0001.00kg\r\n\2ST,GS,+0002.00kg\r\n");
        SerialPortUtils utils = SerialPortUtils.getInstance();
        utils.setOnDataReceiveListener(new SerialPortUtils.OnDataReceiveListener() {
            @Override
            public void onDataReceive(String weight, String unit) {
                heard.add(weight + "|" + unit);
            }

            @Override
            public void onZeroSuccess() {
                heard.add("zero");
            }
        });
        utils.openSerialPort(port.getPath(), 9600);
        waitFor(2);
        utils.closeSerialPort();

        assertEquals("[+0001.00|kg, +0002.00|kg]", heard.toString());
    }
}
