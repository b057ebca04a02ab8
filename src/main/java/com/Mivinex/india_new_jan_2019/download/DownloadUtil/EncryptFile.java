/*
 * Encrypts a file with AES into a sibling file, streaming it in 2048-byte chunks; all the work
 * happens in the constructor. The static cipher helper takes the mode, so the same key serves both
 * this encryption and later decryption.
 */
package com.Mivinex.india_new_jan_2019.download.DownloadUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class EncryptFile {

    public EncryptFile(String path) throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {

        FileInputStream inputStream = new FileInputStream(path);

        // The original file is left in place; for example "/x/lec.mp4" produces
        // "/x/lec.mp4.crypt".
        FileOutputStream outputStream = new FileOutputStream(path.concat(".crypt"));

        Cipher cipher = cipher(Cipher.ENCRYPT_MODE);

        CipherOutputStream cipherOutputStream =
                new CipherOutputStream(outputStream, cipher);

        byte[] data = new byte[2048];
        int read = 0;
        while ((read = inputStream.read(data)) != -1) {
            cipherOutputStream.write(data, 0, read);

            // Flushing pushes out whole encrypted blocks as they form; the last, padded block is
            // only written by close.
            cipherOutputStream.flush();
        }

        // Closing the cipher stream finishes the cipher and also closes outputStream, so the
        // .crypt file is incomplete until this line runs.
        cipherOutputStream.close();
        inputStream.close();
    }

    /** The cipher of the downloaded lectures, to encrypt or (DecryptAsyncTask) decrypt them. */
    static Cipher cipher(int mode) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        // The key is the SHA-1 digest of this fixed text cut to 16 bytes, so every call yields the
        // same AES key.
        byte[] keyu = "ENCRYPTION_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8);
        MessageDigest sha = MessageDigest.getInstance("SHA-1");
        keyu = sha.digest(keyu);
        keyu = Arrays.copyOf(keyu, 16); // use only first 128 bit
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyu, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(mode, secretKeySpec);
        return cipher;
    }
}
