/*
 * Does AES encryption and decryption of strings, with hex text as the encrypted form. Each call
 * first checks that the key is at least eight UTF-8 bytes long and that the input is not null.
 * Failures come back as codes from Error in the normal String result rather than as exceptions.
 */
package simple.project.tool.aes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class CommonCoder implements Coder {

	private String keyStr = "${BANK_AES_CODE_PASSWORD}";
	/**
	 * Resolves to the name "UTF-8"; this name is used both for encoding strings to bytes and for
	 * checking key length.
	 */
	protected final String   defaultCharset = Charset.forName("UTF-8").displayName();
	
	
	public void setKeyStr(String keyStr) {
		this.keyStr = keyStr;
	}
	
	@Override
	public String enCodeData(String keyStr, String str) {
		
//		======= 验证密钥字符串 start=======================
		if( !vaildKey(keyStr) ){
			// For example, key "abc" is only 3 bytes and returns "-2"; "212323123" is 9 bytes and
			// passes.
			return Error.KEYLENGTH_ERROR;
		}
		
//		======= 验证密钥字符串 end=======================
		
		if(str == null){
			return Error.ISNULL;
		}
		
//		======= 加密 =======================
		byte[] encryptData = null;
		try {
			// Plain text and key are both turned into UTF-8 bytes; any failure in the cipher call
			// becomes the runtime error code.
			encryptData = AESKit.encrypt(str.getBytes(defaultCharset) , keyStr.getBytes(defaultCharset));
		} catch (Exception e) {
			return Error.RUNTIME_ERROR;
		}
		
//		========转成16进制字符串============
		return CHex.byte2HexStr(encryptData);
	}

	@Override
	public String unEnCodeData(String keyStr, String str) {
		return unEnCodeData(keyStr,str,defaultCharset);
	}
	
	/**
	 * The charset argument only affects how the decrypted bytes are turned back into text; the key
	 * is always encoded as UTF-8.
	 */
	public String unEnCodeData(String keyStr, String str , String charsetName) {
//		======= 验证密钥字符串 start=======================
		if( !vaildKey(keyStr) ){
			return Error.KEYLENGTH_ERROR;
		}
//		======= 验证密钥字符串 end=======================
		if(str == null){
			return Error.ISNULL;
		}
//		========16进制字符串转成字节数组============
		byte[] encryptData = CHex.hexStr2Bytes(str); 
//		======= 解密 =======================
		byte[] decryptData = null;
		try {
			// The hex parsing on the line above runs outside this try, so anything it throws
			// reaches the caller instead of becoming an error code.
			decryptData =  AESKit.decrypt(encryptData, keyStr.getBytes(defaultCharset));
		} catch (Exception e) {
			return Error.RUNTIME_ERROR;
		}
		
		
		String restr = null;
		try {
			restr = new String(decryptData,charsetName);
		} catch (UnsupportedEncodingException e) {
			// An unknown charset name gives the charset error code, even though decryption itself
			// succeeded.
			restr = Error.CHARTSET_ERROR;
		}
		return restr;
	}
	
	/**
	 * 	验证密钥字符串
	 * @param key
	 * @return
	 */
	private boolean vaildKey(String key){
		if(key == null){
			return false;
		}
		// Length is counted in UTF-8 bytes, not characters, so three CJK characters (9 bytes)
		// already pass.
		if (key.getBytes(Charset.forName(defaultCharset)).length < 8) {
			return false;
		}
		return true;
	}

	@Override
	public String validateData(String str) {
		String restr = "ok";
		try {
			JSONArray array = JSON.parseArray(str);
			restr = " ok 总数据量：" +  array.size();

		} catch (Exception e) {
			restr = e.getMessage();
		}
		return restr;
	}

	/**
	 * Runs a round trip: the JSON text is encrypted with a 9-byte key, printed as hex, then
	 * decrypted and printed, starting at its leading '{'.
	 */
	public static void main(final String[] args) {
		String str = "{\"errorMessage\":\"\",\"errorType\":\"0\",\"isError\":false,\"result\":[{\"imgurl\":\"http://192.168.10.162:8084/OABG_CZ/apps/httpclient/dbimgs/OABG_QSJCB_QSJSP.png\",\"recentTime\":\"2017-12-05 11:30\",\"recentTitle\":\"关于报批“三杰”纪念地管理处红色旅游景区项目建议书的请示\",\"txCount\":1,\"typeCode\":\"OABG_QSJCB_QSJSP\",\"typeName\":\"请示件审批\"}]}";

		BankAesCoder coder = new BankAesCoder();
		
		String keyStr = "212323123" ;
		String encoded = coder.enCodeData(keyStr , str);
		System.out.println(encoded);
		
		String decoded = coder.unEnCodeData(keyStr, encoded);
		System.out.println(decoded);
    }

}
