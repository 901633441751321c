/*
 * Part of the stand-in for the app's server (see StandInServer): the server-address config file that
 * launch/BaseUrlHelper fetches. It lists the stand-in's own address in the file's format: the
 * addresses joined by '|', masked as utils/MDUtil.mdDecrypt reads them, written as hex between the
 * markers 5B2D3E and 3C2D5D.
 */
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Random;

public final class ConfigFile {

    private static final String KEY = "YOUR_DECRYPT_KEY";

    private ConfigFile() {
    }

    public static String payload(String addresses) {
        StringBuilder hex = new StringBuilder();
        for (char c : encrypt(addresses).toCharArray()) hex.append(String.format("%02X", (int) c));
        return "GIF89a5B2D3E" + hex + "3C2D5D";
    }

    /** The inverse of MDUtil.mdDecrypt: data, the masked 13-char random string, the masked 13-char key. */
    public static String encrypt(String plain) {
        String key13 = String.valueOf(System.currentTimeMillis());
        String uuid13 = String.valueOf(1000000000000L + (new Random().nextLong() & Long.MAX_VALUE) % 9000000000000L);
        String body = xor(base64(plain), md5(uuid13 + key13 + KEY));
        return base64(body + xor(uuid13, key13) + xor(key13, KEY));
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String xor(String data, String key) {
        char[] out = new char[data.length()];
        for (int i = 0; i < out.length; i++) out[i] = (char) (data.charAt(i) ^ key.charAt(i % key.length()));
        return new String(out);
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
