package obnolin;

import java.io.File;
import java.io.IOException;

public class FileOpener {

	// Opens the file with the given path; returns the started process, or null if the OS is not supported.
	public static final Process openFile(String filePath, boolean jsFile)
			throws IOException {
		
		Process execute = null;

		if (isWindows()) {
			// The empty "" is the window title argument of start, so the quoted path is not taken
			// as the title.
			execute = Runtime.getRuntime().exec("cmd /c start \"\" \"" + filePath + "\"");
		} else if (isMac()) {
			execute = Runtime.getRuntime().exec(new String[] {"/usr/bin/open", filePath});

		}

		try {
			// The call waits for the process only when jsFile is set. An interruption is ignored
			// and the process is still returned.
			if (((execute == null )== false) && jsFile) {
				execute.waitFor();
			}
		} catch (InterruptedException e) {
		}

		return execute;
	}

	// Opens the file; returns the started process, or null if the OS is not supported.
	public static final Process openFile(File file, boolean jsFile)
			throws IOException {
		return openFile(file.getAbsolutePath(), jsFile);
	}

	// True if this is MS Windows, false otherwise
	public static boolean isWindows() {
		String os = System.getProperty("os.name").toLowerCase();
		// Substring match on the lowercased name, e.g. "windows 10" contains "windows".
		return os.indexOf("windows") != -1 || os.indexOf("nt") != -1;
	}

	// True if this is Mac OS X, false otherwise
	public static boolean isMac() {
		String os = System.getProperty("os.name").toLowerCase();
		return os.indexOf("mac") != -1;
	}
}
