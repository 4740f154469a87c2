/*
 * End-to-end test of AppMain's command-line modes inside a temporary folder. It writes a key file
 * and input, encrypts with -e, validates with -v and decrypts the printed hex with -u. It then
 * checks the empty-file and help cases, comparing both printed text and output files.
 */
package simple.project.tool.aes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import simple.project.tool.aes.kit.FileKit;

public class AppMainTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final String userDir = System.getProperty("user.dir");

	@After
	public void restoreUserDir() {
		System.setProperty("user.dir", userDir);
	}

	private String path(String name) {
		return new File(folder.getRoot(), name).getPath();
	}

	private String main(String... args) {
		return CoderTest.run(() -> AppMain.main(args));
	}

	@Test
	public void encodesDecodesAndValidatesTheFirstTxtFile() throws Exception {
		System.setProperty("user.dir", folder.getRoot().getPath());
		FileKit.wirteFile(path("config.properties"), "Key=TestKey12345\n");
		folder.newFolder("encode");
		String json = "[{\"a\":1},{\"b\":\"中文\"}]";
		FileKit.wirteFile(path("encode/data.txt"), json);

		String hex = main("-e");
		assertTrue(hex, hex.matches("[0-9A-F]+"));
		assertEquals(hex, FileKit.readFile(path("encode/output/dataout.txt")));
		// The two top-level objects in the array give a count of 2.
		assertEquals(" ok 总数据量：2", main("-v"));

		FileKit.wirteFile(path("unencode/data.txt"), hex);
		assertEquals(json, main("-u"));
		assertEquals(json, FileKit.readFile(path("unencode/output/dataout.txt")));

		FileKit.wirteFile(path("encode/empty.txt"), "");
		// An explicit empty file name gives RUNTIME_ERROR and writes no emptyout.txt.
		assertEquals(Error.RUNTIME_ERROR, main("-e", "empty.txt"));
		assertFalse(new File(path("encode/output/emptyout.txt")).exists());

		assertTrue(main("-h").endsWith("==="));
	}
}
