/*
 * Turns a Base64 string back into plain text. decrypt supplies a fixed key and IV, and decryptAES
 * decodes the Base64 and runs AES in CBC mode with PKCS7 padding. It returns the trimmed text, or
 * null when any step fails.
 */
package app.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import g.EncryptedString;

public class AesDecryptor {

    @EncryptedString
    public static String decrypt(String enStr){
      return   decryptAES("8vhys928vhUDY2Hb","NhgT62829CB28039",enStr);
    }

    private static String decryptAES(String key, String iv, String enStr) {
        try {
            byte[] data = Base64.decode(enStr, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
            byte[] original = cipher.doFinal(data);
            // The bytes become a String in the platform default charset, and trim removes leading
            // and trailing whitespace from the result.
            return new String(original).trim();
        } catch (Exception e) {
            // Bad Base64, a wrong key or IV length, or a padding mismatch all end here, so the
            // caller gets null instead of an exception.
            e.printStackTrace();
        }
        return null;
    }
}
