package com.qualalix.pms;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the operator passwords kept in the local operator table (AES/CBC/PKCS5Padding, fixed
 * app key, IV given by the caller). decrypt takes the Base64 text the callers store and throws on
 * text that is not such a cipher text; login relies on that to fall back to a plain password.
 */
public class Encryption 
{
	static byte[] key = "qx7Lm2Pa9Rt4Vw8Z".getBytes();
	/**
	 * The IV must be 16 bytes, the AES block size. Decrypting needs the same IV that encrypted.
	 */
	byte[] iv;
	
	public Encryption(byte[] iv) {
		this.iv = iv;
	}
	
	/**
	 * Returns raw bytes, while decrypt takes Base64 text, so callers encode before storing.
	 */
	public byte[] encrypt(byte[] plain) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
		return cipher.doFinal(plain);
	}
	
	public String decrypt(String encrypted) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
		// Padding rounds up to 16-byte blocks: a 5-byte password gives 16 bytes, which is 24
		// Base64 characters.
		return new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), "UTF-8");
	}
}
