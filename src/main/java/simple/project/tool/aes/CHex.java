package simple.project.tool.aes;

/**
 * 16进制字符串转换
 */
public class CHex {

	private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

	/**
	 * 字节数组转成16进制字符串（大写，每字节两位）
	 * @param bytes
	 * @return
	 */
	public static String byte2HexStr(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			// The mask is needed because byte is signed; for 0xAB the shift gives -6, and the mask
			// turns it into 10, giving 'A'.
			sb.append(DIGITS[(b >> 4) & 0x0F]).append(DIGITS[b & 0x0F]);
		}
		return sb.toString();
	}

	/**
	 * 16进制字符串转成字节数组
	 * A character that is not a hex digit gives a wrong byte, which decryption then refuses.
	 * @param hexStr
	 * @return
	 */
	public static byte[] hexStr2Bytes(String hexStr) {
		// With an odd-length string, the last character is dropped.
		byte[] bytes = new byte[hexStr.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) ((Character.digit(hexStr.charAt(2 * i), 16) << 4)
					| Character.digit(hexStr.charAt(2 * i + 1), 16));
		}
		return bytes;
	}
}
