/*
 * Provides static helpers that turn a seed or password into AES key bytes, encrypt and decrypt
 * byte arrays and strings, read text files with or without AES/CBC decryption, and convert between
 * bytes and uppercase hex. The public encrypt and decrypt string methods each rebuild a key from
 * the seed through getRawKey, run the private byte-array cipher method, and then hex-encode or
 * hex-decode the bytes. The file readers and several string decryptors share the static key and iv
 * arrays, so callers must assign those before calling them. Many public decryptors catch their own
 * exceptions, log them, and return null, an empty string or a partly built result instead of
 * throwing.
 */
package com.android.em.process;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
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

public class EmCryptoService {

	/**
	 * Serves as the PBE salt in encryptDecrypt and decrypt33, and its raw bytes are the AES key in
	 * decrypt22, so the byte length of this string decides whether that key is accepted.
	 */
	public static String salt = "ExampleVendor";

	/**
	 * Shared AES key for decryptStringFromAES, decryptText, decryptStringFromFilePath and
	 * decryptAndServeFile; it must hold 16, 24 or 32 bytes before those run, or their cipher setup
	 * throws and they fall back to their failure result.
	 */
	public static byte[] key = {};

	public static char[] chr = {};

	/**
	 * Shared CBC IV for decryptStringFromAES and the two file decryptors; it must be 16 bytes, the
	 * AES block size.
	 */
	public static byte[] iv = {};

	/**
	 * Uses the default-charset bytes of both strings; each ciphertext byte becomes two hex
	 * characters, so the output is twice the ciphertext length.
	 */
	public static String encrypt(String seed, String cleartext) throws Exception {
		byte[] rawKey = getRawKey(seed.getBytes());
		byte[] result = encrypt(rawKey, cleartext.getBytes());
		return toHex(result);
	}

	/**
	 * Undoes encrypt by rebuilding the key from the same seed and hex-decoding the input first; if
	 * the private decrypt returns null after a failed doFinal, new String(null) throws
	 * NullPointerException here.
	 */
	public static String decrypt(String seed, String encrypted) throws Exception {
		Log.e("", "");
		byte[] rawKey = getRawKey(seed.getBytes());
		Log.e("", "");
		byte[] encypt = toByte(encrypted);
		Log.e("", "");
		byte[] enc = decrypt(rawKey, encypt);
		Log.e("", "");

		byte[] result = enc;
		return new String(result);
	}

	@SuppressWarnings("deprecation")
	private static byte[] getRawKey(byte[] seed) throws Exception {
		KeyGenerator kgen = KeyGenerator.getInstance("AES");
		SecureRandom sr = SecureRandom.getInstance("");
		// The seed is set before init, so the key generator draws its bytes only after the seed
		// has been supplied.
		sr.setSeed(seed);
		kgen.init(128, sr);
		SecretKey skey = kgen.generateKey();
		// the raw key material
		byte[] raw = skey.getEncoded();
		Log.e("", "raw key:::" + raw);
		return raw;
	}

	/**
	 * Tries 256-bit, then 192-bit, then 128-bit key sizes, and chooses the SecureRandom provider
	 * by SDK level; the outer catch rethrows the exception unchanged.
	 */
	private static byte[] getRawKey(byte[] seed, int i) throws Exception {
		byte[] raw = null;
		try {
			KeyGenerator kgen = KeyGenerator.getInstance("AES");
			SecureRandom sr = null;
			if (android.os.Build.VERSION.SDK_INT >= 17) {
				sr = SecureRandom.getInstance("", "Crypto");
			} else {
				sr = SecureRandom.getInstance("");
			}
			sr.setSeed(seed);
			try {
				kgen.init(256, sr); // 192 and 256 bits may not be available
			} catch (Exception e) {
				try {
					kgen.init(192, sr);
				} catch (Exception ee) {
					kgen.init(128, sr);
				}
			}
			SecretKey skey = kgen.generateKey();
			// the raw key material
			raw = skey.getEncoded();
		} catch (Exception ee) {
			throw ee;
		}
		return raw;
	}

	/**
	 * With the bare "AES" transformation the provider picks mode and padding, so the ciphertext
	 * length depends on those defaults.
	 */
	private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
		byte[] encrypted = cipher.doFinal(clear);
		return encrypted;
	}

	/**
	 * Requests 192 bits with 1000 iterations, so the wrapped AES key is 24 bytes long.
	 */
	public static SecretKey getSecretKey44(char[] password, byte[] salt) throws NoSuchAlgorithmException, InvalidKeySpecException {

		SecretKeyFactory factory = SecretKeyFactory.getInstance("");
		KeySpec keySpec = new PBEKeySpec(password, salt, 1000, 192);
		SecretKey tmp = factory.generateSecret(keySpec);
		SecretKey secretKey = new SecretKeySpec(tmp.getEncoded(), "AES");
		return secretKey;
	}

	@SuppressWarnings("deprecation")
	private static byte[] decrypt(byte[] raw, byte[] input, int i) throws Exception {

		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		byte[] decrypted = cipher.doFinal(input);

		return decrypted;
	}

	/**
	 * Uses the static key and iv and takes the ciphertext straight from the string's
	 * default-charset bytes, with no hex or Base64 step; any failure leaves the result null.
	 */
	public static String decryptStringFromAES(String sstr) {
		String smpRet = null;

		SecretKey skey;
		try {
			skey = new SecretKeySpec(key, "AES");
			IvParameterSpec iv1 = new IvParameterSpec(iv);
			Cipher decipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			decipher.init(Cipher.DECRYPT_MODE, skey, iv1);

			String stringToDecrypt = sstr;

			byte[] decrypted = decipher.doFinal(stringToDecrypt.getBytes());
			smpRet = new String(decrypted);
			Log.e("", "dec:AAAAAA: decrypted::" + decrypted);
		} catch (Exception e) {
			Log.e("", "dec:AAAAAA: Exception::" + e);
		}

		return smpRet;
	}

	/**
	 * Base64-decodes the input and decrypts it with the static key and a fixed 16-byte IV built
	 * inline rather than the static iv; any exception yields an empty string.
	 */
	public static String decryptText(String coded) {

		try {
			byte[] iv1 = { (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, };
			byte[] decodeValue = Base64.decode(coded.getBytes(), Base64.NO_PADDING);
			IvParameterSpec ivParameters = new IvParameterSpec(iv1);
			byte[] keys = coded.getBytes();

			SecretKey skeySpec = new SecretKeySpec(key, "AES");

			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameters);
			byte[] decrypted = cipher.doFinal(decodeValue);

			return new String(decrypted);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Reads the file line by line and appends lines without separators, so a file holding "a" and
	 * "b" on two lines returns "ab".
	 */
	public static StringBuilder serveNormalFile(String partialPath) {

		Log.e("", "Config File Path:::::" + partialPath);

		FileInputStream fis = null;
		StringBuilder s = null;
		try {
			File fileToDir = new File(partialPath);
			fis = new FileInputStream(fileToDir);
		} catch (Exception e) {
			Log.e("", "-------File Connection Error Configuration------->" + e);
		}
		InputStreamReader isr = null;
		BufferedReader br = null;
		String sLine = null;
		try {
			// When the open above failed, fis is null and this constructor throws
			// NullPointerException before s is created, so the method then returns null.
			isr = new InputStreamReader(fis);
			br = new BufferedReader(isr);
			s = new StringBuilder();
			while ((sLine = br.readLine()) != null) {
				s.append(sLine);
				Log.e("", "NORMAL Content Line::::" + sLine);
			}

		} catch (Exception e) {
			Log.e("", "dec:AAAAAA: Exception::" + e);
		} finally {
			try {
				// Exceptions from close are swallowed, including the NullPointerException raised
				// when the file never opened.
				fis.close();
			} catch (Exception e) {
			}

		}

		return s;
	}

	/**
	 * Decrypts the file as a stream with the static key and iv: CipherInputStream decrypts bytes
	 * as the reader pulls them, and the decrypted lines are joined without separators.
	 */
	public static StringBuilder decryptStringFromFilePath(String partialPath) {

		Log.e("", "Config File Path:::::" + partialPath);

		FileInputStream fis = null;
		StringBuilder s = null;
		try {
			File fileToDir = new File(partialPath);
			fis = new FileInputStream(fileToDir);
		} catch (Exception e) {
			Log.e("", "-------File Connection Error Configuration------->" + e);
		}

		CipherInputStream cis = null;
		try {

			SecretKeySpec sks = new SecretKeySpec(key, "AES");
			IvParameterSpec ivp = new IvParameterSpec(iv);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			// If the static key or iv has an invalid length, init throws before s is created and
			// the method returns null.
			cipher.init(Cipher.DECRYPT_MODE, sks, ivp);

			cis = new CipherInputStream(fis, cipher);

			InputStreamReader isr = new InputStreamReader(cis);
			BufferedReader br = new BufferedReader(new InputStreamReader(cis));
			String sLine = null;
			s = new StringBuilder();
			while ((sLine = br.readLine()) != null) {
				s.append(sLine);
				Log.e("", "Decrypted Line::::" + sLine);
			}

		} catch (Exception e) {
			Log.e("", "dec:AAAAAA: Exception::" + e);
		} finally {
			try {
				// Closing the CipherInputStream also closes the wrapped FileInputStream.
				cis.close();
			} catch (Exception e) {
			}

		}

		return s;
	}

	/**
	 * Despite the log text, no decryption happens here; the file is read as plain text with lines
	 * joined without separators, the same result as serveNormalFile.
	 */
	public static StringBuilder ReadStringFromFilePath(String partialPath) {

		Log.e("", "Config File Path:::::" + partialPath);

		FileInputStream fis = null;
		StringBuilder s = null;
		try {
			File fileToDir = new File(partialPath);
			fis = new FileInputStream(fileToDir);
		} catch (Exception e) {
			Log.e("", "-------File Connection Error Configuration------->" + e);
		}

		try {
			InputStreamReader isr = new InputStreamReader(fis);
			BufferedReader br = new BufferedReader(new InputStreamReader(fis));
			String sLine = null;
			s = new StringBuilder();
			while ((sLine = br.readLine()) != null) {
				s.append(sLine);
				Log.e("", "Decrypted Line::::" + sLine);
			}

		} catch (Exception e) {
			Log.e("", "dec:AAAAAA: Exception::" + e);
		} finally {
			try {
				fis.close();
			} catch (Exception e) {
			}

		}

		return s;
	}

	/**
	 * Behaves the same as decryptStringFromFilePath: CBC decryption with the static key and iv,
	 * lines concatenated, null when cipher setup fails.
	 */
	public static StringBuilder decryptAndServeFile(String partialPath) {

		Log.e("", "Config File Path:::::" + partialPath);

		FileInputStream fis = null;
		StringBuilder s = null;
		try {
			File fileToDir = new File(partialPath);
			fis = new FileInputStream(fileToDir);
		} catch (Exception e) {
			Log.e("", "-------File Connection Error Configuration------->" + e);
		}

		CipherInputStream cis = null;
		try {

			SecretKeySpec sks = new SecretKeySpec(key, "AES");
			IvParameterSpec ivp = new IvParameterSpec(iv);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			cipher.init(Cipher.DECRYPT_MODE, sks, ivp);

			cis = new CipherInputStream(fis, cipher);

			InputStreamReader isr = new InputStreamReader(cis);
			BufferedReader br = new BufferedReader(new InputStreamReader(cis));
			String sLine = null;
			s = new StringBuilder();
			while ((sLine = br.readLine()) != null) {
				s.append(sLine);
				Log.e("", "Decrypted Line::::" + sLine);
			}

		} catch (Exception e) {
			Log.e("", "dec:AAAAAA: Exception::" + e);
		} finally {
			try {
				cis.close();
			} catch (Exception e) {
			}

		}

		return s;
	}

	/**
	 * Gets its key from getSecretKey44 and an IV sized to the cipher's block size, decrypts the
	 * default-charset bytes of value, and returns null on any exception.
	 */
	public static byte[] decrypt44(char[] password, byte[] salt, String value) {
		try {

			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, getSecretKey44(password, salt), new IvParameterSpec(new byte[cipher.getBlockSize()]));

			byte[] decrypted = cipher.doFinal(value.getBytes());
			Log.e("", "" + decrypted.toString());

			return decrypted;

		} catch (Exception e) {
			Log.e("", "Exception ::" + e);
			return null;
		}
	}

	/**
	 * Two layers are undone: the input is Base64-decoded, AES-decrypted with the salt bytes as
	 * key, and the resulting text is Base64-decoded again; for example, an inner text of "aGk="
	 * yields "hi". Failures return an empty string.
	 */
	public static String decrypt22(String value) {

		try {
			Cipher c = Cipher.getInstance("AES/CBC/PKCS7Padding");
			c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(salt.getBytes(), "AES"));
			byte[] decorValue = c.doFinal(Base64.decode(value.getBytes(), Base64.DEFAULT));
			String decodeValue = new String(decorValue);
			Log.e("", "" + decodeValue);
			String plainText = new String(Base64.decode(decodeValue, Base64.DEFAULT));
			Log.e("", "" + plainText);
			return plainText;
		} catch (Exception e) {
			Log.e("", "" + e);
			return "";
		}
	}

	/**
	 * Derives a 128-bit key with 1000 iterations from password and salt and decrypts the UTF-8
	 * bytes of value; the method returns null when doFinal succeeds and an empty string when any
	 * step throws.
	 */
	public static String decrypt55(String password, String salt, String value) {
		Cipher cipher;
		try {
			cipher = Cipher.getInstance("AES");
			SecretKeyFactory factory = SecretKeyFactory.getInstance("");
			KeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(), 1000, 128);
			SecretKey tmp = factory.generateSecret(spec);
			SecretKey secret = new SecretKeySpec(tmp.getEncoded(), "AES");
			Log.e("", "VAl-decryptedValue--->6666666666");
			cipher.init(Cipher.DECRYPT_MODE, secret, new IvParameterSpec(new byte[16]));
			Log.e("", "VAl-decryptedValue--->7777777777");
			byte[] decValue = value.getBytes("UTF-8");
			byte[] decryptedValue = cipher.doFinal(decValue);
			Log.e("", "VAl-decryptedValue--->888888");
			return null;
		} catch (Exception e) {
			Log.e("", "" + e);
		}

		return "";
	}

	/**
	 * Expects the message bytes to hold the IV first and the ciphertext after it, and uses the
	 * password bytes directly as the AES key, so they must be 16, 24 or 32 bytes long.
	 */
	public static String decrypt66(String encryptedString, String password, String salt) {

		try {
			byte[] message = encryptedString.getBytes();
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

			int ivSize = cipher.getBlockSize(); // For AES, it is always 16
												// bytes.

			SecretKeySpec keySpec = new SecretKeySpec(password.getBytes(), "AES");

			byte[] iv = new byte[ivSize];
			// With a 48-byte message, bytes 0 to 15 become the IV and the remaining 32 bytes are
			// decrypted; a message shorter than 16 bytes makes arraycopy throw, which the last
			// catch turns into an empty string.
			System.arraycopy(message, 0, iv, 0, iv.length);
			IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

			// The bytes after the IV are the ciphertext
			int saltSize = message.length - ivSize;
			byte[] salt1 = new byte[saltSize];
			System.arraycopy(message, ivSize, salt1, 0, salt1.length);

			cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);

			byte[] cipherText = cipher.doFinal(salt1);

			String decryptedString = new String(cipherText, "UTF-8");

			Log.e("", "" + decryptedString);
			return decryptedString;
		} catch (BadPaddingException e) {
			// wrong key or corrupted data
			return null;
		} catch (InvalidKeyException e) {
			Log.e("", "" + e);
			throw new IllegalArgumentException("key argument does not contain a valid AES key");
		} catch (GeneralSecurityException e) {
			Log.e("", "" + e);
			throw new IllegalStateException("Unexpected exception during decryption", e);
		} catch (Exception e) {
			Log.e("", "Exception:::" + e);
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Derives a 256-bit key from password and the static salt with 65536 iterations; the result is
	 * only logged and printed, and every exception is silently dropped.
	 */
	public static void encryptDecrypt(String password, String text) {
		SecretKey secret;
		try {
			SecretKeyFactory factory = SecretKeyFactory.getInstance("");
			KeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(), 65536, 256);
			SecretKey tmp = factory.generateSecret(spec);
			secret = new SecretKeySpec(tmp.getEncoded(), "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

			IvParameterSpec spec1 = cipher.getParameters().getParameterSpec(IvParameterSpec.class);
			byte[] shh = (spec1.getIV());
			byte[] deh = "Hello, World!".getBytes("UTF-8");
			byte[] encryptedValue = cipher.doFinal(deh);
			Log.e("", "Decrypted;;;;;;;;;;" + cipher.toString());

			// Decrypts the UTF-8 bytes of text with the derived key and the IV read from the first
			// cipher.
			Cipher cipher1 = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher1.init(Cipher.DECRYPT_MODE, secret, new IvParameterSpec(shh));
			byte[] decValue = text.getBytes("UTF-8");

			byte[] decryptedValue = cipher1.doFinal(decValue);

			// now the decrypted message is stored as byte array in decryptedValue
			String dec = new String(decryptedValue);
			Log.e("", "Decrypted;;;;;;;;;;" + dec);

			System.out.println(dec);

		} catch (Exception e) {
		}
	}

	/**
	 * Requests 256 bits with 1024 iterations, giving a 32-byte AES key; decrypt33 obtains its key
	 * here.
	 */
	public static SecretKey getSecretKey(char[] password, byte[] salt) throws NoSuchAlgorithmException, InvalidKeySpecException {

		SecretKeyFactory factory = SecretKeyFactory.getInstance("");
		KeySpec keySpec = new PBEKeySpec(password, salt, 1024, 256);
		SecretKey tmp = factory.generateSecret(keySpec);
		SecretKey secretKey = new SecretKeySpec(tmp.getEncoded(), "AES");
		return secretKey;
	}

	/**
	 * Builds its key from a fixed password and the static salt; the message is Base64-encoded, not
	 * decoded, before doFinal, and any failure returns null.
	 */
	public static String decrypt33(String encryptedMessage) {
		byte[] decryptedBytes = null;
		try {
			Cipher cipher = Cipher.getInstance("AES");
			Log.e("", "aaaaaaaaaaa");
			SecretKey key = getSecretKey("ExampleVendor".toCharArray(), salt.getBytes());
			Log.e("", "ffffff");
			cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(new byte[16]));
			Log.e("", "bbbbbbbbb");
			byte[] en = Base64.encode(encryptedMessage.getBytes(), Base64.DEFAULT);
			en.toString();
			Log.e("", "ccccccccc");
			decryptedBytes = cipher.doFinal(en);
			Log.e("", "vvvvvvvvvv");

			String decrypted = new String(decryptedBytes);
			Log.e("", "zzzzzzzzzzzzzzz");
			Log.e("", "------>" + decrypted);

			return decrypted;

		} catch (Exception e) {
			Log.e("", "Exception     " + e);
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Derives a PBE key from a fixed password and decrypts the default-charset bytes of text with
	 * a new 8-byte salt from java.util.Random and 100 iterations; the output is only logged and
	 * exceptions are dropped.
	 */
	public static void pbewiMD5(String key, String text) {
		char[] password = "ExampleVendor".toCharArray();
		try {
			PBEKeySpec pbePass = new PBEKeySpec(password);
			SecretKeyFactory keyFac = SecretKeyFactory.getInstance("");
			SecretKey key1 = keyFac.generateSecret(pbePass);

			byte[] salt = new byte[8];
			Random rnd = new Random();
			rnd.nextBytes(salt);
			PBEParameterSpec pbeParamSpec = new PBEParameterSpec(salt, 100);

			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, key1, pbeParamSpec);

			String secretMessage = key;
			byte[] bytesToBeDecrypted = text.getBytes();
			bytesToBeDecrypted = (cipher.doFinal(bytesToBeDecrypted));

			Log.e("", "Decrypted bytes " + bytesToBeDecrypted.toString());
		} catch (Exception e) {
		}
	}

	/**
	 * Only doFinal failures are caught and turned into null; exceptions from getInstance or init
	 * reach the caller.
	 */
	private static byte[] decrypt(byte[] raw, byte[] input) throws Exception {
		Cipher cipher = Cipher.getInstance("AES");
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		Log.e("", "aaaaaaaaaaa");
		Log.e("", "bbbbbbbb");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		Log.e("", "ccccccccccc");
		byte[] decrypted = null;
		try {
			decrypted = cipher.doFinal(input);
			Log.e("", "ddddd" + decrypted.toString());
			return decrypted;
		} catch (Exception e) {
			Log.e("", "Exception e     " + e);
		}
		return null;
	}

	/**
	 * Hex-encodes the string's default-charset bytes, so "A" becomes "41".
	 */
	public static String toHex(String txt) {
		return toHex(txt.getBytes());
	}

	/**
	 * Reverses toHex(String): "41" gives the byte 0x41, which is "A" in the default charset.
	 */
	public static String fromHex(String hex) {
		return new String(toByte(hex));
	}

	/**
	 * Parses each pair of characters in base 16; an odd trailing character is dropped because len
	 * rounds down, so "0A1" gives one byte, 0x0A, and a non-hex pair throws NumberFormatException.
	 */
	public static byte[] toByte(String hexString) {
		int len = hexString.length() / 2;
		byte[] result = new byte[len];
		for (int i = 0; i < len; i++)
			result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
		return result;
	}

	/**
	 * A null array returns an empty string; the buffer is presized to two characters per byte.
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
	 * The mask is needed because b is sign-extended when shifted: for 0xA5 (-91), b >> 4 is -6,
	 * and masking gives 10, so the output is "A5".
	 */
	private static void appendHex(StringBuffer sb, byte b) {
		sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
	}

	/**
	 * desiredKeyLength is in bits, so 256 produces a 32-byte array; any exception returns null.
	 */
	public static byte[] deriveUsingPBKDF2(String shortPwd, byte[] salt, int iterations, int desiredKeyLength) {

		try {
			SecretKeySpec key = null;
			SecretKeyFactory f = SecretKeyFactory.getInstance("");
			SecretKey tmp = f.generateSecret(new PBEKeySpec(shortPwd.toCharArray(), salt, iterations, desiredKeyLength));
			key = new SecretKeySpec(tmp.getEncoded(), "AES");
			return key.getEncoded();
		} catch (Exception e) {
			Log.e(e.getMessage().toString(), "Error");
			return null;
		}
	}

	/**
	 * Base64-decodes the input, decrypts it with AES/CBC using the local key and IV arrays, and
	 * decodes the plaintext as UTF-16LE, two bytes per character, so bytes 48 00 give "H";
	 * failures return the empty string.
	 */
	public static String decryptString(String encryptedInput) {
		String decrypted = "";
		try {
			byte[] keyd = {};

			byte[] ivd = {};

			SecretKeySpec skeySpec = new SecretKeySpec(keyd, "AES");
			byte[] input = Base64.decode(encryptedInput, Base64.DEFAULT);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(ivd));
			byte[] decryptedValue = cipher.doFinal(input);
			decrypted = new String(decryptedValue, "UTF-16LE");
		} catch (Exception e) {
			Log.e(e.getMessage().toString(), "Error");
			return decrypted;
		}
		return decrypted;
	}

}
