/*
 * Turns the key string into a fixed AES key once in the constructor; encrypt and decrypt then
 * share run for the cipher work. Both read the entire input into memory before writing anything,
 * so a cipher failure leaves the output empty.
 */
package obnolin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts / decrypts a whole stream with AES-GCM, the key being the SHA-256 of the given string.
 * The output starts with the random 12-byte IV; a wrong key or altered data fails with an IOException.
 * Both streams are closed when done.
 */
public class CipherStream {

    private static final int IV_LENGTH = 12;
    private final SecretKeySpec key;

    public CipherStream(String key) {
        try {
            // SHA-256 yields 32 bytes, so the cipher runs as AES-256 whatever the key string's
            // length.
            this.key = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public void encrypt(InputStream in, OutputStream out) throws IOException {
        byte[] iv = new byte[IV_LENGTH];
        // A fresh random IV for each call, because GCM must never reuse an IV under the same key.
        new SecureRandom().nextBytes(iv);
        try (in; out) {
            byte[] data = run(Cipher.ENCRYPT_MODE, iv, in.readAllBytes());
            out.write(iv);
            out.write(data);
        }
    }

    public void decrypt(InputStream in, OutputStream out) throws IOException {
        try (in; out) {
            byte[] all = in.readAllBytes();
            // A 12- to 27-byte input passes this check but still fails in doFinal, since there is
            // no room for the 16-byte tag.
            if (all.length < IV_LENGTH) {
                throw new IOException("Not an encrypted file");
            }
            byte[] iv = Arrays.copyOf(all, IV_LENGTH);
            out.write(run(Cipher.DECRYPT_MODE, iv, Arrays.copyOfRange(all, IV_LENGTH, all.length)));
        }
    }

    private byte[] run(int mode, byte[] iv, byte[] data) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // 128-bit tag: on decrypt, doFinal checks it and rejects a wrong key or any changed
            // byte.
            cipher.init(mode, key, new GCMParameterSpec(128, iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IOException("Cannot " + (mode == Cipher.ENCRYPT_MODE ? "encrypt" : "decrypt") + ": " + e, e);
        }
    }
}
