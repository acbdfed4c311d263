/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 uppercase hexadecimal characters.
 * Decryption is not supported and always returns null.
 */
package alrinor.goodstar.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 加密
 */
public class Md5 implements Security {

	// MD5 用16进制来表示二进制的16个字节
	private static final char[] HEX_CHARS = { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	/**
	 * @Description: 将传递过来的二进制字符转成16进制，且转换为string返回
	 */
	private static String toHexString(byte[] bytes) {

		StringBuilder ret = new StringBuilder(bytes.length * 2);

		// Each byte yields two characters, high nibble first; for example byte -1 (0xFF) gives
		// "FF", because the mask drops the sign bits before the shift.
		for (int j = 0; j < bytes.length; ++j) {
			// 取高4位，先与0xF0进行“位与”运算，解决负数问题
			ret.append(HEX_CHARS[(bytes[j] & 0xF0) >>> 4]);
			// 取低4位
			ret.append(HEX_CHARS[bytes[j] & 0xF]);
		}
		return ret.toString();
	}

	/**
	 * @Description: 用md5算法加密，返回16进制字符串，失败时返回空字符串
	 */
	private static String md5Digest(String value) {
		// Stays an empty string if MD5 is unavailable, so callers get that instead of an
		// exception.
		String result = "";
		MessageDigest md5;
		byte[] digest = null;
		try {
			md5 = MessageDigest.getInstance("MD5");

			// getBytes uses the platform default charset, so non-ASCII input can hash differently
			// on other platforms.
			md5.update(value.getBytes());

			digest = md5.digest();

			result = toHexString(digest);

		} catch (NoSuchAlgorithmException e) {

			e.printStackTrace();

		}

		return result;
	}

	/**
	 * @Description: 加密处理 以默认字符集处理
	 */
	public String encryptStr(String str) {
		return Md5.md5Digest(str);
	}


	/**
	 * @Description: 不需要解密 此处返回空
	 */
	public String decryptStr(String str) {
		return null;
	}

}
