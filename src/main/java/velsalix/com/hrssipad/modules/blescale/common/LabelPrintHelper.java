/*
 * Builds one label print job from a PdaPrintEntity and sends it to the printer at a given index.
 * printLabel copies the entity's size, gap and origin into static fields, feeds them to a
 * LabelCommand, adds one text item per font entry and one QR item, then passes the Vector<Byte>
 * returned by b() to that printer's sendDataImmediately.
 */
package velsalix.com.hrssipad.modules.blescale.common;

import android.content.Context;

import com.tools.command.EscCommand;
import com.tools.command.LabelCommand;

import java.util.List;
import java.util.Vector;

import velsalix.com.hrssipad.model.entity.ble.PdaPrintEntity;

public class LabelPrintHelper {

    /**
     * Overwritten on every printLabel call, so they hold the last printed entity's values; the
     * defaults matter only before the first call.
     */
    private static int labelWidth = 50; // 标签宽度
    private static int labelHeight = 50; // 标签高度
    private static int gap = 2;      // 标签间隔
    private static int originX = 0;     // 标签原点坐标x
    private static int originY = 0;     // 标签原点坐标y

    /**
     * 打印标签入口
     */
    public static void printLabel(Context context, PdaPrintEntity entity, int labelPrinterIndex) throws Exception {
        LabelCommand labelCommand = new LabelCommand();

        // 设置标签宽高
        labelWidth = entity.labx;
        labelHeight = entity.laby;

        // 设置间隔
        gap = entity.space;

        originX = entity.organx;
        originY = entity.organy;

        labelCommand.c(labelWidth, labelHeight);// 设置标签宽度高度
        // 设置标签间隔
        labelCommand.a(gap);
        // 设置标签方向
        labelCommand.a(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        // 设置响应模式
        labelCommand.a(LabelCommand.RESPONSE_MODE.ON);
        // 设置原点
        labelCommand.b(originX, originY);
        labelCommand.a(EscCommand.ENABLE.ON);
        labelCommand.a();

        List<PdaPrintEntity.Font> list = entity.font;
        // entity.font and entity.qr must be non-null; an empty font list prints no text items.
        for (int i = 0; i < list.size(); i++) {
            PdaPrintEntity.Font f = list.get(i);
            // 绘制简体中文
            labelCommand.a(f.x, f.y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    f.d);
        }

        PdaPrintEntity.Qr qr = entity.qr;

        labelCommand.a(qr.x, qr.y, LabelCommand.EEC.LEVEL_L, qr.s, LabelCommand.ROTATION.ROTATION_0, qr.d);

        labelCommand.a(1, 1);
        labelCommand.d(2, 100);
        labelCommand.a(LabelCommand.FOOT.F5, 255, 255);
        Vector<Byte> datas = labelCommand.b();
        // The index must be within the manager array; an empty slot queues a toast and throws, so
        // nothing is sent.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[labelPrinterIndex] == null) {
            UiUtils.showToast(context, ("打印机为空."));
            throw new IllegalStateException("打印机为空");
        } else {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[labelPrinterIndex].sendDataImmediately(datas);
        }
    }

}
