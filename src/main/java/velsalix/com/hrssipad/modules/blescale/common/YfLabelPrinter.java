/*
 * Builds one label print job from a YfPdaPrintEntity and hands the resulting bytes to a printer
 * connection picked by index. printLabel issues the setup commands on a fresh LabelCommand, then
 * calls addLabelContent, which picks one of four fixed layouts by the exact width/height pair
 * (50x50, 50x40, 50x30, 40x60). It then issues the closing commands, collects the byte Vector and
 * passes it to sendData on the chosen connection. The static labelX and labelY are overwritten on
 * every call, so they hold the last requested size for all callers.
 */
package velsalix.com.hrssipad.modules.blescale.common;

import android.content.Context;

import com.tools.command.EscCommand;
import com.tools.command.LabelCommand;

import java.util.List;
import java.util.Vector;

import velsalix.com.hrssipad.model.entity.ble.PdaPrintEntity;
import velsalix.com.hrssipad.model.entity.ble.YfPdaPrintEntity;

/**
 * 标签打印工具 - 只要提供数据源，就可以将二维码图标，文本打印至标签上
 *
 */

public class YfLabelPrinter {

    /**
     * Default 50 until the first printLabel call; after that it holds the labx of the most recent
     * call, shared by every caller.
     */
    private static int labelX = 50;//标签宽度
    private static int labelY = 50;//标签高度
    /**
     * Throws IllegalStateException when the manager array has a null slot at printIndex. An index
     * outside that array fails with ArrayIndexOutOfBoundsException before any byte is sent.
     */
    public static void printLabel(Context context,YfPdaPrintEntity printEntity, int printIndex) throws Exception {
        // A new LabelCommand per call keeps commands from an earlier label out of this one.
        LabelCommand tsc = new LabelCommand();
        // labx and laby must equal one of the four pairs handled in addLabelContent; any other
        // pair still produces the setup and closing commands but no text or QR content.
        labelX = printEntity.labx;
        labelY = printEntity.laby;
        int labCount = printEntity.space;
        int organx = printEntity.organx;
        int organy = printEntity.organy;
        // 设置标签尺寸，按照实际尺寸设置
        tsc.c(labelX, labelY);
        // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.a(3);
        // 设置打印方向
        tsc.a(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        tsc.a(LabelCommand.RESPONSE_MODE.ON);
        // 设置原点坐标
        tsc.b(0, 0);
        // 撕纸模式开启
        tsc.a(EscCommand.ENABLE.ON);
        tsc.a();
        // 设置标签内容
        addLabelContent(labelX, labelY, printEntity, tsc);
        // 打印标签
        tsc.a(1, 1);
        // 打印标签后 蜂鸣器响声
        tsc.d(2, 100);
        tsc.a(LabelCommand.FOOT.F5, 255, 255);
        // The Vector returned here is the only output of all the calls above; nothing is sent
        // until the null check below passes.
        Vector<Byte> datas = tsc.b();
        // 发送数据
        if(DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printIndex] == null){
            // The toast is shown before throwing, so the user sees the message even if the caller
            // swallows the exception.
            UiUtils.showToast(context,"打印机为空.");
            throw new IllegalStateException("打印机为空");
        }
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printIndex].sendData(datas);
    }

    /**
     * 按标签尺寸添加标签内容
     *
     *
     * 标签宽度和高度单位均是毫米（mm）
     */
    public static void addLabelContent(int labelX, int labelY,YfPdaPrintEntity printEntity,LabelCommand tsc) {
        // Every matched layout reads indexes 0 to 4, so the list needs at least five entries or
        // List.get throws IndexOutOfBoundsException. For an unmatched size the list is never
        // touched.
        List<PdaPrintEntity.Font>font = printEntity.font;

        // Matching is exact: labx 50 with laby 45 falls through every branch and adds nothing.
        if(labelX == 50 && labelY == 50){//50*50 素材
            PdaPrintEntity.Font font0 = font.get(0);
            tsc.a(10, 10, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    font0.content);
            PdaPrintEntity.Font font1 = font.get(1);
            tsc.a(10, 40, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    font1.content);


            //二维码
            PdaPrintEntity.Qr qr = printEntity.qr;
            // The QR payload is also drawn as ordinary text, using the same call form as the font
            // entries, at y 280 below the code.
            tsc.a(55, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    qr.content);

            PdaPrintEntity.Font font2 = font.get(2);
            tsc.a(60, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    font2.content);
            PdaPrintEntity.Font font3 = font.get(3);
            PdaPrintEntity.Font font4 = font.get(4);
            // A null content here throws NullPointerException. Example: font3 "A" and font4 "B"
            // print "A | B" from x 40, while font4 "" prints just "A" from x 70, nearer the
            // middle.
            if(!font4.content.isEmpty()){
                tsc.a(40, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        font3.content+" | "+font4.content);
            }else{
                tsc.a(70, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        font3.content);
            }

            // The QR call comes last. It is placed at (90, 80), between the two top text lines and
            // the text rows starting at y 280.
            tsc.a(90, 80, LabelCommand.EEC.LEVEL_L, 9, LabelCommand.ROTATION.ROTATION_0, qr.content);
        }else if(labelX == 50 && labelY == 40){//50*40 素材

            PdaPrintEntity.Font font0 = font.get(0);
            tsc.a(10, 5, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    font0.content);
            PdaPrintEntity.Font font1 = font.get(1);
            tsc.a(10, 35, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    font1.content);

            //二维码
            PdaPrintEntity.Qr qr = printEntity.qr;
            // Same order as the 50x50 layout, with every y pulled up to fit the shorter label.
            tsc.a(50, 215, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    qr.content);

            PdaPrintEntity.Font font2 = font.get(2);
            tsc.a(60, 243, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    font2.content);
            PdaPrintEntity.Font font3 = font.get(3);
            PdaPrintEntity.Font font4 = font.get(4);
            if(!font4.content.isEmpty()){
                // The separator has two spaces on each side here, unlike the single spaces used in
                // the 50x50 and 40x60 layouts.
                tsc.a(30, 270, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        font3.content+"  |  "+font4.content);
            }else{
                tsc.a(60, 270, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        font3.content);
            }

            // The QR sits at (120, 65) and its size argument is 7 rather than the 9 used in the
            // taller layouts.
            tsc.a(120, 65, LabelCommand.EEC.LEVEL_L, 7, LabelCommand.ROTATION.ROTATION_0, qr.content);

        }else if(labelX == 50 && labelY == 30){//50*30 素材

            // Side-by-side layout: font0 on top, the QR on the left at (15, 35), fonts 1 to 4
            // stacked at x 165 in 30-unit steps from y 40 to 130, and the QR text at the bottom.
            PdaPrintEntity.Qr qr = printEntity.qr;
            PdaPrintEntity.Font font0 = font.get(0);
            tsc.a(15, 5, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    font0.content);
            tsc.a(15, 35, LabelCommand.EEC.LEVEL_L, 7, LabelCommand.ROTATION.ROTATION_0, qr.content);

            PdaPrintEntity.Font font1 = font.get(1);
            tsc.a(165, 40, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    font1.content);

            PdaPrintEntity.Font font2 = font.get(2);
            tsc.a(165, 70, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    font2.content);
            PdaPrintEntity.Font font3 = font.get(3);
            tsc.a(165, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    font3.content);

            PdaPrintEntity.Font font4 = font.get(4);
            // Unlike the other layouts, font4 is always printed on its own line, even when its
            // content is empty.
            tsc.a(165, 130, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    font4.content);

            tsc.a(15, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    qr.content);

        }else if(labelX == 40 && labelY == 60){//40*60 素材
            // Same order and y positions as the 50x50 layout, with x shifted left for the narrower
            // label.
            PdaPrintEntity.Font font0 = font.get(0);
            tsc.a(0, 10, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    font0.content);
            PdaPrintEntity.Font font1 = font.get(1);
            tsc.a(0, 35, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    font1.content);

            //二维码
            PdaPrintEntity.Qr qr = printEntity.qr;
            tsc.a(10, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    qr.content);

            PdaPrintEntity.Font font2 = font.get(2);
            tsc.a(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    font2.content);
            PdaPrintEntity.Font font3 = font.get(3);
            PdaPrintEntity.Font font4 = font.get(4);
            // Example: a non-empty font4 joins the two entries from x 0; otherwise font3 alone
            // starts at x 20.
            if(!font4.content.isEmpty()){
                tsc.a(0, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        font3.content+" | "+font4.content);
            }else{
                tsc.a(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        font3.content);
            }

            // The QR is at x 30 instead of 90 for the narrower label; the rest of its arguments
            // match the 50x50 call.
            tsc.a(30, 80, LabelCommand.EEC.LEVEL_L, 9, LabelCommand.ROTATION.ROTATION_0, qr.content);
        }
    }



}
