package com.allavex.util.rsa;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with a Base64 key.
 */
public class RSAUtils {

    public enum KeyType {
        publicKey, privateKey
    }

    /**
     * Encrypts the UTF-8 data, zero-padded to the modulus length, and returns it in Base64.
     */
    public static String encryptData(String data, String key, KeyType type) {
        try {
            byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
            KeyFactory factory = KeyFactory.getInstance("RSA");
            Key k = type == KeyType.publicKey
                    ? factory.generatePublic(new X509EncodedKeySpec(keyBytes))
                    : factory.generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            BigInteger modulus = ((RSAKey) k).getModulus();
            byte[] plain = data.getBytes(StandardCharsets.UTF_8);
            byte[] block = new byte[(modulus.bitLength() + 7) / 8];
            System.arraycopy(plain, 0, block, block.length - plain.length, plain.length);
            // Textbook RSA has no random padding, so equal input gives equal output on every platform.
            Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, k);
            return Base64.encodeToString(cipher.doFinal(block), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
