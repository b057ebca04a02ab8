/*
 * Holds static AES helpers that recover plaintext from hex, Base64 or an encrypted file, plus hex
 * conversion and PBKDF2 key derivation, with no instance state. The seed-based public encrypt and
 * decrypt pair turns the seed into a 128-bit key through getRawKey and passes it to the private
 * byte-array encrypt or decrypt. Ciphertext travels between them as uppercase hex through toHex
 * and toByte. Other decrypt variants take their key from APIConstant, from getSecretKey or
 * getSecretKey44, or from the bytes of the shared static salt field. Most public decrypt methods
 * catch their own exceptions, log them under the tag EM, and return null, an empty string or a
 * partial result instead of throwing.
 */
package com.mellaren.sun.mivinex.backgroundtask;

import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.mellaren.sun.mivinex.httputility.APIConstant;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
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

public class EmCryptoService {
    /**
     * Digit table indexed by a nibble value from 0 to 15, which makes every hex string produced
     * here uppercase.
     */
    private static final String HEX = "0123456789ABCDEF";
    /**
     * Mutable and shared: decrypt22 uses its bytes as the AES key, while encryptDecrypt and
     * decrypt33 use them as the PBKDF2 salt, so reassigning it changes all three. Several methods
     * declare a parameter or local named salt that hides this field.
     */
    public static String salt = "MiviNex";


    /**
     * Both seed and value are turned into bytes with the platform default charset. The result has
     * two hex digits per ciphertext byte, so 16 encrypted bytes become 32 characters.
     */
    public static String encrypt(String seed, String value) throws Exception {
        byte[] rawKey = getRawKey(seed.getBytes());
        byte[] result = encrypt(rawKey, value.getBytes());
        return toHex(result);
    }

    /**
     * Reverses encrypt by turning hex back into bytes and decrypting with a key derived from the
     * same seed. It can only recover the value if getRawKey returns the same key bytes for that
     * seed. When the private decrypt returns null after a failed doFinal, new String(enc) throws
     * NullPointerException to the caller.
     */
    public static String decrypt(String seed, String encrypted) throws Exception {
        Log.e("EM", "-------11111---------");
        byte[] rawKey = getRawKey(seed.getBytes());
        Log.e("EM", "-------222222---------");
        byte[] enc = toByte(encrypted);
        Log.e("EM", "-------333333333---------");
        enc =decrypt(rawKey, enc);
        Log.e("EM", "-------44444444---------");
        String result =new String(enc);
        return result;
    }

    /*
     *  Derives a 128-bit AES key from the seed using a seeded SHA1PRNG
     */
    private static byte[] getRawKey(byte[] seed) throws Exception {

        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
        // The seed is set before the generator supplies any bytes, so the key drawn by kgen.init
        // depends on the seed passed in.
        sr.setSeed(seed);
        kgen.init(128, sr);
        SecretKey skey = kgen.generateKey();
        // A 128-bit key encodes to 16 raw bytes.
        byte[] raw = skey.getEncoded();
        Log.e("EM","raw key:::"+raw);
        return raw;
    }

    /*
     *  Derives the largest supported AES key (256, 192 or 128 bit) from the seed
     */
    private static byte[] getRawKey(byte[] seed, int i) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        SecureRandom sr ;

        // On API 17 and above the SHA1PRNG is requested from the provider named Crypto; earlier
        // releases use the default provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // use jellybean specific stuff here.....
           sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");

        } else {
            sr = SecureRandom.getInstance("SHA1PRNG");
        }

        sr.setSeed(seed);
        // Key sizes are tried from largest to smallest: a failed init at 256 falls back to 192,
        // then to 128. A failure at 128 propagates to the caller.
        try {
            kgen.init(256, sr);
        } catch (Exception e) {
            try {
                kgen.init(192, sr);
            } catch (Exception e1) {
                kgen.init(128, sr);
            }
        }
        SecretKey skey = kgen.generateKey();
        // The array length follows the size that succeeded, for example 32 bytes for 256 bits or
        // 24 for 192.
        byte[] raw = skey.getEncoded();
        return raw;
    }

    private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        // The bare name AES leaves mode and padding to the provider default. The private
        // decrypt(raw, encrypted) uses the same name, so the two stay compatible.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    /**
     * Runs PBKDF2WithHmacSHA1 with 1000 iterations and a 192-bit output, giving a 24-byte key.
     */
    public static SecretKey getSecretKey44(char[] passphraseOrPin, byte[] salt)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        int iterations = 1000;
        final int outputKeyLength = 192;

        SecretKeyFactory secretKeyFactory =
                SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        KeySpec keySpec = new PBEKeySpec(passphraseOrPin, salt, iterations, outputKeyLength);
        SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
        // The derived bytes are rewrapped with the algorithm name AES so that an AES Cipher
        // accepts the key.
        SecretKey secret = new SecretKeySpec(secretKey.getEncoded(), "AES");
        return secret;
    }

    private static byte[] decrypt(byte[] raw, byte[] encrypted, int i) throws Exception {
        byte[] skeyAttr = raw;
        SecretKeySpec skeySpec = new SecretKeySpec(skeyAttr, "AES");
        // The input must be a whole number of 16-byte blocks with PKCS7 padding, or doFinal
        // throws.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }

    /**
     * Expects Base64 text. It decodes the text, then decrypts in CBC mode with the key and IV held
     * in APIConstant. Any failure in decoding, key setup or padding is only logged, leaving the
     * result null.
     */
    public static String decryptStringFromAES(String toDecrypt){
        SecretKeySpec skeySpec = null;
        String result_string = null;
        try{


            skeySpec = new SecretKeySpec(APIConstant.key, "AES");
            IvParameterSpec iv1 =new IvParameterSpec(APIConstant.iv);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec,iv1);
            byte[] original = cipher.doFinal(Base64.decode(toDecrypt, Base64.DEFAULT));


            // The plaintext bytes are decoded with the platform default charset.
            result_string = new String(original);
            Log.e("EM","dec:AAAAAA: decrypted::"+original);
        }catch (Exception e){
            Log.e("EM","dec:AAAAAA: Exception::"+e);
        }
        return result_string;
    }

    public static String decryptText(String str_decrypt) {
        String str_decrypt3 = "";
        try {
            // Decodes with the NO_PADDING flag.
            byte[] crypted = Base64.decode(str_decrypt.getBytes(), Base64.NO_PADDING);
            byte[] ivBytes = new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            // Uses a fixed IV instead of APIConstant.iv, so only data encrypted with this same IV
            // decrypts correctly.
            IvParameterSpec ivSpec1 = new IvParameterSpec(ivBytes);

            byte[] decodeBase64 = str_decrypt.getBytes();
            SecretKeySpec skc = new SecretKeySpec(APIConstant.key, "AES");
            Cipher cipher1 = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher1.init(Cipher.DECRYPT_MODE, skc, ivSpec1);
            byte[] cipherData2 = cipher1.doFinal(crypted);

            String raw = new String(cipherData2);
            str_decrypt3 = raw;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns an empty string when any step fails, because the initial value is never
        // replaced.
        return str_decrypt3;
    }

    /*Decrypt Configuration String*/
    public static StringBuilder decryptStringFromFilePath(String enc_file_path) {
        // Opens the file, decrypts it as a stream in CBC mode with the APIConstant key and IV, and
        // joins its text lines.
        SecretKeySpec skeySpec = null;
        StringBuilder result = null;
        CipherInputStream cis = null;
        Log.e("EM","Config File Path:::::"+enc_file_path);

        /*File Connection*/
        FileInputStream fin = null;
        // If the file cannot be opened, fin stays null and the error is only logged. The read loop
        // below then fails, and that failure is logged too.
        try
        {
            File f = new File(enc_file_path);
            fin = new FileInputStream(f);
        }
        catch(Exception e)
        {
            Log.e("EM","-------File Connection Error Configuration------->"+e);
        }
        /*File Connection*/

        try{

            skeySpec = new SecretKeySpec(APIConstant.key, "AES");
            IvParameterSpec iv1 =new IvParameterSpec(APIConstant.iv);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec,iv1);



            // The stream decrypts as it is read, and the PKCS7 padding is removed when the final
            // block is reached.
            cis = new CipherInputStream(fin, cipher);


            InputStreamReader isr = new InputStreamReader(cis);

            BufferedReader r = new BufferedReader(new InputStreamReader(cis));

            // The builder is created only after cipher setup succeeds. A key or IV error therefore
            // returns null, while a read error returns the text appended so far.
            result = new StringBuilder();
            String line;
            // readLine drops line terminators, so lines are joined with no separator. For example,
            // the plaintext a, newline, b gives ab.
            while ((line = r.readLine()) != null) {
                result.append(line);
                Log.e("EM","Decrypted Line length::::"+line.length());
            }

        }catch (Exception e){
            Log.e("EM","dec:AAAAAA: Exception::"+e);
        }
        finally{
            // cis is still null if setup failed before it was created. Closing it then throws, and
            // the empty catch swallows that exception. Closing cis also closes the underlying file
            // stream.
            try{
                cis.close();
            }
            catch(Exception e){

            }
        }
        return result;
    }

    public static byte[] decrypt44(char[] passphraseOrPin, byte[] salt, String cipherText) {
        try {
            Cipher cipher = Cipher.getInstance("AES");
            // The key comes from getSecretKey44, and the IV is an array of the cipher's block size
            // whose elements are left at zero.
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey44(passphraseOrPin, salt),
                    new IvParameterSpec(new byte[cipher.getBlockSize()]));
            // The default-charset bytes of cipherText are decrypted as they stand, and any
            // exception makes the method return null.
            byte[] result = cipher.doFinal(cipherText.getBytes());
            Log.e("EM", "888888888>>"+result.toString());
            return result;
        } catch (Exception e) {
            Log.e("EM", "Exception ::"+e);
        }
        return null;
    }

    public static String decrypt22(String jsonValue) {
        String str = "";
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // The key is built directly from the bytes of the static salt field, with no
            // derivation step.
            SecretKeySpec secretKey = new SecretKeySpec(salt.getBytes(), "AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey );

            // The input is Base64-decoded before decryption.
            byte[] original = cipher.doFinal(Base64.decode(jsonValue.getBytes(), Base64.DEFAULT ));
            String jsonData = new String(original);
            Log.e("EM", "VAl---->" +jsonData);

            // The decrypted text is Base64-decoded a second time, so the encrypted payload must
            // itself be Base64 text.
            String decrypted = new String(Base64.decode(jsonData, Base64.DEFAULT));
            Log.e("EM", "VAl-www--->" +decrypted);

            str = decrypted;
        } catch (Exception e){
            Log.e("EM", "VAl-www--->" +e);
        }
        return str;
    }

    /**
     * Derives a 128-bit key with PBKDF2WithHmacSHA1 over 1000 iterations, using input as the
     * password and the bytes of value as the salt. It then decrypts the UTF-8 bytes of secureKey
     * with a 16-byte IV whose elements are left at zero.
     */
    public static String decrypt55(String input, String value, String secureKey) {
        try {
            // Create AES cypher, that's all we need
            Cipher cipher = null;

            cipher = Cipher.getInstance("AES");

            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            KeySpec keySpec = new PBEKeySpec(input.toCharArray(), value.getBytes(), 1000, 128);
            SecretKey theKey = factory.generateSecret(keySpec);
            SecretKey secret = new SecretKeySpec(theKey.getEncoded(), "AES");
            Log.e("EM", "VAl-decryptedValue--->"+"6666666666");
            cipher.init(Cipher.DECRYPT_MODE, secret,new IvParameterSpec(new byte[16]));
            Log.e("EM", "VAl-decryptedValue--->"+"7777777777");
            byte[] encryptedTextBytes = secureKey.getBytes("UTF-8");
            byte[] decryptedTextBytes;

                decryptedTextBytes = cipher.doFinal(encryptedTextBytes);

            Log.e("EM", "VAl-decryptedValue--->"+"888888");

            // A successful decryption returns null, while any exception returns an empty string,
            // so callers can only tell those two outcomes apart.
            return null;


        } catch (Exception e) {
            Log.e("EM", "VAl-www--->" +e);
        }

        return "" ;
    }

    /**
     * The bytes of value form the AES key.
     */
    public static String decrypt66(String cipherText, String value, String key) {
            String decrypted = "";
            try {
                byte[] encrypted = cipherText.getBytes();
                final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                int blockSize = cipher.getBlockSize();
                Key k =  new SecretKeySpec(value.getBytes(), "AES");
                byte[] iv = new byte[blockSize];
                // The first block of cipherText, 16 bytes for AES, is taken as the IV and the rest
                // as ciphertext. For example, 48 input bytes give a 16-byte IV and 32 bytes to
                // decrypt. Input shorter than one block makes arraycopy throw; the final catch
                // logs that and returns the empty string.
                System.arraycopy(encrypted, 0, iv, 0, blockSize);
                final IvParameterSpec ivSpec = new IvParameterSpec(iv);
                final int encryptedSize = encrypted.length - blockSize;
                byte[] encNew = new byte[encryptedSize];
                System.arraycopy(encrypted, blockSize, encNew, 0, encryptedSize);
                cipher.init(Cipher.DECRYPT_MODE, k, ivSpec);
                byte[] decryptedBytes = cipher.doFinal(encNew);
                decrypted = new String(decryptedBytes, "UTF-8");
                Log.e("EM", "MEss :::"+decrypted );

            }catch (final InvalidKeyException ex) {
                Log.e("EM", "MEss :::"+ex );
                throw new IllegalArgumentException("key argument does not contain a valid AES key");
            } catch (BadPaddingException e) {
                // Thrown by cipher.doFinal(), but ignored, this happens when
                // password is wrong
                return null;
            } catch (final GeneralSecurityException ex) {
                // Reached for any security exception other than an invalid key or bad padding,
                // because those narrower catches come first.
                Log.e("EM", "MEss :::"+ex );
                throw new IllegalStateException("Unexpected exception during decryption", ex);
            } catch (Exception ex) {
                Log.e("EM", "Exception:::"+ex );
                ex.printStackTrace();
            }
            return decrypted;

    }

    /**
     * Derives a 256-bit key with 65536 PBKDF2 iterations from value and the salt field, and
     * encrypts a fixed message to obtain an IV. It then decrypts the UTF-8 bytes of s with that
     * key and IV and prints the result. Nothing is returned, and failures are only logged.
     */
    public static void encryptDecrypt(String value, String s) {
        String ALGORITHM = "AES/CBC/PKCS5Padding";
        try {
            int iterations = 65536;
            int keySize = 256;

            String message = "Hello, World!";


            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            KeySpec keySpec = new PBEKeySpec(value.toCharArray(), salt.getBytes(), iterations, keySize);
            SecretKey theKey = factory.generateSecret(keySpec);
            SecretKey secret = new SecretKeySpec(theKey.getEncoded(), "AES");

            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, secret);
            // The IV is read after init because ENCRYPT_MODE without parameters makes the provider
            // generate one. The decrypting cipher below must be given this same IV.
            final byte[] iv = cipher.getParameters().getParameterSpec(IvParameterSpec.class).getIV();

            byte[] ciphertext = cipher.doFinal(message.getBytes("UTF-8"));

            Log.e("EM", "Decrypted;;;;;;;;;;" + cipher.toString());

            // Decrypt the message
             cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, secret ,new IvParameterSpec(iv));

            String recoveredMessage = new String(cipher.doFinal(s.getBytes("UTF-8")));

            Log.e("EM", "Decrypted;;;;;;;;;;" + recoveredMessage);
            System.out.println(recoveredMessage);
        } catch (Exception e) {
            Log.e("EM", "Exception ::" + e);
        }
    }

    /**
     * Runs PBKDF2WithHmacSHA1 with 1024 iterations, giving a 32-byte key.
     */
    public static SecretKey getSecretKey(char[] passphraseOrPin, byte[] salt)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        int iterations = 1024;
// Generate a 256-bit key
        final int outputKeyLength = 256;

        SecretKeyFactory secretKeyFactory =
                SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        KeySpec keySpec = new PBEKeySpec(passphraseOrPin, salt, iterations, outputKeyLength);
        SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
        SecretKey secret = new SecretKeySpec(secretKey.getEncoded(), "AES");
        return secret;
    }

    public static String decrypt33(String scrt) {

        String _cipher;
        try {
            Cipher cipher = Cipher.getInstance("AES");
            Log.e("EM", "aaaaaaaaaaa");
            String pwd = "MiviNex";
            // The password is a fixed literal and the salt is the static field, so every call
            // derives the same key.
            SecretKey secretKey = getSecretKey(pwd.toCharArray(), salt.getBytes());
            Log.e("EM", "ffffff");
            cipher.init(Cipher.DECRYPT_MODE, secretKey,new IvParameterSpec(new byte[16]));
            Log.e("EM", "bbbbbbbbb");
            // The Base64 encoding of scrt, not a decoding of it, is what gets decrypted.
            byte[] array = Base64.encode(scrt.getBytes(), Base64.DEFAULT);
            String str = array.toString();
            Log.e("EM", "ccccccccc");
            byte[] plainTextBytes = cipher.doFinal(array);
            Log.e("EM", "vvvvvvvvvv");
            String result = new String(plainTextBytes);
            Log.e("EM", "zzzzzzzzzzzzzzz");
            Log.e("EM", "------>" + result);

            _cipher = result;

            // The result is decoded with the default charset; any failure returns null.
            return _cipher;
        }catch (Exception e){
            Log.e("EM", "Exception     "+e);
            e.printStackTrace();
        }
        return null;
    }

    public static void pbewiMD5(String value, String s) {
        try {
            PBEKeySpec pbeKeySpec = new PBEKeySpec("MiviNex".toCharArray());
            SecretKeyFactory keyFac = SecretKeyFactory.getInstance("PBEWithMD5AndDES");
            SecretKey pbeKey = keyFac.generateSecret(pbeKeySpec);

            // PBEWithMD5AndDES needs an 8-byte salt. A new one is drawn from java.util.Random on
            // each call, alongside 100 iterations.
            byte[] salt = new byte[8];
            Random random = new Random();
            random.nextBytes(salt);
            int iterations = 100;
            PBEParameterSpec pbeParamSpec = new PBEParameterSpec(salt, iterations);

            Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
            cipher.init(Cipher.DECRYPT_MODE, pbeKey, pbeParamSpec);

            byte[] result = cipher.doFinal(s.getBytes());
            Log.e("EM","Decrypted bytes "+result.toString());
        } catch (Exception ex) {
        }
    }


    /**
     * Returns null instead of throwing when doFinal fails. Failures in cipher lookup or init still
     * propagate to the caller.
     */
    private static byte[] decrypt(byte[] raw, byte[] encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Log.e("EM", "aaaaaaaaaaa");
        Log.e("EM", "bbbbbbbb");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        Log.e("EM", "ccccccccccc");
        try{
            byte[] decrypted;

                decrypted = cipher.doFinal(encrypted);

            Log.e("EM", "ddddd"+decrypted.toString());
            return decrypted;

        }catch (Exception e){

            Log.e("EM", "Exception e     "+e);
            return null;
        }
    }


    public static String toHex(String txt) {
        // Converts the text with the default charset before hex-encoding it.
        return toHex(txt.getBytes());
    }

    public static String fromHex(String hex) {
        return new String(toByte(hex));
    }

    /**
     * Reads two hex digits per byte, and a trailing odd character is ignored, so ABC yields the
     * single byte 0xAB. byteValue wraps values above 127, so FF becomes -1. A pair that is not hex
     * throws NumberFormatException.
     */
    public static byte[] toByte(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2),
                    16).byteValue();
        return result;
    }

    public static String toHex(byte[] buf) {
        // A null array gives an empty string. Otherwise each byte becomes two digits, so {0x0F,
        // (byte) 0xA0} becomes 0FA0.
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }

    private static void appendHex(StringBuffer sb, byte b) {
        // The mask after the shift removes sign extension. For byte -1, b >> 4 is still -1, and &
        // 0x0f turns it into 15, so the output is FF.
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }


    public static byte[] deriveUsingPBKDF2(String password, byte[] salt, int iterations, int len ) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");

            // len is counted in bits, so 128 gives a 16-byte array.
            KeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, iterations, len);
            SecretKey key = factory.generateSecret(keySpec);
            SecretKey secret = new SecretKeySpec(key.getEncoded(), "AES");
            return secret.getEncoded();
        } catch (Exception e) {
            Log.e(e.getMessage().toString(),"Error");
        }
       // Reached only when derivation throws, in which case the method returns null.
       return null;
    }

    public static String decryptString(String value) {

        String encryptedText = "";
        try {

            byte[] ivBytes = new byte[16];

            byte[] keyBytes = new byte[32];


            SecretKey key = new SecretKeySpec(keyBytes, "AES");
            // The input is Base64 text. After CBC decryption the bytes are read as UTF-16LE, two
            // bytes per character.
            byte[] encryptedBytes = Base64.decode(value, Base64.DEFAULT);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, key,new IvParameterSpec(ivBytes));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            encryptedText = new String(decryptedBytes, "UTF-16LE");
        }

        catch (Exception e)
        {
            Log.e(e.getMessage().toString(),"Error");
        }

        // Returns an empty string if any step fails.
        return encryptedText;
    }

}
