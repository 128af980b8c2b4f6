/*
 * Decodes a GPI start log message. The payload is a port byte, a level byte, and a timestamp made
 * of a 32-bit seconds field and a 32-bit microseconds field. The constructor sets a fixed header
 * with no data, and parseData reads the fields in that order. toString reports them along with a
 * serial number that only its setter fills in.
 */
package com.gg.reader.api.protocol.message;

import app.util.BitStream;
import app.util.DateUtil;

import java.util.Date;
import java.util.TimeZone;

public class LogAppGpiStart extends ProtocolMessage {
    /**
     * GPI port number
     */
    private int gpiPort;
    /**
     * Port level
     */
    private int gpiPortLevel;
    /**
     * System time
     */
    private Date systemTime = new Date();
    /**
     * Reader SerialNumber
     */
    private String readerSerialNumber;

    public LogAppGpiStart() {
        try {
            header = new MessageHeader();
            header.category = "0001";
            header.commandCode = 0x00;

            dataLength = 0;
        } catch (Exception e) {
        }
    }

    @Override
    public void parseData() {
        // When data is null or empty nothing is read, so the ports stay 0 and systemTime keeps the
        // time at which the object was built.
        if (data != null && data.length > 0) {
            BitStream bitStream = BitStream.ofBytes(data);
            bitStream.setPosition(0);

            gpiPort = bitStream.readBits(8);
            gpiPortLevel = bitStream.readBits(8);

            // Seconds and microseconds, combined into milliseconds
            long sec = bitStream.readLong(32) * 1000L;
            // Microseconds divided by 1000 give whole milliseconds and drop the remainder; for
            // example, 5 s and 250900 µs give 5000 + 250 = 5250 ms.
            long ms = bitStream.readLong(32) / 1000L;
            sec += ms;

            // The combined value is milliseconds since the epoch, converted using the JVM default
            // time zone.
            systemTime = DateUtil.toDate(sec, TimeZone.getDefault());
        }
    }

    public void setReaderSerialNumber(String readerSerialNumber) {
        this.readerSerialNumber = readerSerialNumber;
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public String toString() {
        return "LogAppGpiStart{" +
                "gpiPort=" + gpiPort +
                ", gpiPortLevel=" + gpiPortLevel +
                ", systemTime=" + systemTime +
                ", readerSerialNumber='" + readerSerialNumber + '\'' +
                '}';
    }
}
