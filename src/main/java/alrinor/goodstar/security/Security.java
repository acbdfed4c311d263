/*
 * Declares a two-way string transform with encrypt and decrypt operations.
 */
package alrinor.goodstar.security;

/**
 * 加解密接口
 */
public interface Security {
	
    public String decryptStr(String str);
	
	public String encryptStr(String str);
	
}
