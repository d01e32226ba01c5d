package com.me.common.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
	
	/**
	 * AES加密
	 * @param encrypt 待加密文本
	 * @param key  加密key
	 * @return 加密后的文本字节码
	 */
	public static byte[] encrypt(byte[] encrypt, String key){
		byte[]  result = null;
		try {
			//生成key 字节码
			byte[] raw = key.getBytes();
			//根据key 生成秘钥对象，与算法名通过raw和AES
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES"); 
			//IV 的字节码
			byte[] iv = "norvano@20190528".getBytes();
			//创建IV秘钥对象
			IvParameterSpec ivSpec = new IvParameterSpec(iv);
			//创建密码
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			//初始化密码
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
			//加密得到结果
			result = cipher.doFinal(encrypt);
		} catch (Exception e) {
			e.printStackTrace();
		}
		 
		return result;
	}
	
}
