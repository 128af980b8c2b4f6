/*
 * Receives weighing frames from a serial port and hands each parsed weight and unit to a listener.
 * openSerialPort creates a Handler bound to the calling thread's Looper, opens the port and starts
 * ReadThread, which collects the bytes between a start byte (2) and an end byte (10 or 3) into
 * commbuf. Each finished frame is copied and posted to that Handler, where a frame starting with
 * "SZ" goes to onZeroSuccess and any other frame goes through GetWeight and then onDataReceive.
 * The listener should be set before data arrives, because the posted Runnable calls it directly.
 * closeSerialPort sets threadStatus to end the read loop, and the send methods write only while
 * serialPortStatus is true.
 */
package velsalix.com.hrssipad.utils;

import android.os.Handler;

import android_serialport_api.SerialPort;

import com.jess.arms.util.b;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class SerialPortUtils {
    private final String TAG = SerialPortUtils.class.getSimpleName();

    private static SerialPortUtils mSerialportutils;


    /**
     * Created on first use, so every caller shares one port, one frame buffer and one listener.
     */
    public static SerialPortUtils getInstance(){
        if (mSerialportutils==null){
            mSerialportutils=new SerialPortUtils();
        }
        return mSerialportutils;
    }
    private Handler handler;

    public InputStream inputStream;
    public OutputStream outputStream;

    /**
     * ReadThread loops while this is false; it is volatile so a change made by closeSerialPort on
     * another thread is seen by the read loop.
     */
    public volatile boolean threadStatus; //线程状态，为了安全退出
    public boolean serialPortStatus;//串口状态
    public SerialPort serialPort;

    public OnDataReceiveListener onDataReceiveListener = null;

    public static class SCALENOW
    {
        public String	sformatNetWeight="0";	//净重
        public String  sUnit="0";
        public boolean  bZeroFlag; //零位标记
        public boolean	bOverFlag; //超载标记
        public boolean  bWeiStaFlag;//动静标记
    }
     /**
      * Written by GetWeight and read right after it inside the same posted Runnable, so both steps
      * run on the Handler's thread.
      */
     SCALENOW scalenow=new SCALENOW();

    /**
     * Frame buffer written by ReadThread; each complete frame is copied out for GetWeight. pCommbuf is the next write index,
     * and one byte is always kept free for the '\0' terminator.
     */
    byte[] commbuf=new byte[4096];
    int pCommbuf=0;
    /**
     * Size of the latest frame, with a stripped carriage return and the terminator not counted.
     */
    int length;

    /**
     * Resets the three flags, reads the status from byte 0, then scans the weight and the unit
     * that follows it. For example, with the frame "ST,GS,+  12.5kg" byte 5 is ',', so the scan
     * starts at index 6; the first digit '1' clears bZeroFlag, 'k' stops the scan, so the weight
     * is "+  12.5" and the unit is "kg".
     */
    void GetWeight(byte[] comdata){  //获取重量
         int StrNo,i;
         int pSstr;

         scalenow.bZeroFlag=true;  //零
         scalenow.bOverFlag=false;  //超载
         scalenow.bWeiStaFlag=false;   //是否动态

            // A frame shorter than 6 bytes leaves sformatNetWeight and sUnit at their previous
            // values while the flags have just been reset.
            if (comdata.length<6) return;

            //获取状态
             if (comdata[0]=='O'||comdata[0]=='o')  // 超载
                scalenow.bOverFlag=true;
            if (comdata[0]=='S'||comdata[0]=='s')  //动
               scalenow.bWeiStaFlag=true;
            else
                scalenow.bWeiStaFlag=false;

            //提取并转换称中传来的当前重量
          if (comdata[5]=='-')
               pSstr=5;
          else
              pSstr=6;

           // Reads at most 14 bytes. Bytes before the first digit are kept and not checked. After
           // it, a byte outside '.'..'9' ends the scan, unless it is a space followed by a byte no
           // higher than '9', so "12 34" is read whole.
           for(i=0,StrNo=0;(i<14)&&(pSstr+i<comdata.length);i++)//提取并转换称重
            {
                 if (comdata[pSstr+i]=='\'') comdata[pSstr+i]='.';
                 if (StrNo!=0){
                    if((comdata[pSstr+i]>'9'||comdata[pSstr+i]<'.')){
                                if(comdata[pSstr+i]!=' '||pSstr+i+1>=comdata.length||comdata[pSstr+i+1]>'9') break; //空格后仍是数字则继续
                            }
                     }else{
                        if((comdata[pSstr+i]>='0'&&comdata[pSstr+i]<='9')){
                          // Only the first digit found decides bZeroFlag; for "0.50" the leading
                          // '0' leaves it true.
                          if(comdata[pSstr+i]!='0'){ scalenow.bZeroFlag=false; }
                          StrNo=1;
                        }
                    }
                }
           scalenow.sformatNetWeight= new String(comdata,pSstr,i);
           int weightLen=i;
          // The unit is up to 6 bytes after the weight, ending at the first control byte. comdata
          // holds just the frame, so otherwise this stops at the frame's end.
          for(i=0;(i<6)&&(pSstr+i+weightLen<comdata.length);i++)//提取并转换单位
            {
            if(comdata[pSstr+i+weightLen]<' '){break;}
            }
            scalenow.sUnit= new String(comdata,pSstr+weightLen,i);
           }

    //-------------------------对外提供方法区开始------------------------------

    /**
     * 打开串口
     * @param path  串口地址
     * @param baudRate 波特率
     * @return 打开串口的对象
     */
    public SerialPort openSerialPort(String path, int baudRate) {
        try {
            handler = new Handler();//发送接收消息的类
            serialPort = new SerialPort(new File(path), baudRate, 0);//异常后，不可读取
            serialPortStatus = true;
            // Must be reset here because closeSerialPort leaves it true, and a new ReadThread
            // would otherwise leave its loop at once.
            threadStatus = false; //线程状态

            //获取打开的串口中的输入输出流,以便于串口数据的收发
            inputStream = serialPort.getInputStream();
            outputStream = serialPort.getOutputStream();

            new ReadThread().start();//开始线程监控是否有数据要接收

        } catch (IOException e) {
            // On an IOException the method returns whatever serialPort holds at that point, and
            // the status flags keep their earlier values.
            return serialPort;
        }
        return serialPort;
    }

    /**
     * 关闭串口
     */
    public void closeSerialPort() {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            serialPortStatus = false;
            // ReadThread checks this flag only between reads, so it stops after its current read
            // returns.
            threadStatus = true; //线程状态
            if (serialPort != null) serialPort.close();
        }catch (IOException e){

        }

    }

    /**
     * 发送数据到串口
     * @param sendData 字节数组
     * @param num 要发送的数据字节多少
     */
    public void sendSerialPort(byte[] sendData,int num) {
        if(!serialPortStatus){
            return;
        }
            try {
                outputStream.write(sendData,0,num);
            } catch (IOException e) {
                e.printStackTrace();
            }

    }

    /**
     * 发送数据到串口
     * @param sendData  字符串数据
     * @param charsetName  编码
     */
    public void sendSerialPort(String sendData,String charsetName) {
        if(!serialPortStatus){
            return;
        }
        try {
            // An unknown charset name throws UnsupportedEncodingException, an IOException, which
            // is caught below, so nothing is sent; an empty string also sends nothing.
            byte[] senBuff = sendData.getBytes(charsetName);
            if (senBuff.length > 0) {
                sendSerialPort(senBuff,senBuff.length);
            }
        } catch (IOException e) { }
    }

    /**
     * 设置串口数据监听接口
     * @param onDataReceiveListener
     */
    public void setOnDataReceiveListener(OnDataReceiveListener onDataReceiveListener) {
        this.onDataReceiveListener = onDataReceiveListener;
    }

    //-------------------------对外提供方法区结束------------------------------

    /**
     * 开启接收数据的线程,通过 onDataReceiveListener 返回解析后的重量和单位
     */
    private class ReadThread extends Thread {

        @Override
        public void run() {
            super.run();

            byte[] buffer = new byte[4096];
            while (!threadStatus) {
                try {
                    int size = inputStream.read(buffer);
                    if (size > 0) {

                        for (int i=0;i<size;i++) {

                            // A start byte discards any partial frame. An end byte closes the
                            // frame even when no start byte came first.
                            if (buffer[i]==2){ pCommbuf=0; }//一帧的开始
                            else if (buffer[i]==10||buffer[i]==3){
                                // A frame ending in CR LF, such as "12.5kg\r\n", becomes "12.5kg".
                                if(pCommbuf>0&&commbuf[pCommbuf-1]==13){ pCommbuf--;}//去除回车符
                                commbuf[pCommbuf]='\0';//添加结束符
                                length=pCommbuf;
                                pCommbuf=0;//一帧的结束

                                // The Runnable parses its own copy of the frame.
                                final byte[] frame = Arrays.copyOf(commbuf, length);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A frame starting with "SZ" is a zeroing reply and never
                                        // reaches GetWeight.
                                        if(frame.length>1&&frame[0]=='S'&&frame[1]=='Z'){
                                            onDataReceiveListener.onZeroSuccess();
                                        }else{
                                            GetWeight(frame);
                                            onDataReceiveListener.onDataReceive(scalenow.sformatNetWeight,scalenow.sUnit);
                                        }

                                    }
                                });
                            }
                            else{
                                // Stops one byte short of the end so the terminator always fits;
                                // extra bytes are dropped until the next start or end byte.
                                if(pCommbuf<commbuf.length-1){
                                    commbuf[pCommbuf++]=buffer[i]; //取数到缓冲区
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    // After a read error the loop keeps going for as long as threadStatus stays
                    // false.
                    b.a("数据读取异常");
                }
            }

        }
    }

    /**
     * 串口接收数据接口
     */
    public interface OnDataReceiveListener {

         void onDataReceive(String weight,String unit);//根据需要自行更改参数

         void onZeroSuccess();
    }

}
