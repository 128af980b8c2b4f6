/*
 * Converts between hex text and bytes, and packs integers into big-endian byte arrays. hexToBytes
 * filters the input and pairs digits through hexToByte and hexToNibble. bytesToHex formats each
 * byte through byteToHex after checking its range arguments.
 */
package app.util;

/**
 * HexUtil
 * 十六进制转换工具类
 */
public class HexUtil {
    /**
     * 十六进制字符串转字节
     * @param hex 十六进制字符串
     * @return 字节
     */
    public static byte hexToNibble(char hex) {
        // A character outside 0-9 or A-F, after upper-casing, gives indexOf's -1 as the byte
        // value.
        return (byte)"0123456789ABCDEF".indexOf(Character.toUpperCase(hex));
    }

    /**
     * 十六进制转字节
     * @param hex 十六进制字符串
     * @return 字节
     */
    public static byte[] hexToBytes(String hex) {
        if (hex== null || hex.isEmpty() )  throw new IllegalArgumentException() ;

        String clean ="";

        //遍历字符串
        for(int i=0;i<hex.length();i++)
        {
            //取出当前字符
            char c=hex.charAt(i);
            // Spaces and other separators are dropped, so "0A 1b" becomes "0A1b".
            if (isHexChar(c)){
                clean=clean+String.valueOf(c);
            }
        }

        // A lone trailing digit is discarded; for example, "ABC" yields the single byte 0xAB.
        if ((clean.length() % 2) != 0){
            clean = clean.substring(0,clean.length() -1);
        }

        int length = clean.length() / 2;
        byte[] buffer = new byte[length];

        for (int i = 0,j=0; i < length; i++,j+=2) {
            buffer[i] = HexUtil.hexToByte(clean.substring(j, 2+j));
        }

        return buffer;
    }

    /**
     * 十六进制字符串转字节
     * @param hex 十六进制字符串
     * @return 字节
     */
    public static byte hexToByte(String hex) {
        // Short input is left-padded with '0', so "F" becomes "0F" and "" becomes "00"; longer
        // input keeps only its first two characters.
        if (hex.length() < 2){
            hex = "00".substring(hex.length())+ hex;
        }
        if (hex.length() > 2){
            hex=hex.substring(0,2);
        }

        //两个16进制数字合成一个byte
        byte s0=( byte) (HexUtil.hexToNibble(hex.charAt(0)) << 4);//左边的数字转换位byte
        byte s1=(byte) HexUtil.hexToNibble(hex.charAt(1));//右边的转换位byte

        //按位取或
        byte c=(byte) ( s0 | s1);

        return c;

    }

    /**
     * 单个字节转十六进制
     * @param val 字节
     * @return 十六进制字符串
     */
    public static String byteToHex(byte val){
        try {
            // Masking with 0xFF prints negative bytes as two digits; for example, (byte)-1 gives
            // "FF".
            String hexstring = String.format("%02X", val& 0xFF).toUpperCase();
            return hexstring;
        }catch (Exception ex){
            return "";
        }

    }

    public static String bytesToHex(byte[] bytes, int offset,int length) {
        // An empty array is rejected even when length is 0.
        if ( bytes == null || bytes.length <= 0){
            throw new IllegalArgumentException() ;
        }
        if(offset+length>bytes.length){
            throw new IllegalArgumentException();
        }

        if(offset<0 || length<0)
        {
            throw new IllegalArgumentException();
        }

        StringBuffer sb= new StringBuffer();

        for(int i=offset;i<offset+length;i++)
        {
            sb.append(HexUtil.byteToHex(bytes[i]));
        }

        return sb.toString();
    }
    /**
     * 字节数组转十六进制
     * @param bytes 字节数组
     * @return 十六进制字符串
     */
    public static  String bytesToHex(byte[ ] bytes) {
        if ( bytes == null || bytes.length <= 0){
            throw new IllegalArgumentException() ;
        }


        return bytesToHex(bytes, 0,bytes.length);
    }

    /**
     * 整形转换成网络字节序
     * @param i 整数
     * @return 字节
     */
    public static byte[] intToBytes(int i) {
        byte[] targets= new byte[4];
        // Most significant byte first; for example, 0x01020304 gives {1,2,3,4}.
        targets[0] = (byte) (i >> 24 & 0xFF);
        targets[1] = (byte) (i >> 16 & 0xFF);
        targets[2] = (byte) (i >> 8 & 0xFF);
        targets[3] = (byte) (i & 0xFF);
        return targets;
    }

    /**
     * 短整形转换成网络字节序
     * @param v 字节
     * @return 字节
     */
    public static byte[] shortToBytes(short v) {
        byte[] targets= new byte[2];

        targets[0] = (byte) (v >> 8 & 0xFF);
        targets[1] = (byte) (v & 0xFF);
        return targets;
    }

    public static boolean isHexChar(char val)
    {
        // Accepts only the ASCII ranges '0'-'9', 'A'-'F' and 'a'-'f'.
        if((val >= 48 &&  val <= 57) ||
                (val >= 65 &&  val <= 70)||
                (val >= 97 &&  val <= 102))
        {
            return true;
        }

        return false;
    }
}
