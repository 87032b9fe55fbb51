/*
 * Turns text into an uppercase hex string of AES ciphertext and back, using one fixed key held in
 * the class. encrypt encodes the text, encrypts it and hex-encodes the bytes, and decrypt reverses
 * those steps through hexToBytes and decryptAes. All members are static and both directions share
 * the same key bytes, so text encrypted here can be decrypted here.
 */
package net;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesHexCipher {
	
	/**
	 * Sixteen bytes, so the cipher runs with a 128-bit AES key; getKeyBytes and decryptAes both
	 * build their SecretKeySpec from this array.
	 */
	private static final byte[] key = {'P','L','A','C','E','H','O','L','D','E','R','_','K','E','Y','0'};
	
	public static String decrypt(String hex) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte[] bytes = hexToBytes(hex);
		byte[] decrypted = decryptAes(bytes);  
		// Both this constructor and the getBytes call in encrypt use the platform default charset,
		// so a round trip holds on the same platform.
		return new String(decrypted);
	}

	public static String toHex(byte[] data) {
		if(data == null) {
			return "";
		}
		// 2 chars per byte
		StringBuffer answerBuffer = new StringBuffer(data.length * 2);
		for(int i = 0; i < data.length; i++) {
			appendHexByte(answerBuffer, data[i]);
		}
		return answerBuffer.toString();
	}
	
	private static void appendHexByte(StringBuffer answerBuffer, byte b) {
		// Example: byte -1 (0xFF) shifted right by 4 stays -1 through sign extension, and masking
		// with 0xf gives 15. The low nibble is also 15, so the pair written is "FF".
		answerBuffer.append("0123456789ABCDEF".charAt((b >> 4) & 0xf));
		answerBuffer.append("0123456789ABCDEF".charAt(b & 0xf));
	}
	
	private static byte[] getKeyBytes() { 
		SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
		byte[] raw = skeySpec.getEncoded();
		
		return raw;
	}

	private static byte[] encryptAes(byte[] raw, byte[] clear) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
		byte[] encrypted = cipher.doFinal(clear);
		return encrypted;
	}

	public static String encrypt(String clearstring) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte[] raw = getKeyBytes();
		byte[] encrypted = encryptAes(raw, clearstring.getBytes());
		String hex = toHex(encrypted);
		return hex;
	}
	
	private static byte[] decryptAes(byte[] encrypted) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		byte[] decrypted = cipher.doFinal(encrypted);
		return decrypted;
	}

	public static byte[] hexToBytes(String hex) {
		// An odd trailing character is ignored. Each pair such as "FF" parses to 255, and
		// byteValue wraps that to -1; a pair that is not hex throws NumberFormatException.
		int len = hex.length() / 2;
		byte[] answer = new byte[len];
		for (int i = 0; i < len; i++) {
			answer[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
		}
		return answer;
	}
}
