/*
 * Robolectric tests of the USB printer path. UsbDeviceList returns an attached printer's device
 * name as its result. DeviceConnFactoryManager and LabelPrintHelper open a port and write a label
 * as TSC command text. printer() fills the private fields of a UsbDevice by reflection, and the
 * shadow UsbManager is told the device is attached with permission granted.
 */
package velsalix.com.hrssipad.modules.blescale.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;

import velsalix.com.hrssipad.model.entity.ble.PdaPrintEntity;

@RunWith(RobolectricTestRunner.class)
public class UsbPrinterTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final UsbManager usb = (UsbManager) app.getSystemService(Context.USB_SERVICE);

    private UsbDevice printer(int vendor, int product) {
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        // The last digit of the name is product >> 8: 0x0100 gives .../001/001, 0x0200 gives
        // .../001/002 and 0x0001 gives .../001/000.
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/00" + (product >> 8));
        ReflectionHelpers.setField(device, "mVendorId", vendor);
        ReflectionHelpers.setField(device, "mProductId", product);
        // One printer-class interface with a single bulk OUT endpoint; USB_DIR_OUT is 0, so the
        // endpoint address is 1, with 64-byte packets.
        UsbInterface iface = new UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2);
        iface.setEndpoints(new UsbEndpoint[]{new UsbEndpoint(UsbConstants.USB_DIR_OUT | 1, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        ReflectionHelpers.setField(device, "mInterfaces", new UsbInterface[]{iface});
        return device;
    }

    /** 12.5: the picker returns the attached supported printer, or "0" when nothing is attached. */
    @Test
    public void pickerReturnsSupportedPrinter() {
        Activity none = Robolectric.buildActivity(UsbDeviceList.class).create().get();
        // Even when created with nothing attached, the picker sets a result, with "0" as the
        // device name.
        assertEquals("0", shadowOf(none).getResultIntent().getStringExtra("usb_name"));

        shadowOf(usb).addOrUpdateUsbDevice(printer(0x1234, 0x0001), true);
        shadowOf(usb).addOrUpdateUsbDevice(printer(0x6868, 0x0100), true);
        Activity picker = Robolectric.buildActivity(UsbDeviceList.class).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Both devices are attached, but the result names the 0x6868 one (name ending 001), so the
        // 0x1234 device is passed over.
        assertEquals("/dev/bus/usb/001/001", shadowOf(picker).getResultIntent().getStringExtra("usb_name"));
        assertTrue(picker.isFinishing());
    }

    /** 12.6: a label goes to the printer at its index as TSC commands, QR content included. */
    @Test
    public void labelIsSentAsTscCommands() throws Exception {
        UsbDevice device = printer(0x6868, 0x0200);
        shadowOf(usb).addOrUpdateUsbDevice(device, true);
        // Index 0 matches the index printLabel is given below, which is how the label reaches this
        // manager's connection.
        DeviceConnFactoryManager manager = new DeviceConnFactoryManager(app, device, 0);
        manager.openPort();
        // The connected state is read from the static deviceType field after openPort().
        assertEquals(DeviceConnFactoryManager.CONN_STATE_CONNECTED, DeviceConnFactoryManager.deviceType);

        PdaPrintEntity label = new PdaPrintEntity();
        // The 50 by 40 size and the spacing of 2 and 0 come out as the SIZE and GAP lines. The
        // font at 10,20 and the QR at 200,40 with size 6 come out as the TEXT and QRCODE lines.
        label.labx = 50; label.laby = 40; label.space = 2; label.organx = 0; label.organy = 0;
        PdaPrintEntity.Font font = new PdaPrintEntity.Font();
        font.x = 10; font.y = 20; font.d = "医废 1.25kg";
        label.font = new ArrayList<>(Collections.singletonList(font));
        label.qr = new PdaPrintEntity.Qr();
        label.qr.x = 200; label.qr.y = 40; label.qr.s = 6; label.qr.d = "M1";
        LabelPrintHelper.printLabel(app, label, 0);

        // The connection is private to the manager, so reflection reads it; its shadow keeps the
        // bytes written out.
        UsbDeviceConnection connection = ReflectionHelpers.getField(manager, "connection");
        InputStream sent = ((ShadowUsbDeviceConnection) Shadow.extract(connection)).getOutgoingDataStream();
        byte[] bytes = new byte[sent.available()];
        sent.read(bytes);
        // The text holds non-ASCII characters, so the bytes are decoded as GB18030 before being
        // compared with the expected strings.
        String tsc = new String(bytes, Charset.forName("GB18030"));
        assertTrue(tsc, tsc.startsWith("SIZE 50 mm,40 mm\r\nGAP 2 mm,0 mm\r\n"));
        assertTrue(tsc, tsc.contains("TEXT 10,20,\"TSS24.BF2\",0,1,1,\"医废 1.25kg\"\r\nQRCODE 200,40,L,6,A,0,\"M1\"\r\nPRINT 1,1\r\n"));
        DeviceConnFactoryManager.releaseAll();
    }
}
