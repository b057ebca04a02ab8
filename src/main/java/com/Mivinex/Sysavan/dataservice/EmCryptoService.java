/*
 * Decrypts, and in one path encrypts, strings and files with AES, using keys from one of three
 * sources: a KeyGenerator fed by a seeded SHA1PRNG, PBKDF2WithHmacSHA1 over a passphrase and salt,
 * or the fixed bytes in Constants.key and Constants.iv. Each public entry point follows the same
 * steps: it turns text into bytes (hex, Base64 or raw charset bytes), builds a key and IV, and
 * passes the bytes to a javax.crypto Cipher. Most of these entry points catch exceptions, log them
 * under the tag "EM", and return null, "" or partial output instead of throwing. The seed-based
 * encrypt and decrypt share getRawKey(byte[]) and the hex helpers at the end, and differ only in
 * cipher direction and hex direction. The static salt is the only shared state; there are no
 * instances.
 */
package com.Mivinex.Sysavan.dataservice;

import android.os.Build;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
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

public class EmCryptoService{

    /**
     * Shared by three methods: decrypt22 uses its bytes directly as the AES key, so its byte
     * length must be 16, 24 or 32, and encryptDecrypt and decrypt33 use it as the PBKDF2 salt.
     */
    public static String salt="SALT_PLACEHOLDER";




    /**
     * Seed bytes go to getRawKey, the cleartext is encrypted with the provider's default AES
     * transformation, and the result is written as uppercase hex, two characters per byte, so 16
     * ciphertext bytes give 32 characters. Both strings are read with the platform default
     * charset, and a null argument throws NullPointerException.
     */
    public static String encrypt(String seed, String cleartext) throws Exception {
        byte[] rawKey = getRawKey(seed.getBytes());
        byte[] result = encrypt(rawKey, cleartext.getBytes());
        return toHex(result);
    }

    /**
     * Reverses encrypt: toByte turns the hex back into bytes, the key comes from the same
     * getRawKey(byte[]), and the private decrypt runs the cipher. That decrypt returns null when
     * doFinal fails, and new String(null) then throws NullPointerException, which reaches the
     * caller.
     */
    public static String decrypt(String seed, String encrypted) throws Exception {
        Log.e("EM","-------11111---------");
        byte[] rawKey = getRawKey(seed.getBytes());
        Log.e("EM","-------222222---------");
        byte[] enc = toByte(encrypted);
        Log.e("EM","-------333333333---------");
        byte[] result = decrypt(rawKey, enc);
        Log.e("EM","-------44444444---------");
        return new String(result);
    }

    /**
     * setSeed is called before the SecureRandom produces any output, so the seed bytes feed the
     * generation of a 128-bit (16-byte) AES key, and the encoded key bytes are returned.
     */
    private static byte[] getRawKey(byte[] seed) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
        sr.setSeed(seed);
        kgen.init(128, sr);
        SecretKey skey = kgen.generateKey();
        byte[] raw = skey.getEncoded();
        Log.e("EM", "raw key:::" + raw);
        return raw;
    }

    /**
     * The int parameter only tells this overload apart from the one above. It tries 256-bit, then
     * 192-bit, then 128-bit keys, and the first size that init accepts is kept; if 128 also fails,
     * that exception propagates.
     */
    private static byte[] getRawKey(byte[] seed, int unused) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        SecureRandom sr;
        // On API level 17 and above, the provider named "Crypto" is requested explicitly; if no
        // such provider exists, getInstance throws NoSuchProviderException out of this method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
        } else {
            sr = SecureRandom.getInstance("SHA1PRNG");
        }
        sr.setSeed(seed);
        // fall back to smaller key sizes when the larger ones are rejected
        try {
            kgen.init(256, sr);
        } catch (Exception e) {
            try {
                kgen.init(192, sr);
            } catch (Exception ee) {
                kgen.init(128, sr);
            }

        }
        SecretKey skey = kgen.generateKey();
        byte[] raw = skey.getEncoded();
        return raw;
    }


    /**
     * The "AES" transformation leaves mode and padding to the provider's default, and raw must be
     * 16, 24 or 32 bytes long, or init throws InvalidKeyException.
     */
    private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }


    /**
     * Derives a 24 * 8 = 192-bit (24-byte) key with 1000 PBKDF2WithHmacSHA1 iterations, then
     * rewraps the encoded bytes as an "AES" SecretKeySpec so an AES Cipher will accept it.
     */
    public static SecretKey getSecretKey44(char[] passphraseOrPin, byte[] salt)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        int iterations = 1000;
        int outputKeyLength = 24 * 8;
        SecretKeyFactory secretKeyFactory = SecretKeyFactory
                .getInstance("PBKDF2WithHmacSHA1");
        KeySpec keySpec = new PBEKeySpec(passphraseOrPin, salt, iterations,
                outputKeyLength);
        SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
        return new SecretKeySpec(secretKey.getEncoded(), "AES");
    }





    /**
     * The int parameter only separates this overload from decrypt(byte[], byte[]); ECB takes no
     * IV, so key and ciphertext are enough, and any failure propagates.
     */
    private static byte[] decrypt(byte[] raw, byte[] encrypted,int unused) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }


    /**
     * Base64 text (DEFAULT flags) is decoded and decrypted with AES/CBC/PKCS7Padding under
     * Constants.key and Constants.iv, and the plaintext is read with the default charset. Any
     * failure, such as malformed Base64 or a padding error from a wrong key, is logged and null is
     * returned.
     */
    public static String decryptStringFromAES(String encryptedString)
    {
        String decrypted=null;
        try {

            SecretKeySpec secretKeySpec = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(Constants.iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

            byte[] bytesEncrypted=cipher.doFinal(Base64.decode(encryptedString, Base64.DEFAULT));

            decrypted = new String(bytesEncrypted);

            Log.e("EM", "dec:AAAAAA: decrypted::" + bytesEncrypted);
        } catch (Exception e) {
            Log.e("EM", "dec:AAAAAA: Exception::" + e );
        }
        return decrypted;

    }


    /**
     * Decrypts Base64 input with Constants.key and a fixed 16-byte IV, and returns "" rather than
     * null on any failure, printing the stack trace.
     */
    public static String decryptText(String pInputValue)
    {
        String returnValue = "";
        try
        {
            byte[] bytes = Base64.decode(pInputValue.getBytes(),Base64.NO_PADDING);
            IvParameterSpec iv = new IvParameterSpec(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
            byte[] passwordBytes = pInputValue.getBytes();
            Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Constants.key, "AES"), iv);
            byte[] result = cipher.doFinal(bytes);
            returnValue = new String(result);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return returnValue;
    }


    /**
     * Opens the file, wraps it in a CipherInputStream under Constants.key and Constants.iv
     * (AES/CBC/PKCS7Padding), and decrypts it while reading. A failure to open is only logged, and
     * the method goes on with a null stream. The result is null if the cipher setup fails before
     * the builder exists, and holds the lines read so far if reading fails later.
     */
    public static StringBuilder decryptStringFromFilePath(String path)
    {
        Log.e("EM","Config File Path:::::444444444444"+path);
        StringBuilder stringBuilder = null;
        FileInputStream fin = null;
        CipherInputStream cipherInputStream=null;
        File file =null;
        try{
            file = new File(path);
             fin = new FileInputStream(file);
        }catch (Exception e)
        {
            Log.e("EM","-------File Connection Error Configuration------->"+e);
        }

        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Constants.key, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(Constants.iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            cipherInputStream=new CipherInputStream(fin,cipher);
            final InputStreamReader input = new InputStreamReader(cipherInputStream);
            // use a BufferedReader so you can read the file line by line
            final BufferedReader reader = new BufferedReader(new InputStreamReader(cipherInputStream));
            String line = null;
            stringBuilder = new StringBuilder();

            // readLine strips line terminators and the lines are appended with no separator, so
            // decrypted text "a\nb" comes back as "ab".
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
                Log.e("EM","Decrypted Line length::::"+line.length());
            }

        } catch (Exception e) {
            Log.e("EM", "dec:AAAAAA: Exception::" + e );
        }
        finally {
            try{
                // Closing the CipherInputStream also closes the FileInputStream it wraps; any
                // exception here, including NullPointerException when the stream was never built,
                // is swallowed.
                cipherInputStream.close();
            }catch (Exception e)
            {

            }
        }



        return stringBuilder;

    }

    /**
     * The key comes from getSecretKey44 (192 bits) and the IV is a zeroed array one cipher block
     * long. The input string's default-charset bytes go straight to doFinal with no Base64 or hex
     * decoding. Null is returned on any exception.
     */
    public static byte[] decrypt44(char[] passphraseOrPin, byte[] salt, String iv) {

        byte[] val = null;
        try {
            Cipher cipher = Cipher.getInstance("AES");
            SecretKey secretKey = getSecretKey44(passphraseOrPin, salt);
            AlgorithmParameterSpec paramSpec = new IvParameterSpec(
                    new byte[cipher.getBlockSize()]);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, paramSpec);
            byte[] result = iv.getBytes();

            val = cipher.doFinal(result);

            Log.e("EM","888888888>>"+val.toString());
        }catch (Exception e)
        {
            Log.e("EM","Exception ::"+e);
        }
        return val;
    }

    /**
     * Two layers: the Base64 input is decrypted with the bytes of salt as the key, and the
     * plaintext is itself Base64, which is decoded again. Any exception gives "".
     */
    public static String decrypt22(String encryptedVal)
    {
        String decrString="";

        try
        {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(salt.getBytes(), "AES"));
            byte[] decryValue = cipher.doFinal(Base64.decode(encryptedVal.getBytes(),Base64.DEFAULT));
            decrString = new String(decryValue);
            Log.e("EM","VAl---->"+decrString);

            // The decrypted text is Base64, so a second decode gives the final string; for
            // example, plaintext "aGk=" becomes "hi".
            decrString = new String(Base64.decode(decrString, Base64.DEFAULT));
            Log.e("EM", "VAl-www--->" + decrString);
        }
        catch (Exception e)
        {
            Log.e("EM", "VAl-www--->" + e);
            decrString = "";
        }
        return decrString;
    }

    /**
     * The key is derived with PBKDF2WithHmacSHA1, 1000 iterations and 128 bits (16 bytes) from
     * passPhrase and the bytes of saltStr, and the ciphertext is taken as the UTF-8 bytes of
     * cipherText. Exceptions are logged and give "".
     */
    public static String decrypt55(String passPhrase, String saltStr,
                                   String cipherText) {

        try {
            // first, we initialise a cipher with the supplied parameters
            Cipher cipher = Cipher.getInstance("AES");


            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            KeySpec spec = new PBEKeySpec(passPhrase.toCharArray(), saltStr.getBytes(),1000, 128);
            SecretKey tmp = factory.generateSecret(spec);
            SecretKeySpec secretKey = new SecretKeySpec(tmp.getEncoded(), "AES");
            Log.e("EM","VAl-decryptedValue--->"+"6666666666");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(new byte[16]));

            Log.e("EM","VAl-decryptedValue--->"+"7777777777");
            byte[] d =cipher.doFinal(cipherText.getBytes(StandardCharsets.UTF_8));


            Log.e("EM","VAl-decryptedValue--->"+"888888");
            return null;
        } catch (Exception e) {
            Log.e("EM", "VAl-www--->" + e);
        }

        return "";
    }


    /**
     * The default-charset bytes of cipherText hold the IV first, then the ciphertext; with a
     * 16-byte block, a 48-byte input splits into a 16-byte IV and 32 bytes of ciphertext. The
     * bytes of secretKeyString must be 16, 24 or 32 long. The narrower catch clauses come first
     * because InvalidKeyException and BadPaddingException are both subclasses of
     * GeneralSecurityException.
     */
    public static String decrypt66(String cipherText, String secretKeyString,String pInitializationVectorString) {

        try {

            byte[] cipherTextIvBytes = cipherText.getBytes();
            Cipher aesCBC = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Read first block, the IV.
            int ivLength = aesCBC.getBlockSize();
            SecretKey secretKeySpec = new SecretKeySpec(secretKeyString.getBytes(), "AES");
            byte[] ivBytes = new byte[ivLength];
            System.arraycopy(cipherTextIvBytes, 0, ivBytes, 0, ivLength);
            IvParameterSpec initializationVector = new IvParameterSpec(ivBytes);
            // Read cipherText
            int cipherTextLength = cipherTextIvBytes.length - ivLength;
            byte[] cipherTextBytes = new byte[cipherTextLength];
            System.arraycopy(cipherTextIvBytes, ivLength, cipherTextBytes, 0, cipherTextLength);
                aesCBC.init(Cipher.DECRYPT_MODE, secretKeySpec, initializationVector);
                byte[] finalBytes = aesCBC.doFinal(cipherTextBytes);


                String mess = new String(finalBytes, StandardCharsets.UTF_8);

                Log.e("EM", "MEss :::" + mess);

                return mess;
        }
        catch (InvalidKeyException e) {
            Log.e("EM", "MEss :::" + e);

            // A key of the wrong length becomes an unchecked IllegalArgumentException for the
            // caller, while a padding failure returns null without logging.
            throw new IllegalArgumentException("key argument does not contain a valid AES key");
        } catch (BadPaddingException e) {
            return null;
        } catch (GeneralSecurityException e) {
            Log.e("EM", "MEss :::" + e);

            throw new IllegalStateException("Unexpected exception during decryption", e);
        } catch (Exception e)
        {
            Log.e("EM","Exception:::"+e);
            e.printStackTrace();
        }
        return "";
    }



    /**
     * Derives a 256-bit key with PBKDF2WithHmacSHA1 (65536 iterations) from passPhrase and the
     * salt field. It encrypts a fixed message only to get an IV from the provider, then decrypts
     * the UTF-8 bytes of cipherText with that key and IV. The result goes to the log and standard
     * output, and exceptions are only logged.
     */
    public static void encryptDecrypt(String passPhrase, String cipherText) {

        try {
            String message = "Hello, World!";

            // Create a SecretKeyFactory object
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");

            // Create a PBEKeySpec with our password
            KeySpec keySpec = new PBEKeySpec(passPhrase.toCharArray(), salt.getBytes(),
                    65536, 256);

            // Derive the secret key from our keyspec
            SecretKey secretKey = factory.generateSecret(keySpec);

            // Create a SecretKeySpec from the derived secret key
            SecretKeySpec key = new SecretKeySpec(secretKey.getEncoded(), "AES");

            // Create a Cipher for encryption
            Cipher cipher1 = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Encryption mode with no parameters makes the provider generate a random IV, which
            // getParameters() reads back on the next step.
            cipher1.init(Cipher.ENCRYPT_MODE, key);

            // Get the initialization vector (IV)
            byte[] iv = cipher1.getParameters().getParameterSpec(IvParameterSpec.class).getIV();

            // Encrypt the message
            cipher1.doFinal(message.getBytes(StandardCharsets.UTF_8));


            Log.e("EM","Decrypted;;;;;;;;;;"+cipher1.toString());
            // Create a Cipher for decryption with the same key and IV
            Cipher decryptionCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            decryptionCipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));

            // Decrypt the message
            byte[] decryptedBytes = decryptionCipher.doFinal(cipherText.getBytes(StandardCharsets.UTF_8));
            String decryptedMessage = new String(decryptedBytes);

            Log.e("EM","Decrypted;;;;;;;;;;"+decryptedMessage);
            // Output the result
            System.out.println(decryptedMessage);
        } catch (Exception e) {
            Log.e("EM", "Exception ::" + e);
        }

    }

    /**
     * Same as getSecretKey44 except for 1024 iterations and a 256-bit output, giving a 32-byte AES
     * key.
     */
    public static SecretKey getSecretKey(char[] passphraseOrPin, byte[] salt)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        int iterations = 1024;
        // Generate a 256-bit key
        int outputKeyLength = 256;
        SecretKeyFactory secretKeyFactory = SecretKeyFactory
                .getInstance("PBKDF2WithHmacSHA1");
        KeySpec keySpec = new PBEKeySpec(passphraseOrPin, salt, iterations,
                outputKeyLength);
        SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
        return new SecretKeySpec(secretKey.getEncoded(), "AES");
    }



    /**
     * The key is derived by getSecretKey from the fixed password literal and the salt field, and
     * decryption uses a 16-byte zeroed IV. Null is returned on any exception.
     */
    public static String decrypt33(String encrypted) {
        try
        {
            // first, we initialise a cipher with the supplied parameters
            Cipher cipher = Cipher.getInstance("AES");
            Log.e("EM","aaaaaaaaaaa");
            SecretKey secretKey = getSecretKey("PASSWORD_PLACEHOLDER".toCharArray(), salt.getBytes());
            Log.e("EM","ffffff");

            // Decrypt cipherText
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(
                    new byte[16]));

            Log.e("EM","bbbbbbbbb");

            byte[] resultvalue = encrypted.getBytes();

            // Android's Base64.DEFAULT encoder breaks lines every 76 characters and adds a
            // trailing newline, and these encoded bytes, not the input bytes, are what doFinal
            // receives.
            byte[] deecode = Base64.encode(resultvalue, Base64.DEFAULT);

            String s = deecode.toString();

            Log.e("EM","ccccccccc");
            byte[] result = cipher.doFinal(deecode);

            Log.e("EM","vvvvvvvvvv");

            String valuee = new String(result);

            Log.e("EM", "zzzzzzzzzzzzzzz");

            Log.e("EM","------>"+valuee);

            return valuee;

        } catch (Exception e)
        {
            Log.e("EM", "Exception     " + e);
            e.printStackTrace();
        }
        return null;
    }



    /**
     * PBEWithMD5AndDES with a key from the password literal, an 8-byte salt filled by
     * java.util.Random on each call, and 100 iterations. The decrypted bytes are only logged, and
     * every exception is swallowed without a trace.
     */
    public static void pbewiMD5(String passPhrase, String encString){
        String password = "PASSWORD_PLACEHOLDER";

        try{

            PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray());
            SecretKeyFactory secFac = SecretKeyFactory.getInstance("PBEWithMD5AndDES");

            SecretKey pbeKey = secFac.generateSecret(pbeKeySpec);
            byte[] salt = new byte[8];
            Random rnd = new Random();
            rnd.nextBytes(salt);
            int iterations = 100;
            PBEParameterSpec pbeParamSpec = new PBEParameterSpec(salt, iterations);
            Cipher pbeCipher = Cipher.getInstance("PBEWithMD5AndDES");

            pbeCipher.init(Cipher.DECRYPT_MODE, pbeKey, pbeParamSpec);

            byte[] decrypted = pbeCipher.doFinal(encString.getBytes());

            Log.e("EM", "Decrypted bytes " + decrypted.toString());

        }catch(Exception e){
        }

    }

    /**
     * Unlike the ECB overload, a doFinal failure here is logged and turned into a null return,
     * while failures in getInstance or init still throw to the caller.
     */
    private static byte[] decrypt(byte[] raw, byte[] clear) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        byte[] result = null;
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Log.e("EM","aaaaaaaaaaa");

        Log.e("EM","bbbbbbbb");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        Log.e("EM","ccccccccccc");
        try {
             result = cipher.doFinal(clear);
            Log.e("EM","ddddd"+result.toString());

        }catch (Exception e)
        {
            Log.e("EM","Exception e     "+e);
        }


        return result;
    }


    /**
     * Reads the string with the platform default charset before hex encoding.
     */
    public static String toHex(String txt) {
        return toHex(txt.getBytes());
    }

    /**
     * Inverse of toHex(String); the decoded bytes are read with the platform default charset.
     */
    public static String fromHex(String hex) {
        return new String(toByte(hex));
    }

    /**
     * Parses two hex digits per output byte, in upper or lower case. Odd length drops the last
     * character, so "ABC" gives {0xAB}. "FF" parses to 255, and byteValue turns it into -1.
     * Characters that are not hex throw NumberFormatException.
     */
    public static byte[] toByte(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2),
                    16).byteValue();
        return result;
    }

    /**
     * Null input gives "", and the buffer is sized at two characters per byte, so no resizing
     * happens.
     */
    public static String toHex(byte[] buf) {
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }

    private final static String HEX = "0123456789ABCDEF";

    /**
     * The right shift sign-extends negative bytes, so & 0x0f is needed to keep only the high
     * nibble; for b = -1 (0xFF), both the high and low nibble give index 15, which is "F".
     */
    private static void appendHex(StringBuffer sb, byte b) {
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }



    /**
     * Returns the raw PBKDF2 output, verificationKeyLengthBits / 8 bytes long, so 256 gives 32
     * bytes; wrapping it in a SecretKeySpec and calling getEncoded returns the same bytes. Null is
     * returned on failure.
     */
    public static byte[] deriveUsingPBKDF2(String javaUsedPassword,byte[] verificationSalt,int verificationIterationCount,int verificationKeyLengthBits){
        try{

            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            PBEKeySpec keySpecs = new PBEKeySpec(javaUsedPassword.toCharArray(), verificationSalt, verificationIterationCount, verificationKeyLengthBits);

            SecretKey secretKey = factory.generateSecret(keySpecs);
            SecretKeySpec secret = new SecretKeySpec(secretKey.getEncoded(), "AES");

            return  secret.getEncoded();

        }catch (Exception e)
        {
            Log.e(e.getMessage(),"Error");
            return  null;
        }



    }

    /**
     * Base64 input is decrypted with AES/CBC/PKCS7Padding under the local key and IV arrays, and
     * the plaintext is read as UTF-16LE, two bytes per character, so bytes 0x41 0x00 give "A". Any
     * failure gives "".
     */
    public static String decryptString(String encryptedText) {

        try {
            // 256-bit AES key placeholder
            final byte[] aes_key = new byte[32];

            // 128-bit IV placeholder
            final byte[] aes_iv = new byte[16];

            final SecretKey secretKey = new SecretKeySpec(aes_key, "AES");

            byte[] encryptedBytes = Base64.decode(encryptedText, Base64.DEFAULT);

            Cipher cipher = null;

            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(aes_iv));

            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            return new String(decryptedBytes, StandardCharsets.UTF_16LE);


        } catch (Exception e) {
            Log.e(e.getMessage(),"Error");
            return  "";
        }

    }





}
