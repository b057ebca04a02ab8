/*
 * Decrypts, and in one path encrypts, strings, byte arrays and files with AES, and provides hex
 * conversion helpers. Keys come from three sources: a KeyGenerator fed by a seeded SecureRandom
 * (getRawKey), password-based derivation through PBEKeySpec (getSecretKey, getSecretKey44,
 * deriveUsingPBKDF2 and inline in several methods), or byte arrays held in Constants or in this
 * class's static key and iv fields. The string encrypt and decrypt pair route through getRawKey
 * and the private byte-array overloads, and encrypt hex-encodes its output through toHex and
 * appendHex. Many public decrypt methods catch their own exceptions, log them through LogEm or
 * android.util.Log, and signal failure with null or an empty string instead of throwing. All state
 * is static and shared, and the salt, key and iv fields are read at call time, so assigning them
 * affects every later call.
 */
package com.com.em.licensingservice;

import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utility class to do the encryption and decryption operations.
 */
public class EmCryptoService
{
    /**
     * Lookup table for appendHex: a nibble value from 0 to 15 indexes the matching uppercase hex
     * digit, so 10 maps to 'A'.
     */
    private static final String HEX = "0123456789ABCDEF";
    /**
     * Key bytes read by decryptAndServeFile each time it runs; being public and static, an
     * assignment by any caller changes the key for all later calls in the process.
     */
    public static byte[] key = {};
    public static char[] chr = {};
    /**
     * IV read with key by decryptAndServeFile; AES/CBC needs a 16-byte IV, otherwise cipher.init
     * throws and that method returns null.
     */
    public static byte[] iv = {};

    /**
     * Shared string whose bytes are the PBE salt in encryptDecrypt and decrypt33 and the raw AES
     * key in decrypt22; it is mutable, so reassigning it changes all three.
     */
    public static String salt = "SampleCorp";

    /**
     * Derives a 128-bit AES key from Key through getRawKey, enciphers the platform-default-charset
     * bytes of Data, and returns the ciphertext as uppercase hex at two characters per byte, so a
     * 16-byte result becomes a 32-character string.
     */
    public static String encrypt(final String Key, final String Data) throws Exception
    {
        final byte[] rawKey = getRawKey(Key.getBytes());
        final byte[] result = encrypt(rawKey, Data.getBytes());

        return toHex(result);
    }

    /**
     * Uses the same key derivation as encrypt through getRawKey, then passes the raw bytes of
     * encryptedData to the private decrypt overload. Exceptions from key setup or cipher.init
     * propagate to the caller.
     */
    public static String decrypt(final String key, final String encryptedData) throws Exception
    {
        LogEm.e("", "");
        final byte[] rawKey = getRawKey(key.getBytes());

        LogEm.e("", "");
        byte[] szDataToDecrypt = encryptedData.getBytes();
        LogEm.e("", "");
        final byte[] enc = decrypt(rawKey, szDataToDecrypt);
        LogEm.e("", "");

        final String result = new String(enc);
        return result;
    }

    /**
     * The key is not taken from seed directly: seed only seeds sr, and KeyGenerator draws 128 bits
     * from sr, so the result depends on how the chosen SecureRandom treats a supplied seed.
     */
    private static byte[] getRawKey(final byte[] seed) throws Exception
    {
        final KeyGenerator kgen = KeyGenerator.getInstance("AES");
        SecureRandom sr = null;

        sr = SecureRandom.getInstance("");

        // setSeed has to come before kgen.init, because init hands sr to the generator, which
        // draws from it in generateKey.
        sr.setSeed(seed);
        kgen.init(128, sr);

        final SecretKey skey = kgen.generateKey();
        final byte[] raw = skey.getEncoded();

        LogEm.e("", "raw key:::" + raw);
        return raw;
    }

    /**
     * Uses the same seeding scheme as getRawKey, but picks the provider named Crypto on API level
     * 17 and above and the default lookup below it, then asks for the largest AES key size the
     * generator accepts.
     */
    private static byte[] getRawKey(final byte[] seed, final int iterations) throws Exception
    {
        final KeyGenerator kgen = KeyGenerator.getInstance("AES");
        SecureRandom sr = null;
        if (Build.VERSION.SDK_INT >= 17)
        {
            sr = SecureRandom.getInstance("", "Crypto");
        }
        else
        {
            sr = SecureRandom.getInstance("");
        }

        sr.setSeed(seed);

        // Fall back to smaller key sizes when the larger ones are not supported
        try
        {
            kgen.init(256, sr);
        }
        catch (final Exception e)
        {
            try
            {
                kgen.init(192, sr);
            }
            catch (final Exception e2)
            {
                // If 192 bits is also rejected, this 128-bit init runs outside any try, so a
                // failure here propagates to the caller.
                kgen.init(128, sr);
            }
        }

        final SecretKey skey = kgen.generateKey();
        final byte[] raw = skey.getEncoded();
        return raw;
    }

    /**
     * Enciphers clear with the provider's default mode and padding for the bare "AES"
     * transformation; raw must be 16, 24 or 32 bytes long, or cipher.init throws
     * InvalidKeyException.
     */
    private static byte[] encrypt(final byte[] raw, final byte[] clear) throws Exception
    {
        final SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        final Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        final byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    /**
     * Stretches passphraseOrPin with salt through PBEKeySpec and the factory returned by
     * getInstance, then copies the encoded bytes into an AES-labelled SecretKeySpec so the result
     * can key an AES Cipher, as decrypt44 does.
     */
    public static SecretKey getSecretKey44(final char[] passphraseOrPin, final byte[] salt) throws NoSuchAlgorithmException, InvalidKeySpecException
    {
        // Number of key derivation rounds
        final int iterations = 1000;

        // Generate a 192-bit key
        final int outputKeyLength = 192;

        final SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("");
        final KeySpec keySpec = new PBEKeySpec(passphraseOrPin, salt, iterations, outputKeyLength);
        final SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
        return new SecretKeySpec(secretKey.getEncoded(), "AES");
    }

    /**
     * Decrypts in ECB mode, which takes no IV, so cipher.init needs only the key; a padding
     * mismatch makes doFinal throw BadPaddingException, which propagates to the caller.
     */
    private static byte[] decrypt(final byte[] raw, final byte[] encrypted, final int length) throws Exception
    {
        final SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        final byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }

    /**
     * Decrypts the default-charset bytes of str in CBC mode with the Constants key and IV. Any
     * exception, such as a key or IV of the wrong length or a ciphertext whose length is not a
     * multiple of 16, is logged and yields null, because attributeFMData is then never assigned.
     */
    public static String decryptStringFromAES(String str)
    {
        String attributeFMData = null;
        try
        {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(Constants.iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] decrypted = cipher.doFinal(str.getBytes());

            attributeFMData = new String(decrypted);
            LogEm.e("", "dec:AAAAAA: decrypted::" + decrypted);
        }
        catch(Exception ex)
        {
            LogEm.e("", "dec:AAAAAA: Exception::" + ex);
        }
        return attributeFMData;
    }

    /**
     * Base64-decodes text with flag 1 (Base64.NO_PADDING), then decrypts the result in CBC mode
     * under the Constants key with a 16-byte zero IV; the literal 2 passed to cipher.init is
     * Cipher.DECRYPT_MODE. On failure the stack trace is printed and the empty string set at the
     * start is returned.
     */
    public static String decryptText(String text)
    {

        byte[] decryptedData;
        String decrypted = "";
        try
        {
            decryptedData = android.util.Base64.decode(text.getBytes(), 1);

            byte[] IV = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
            IvParameterSpec iv = new IvParameterSpec(IV);
            byte[] encVal = text.getBytes();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(2, new SecretKeySpec(Constants.key, "AES"), iv);
            byte[] decValue = cipher.doFinal(decryptedData);
            decrypted = new String(decValue);

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return decrypted;
    }

    /**
     * Streams the file at configPath through AES/CBC decryption with the Constants key and IV and
     * joins the plaintext lines. readLine strips line terminators, so a plaintext of "a\nb" comes
     * back as "ab". If the file cannot be opened, fis stays null and the error is only logged
     * before the second try runs.
     */
    public static StringBuilder decryptStringFromFilePath(String configPath)
    {
        String str = null;

        LogEm.e("", "Config File Path:::::33333333333333" + configPath);
        FileInputStream fis = null;
        CipherInputStream cis = null;
        BufferedReader br = null;
        InputStreamReader inputStreamReader = null;
        StringBuilder sb = null;
        try
        {

            File file = new File(configPath);
            fis = new FileInputStream(file);

        }
        catch(Exception ex)
        {
            LogEm.e("", "-------File Connection Error Configuration------->" + ex);
        }
        // A failure anywhere in this block leaves sb as it was: null if the failure came before
        // the StringBuilder was made, otherwise holding the lines read so far.
        try
        {

            SecretKeySpec secretKeySpec = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(Constants.iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            cis = new CipherInputStream(fis, cipher);

            inputStreamReader = new InputStreamReader(cis);

            br = new BufferedReader(inputStreamReader);
            sb = new StringBuilder();
            // Iterate Over Till End Of The File
            while((str = br.readLine()) != null)
            {
                // Append File Read Data To String.
                sb.append(str);

                LogEm.e("", "Decrypted Line::::" + str);
            }

        }
        catch(Exception ex)
        {
            LogEm.e("", "dec:AAAAAA: Exception::" + ex);
        }
        finally
        {
            try
            {
                cis.close();
            }
            catch(Exception ex)
            {}
            // Because it returns from finally, the method never throws, and the caller has to
            // check for null to tell an early failure apart from an empty file.
            return sb;
        }

    }

    /**
     * Derives the key through getSecretKey44 and decrypts the default-charset bytes of encrypted
     * under the bare "AES" transformation, using an IV of cipher.getBlockSize() zero bytes (16 for
     * AES). Returns the plaintext bytes, or null after logging if any step throws.
     */
    public static byte[] decrypt44(final char[] passphraseOrPin, final byte[] salt, final String encrypted)
    {
        byte[] decrypted = null;
        try
        {
            final Cipher cipher = Cipher.getInstance("AES");
            final SecretKey secretKey = getSecretKey44(passphraseOrPin, salt);

            final IvParameterSpec iv = new IvParameterSpec(new byte[cipher.getBlockSize()]);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);

            // Decrypt the ciphertext
            decrypted = cipher.doFinal(encrypted.getBytes());
            LogEm.e("", "" + decrypted.toString());
        }
        catch(final Exception e)
        {
            LogEm.e("", "Exception ::" + e);
        }
        return decrypted;
    }

    /**
     * Unwraps token in three steps: Base64-decode it, decrypt in AES/CBC keyed with the bytes of
     * the shared salt field, then Base64-decode the plaintext again. The sender must therefore
     * Base64-encode both before and after encrypting. Any exception is logged and turns the result
     * into the empty string.
     */
    public static String decrypt22(final String token)
    {
        String subToken = null;

        try
        {
            // Create the cipher keyed with the salt
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            final SecretKeySpec secretKey = new SecretKeySpec(salt.getBytes(), "AES");

            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            // Decrypt the message
            byte[] cipherText = cipher.doFinal(Base64.decode(token.getBytes(), Base64.DEFAULT));
            subToken = new String(cipherText);
            LogEm.e("", "" + subToken);
            subToken = new String(Base64.decode(subToken, Base64.DEFAULT));
            LogEm.e("", "" + subToken);

        }
        catch(final Exception e)
        {
            LogEm.e("", "" + e);
            subToken = "";
        }
        return subToken;

    }

    /**
     * Derives a key from passPhrase and the bytes of the salt argument, which shadows the static
     * salt field, then deciphers the UTF-8 bytes of the iv argument with a 16-byte zero IV. Any
     * exception is logged and returns the empty string.
     */
    public static String decrypt55(final String passPhrase, String salt, String iv)
    {
        try
        {
            final Cipher cipher = Cipher.getInstance("AES");
            final SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("");
            // With 1000 rounds and 128 bits, the derived key is 16 bytes long, the length AES-128
            // takes.
            final KeySpec keySpec = new PBEKeySpec(passPhrase.toCharArray(), salt.getBytes(), 1000, 128);
            final SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
            final SecretKeySpec secret = new SecretKeySpec(secretKey.getEncoded(), "AES");

            LogEm.e("", "VAl-decryptedValue--->6666666666");

            final IvParameterSpec iv2 = new IvParameterSpec(new byte[16]);
            cipher.init(Cipher.DECRYPT_MODE, secret, iv2);
            LogEm.e("", "VAl-decryptedValue--->7777777777");
            final byte[] decrypted = cipher.doFinal(iv.getBytes(StandardCharsets.UTF_8));

            LogEm.e("", "VAl-decryptedValue--->888888");
        }
        catch(final Exception e)
        {
            LogEm.e("", "" + e);
            return "";
        }
        return null;

    }

    /**
     * Expects cipherText to carry its own IV: the first blockSize bytes (16 for AES) are the IV
     * and the rest is the ciphertext, so a 48-byte input splits into a 16-byte IV and 32 bytes to
     * decrypt. The bytes of tokenKey are the raw key and must be 16, 24 or 32 long. The plaintext
     * is decoded as UTF-8.
     */
    public static String decrypt66(String cipherText, String tokenKey, String usernameIV)
    {
        byte[] encrypted;
        try
        {
            encrypted = cipherText.getBytes();

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            int blockSize = cipher.getBlockSize();

            // create the key
            SecretKey key = new SecretKeySpec(tokenKey.getBytes(), "AES");

            // retrieve the IV in the message and create IV parameter specification
            byte[] ivData = new byte[blockSize];
            // An input shorter than blockSize makes this copy throw IndexOutOfBoundsException,
            // which falls to the last catch and gives the empty string.
            System.arraycopy(encrypted, 0, ivData, 0, blockSize);
            IvParameterSpec iv = new IvParameterSpec(ivData);

            // retrieve the content in the message and decrypt it
            byte[] content = new byte[encrypted.length - blockSize];
            System.arraycopy(encrypted, blockSize, content, 0, content.length);

            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            byte[] result = cipher.doFinal(content);

            cipherText = new String(result, StandardCharsets.UTF_8);
            LogEm.e("", "" + cipherText);
            return cipherText;

        }
        catch(InvalidKeyException ex)
        {
            // The catch order is required: InvalidKeyException and BadPaddingException extend
            // GeneralSecurityException, so they must come before it. Callers can tell the outcomes
            // apart: IllegalArgumentException for a bad key, null for a padding failure,
            // IllegalStateException for other crypto errors, and the empty string for anything
            // else.
            LogEm.e("", "" + ex);
            throw new IllegalArgumentException("key argument does not contain a valid AES key");
        }
        catch(BadPaddingException ex)
        {
            // Bad Key
            cipherText = null;
        }
        catch(GeneralSecurityException ex)
        {
            LogEm.e("", "" + ex);
            throw new IllegalStateException("Unexpected exception during decryption", ex);
        }
        catch(Exception ex)
        {
            LogEm.e("", "Exception:::" + ex);
            ex.printStackTrace();
            cipherText = "";
        }
        return cipherText;
    }

    /**
     * Derives a 256-bit AES key from passPhrase and the shared salt field with 65536 rounds and
     * uses it in c2 to decrypt the UTF-8 bytes of plaintext. The outcome is only logged and
     * printed, and every exception is swallowed, so callers get no signal of success or failure.
     */
    public static void encryptDecrypt(String passPhrase, String plaintext)
    {

        try
        {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            KeySpec spec = new PBEKeySpec(passPhrase.toCharArray(), salt.getBytes(), 65536, 256);
            SecretKey tmp = factory.generateSecret(spec);
            SecretKeySpec secret = new SecretKeySpec(tmp.getEncoded(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv = cipher.getParameters().getParameterSpec(IvParameterSpec.class).getIV();
            String text = "Hello, World!";
            byte[] ciphertext = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));

            LogEm.e("", "Decrypted;;;;;;;;;;" + cipher.toString());

            Cipher c2 = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c2.init(2, secret, new IvParameterSpec(iv));
            String decrypted = new String(c2.doFinal(plaintext.getBytes(StandardCharsets.UTF_8)));
            LogEm.e("", "Decrypted;;;;;;;;;;" + decrypted);
            System.out.println(decrypted);
        }
        catch(Exception e)
        {
        }

    }

    /**
     * Performs the same derivation as getSecretKey44, but with 1024 rounds and a 256-bit output;
     * decrypt33 calls it. Both methods throw instead of catching, which leaves error handling to
     * the caller.
     */
    public static SecretKey getSecretKey(final char[] passphraseOrPin, final byte[] salt) throws NoSuchAlgorithmException, InvalidKeySpecException
    {
        // Number of key derivation rounds
        final int iterations = 1024;

        // Generate a 256-bit key
        final int outputKeyLength = 256;

        final SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("");
        final KeySpec keySpec = new PBEKeySpec(passphraseOrPin, salt, iterations, outputKeyLength);
        final SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
        return new SecretKeySpec(secretKey.getEncoded(), "AES");
    }

    /**
     * Builds the key with getSecretKey from a literal passphrase and the shared salt field, and
     * sets a 16-byte zero IV. It then Base64-encodes the default-charset bytes of encrypted and
     * deciphers those encoded bytes. On any exception it logs, prints the stack trace and returns
     * null.
     */
    public static String decrypt33(final String encrypted)
    {
        String response = null;
        try
        {
            Cipher cipher = Cipher.getInstance("AES");
            LogEm.e("", "aaaaaaaaaaa");
            SecretKey secretKey = getSecretKey("SampleCorp".toCharArray(), salt.getBytes());
            LogEm.e("", "ffffff");
            // Create the Cipher
            IvParameterSpec iv = new IvParameterSpec(new byte[16]);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);

            LogEm.e("", "bbbbbbbbb");
            byte[] encodedValue = Base64.encode(encrypted.getBytes(), Base64.DEFAULT);
            encodedValue.toString();
            LogEm.e("", "ccccccccc");
            // Decrypt the ciphertext
            byte[] decrypted = cipher.doFinal(encodedValue);
            LogEm.e("", "vvvvvvvvvv");
            response = new String(decrypted);
            LogEm.e("", "zzzzzzzzzzzzzzz");
            LogEm.e("", "------>" + response);
        }
        catch(Exception e)
        {
            LogEm.e("", "Exception     " + e);
            e.printStackTrace();
            response = null;
        }
        return response;
    }

    /**
     * Builds a password-based key from a literal passphrase, with 100 rounds and an 8-byte salt
     * drawn fresh from java.util.Random on each call, then decrypts the default-charset bytes of
     * encrypted. Nothing is returned and every exception is swallowed, so the only output is a log
     * line.
     */
    public static void pbewiMD5(String passPhrase, String encrypted)
    {
        try
        {
            PBEKeySpec pbeSpec = new PBEKeySpec("SampleCorp".toCharArray());
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");

            SecretKey pbeKey = factory.generateSecret(pbeSpec);
            byte[] salt = new byte[8];
            Random rnd = new Random();
            rnd.nextBytes(salt);

            PBEParameterSpec pbeParamSpec = new PBEParameterSpec(salt, 100);

            Cipher pbeCipher = Cipher.getInstance("");
            pbeCipher.init(Cipher.DECRYPT_MODE, pbeKey, pbeParamSpec);
            byte[] result = pbeCipher.doFinal(encrypted.getBytes());

            LogEm.e("", "Decrypted bytes " + result.toString());
        }
        catch(Exception e)
        {}
    }

    /**
     * cipher.init runs outside the inner try, so key or IV errors propagate to the caller, while a
     * failure in doFinal is logged and returns null. The bytes passed to doFinal are the Base64
     * encoding of encrypted, not encrypted itself.
     */
    private static byte[] decrypt(final byte[] key, final byte[] encrypted) throws Exception
    {
        final Cipher cipher = Cipher.getInstance("AES");
        final SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        LogEm.e("", "aaaaaaaaaaa");

        LogEm.e("", "bbbbbbbb");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(new byte[16]));
        LogEm.e("", "ccccccccccc");
        byte[] decrypted;
        try
        {
            final byte[] encodedValue = Base64.encode(encrypted, 0, encrypted.length, Base64.DEFAULT);
            decrypted = cipher.doFinal(encodedValue);
            LogEm.e("", "ddddd" + decrypted.toString());
        }
        catch(final Exception e)
        {
            decrypted = null;
            LogEm.e("", "Exception e     " + e);
        }
        return decrypted;
    }

    /**
     * Hex-encodes the platform-default-charset bytes of txt, so "A" becomes "41".
     */
    public static String toHex(final String txt)
    {
        return toHex(txt.getBytes());
    }

    /**
     * Reverses toHex(String): "41" turns back into the byte 0x41 and then into "A" under the
     * default charset.
     */
    public static String fromHex(final String hex)
    {
        return new String(toByte(hex));
    }

    /**
     * Reads two hex digits per byte, in upper or lower case. An odd-length string drops its last
     * character, so "ABC" yields the single byte 0xAB. A pair such as "FF" parses to 255, and
     * byteValue narrows it to -1. A non-hex character throws NumberFormatException.
     */
    public static byte[] toByte(final String hexString)
    {
        final int len = hexString.length() / 2;
        final byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
        {
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }

    /**
     * A null input gives the empty string instead of throwing; otherwise the buffer is sized up
     * front to two characters per byte.
     */
    public static String toHex(final byte[] buf)
    {
        if (buf == null)
        {
            return "";
        }
        final StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++)
        {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }

    private static void appendHex(final StringBuffer sb, final byte b)
    {
        // The mask is needed because b is signed: for b = -1 (0xFF), b >> 4 is still -1, and &
        // 0x0f turns it into 15, so both digits come out as 'F'.
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }

    /**
     * Runs password-based derivation of Value with Salt and the given round count, wraps the
     * result as an AES key and returns its encoded bytes. On failure it logs the exception message
     * and returns null.
     */
    public static byte[] deriveUsingPBKDF2(final String Value, final byte[] Salt, final int iterations, final int keySizeBytes)
    {
        try
        {
            final SecretKeyFactory factory = SecretKeyFactory.getInstance("");

            final KeySpec spec = new PBEKeySpec(Value.toCharArray(), Salt, iterations, keySizeBytes);

            final SecretKey secretkey = factory.generateSecret(spec);

            // This secret key instance is a block cipher
            // specific implementation of the key
            final SecretKey key = new SecretKeySpec(secretkey.getEncoded(), "AES");

            return key.getEncoded();

        }
        catch(final Exception ex)
        {
            LogEm.e(ex.getMessage(), "Error");
        }

        return null;
    }

    /**
     * Base64-decodes response with flag 0 (Base64.DEFAULT), decrypts it in AES/CBC with the local
     * key and IV arrays, and reads the plaintext as UTF-16LE at two bytes per character, so the
     * bytes 0x48 0x00 give "H". Any exception logs its message and returns the empty string.
     */
    public static String decryptString(final String response)
    {
        String json = "";
        try
        {
            final byte[] decryptKey = {};
            final byte[] decryptIv = {};
            final SecretKeySpec key = new SecretKeySpec(decryptKey, "AES");
            final byte[] encrypted = Base64.decode(response, 0);
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key, new IvParameterSpec(decryptIv));
            final byte[] decoded_value = cipher.doFinal(encrypted);

            json = new String(decoded_value, StandardCharsets.UTF_16LE);
        }
        catch(final Exception ex)
        {
            LogEm.e(ex.getMessage(), "Error");
        }

        return json;
    }

    /**
     * Reads a file in 2048-byte chunks into a buffer and wraps the buffered text's bytes in a
     * stream. It then decrypts that stream with the Constants key and IV in AES/CBC, appending
     * each decrypted chunk to outputString.
     */
    public static String decryptFileData(final String filePath)
    {
        InputStream inputStream = null;
        StringBuffer stringBuffer = null;
        CipherInputStream cipherInputStream = null;
        StringBuilder outputString = null;
        try
        {
            final File inputFile = new File("/storage/extSdCard/SampleCorp/180531cb_vi_1527751402/Configuration.xml");
            inputStream = new FileInputStream(inputFile);
            final byte[] buffer = new byte[2048];
            stringBuffer = new StringBuffer();
            while (inputStream.read(buffer) != -1)
            {
                stringBuffer.append(buffer);
            }

            final ByteArrayInputStream arrayIS = new ByteArrayInputStream(stringBuffer.toString().getBytes());

            final SecretKeySpec key = new SecretKeySpec(Constants.key, "AES");
            final IvParameterSpec ivParameterSpec = new IvParameterSpec(Constants.iv);
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key, ivParameterSpec);
            cipherInputStream = new CipherInputStream(arrayIS, cipher);

            outputString = new StringBuilder();
            int len;
            final byte[] readBuffer = new byte[2048];
            // The bytes of each read are decoded separately, and an exception while decoding a
            // chunk stops the loop but keeps what was already appended.
            while ((len = cipherInputStream.read(readBuffer)) != -1)
            {
                try
                {
                    outputString.append(new String(readBuffer, 0, len));
                    LogEm.e("", "Normal String ::" + new String(readBuffer, 0, len));
                }
                catch(final Exception ex)
                {
                    LogEm.e("", "#Host Socket Closed::Closing Decryption22 ::" + ex);
                    break;
                }
            }
            LogEm.e("", "Decrypted String:::::" + outputString.toString());
        }
        catch(final Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            // Returning from finally replaces any exception caught above with the text decrypted
            // so far; this needs outputString, which exists only after the cipher has been set up.
            LogEm.e("", "Normal String in Finally::" + outputString.toString());
            return outputString.toString();

        }
    }

    /**
     * Reads configPath as plain text in the platform default charset, without decryption, and
     * joins the lines without separators. Like the decrypting variants it returns from finally,
     * which gives null if reading failed before sb was created and the partial text otherwise.
     */
    public static StringBuilder ReadStringFromFilePath(String configPath)
    {
        Log.e("", "Config File Path:::::" + configPath);
        FileInputStream fis = null;
        CipherInputStream cis = null;
        BufferedReader br = null;
        InputStreamReader inputStreamReader = null;
        StringBuilder sb = null;
        try
        {

            File file = new File(configPath);
            fis = new FileInputStream(file);

        }
        catch(Exception ex)
        {
            Log.e("", "-------File Connection Error Configuration------->" + ex);
        }
        try
        {

            inputStreamReader = new InputStreamReader(fis);

            br = new BufferedReader(inputStreamReader);
            sb = new StringBuilder();
            String str;
            // Iterate Over Till End Of The File
            while((str = br.readLine()) != null)
            {
                // Append File Read Data To String.
                sb.append(str);

                Log.e("", "Decrypted Line::::" + str);
            }

        }
        catch(Exception ex)
        {
            Log.e("", "dec:AAAAAA: Exception::" + ex);
        }
        finally
        {
            try
            {
                cis.close();
            }
            catch(Exception ex)
            {}

            return sb;

        }

    }

    /**
     * Decrypts line by line the same way as decryptStringFromFilePath, but keys with this class's
     * static key and iv fields instead of Constants and logs through android.util.Log. Those
     * fields must therefore be assigned before the call; a key or IV of the wrong length makes
     * cipher.init throw, and the method then returns null.
     */
    public static StringBuilder decryptAndServeFile(String configPath)
    {
        String str = null;

        Log.e("", "Config File Path:::::" + configPath);
        FileInputStream fis = null;
        CipherInputStream cis = null;
        BufferedReader br = null;
        InputStreamReader inputStreamReader = null;
        StringBuilder sb = null;
        try
        {

            File file = new File(configPath);
            fis = new FileInputStream(file);

        }
        catch(Exception ex)
        {
            Log.e("", "-------File Connection Error Configuration------->" + ex);
        }
        try
        {

            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            cis = new CipherInputStream(fis, cipher);

            inputStreamReader = new InputStreamReader(cis);

            br = new BufferedReader(inputStreamReader);
            sb = new StringBuilder();

            // Iterate Over Till End Of The File
            while((str = br.readLine()) != null)
            {
                // Append File Read Data To String.
                sb.append(str);

                Log.e("", "Decrypted Line::::" + str);
            }

        }
        catch(Exception ex)
        {
            Log.e("", "dec:AAAAAA: Exception::" + ex);
        }
        finally
        {
            try
            {
                cis.close();
            }
            catch(Exception ex)
            {}
            return sb;
        }
    }

}
