/*
 * Signs parameter maps with a salted MD5 and wraps strings in a reversible text encoding. The text
 * is Base64-encoded and XORed with a key, which is the MD5 of an expiry time, a random string and
 * a fixed key string. The masked time and the masked random string follow it, and the whole is
 * Base64-encoded again. mdEncrypt and mdEncrypt1 build this layout, and mdDecrypt and mdDecrypt2
 * take it apart from the end. Both sides must therefore agree on the two 13-char trailers and on
 * the fixed key string.
 */
package com.sellalix.zhaobiao.utils;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

public class MDUtil {
    private static  final  String KEY = "YOUR_ENCRYPT_KEY";
    /**
     * XORs each char of data with the key char at the same index modulo the key length, so the
     * output has data's length; for example, data "abc" with key "xy" pairs a with x, b with y and
     * c with x. XOR undoes itself, so this one method both masks and unmasks. An empty key with
     * non-empty data makes the modulo throw ArithmeticException.
     */
    private static String doEor(String data, String secretkey) {
        char[] dataBytes = data.toCharArray();
        char[] secretkeyBytes = secretkey.toCharArray();
        char[] returnBytes = new char[dataBytes.length];
        for (int i = 0; i < dataBytes.length; i++) {
            returnBytes[i] = (char) (dataBytes[i] ^ secretkeyBytes[i % secretkey.length()]);
        }
        return new String(returnBytes);
    }

    /**
     * Returns the first non-loopback address of the requested family, found on an interface that
     * is up, in enumeration order. It returns null if no address matches or if listing the
     * interfaces throws SocketException.
     */
    public static String getIPAddress(boolean useIPv4) {

        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {

                NetworkInterface intf = en.nextElement();

                if(!intf.isUp()){
                    continue;
                }
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {

                    InetAddress inetAddress = enumIpAddr.nextElement();

                    if (!inetAddress.isLoopbackAddress()) {

                        String hostAddress = inetAddress.getHostAddress();

                        // Any address text without a colon counts as IPv4.
                        boolean isIPv4 = hostAddress.indexOf(':') < 0;
                        if (useIPv4) {
                            if (isIPv4)
                                return hostAddress;
                        } else {
                            if (!isIPv4) {
                                // Drops an IPv6 zone suffix and upper-cases the rest, so
                                // "fe80::1%wlan0" becomes "FE80::1".
                                int index = hostAddress.indexOf('%');
                                return index < 0 ? hostAddress.toUpperCase() : hostAddress.substring(0, index).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (SocketException e) {
            Log.e( "context",e.toString());
        }

        return null;
    }
    /**
     * Each of the length chars is drawn uniformly from the 36 lower-case letters and digits;
     * length 0 gives an empty string.
     */
    private static String getRandomString(int length){
        String str="abcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random=new SecureRandom();
        StringBuilder sb=new StringBuilder();
        for(int i=0;i<length;i++){
            char c=str.charAt(random.nextInt(str.length()));
            sb.append(c);
        }
        return sb.toString();
    }
    public static String getSignMD5(Map<String, String> map) {
        //第一步：取得map集合的key，放入list集合
        List<String> list = new ArrayList<String>(map.keySet());
        //第二步：把得到的list集合按字符排序
        Collections.sort(list);
        //第三步：把第二步处理后的list集合拼接成一个字符串
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // Pairs whose value, looked up by the trimmed key, is null or empty are skipped; for
            // {b=2, a=1, c=""} the builder ends up holding "a=1&b=2&".
            if(!TextUtils.isEmpty(map.get(list.get(i).trim()))){
                String value =  list.get(i) + "=" + map.get(list.get(i)) + "&";
                builder.append(value);
            }
        }
        String linkStr = "";
        // If every value was empty, nothing is hashed and the empty string is returned. Otherwise
        // the trailing '&' is cut, the salt is appended and the result goes to MD5Util.md5.
        if(!TextUtils.isEmpty(builder)){
            linkStr = builder.substring(0, builder.length() - 1);
            linkStr = linkStr + "YOUR_SIGN_SALT";
            linkStr = MD5Util.md5(linkStr);
        }

        //返回最终的字符串
        return linkStr;
    }

    // 密文结构：数据 + 时间(13位) + 随机串(13位)
    public static  String mdDecrypt(String string){
        // Expects the layout mdEncrypt produces: body, then 13 chars of masked time, then 13 chars
        // of masked random string. If the decoded text is shorter than 26 chars, substring throws.
        String result = new String(android.util.Base64.decode(string.getBytes(),android.util.Base64.NO_WRAP));
        String key = result.substring(result.length()-13);
        key = doEor(key, "YOUR_DECRYPT_KEY");
        String info = result.substring(result.length()-26,result.length()-13);
        // For input from mdEncrypt, uuid receives the time text, unmasked with the random string.
        // infokey is then built in mdEncrypt's order: time, random string, fixed key.
        String uuid = doEor(info, key);
        String infokey = uuid+ key + "YOUR_DECRYPT_KEY";
        infokey = EncryptUtils.encryptMD5ToString(infokey);
        infokey = infokey.toLowerCase();
        String returnInfo = result.substring(0,result.length()-26);
        // Unmasking with the lower-case MD5 hex key gives back the Base64 text, which is then
        // decoded to the original string.
        returnInfo = doEor(returnInfo, infokey);
        returnInfo = new String(android.util.Base64.decode(returnInfo.getBytes(),android.util.Base64.NO_WRAP));
        return  returnInfo;
    }
    /**
     * Same steps as mdDecrypt, using a different fixed key string both for unmasking and as MD5
     * input.
     */
    public static  String mdDecrypt2(String string){
        String result = new String(android.util.Base64.decode(string.getBytes(),android.util.Base64.NO_WRAP));
        String key = result.substring(result.length()-13);
        key = doEor(key, "YOUR_DECRYPT_KEY_2");
        String info = result.substring(result.length()-26,result.length()-13);
        String uuid = doEor(info, key);
        String infokey = uuid+ key + "YOUR_DECRYPT_KEY_2";
        infokey = EncryptUtils.encryptMD5ToString(infokey);
        infokey = infokey.toLowerCase();
        String returnInfo = result.substring(0,result.length()-26);
        returnInfo = doEor(returnInfo, infokey);
        returnInfo = new String(android.util.Base64.decode(returnInfo.getBytes(),android.util.Base64.NO_WRAP));
        return  returnInfo;
    }

    // 有效期为当前时间加两分钟
    public static String mdEncrypt(String string){
        String returnInfo = new String(android.util.Base64.encode(string.getBytes(),android.util.Base64.NO_WRAP));
        // The expiry is now plus 120000 ms, written as a decimal millisecond count. It must be 13
        // digits, or the decoder's fixed 13-char slices will not line up.
        String invalidTime = System.currentTimeMillis() + 1000*60*2 + "";
        String uuid = getRandomString(13);
        String infokey = invalidTime + uuid+ "YOUR_ENCRYPT_KEY";
        infokey = EncryptUtils.encryptMD5ToString(infokey);
        infokey = infokey.toLowerCase();
        returnInfo = doEor(returnInfo,infokey);
        String ency = uuid;
         // The time is masked with the random string, and the random string with the fixed key;
         // both stay 13 chars and are appended in that order before the outer Base64.
         invalidTime = doEor(invalidTime,uuid);
         ency = doEor(ency,"YOUR_ENCRYPT_KEY");
        returnInfo = returnInfo + invalidTime + ency;
        returnInfo = new String(android.util.Base64.encode(returnInfo.getBytes(),android.util.Base64.NO_WRAP));
        return  returnInfo;
    }
    /**
     * Same layout as mdEncrypt but with a fixed 13-char time and random string, so the same input
     * always gives the same output.
     */
    public static String mdEncrypt1(String string){

        String invalidTime = "1111111111111";
        String uuid = "aaaaaaaaaaaaa";
        String infokey = invalidTime + uuid+ "YOUR_ENCRYPT_KEY";
        infokey = EncryptUtils.encryptMD5ToString(infokey);
        infokey = infokey.toLowerCase();
        string = new String(android.util.Base64.encode(string.getBytes(),android.util.Base64.NO_WRAP));
        String logmessage = doEor(string,infokey);
        String logInvalidTime = uuid;
        logInvalidTime = doEor(logInvalidTime,"YOUR_ENCRYPT_KEY");
        String logUUID = doEor(invalidTime,uuid);


        String ss = logmessage + logUUID + logInvalidTime;
        return new String(Base64.encode(ss.getBytes(), Base64.NO_WRAP));
    }

/**
 * Round-trips "111" through mdEncrypt1 and mdDecrypt and only logs an exception; the decoded
 * result is neither checked nor returned.
 */
public static void mdTest(){
    try {
        String str = "111";
        String enStr =  mdEncrypt1(str);
        String deStr = mdDecrypt(enStr);

    }catch (Exception e){
        LogUtils.e(e);
    }
}

}
