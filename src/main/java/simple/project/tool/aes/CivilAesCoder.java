/*
 * Builds a code-to-key table from a fixed string, then uses a code to pick which key is stored
 * through setKeyStr.
 */
package simple.project.tool.aes;

import java.util.HashMap;
import java.util.Map;

/**
 * 下级银行AES加解密
 */
public class CivilAesCoder extends BankAesCoder implements Manager {
	
	private final String allKeyStr = "0001:大于8个字节 0002:请大于8个字节";

	private Map<String, String> keyMap = new HashMap<String, String>();

	private void init() {
		
		// Entries are whitespace-separated, and each one splits at its first colon into code and
		// key; for example "A:B" maps code A to key B.
		String [] words = allKeyStr.split("\\s+");
		
		for(String word : words){
			if(word.trim().equals("")){
				continue;
			}
			int index = word.indexOf(":");
			index = index == -1 ? word.length() : index;
			
	        String key = word.substring(0, index);
	        String value = word.substring(index + 1);
	        keyMap.put(key.trim(), value.trim());
		}

	}

	public CivilAesCoder() {
		super();
		init();
	}

	public CivilAesCoder(String code) {
		init();
		setBankCode(code);
	}

	@Override
	public void setBankCode(String code) {
		// An unknown code stores null as the key.
		super.setKeyStr(keyMap.get(code));
	}
	
	@Override
	public String getKey(String code) {
		return keyMap.get(code);
	}

}
