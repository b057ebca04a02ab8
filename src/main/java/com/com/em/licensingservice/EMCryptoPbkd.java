package com.com.em.licensingservice;

import android.util.Base64;
import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class EMCryptoPbkd {

	SecretKey key;
	byte[] salt = (new String("12345678")).getBytes();
	int iterationCount = 1024;
	int keyStrength = 256;
	byte[] iv;

	public static Cipher dcipher;

	public EMCryptoPbkd(String pass) throws Exception {
		PBEKeySpec keySpec = new PBEKeySpec(pass.toCharArray(), salt,
				iterationCount, keyStrength);
		SecretKeyFactory keyFactory = SecretKeyFactory
				.getInstance("PBKDF2WithHmacSHA1");
		key = keyFactory.generateSecret(keySpec);
		key = new SecretKeySpec(key.getEncoded(), "AES");
		dcipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
	}

	public static String decrypt(String password, String salt, String encString) {
		Log.e("EM", "dec:111111111111::");

		try
		{
			// 1. Create the AES/CBC cipher
			dcipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			// 2. Create SecretKeyFactory object
			SecretKeyFactory factory = SecretKeyFactory
					.getInstance("PBKDF2WithHmacSHA1");
			// 3. Create KeySpec object with password, salt, number of
			// iterations and key size
			PBEKeySpec spec = new PBEKeySpec(password.toCharArray(),
					salt.getBytes(), 1024, 256);
			// 4. Generate the secret key from the factory with the keyspec
			Log.e("EM", "dec:2222222222::");
			SecretKey tmp = factory.generateSecret(spec);
			Log.e("EM", "dec:2222222222::");
			SecretKey secret = new SecretKeySpec(tmp.getEncoded(), "AES");
			Log.e("EM", "dec:33333333333333::");
			Log.e("EM", "dec:ssssssssssss  444444444444::");
			// 5. Init the cipher for decryption with an all-zero IV
			dcipher.init(Cipher.DECRYPT_MODE, secret, new IvParameterSpec(
					new byte[dcipher.getBlockSize()]));
			Log.e("EM", "dec:444444444444::");
			// 6. Decode the Base64 input and decrypt it

			byte[] decrypt = Base64.decode(encString, Base64.NO_PADDING);

			byte[] ptext = dcipher.doFinal(decrypt);
			Log.e("EM", "dec:555555555555::");

			Log.e("EM", "dec:AAAAAA:::");

			return new String(ptext, "UTF8");
		}catch(Exception ex)
		{
			Log.e("EM", "dec:AAAAAA: Exception::" + ex);
		}
		
		return null;
	}

	public static void main(String[] args) throws Exception {
		new EMCryptoPbkd("ABCDEFGHIJKL");
	}
}
