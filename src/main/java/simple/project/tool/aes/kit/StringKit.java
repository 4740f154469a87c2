/*
 * Static helpers that turn any object into a string, using empty for null or a throwing toString,
 * and test emptiness through that conversion.
 */
package simple.project.tool.aes.kit;

public class StringKit {
	/**
	 * 是否为null或者“”
	 * @param obj
	 * @return
	 */
	public static Boolean isEmpty(final Object obj){
		Boolean bool = false;
		final String value = StringKit.toString(obj);
		// Null yields true here, but a whitespace-only string does not.
		if(value.equals("")){
			bool = true;
		}
		return bool;
	}
	
	/**
	 * 获取String
	 * @param obj
	 * @return
	 */
	public static String toString(final Object obj){
		String value = "";
		try{
			if(obj!=null){
				value = obj.toString();
			}
		}catch(final Exception ex){
		}
		return value;
	}
}
