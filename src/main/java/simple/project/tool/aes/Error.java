/*
 * Error codes are negative numbers held in strings and returned in place of results.
 */
package simple.project.tool.aes;

public interface Error {
	
	/**
	 * 字符串为空
	 */
	public String ISNULL = "-1";
	
	/**
	 * 密钥错误
	 */
	public String KEYLENGTH_ERROR = "-2";
	
	public String RUNTIME_ERROR = "-99";
	
	public String CHARTSET_ERROR = "-98";

}
