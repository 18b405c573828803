/*
 * Static wrappers for Base64, MD5 and SHA digests, CRC32 and URL encoding. Each call builds its
 * own codec, digest or checksum object, so calls share no state.
 */
package com.t3.lib.utils;

import com.t3.lib.utils.encode.BASE64Decoder;
import com.t3.lib.utils.encode.BASE64Encoder;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.zip.CRC32;

/**基本加密组件
 */
public class Coder {
	/**
	 * In the Java security API, "SHA" names SHA-1, which gives a 20-byte digest against 16 bytes
	 * for MD5.
	 */
	public static final String SHA_ALGORITHM = "SHA";
	public static final String MD5_ALGORITHM = "MD5";

	/**用BASE64解密
	 * encoded加密的字符串
	 * @throws Exception 
	 */
	public static byte[] decodeBase64(String encoded) throws Exception{
		BASE64Decoder BASE64Decoder = new BASE64Decoder();
		return BASE64Decoder.decode(encoded);
	}
	
	/**用BASE64加密
	 * @throws Exception 
	 */
	public static String encodeBase64(byte[] data) throws Exception{
		BASE64Encoder BASE64Encoder = new BASE64Encoder();
		return BASE64Encoder.encode(data);
	}

	/**MD5加密*/
	public static byte[] md5(byte[] data) throws Exception{
		MessageDigest md = MessageDigest.getInstance(MD5_ALGORITHM);
		md.update(data);
		return md.digest();
	}
	/**SHA加密*/
	public static byte[] sha(byte[] data) throws Exception{
		MessageDigest md = MessageDigest.getInstance(SHA_ALGORITHM);
		md.update(data);
		return md.digest();
	}
	/**CRC 32*/
	public static long crc32(byte[] data)throws Exception{
		CRC32 crc = new CRC32();
		crc.update(data);
		return crc.getValue();
	}
	/**URL传输编码*/
	public static String urlEncode(String data) throws Exception{
		// Uses form encoding with UTF-8, so a space becomes + and each non-ASCII character becomes
		// percent-encoded bytes.
		data = URLEncoder.encode(data, "UTF-8");
		return data;
	}
	/**URL解码*/
	public static String urlDecode(String data) throws Exception{
		data = URLDecoder.decode(data, "UTF-8");
		return data;
	}
}
