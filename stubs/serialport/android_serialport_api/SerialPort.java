/*
 * Stand-in for android_serialport_api.SerialPort (a JNI library, not served; serial ports are hardware this machine
 * lacks). It opens the device file for reading and writing; the line settings (baud rate, flags) need the native
 * termios call and are only kept.
 */
package android_serialport_api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort {
    private final FileInputStream in;
    private final FileOutputStream out;
    public final int baudRate;

    public SerialPort(File device, int baudRate, int flags) throws SecurityException, IOException {
        if (!device.canRead() || !device.canWrite()) {
            throw new SecurityException("no access to " + device);
        }
        this.baudRate = baudRate;
        in = new FileInputStream(device);
        out = new FileOutputStream(device, true);
    }

    public InputStream getInputStream() {
        return in;
    }

    public OutputStream getOutputStream() {
        return out;
    }

    public void close() {
        try {
            in.close();
            out.close();
        } catch (IOException ignored) {
        }
    }
}
