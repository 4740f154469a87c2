/*
 * Unit tests for the three coders: round trips through encode and decode, key length and null
 * checks, wrong-key decoding and validation messages. The static run helper swaps System.out for a
 * buffer while a main runs, so mains that print their results can be compared as strings;
 * AppMainTest reuses it.
 */
package simple.project.tool.aes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import simple.project.tool.aes.kit.FileKit;

public class CoderTest {

	private static final String KEY = "TestKey12345";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * What a main prints, without the closing line break.
	 */
	static String run(Runnable main) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Autoflush is on, and the original stream is restored in finally, so a failing main does
		// not leave output captured.
		System.setOut(new PrintStream(bytes, true));
		try {
			main.run();
		} finally {
			System.setOut(out);
		}
		// Trailing whitespace, such as println's line break, is stripped so results compare
		// exactly.
		return bytes.toString().replaceAll("\\s+$", "");
	}

	@Test
	public void bankMainEncodesAFileAndDecodesThePrintedHex() throws Exception {
		File file = folder.newFile("data.txt");
		FileKit.wirteFile(file.getPath(), "[1,\"中文\"]");
		String hex = run(() -> BankAesCoder.main(new String[] { "-e", KEY, "filepath:" + file.getPath() }));
		assertEquals("[1,\"中文\"]", run(() -> BankAesCoder.main(new String[] { "-u", KEY, hex })));
	}

	@Test
	public void bankDecodingStartsAtTheFirstBracketOrBrace() {
		BankAesCoder coder = new BankAesCoder();
		// Text before the first bracket or brace is dropped on decoding; "plain" has neither and
		// comes back whole.
		assertEquals("[1,2]", coder.unEnCodeData(KEY, coder.enCodeData(KEY, "xx[1,2]")));
		assertEquals("{\"a\":[1]}", coder.unEnCodeData(KEY, coder.enCodeData(KEY, "ab{\"a\":[1]}")));
		assertEquals("plain", coder.unEnCodeData(KEY, coder.enCodeData(KEY, "plain")));
	}

	@Test
	public void civilBankKeyRoundTripsAndAnUnknownCodeIsRefused() {
		CivilAesCoder coder = new CivilAesCoder();
		String key = coder.getKey("0001");
		assertEquals("[1]", coder.unEnCodeData(key, coder.enCodeData(key, "[1]")));
		// Code 9999 yields a key that the encoder rejects with KEYLENGTH_ERROR.
		assertEquals(Error.KEYLENGTH_ERROR, coder.enCodeData(coder.getKey("9999"), "[1]"));
	}

	@Test
	public void commonDemoRoundTrips() {
		String[] lines = run(() -> CommonCoder.main(new String[0])).split("\\R");
		assertEquals(2, lines.length);
		assertTrue(lines[1].startsWith("{\"errorMessage\"") && lines[1].contains("请示件审批"));
	}

	@Test
	public void keyDataAndFormatRules() {
		CommonCoder coder = new CommonCoder();
		// A seven-character key is refused, while the twelve-character KEY passes.
		assertEquals(Error.KEYLENGTH_ERROR, coder.enCodeData("1234567", "[1]"));
		assertEquals(Error.KEYLENGTH_ERROR, coder.unEnCodeData("1234567", "00"));
		assertEquals(Error.ISNULL, coder.enCodeData(KEY, null));
		assertEquals(Error.ISNULL, coder.unEnCodeData(KEY, null));
		// Decoding with another key must not reproduce the text.
		assertNotEquals("[1]", coder.unEnCodeData("OtherKey9", coder.enCodeData(KEY, "[1]")));

		String message = new BankAesCoder().validateData("{\"a\":1}");
		assertNotNull(message);
		assertTrue(message, !message.contains("ok"));
	}
}
