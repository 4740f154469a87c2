/*
 * Adds two things to CommonCoder's AES handling. After decryption it cuts away any text before the
 * JSON payload. Validation counts the items in a JSON array. Its main encrypts, decrypts or
 * validates one value given on the command line.
 */
package simple.project.tool.aes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import simple.project.tool.aes.kit.FileKit;

/**
 * 银行AES加解密
 */
public class BankAesCoder extends CommonCoder  {

	@Override
	public String enCodeData(String keyStr, String str)  {
		return super.enCodeData(keyStr, str);
	}

	@Override
	public String unEnCodeData(String keyStr, String str)  {
		return unEnCodeData(keyStr, str , defaultCharset);
	}

	@Override
	public String unEnCodeData(String keyStr, String str ,String charsetName)   {
		String restr = super.unEnCodeData(keyStr, str  , charsetName);
		
		// If both '[' and '{' appear, the earlier one is used; if neither appears, index ends at 0
		// and the whole text is returned. Example: "ab{x:[1]}" gives i=6 and j=2, so the result is
		// "{x:[1]}".
		int i = restr.indexOf("[");
		int j = restr.indexOf("{");
		
		int index = (i >= 0 && (i < j || j < 0)) ? i: j;
		index = index < 0 ? 0 : index;
		
		restr = restr.substring(index);
		return restr;
		
	}
	
	/**
	 * 调用
	 * @param args[0] type [-e 、-u 、-v]
	 * @param args[1] keyStr 密钥
	 * @param args[2] str 字符串
	 */
	public static void main(String[] args) {
		BankAesCoder coder = new BankAesCoder();
		if (args.length == 3) {
			String type = args[0];
			String key = args[1];
			String data = args[2];
			// A value prefixed with "filepath:" is replaced by the contents of the file at the
			// rest of the string.
			if (data.startsWith("filepath:")) {
				String path = data.substring("filepath:".length());
				data = FileKit.readFile(path);
			}

			// An unrecognised flag prints nothing.
			if (type.equals("-e")) {
				System.out.println(coder.enCodeData(key, data));
			} else if (type.equals("-u")) {
				System.out.println(coder.unEnCodeData(key, data));
			}

		} else if (args.length == 2) {
			String type = args[0];
			String data = args[1];
			if (data.startsWith("filepath:")) {
				String path = data.substring("filepath:".length());
				data = FileKit.readFile(path);
			}
			if (type.equals("-v")) {
				System.out.println(coder.validateData(data));
			}
		} else {
			System.out.println(Error.RUNTIME_ERROR);
		}

	}
	
	@Override
	public String validateData(String str) {
		String restr = "ok";
		try {
			JSONArray array = JSON.parseArray(str);
			// The count is the number of top-level array elements; text that is not a JSON array
			// yields the parser's exception message instead.
			restr = " ok 总数据量：" + array.size();

		} catch (Exception e) {
			restr = e.getMessage();
		}
		return restr;
	}

}
