/*
 * Tests that a FrameReader, once started and fed bytes through its buffer under its lock, passes
 * over a noise byte and a corrupted frame and hands exactly one intact frame to its listener.
 */
package app.comm.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.gg.reader.api.protocol.message.MsgAppHeartbeat;
import com.gg.reader.api.protocol.message.ProtocolMessage;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class FrameReaderTest {

    @Test
    public void deliversCheckedFramesToCallback() throws Exception {
        FrameReader reader = new FrameReader() {
            @Override public void onConnect() { }
            @Override public void onFrame(ProtocolMessage frame) { }
            @Override public boolean handleCommand(String arg) { return false; }
        };
        BlockingQueue<ProtocolMessage> frames = new LinkedBlockingQueue<>();
        reader.listener = frames::add;

        byte[] good = new MsgAppHeartbeat().encode(false);
        byte[] bad = good.clone();
        // Flips the lowest bit of byte 8 in the copy only, so the bad frame differs from the good
        // one by a single bit.
        bad[8] ^= 1;
        reader.startReading();
        synchronized (reader.lock) {
            reader.buffer.write(new byte[]{0x33}, 0, 1); // noise before the frame head
            reader.buffer.write(bad, 0, bad.length);
            reader.buffer.write(good, 0, good.length);
            reader.lock.notifyAll();
        }
        try {
            ProtocolMessage frame = frames.poll(5, TimeUnit.SECONDS);
            assertNotNull(frame);
            assertEquals(0x12, frame.header.commandCode);
            // This short second poll confirms that the corrupted copy produced no frame of its
            // own.
            assertNull(frames.poll(200, TimeUnit.MILLISECONDS));
        } finally {
            // Runs in finally, so the loop is stopped even after a failed assertion. The flag is
            // cleared first, then notifyAll wakes a reader waiting on the lock so it sees the
            // flag.
            reader.running = false;
            synchronized (reader.lock) {
                reader.lock.notifyAll();
            }
        }
    }
}
