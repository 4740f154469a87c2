package simple.project.tool.aes;

/**
 * Results are strings; failures are reported as the codes in Error rather than exceptions.
 */
public interface Coder {
	
	/**
	 * 加密
	 * @param keyStr
	 * @param str
	 * @return
	 */
	public String enCodeData(String keyStr, String str) ;
	
	/**
	 * 解密
	 * @param keyStr
	 * @param str
	 * @return
	 */
	public String unEnCodeData(String keyStr, String str) ;
	
	/**
	 * 验证数据是否正常
	 * @param str
	 * @return
	 */
	String validateData(String str);
	

}
