/*
 * Checks how the server-address config is decoded: ConfigFile.payload puts hex text between two
 * markers, StringToAscii turns hex pairs into characters, and MDUtil.mdDecrypt recovers the
 * pipe-separated URLs.
 */
package com.sellalix.zhaobiao.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ConfigFile;

/** The server-address config that launch/BaseUrlHelper reads: hex between markers, then MDUtil.mdDecrypt. */
@RunWith(RobolectricTestRunner.class)
public class ConfigPayloadTest {

    @Test
    public void decryptsWhatTheConfigFileCarries() {
        String urls = "http://127.0.0.1:8080/|http://localhost:8080/";
        String file = ConfigFile.payload(urls);
        // Adding 6 skips the six-character start marker, and the slice ends where the end marker
        // begins.
        String between = file.substring(file.indexOf("5B2D3E") + 6, file.indexOf("3C2D5D"));

        assertEquals(urls, MDUtil.mdDecrypt(StringToAscii.convertHexToString(between)));
    }

    @Test
    public void hexPairsBecomeCharsAndAnOddDigitIsDropped() {
        assertEquals("AB", StringToAscii.convertHexToString("4142"));
        // The trailing lone digit is ignored, so the odd-length input still gives AB.
        assertEquals("AB", StringToAscii.convertHexToString("41424"));
    }

    @Test(expected = NumberFormatException.class)
    public void nonHexPairThrows() {
        StringToAscii.convertHexToString("4G");
    }
}
