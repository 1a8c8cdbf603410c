/*
 * Turns Base64 text into an AES-decrypted string: the text is decoded first, then deciphered, and
 * any failure yields null.
 */
package cn.sylatec.android.dialog;

import android.annotation.SuppressLint;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 解密工具类
 *
 */
public class CipherUtil {

    /** 
     * AES Decrypt，解密，返回字符串明文;
     * 
     */
    public static String decryptAes(String encryptedData, String secretKey) {
        // Null or malformed input leaves raw null, which makes doFinal throw into the catch below,
        // so the method returns null.
        byte[] raw = base64Decode(encryptedData);
        String data = null;
        try {
            // Key bytes use the platform default charset; a length other than 16, 24 or 32 bytes
            // fails in init.
            SecretKeySpec skeySpec = new SecretKeySpec(secretKey.getBytes(), "AES");
            // Without padding, the input must be a multiple of 16 bytes, and any fill bytes added
            // before encryption stay in the result.
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            cipher.getBlockSize();
            byte[] decrypted = cipher.doFinal(raw);
            // Decoded with the platform default charset.
            data = new String(decrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
    
    @SuppressLint("NewApi")
    public static byte[] base64Decode(String encryptedText) {
        byte[] b = null;
        if (encryptedText != null) {
            try {
                // Malformed Base64 throws IllegalArgumentException, which is swallowed and leaves
                // null.
                b = Base64.decode(encryptedText.getBytes(), Base64.DEFAULT);
            } catch (Exception e) {
            }
        }
        return b;
    }
}
