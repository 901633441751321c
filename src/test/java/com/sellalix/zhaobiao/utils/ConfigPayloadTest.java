package com.sellalix.zhaobiao.utils;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server-address config that launch/BaseUrlHelper reads: hex between markers, then MDUtil.mdDecrypt. */
@RunWith(RobolectricTestRunner.class)
public class ConfigPayloadTest {

    private static final String KEY = "YOUR_DECRYPT_KEY";

    private static String xor(String data, String key) {
        char[] out = new char[data.length()];
        for (int i = 0; i < out.length; i++) {
            out[i] = (char) (data.charAt(i) ^ key.charAt(i % key.length()));
        }
        return new String(out);
    }

    /** The inverse of MDUtil.mdDecrypt: data, then the 13-char random string and the 13-char key, each masked. */
    static String encrypt(String plain, String key13, String uuid13) {
        String body = Base64.encodeToString(plain.getBytes(), Base64.NO_WRAP);
        body = xor(body, MD5Util.md5(uuid13 + key13 + KEY));
        String all = body + xor(uuid13, key13) + xor(key13, KEY);
        return Base64.encodeToString(all.getBytes(), Base64.NO_WRAP);
    }

    private static String hex(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            sb.append(String.format("%02X", (int) c));
        }
        return sb.toString();
    }

    @Test
    public void decryptsWhatTheConfigFileCarries() {
        String urls = "http://127.0.0.1:8080/|http://localhost:8080/";
        String file = "GIF89a" + "5B2D3E" + hex(encrypt(urls, "1734567890123", "abcdefghij012")) + "3C2D5D";
        String between = file.substring(file.indexOf("5B2D3E") + 6, file.indexOf("3C2D5D"));

        assertEquals(urls, MDUtil.mdDecrypt(StringToAscii.convertHexToString(between)));
    }

    @Test
    public void hexPairsBecomeCharsAndAnOddDigitIsDropped() {
        assertEquals("AB", StringToAscii.convertHexToString("4142"));
        assertEquals("AB", StringToAscii.convertHexToString("41424"));
    }

    @Test(expected = NumberFormatException.class)
    public void nonHexPairThrows() {
        StringToAscii.convertHexToString("4G");
    }
}
