package obnolin;

import java.awt.Desktop;
import java.net.URI;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Opens a web page in the user's browser; when no browser can be had, shows the address instead.
 */
public class BrowserLauncher {

	public static void open(String url) {
		try {
			Desktop.getDesktop().browse(new URI(url));
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(Main.frame, new Object[] {"No web browser could be opened. Please visit:", new JTextField(url)},
					"Home Inspector Pro", JOptionPane.INFORMATION_MESSAGE);
		}
	}
}
