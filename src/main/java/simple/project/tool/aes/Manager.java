/*
 * A bank code selects a key: one method stores it, the other returns it.
 */
package simple.project.tool.aes;

/**
 * 管理
 */
public interface Manager{
	
	void setBankCode(String code);
	
	String getKey(String code);

}
