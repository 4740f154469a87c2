/*
 * Reads settings from config.properties in the working directory, picks an input file, and runs
 * BankAesCoder on that file from the command line. The constructor fills the scan directories, the
 * output name patterns and the key. It also creates an output subfolder under each scan directory.
 * main takes a mode flag (-e, -u, -v, -h) and an optional file name; with no file name it uses
 * GetFirstTxt to find one. Coder then reads that file from the scan directory for the mode. For -e
 * and -u it writes the result under output; for -v it only returns it.
 */
package simple.project.tool.aes;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import simple.project.tool.aes.kit.FileKit;
import simple.project.tool.aes.kit.StringKit;

public class AppMain {

	/**
	 * Working directory at start-up; both default scan directories and the config file path are
	 * built from it.
	 */
	private String thipath = System.getProperty("user.dir");

	private String EncodeScanBasePath = thipath + File.separator + "encode";

	private String UnEncodeScanBasePath = thipath + File.separator + "unencode";

	private String EncodeOutFileName = "{filename}out";

	private String UnEncodeOutFileName = "{filename}out";

	/**
	 * Stays "" when the config file cannot be read, and becomes null when the file loads but has
	 * no Key entry; main checks it before doing any work.
	 */
	private String Key = "";

	private BankAesCoder coder = new BankAesCoder();

	public String getKey() {
		return Key;
	}

	public AppMain() {
		Properties props = new Properties();
		InputStream in = null;
		// The config file is always looked up in the working directory, never on the classpath.
		String filePath = thipath + File.separator + "config.properties";
		try {
			in = new BufferedInputStream(new FileInputStream(filePath));
			props.load(in);

			String EncodeScanBasePath2 = props.getProperty("EncodeScanBasePath");
			String UnEncodeScanBasePath2 = props.getProperty("UnEncodeScanBasePath");
			String EncodeOutFileName2 = props.getProperty("EncodeOutFileName");
			String UnEncodeOutFileName2 = props.getProperty("UnEncodeOutFileName");
			Key = props.getProperty("Key");

			// Only non-empty settings replace the defaults, so a blank entry keeps the
			// working-directory subfolder.
			if (!StringKit.isEmpty(EncodeScanBasePath2)) {
				EncodeScanBasePath = EncodeScanBasePath2;
			}

			if (!StringKit.isEmpty(UnEncodeScanBasePath2)) {
				UnEncodeScanBasePath = UnEncodeScanBasePath2;
			}

			if (!StringKit.isEmpty(EncodeOutFileName2)) {
				EncodeOutFileName = EncodeOutFileName2;
			}

			if (!StringKit.isEmpty(UnEncodeOutFileName2)) {
				UnEncodeOutFileName = UnEncodeOutFileName2;
			}
			// These calls sit inside the try after props.load, so the output folders are created
			// only if the config file was read.
			FileKit.mkDir(EncodeScanBasePath + File.separator + "output");
			FileKit.mkDir(UnEncodeScanBasePath + File.separator + "output");
		} catch (Exception e) {
			// A missing or unreadable config file is only printed; the object is still built with
			// whatever fields were already set.
			e.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 获取第一个txt文件
	 * 
	 * @return
	 */
	public String GetFirstTxt(String type) {
		// -e and -v both scan the encode folder and -u scans the unencode folder; any other flag,
		// including -h, yields null.
		String path = "";
		if (type.equals("-e")) {
			path = EncodeScanBasePath;
		} else if (type.equals("-u")) {
			path = UnEncodeScanBasePath;
		} else if (type.equals("-v")) {
			path = EncodeScanBasePath;

		} else {
			return null;
		}

		File file = new File(path);
		String refilename = null;
		if (file.isDirectory()) {
			// The first plain file whose name ends in .txt, ignoring case, wins; listFiles gives
			// no fixed order, so with several candidates the choice is not predictable.
			File[] dirFile = file.listFiles();
			for (File f : dirFile) {
				if (!f.isDirectory()) {
					String filename = f.getName();
					if (filename.toLowerCase().endsWith(".txt")) {
						refilename = filename;
						break;
					}
				}
			}
		}
		return refilename;
	}

	/**
	 * 文件类型替换
	 * 
	 * @param fileName
	 * @return
	 */
	private String replaceFile(String fileName, String fileNamePattern) {
		// For example, "data.TXT" with pattern "{filename}out" becomes "dataout.txt"; names
		// without the suffix get ".txt" appended as they are.
		if (fileName.toLowerCase().endsWith(".txt")) {
			fileName = fileName.substring(0,
					fileName.length() - ".txt".length());
		}
		return fileNamePattern.replace("{filename}", fileName) + ".txt";
	}

	/**
	 * 加/解密
	 */
	public String Coder(String filename, String type) {
		// filenamePattern stays "" for -v, which is harmless because that mode returns before any
		// output path is built.
		String scanPath = "";
		String filenamePattern = "";
		if (type.equals("-e")) {
			scanPath = EncodeScanBasePath;
			filenamePattern = EncodeOutFileName;
		} else if (type.equals("-u")) {
			scanPath = UnEncodeScanBasePath;
			filenamePattern = UnEncodeOutFileName;
		} else if (type.equals("-v")) {
			scanPath = EncodeScanBasePath;
		} else {
			return null;
		}

		String restr = "";

		String data = FileKit.readFile(scanPath + File.separator + filename);
		if (!StringKit.isEmpty(data)) {
			// Validation returns the parse report directly and writes no output file.
			if (type.equals("-v")) {
				return coder.validateData(data);
			}
			if (type.equals("-e")) {
				restr = coder.enCodeData(Key, data);
			}

			if (type.equals("-u")) {
				restr = coder.unEnCodeData(Key, data);
			}

			// Output goes to <scanPath>/output/<pattern result>; that folder was created by the
			// constructor.
			String outPutPath = new StringBuilder()
					.append(scanPath)
					.append(File.separator)
					.append("output")
					.append(File.separator)
					.append(replaceFile(filename, filenamePattern))
					.toString();

			// Error codes returned by the coder, such as "-2" for a short key, are written to the
			// file just like real results.
			FileKit.wirteFile(outPutPath, restr);
		} else {
			// An empty or unreadable input file gives the runtime error code, and nothing is
			// written.
			restr = Error.RUNTIME_ERROR;
		}
		return restr;

	}

	private static void hlepStr() {
		System.out.println("# help:=========================================>");
		System.out.println("#\t\t本程序有两个参数 \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t#");
		System.out.println("#\t\t\t参数1（必须） : -u 、-e 、 -h  解密 加密 帮助\t\t\t\t\t\t\t\t#");
		System.out.println("#\t\t\t参数2 （可选）: 加解密的文件名 默认扫描路径下的第一个txt文件\t#");
		System.out.println("===============================================");
	}

	public static void main(String[] args) {

		// With no arguments, help is printed and the process exits with status -1.
		if (args.length < 1) {
			hlepStr();
			System.exit(-1);
		}

		String type = "";
		String filename = "";

		AppMain app = new AppMain();
		if (StringKit.isEmpty(app.getKey())) {
			System.out.println("密钥不能为空");
			System.exit(-1);
		} else {
			// One argument means the mode flag plus auto-selected file; two mean flag plus
			// explicit name; more than two leave both empty, which ends in the not-found message
			// below.
			if (args.length == 1) {
				type = args[0];
				filename = app.GetFirstTxt(type);
			} else if (args.length == 2) {
				type = args[0];
				filename = args[1];
			}
		}

		// Help is reachable only after a non-empty key has been loaded, because the key check
		// above exits first.
		if (type.equals("-h")) {
			hlepStr();
			return;
		} else if (StringKit.isEmpty(filename)) {
			System.out.println("没有找到相关的txt文件");
			System.exit(-1);
		}

		System.out.println(app.Coder(filename, type));

	}
}
