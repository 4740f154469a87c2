/*
 * UTF-8 helpers for making directories and reading or overwriting whole files; a failed read
 * returns null and a failed write is only printed, never thrown.
 */
package simple.project.tool.aes.kit;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FileKit {
	/**
	 * 创建目录（含上级目录）
	 * @param path
	 */
	public static void mkDir(String path) {
		// The boolean from mkdirs is dropped, so an existing directory is not an error.
		new File(path).mkdirs();
	}

	/**
	 * 读取文件（UTF-8）
	 * @param path
	 * @return 文件内容，读取失败时为null
	 */
	public static String readFile(String path) {
		try {
			return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * 写入文件（UTF-8，覆盖原文件）
	 * @param path
	 * @param text
	 */
	public static void wirteFile(String path, String text) {
		try {
			Files.write(Paths.get(path), text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
