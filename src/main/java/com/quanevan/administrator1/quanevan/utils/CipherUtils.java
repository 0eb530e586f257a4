/*
 * Builds DES keys, encrypts and decrypts strings, and computes MD5 digests, all rendered as
 * lowercase-free hex through StringUtils or manual formatting. Encryption turns UTF-8 text into
 * cipher bytes and then into hex; decryption reverses those steps, so only hex produced by encrypt
 * with the same key and transformation decodes correctly.
 */
package com.quanevan.administrator1.quanevan.utils;

import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 加密解密工具类
 */

public final class CipherUtils {

    /**
     * 生成DES密钥
     *
     * @param key
     * @return
     * @throws Exception
     */


    public static Key getDESKey(byte[] key) throws Exception {
        // DESKeySpec reads the first 8 bytes of the array and throws InvalidKeyException if fewer
        // than 8 are given, so longer keys are silently truncated.
        KeySpec keySpec = new DESKeySpec(key);
        return SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
    }


    /**
     * 解密
     *
     * @param data
     * @param key
     * @param type
     * @return
     * @throws Exception
     */
    public static String decrypt(String data, Key key, String type) throws Exception {
        // The type string is a Cipher transformation such as "DES" and must match the one used in
        // encrypt, or doFinal fails on padding or block size.
        Cipher cipher = Cipher.getInstance(type);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(StringUtils.hexStringToByteArray(data)), "utf8");
    }

    public static String encrypt(String data, Key key, String type) throws Exception {
        Cipher cipher = Cipher.getInstance(type);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return StringUtils.byteArrayToHexString(cipher.doFinal(data.getBytes("utf8")));
    }

    public static String md5(String str) {
        byte[] digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            digest = md.digest(str.getBytes("utf-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // Bytes below 0x10 would print as one hex digit (0x0A gives "a"), so a zero is
            // prepended to keep every byte at two digits and the result at 32 characters.
            if ((b & 0xFF) < 0x10) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(b & 0xFF));
        }
        return sb.toString();
    }
}
