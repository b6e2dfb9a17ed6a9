/*
 * Runs the phone sync tab. The Log In, Send and Download buttons each start a new thread that
 * calls login, sendTemplate or downloadInspection. All three reach the server only through
 * transfer, which adds the Basic login header and turns any failure into a null result after
 * updating the labels or showing a dialog. Send and Download stay disabled until a login has
 * listed the server's inspections, so a working login must come first. Progress and outcome go
 * through the shared progress bar and status label.
 */
package com.obnolin.mobilehipplugin.export;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import obnolin.Localizer;
import obnolin.MainFrame;

/**
 * The "Mobile Sync" card: logs in to the sync server with the HIP account, sends the current template to the
 * phone (Template.zip) and brings inspections done on the phone back as .hzf files in ./Client Data.
 * The server address is the setting sync.url.
 */
public class CloudSyncPanel extends JPanel {
	/**
	 * Copied at construction and never changed by this class, so every request uses the login the
	 * panel was built with.
	 */
	String username;
	String password;
	/**
	 * Owner of the connection error dialog shown by transfer.
	 */
	Component parent;
	/**
	 * The sync.url system property, when set, replaces the built-in server address; request paths
	 * such as /inspections are appended to it as they are.
	 */
	String syncUrl = System.getProperty("sync.url", "http://www.reportdesk.example/mobilesync");
	/**
	 * Relative to the working directory; downloadInspection creates it if it is missing.
	 */
	File clientDataDir = new File("./Client Data");

	JLabel loginLabel = new JLabel("Not logged in");
	JLabel statusLabel = new JLabel(" ");
	/**
	 * Holds the inspection names from the last successful login; downloadAction reads the selected
	 * one.
	 */
	DefaultListModel inspections = new DefaultListModel();
	JList inspectionList = new JList(inspections);
	JProgressBar progressBar = new JProgressBar(0, 100);
	JButton loginButton = new JButton("Log In");
	JButton sendTemplateButton = new JButton("Send Template To Phone");
	JButton downloadButton = new JButton("Download Inspection");

	public CloudSyncPanel(String username, String password, Component parent)
	{
		this.username = username;
		this.password = password;
		this.parent = parent;
		setLayout(new BorderLayout());
		JPanel top = new JPanel(new BorderLayout());
		top.add(new JLabel(Localizer.translate("Mobile_Sync_Tip", Localizer.STYLE_CENTERED), JLabel.CENTER), BorderLayout.NORTH);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(loginButton);
		buttons.add(sendTemplateButton);
		buttons.add(downloadButton);
		buttons.add(loginLabel);
		top.add(buttons, BorderLayout.CENTER);
		add(top, BorderLayout.NORTH);
		inspectionList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		add(new JScrollPane(inspectionList), BorderLayout.CENTER);
		JPanel bottom = new JPanel(new BorderLayout());
		progressBar.setStringPainted(true);
		statusLabel.setHorizontalAlignment(JLabel.CENTER);
		bottom.add(progressBar, BorderLayout.NORTH);
		bottom.add(statusLabel, BorderLayout.CENTER);
		add(bottom, BorderLayout.SOUTH);
		// Both stay off until login succeeds and turns them on.
		sendTemplateButton.setEnabled(false);
		downloadButton.setEnabled(false);
		loginButton.addActionListener(new SyncLoginListener(this));
		sendTemplateButton.addActionListener(new SendTemplateListener(this));
		downloadButton.addActionListener(new DownloadInspectionListener(this));
	}

	/**
	 * Sets a value on the given bar's 0 to 100 scale; the calls here use 0, 30, 60 and 100 to mark
	 * the stages.
	 */
	public static void setProgress(JProgressBar progressBar, int value)
	{
		progressBar.setValue(value);
	}

	final void loginAction(ActionEvent e)
	{
		// The network call runs on its own thread, so the button's event handler returns at once.
		new Thread(this::login).start();
	}

	final void sendTemplateAction(ActionEvent e)
	{
		// Read before the thread starts, so the upload uses the template path as it was at the
		// click.
		String templatePath = MainFrame.defaultTemplatePath;
		new Thread(() -> sendTemplate(templatePath)).start();
	}

	final void downloadAction(ActionEvent e)
	{
		String name = (String) inspectionList.getSelectedValue();
		// With nothing selected it reports this and starts no thread.
		if (name == null) {
			statusLabel.setText("Select an inspection to download.");
			return;
		}
		new Thread(() -> downloadInspection(name)).start();
	}

	/** Checks the login and lists the inspections the server holds. */
	boolean login()
	{
		// Checked before any request. Missing or empty credentials end the login with a message
		// and leave the list and buttons as they were.
		if (username == null || username.equals("") || password == null || password.equals("")) {
			statusLabel.setText("You need to enter your username and password into Internet->Login Information menu.");
			return false;
		}
		byte[] list = transfer("GET", "/inspections", null);
		if (list == null)
			return false;
		// The old list is cleared only after a successful fetch, so a failed login keeps the
		// previous names.
		inspections.clear();
		// Each line is trimmed and blank lines are skipped. For example, the answer
		// "a.zip\r\n\r\nb.zip\n" gives two entries, a.zip and b.zip.
		for (String name : new String(list, StandardCharsets.UTF_8).split("\n")) {
			if (name.trim().length() > 0)
				inspections.addElement(name.trim());
		}
		loginLabel.setText(Localizer.translate("Username", Localizer.STYLE_PLAIN) + ": " + username);
		statusLabel.setText(inspections.size() + " inspection(s) on the server.");
		sendTemplateButton.setEnabled(true);
		downloadButton.setEnabled(true);
		return true;
	}

	/** Turns the template (.tpz) into Template.zip for the phone and uploads it. */
	boolean sendTemplate(String templatePath)
	{
		try {
			// A fresh temporary folder for each call keeps this run's unpacked files and
			// Template.zip apart from earlier runs.
			String workingDir = Files.createTempDirectory("MobileSync").toString() + File.separator;
			InspectionArchiver archiver = new InspectionArchiver(templatePath, workingDir);
			setProgress(progressBar, 0);
			// The archiver's three steps run in this order and must leave Template.zip in
			// workingDir, because the upload below reads it from there.
			archiver.unzipSource();
			archiver.writeInspectionJson();
			setProgress(progressBar, 30);
			archiver.createTemplate();
			setProgress(progressBar, 60);
			// A null from transfer means it has already reported the error, so this only returns
			// false and leaves the bar at 60.
			if (transfer("PUT", "/template", Files.readAllBytes(new File(workingDir + "Template.zip").toPath())) == null)
				return false;
			setProgress(progressBar, 100);
			statusLabel.setText("<html><center>Template uploaded successfully.</center></html>");
			return true;
		}
		catch (Exception e) {
			e.printStackTrace();
			statusLabel.setText("<html><center>There was an error sending the template " + templatePath + ".</center></html>");
			return false;
		}
	}

	/** Downloads an inspection done on the phone and saves it as a .hzf in Client Data; null if that failed. */
	File downloadInspection(String name)
	{
		setProgress(progressBar, 0);
		// The name is sent as one path segment. URLEncoder turns a space into +, which is then
		// replaced by %20, so "Main St.zip" is requested as /inspections/Main%20St.zip.
		byte[] zipData = transfer("GET", "/inspections/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"), null);
		if (zipData == null)
			return null;
		setProgress(progressBar, 30);
		clientDataDir.mkdirs();
		// A trailing .zip in any letter case is dropped before .hzf is added: "Main St.ZIP"
		// becomes "Main St.hzf" and "Report" becomes "Report.hzf".
		File outputFile = new File(clientDataDir, name.replaceFirst("(?i)\\.zip$", "") + ".hzf");
		try {
			String workingDir = Files.createTempDirectory("MobileSync").toString() + File.separator;
			// The archiver gets the downloaded bytes, outputFile as its target, its own temporary
			// folder and the bar for progress.
			new InspectionArchiver(outputFile, zipData, workingDir, progressBar).exportInspection();
			statusLabel.setText("<html><center>Inspection saved as " + outputFile.getName() + " in Client Data.<br />Open it with File &gt; " + Localizer.translate("Open_Inspection", Localizer.STYLE_PLAIN) + ".</center></html>");
			return outputFile;
		}
		catch (Exception e) {
			e.printStackTrace();
			statusLabel.setText("<html><center>There was an error converting the inspection " + name + ".</center></html>");
			return null;
		}
	}

	/** Sends one request with the account's login; the answer's bytes, or null (message shown) on failure. */
	byte[] transfer(String method, String path, byte[] body)
	{
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(syncUrl + path).openConnection();
			connection.setRequestMethod(method);
			// Basic authentication sends "username:password", UTF-8 encoded and then Base64
			// encoded, with every request.
			connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8)));
			// Only requests with a body, such as the template PUT, open the output stream; GET
			// requests send none.
			if (body != null) {
				connection.setDoOutput(true);
				OutputStream out = connection.getOutputStream();
				out.write(body);
				out.close();
			}
			// Reading the response code sends the request and waits for the answer.
			int code = connection.getResponseCode();
			// A rejected login is reported in the labels rather than in a dialog and marks the
			// panel as logged out. Buttons that were already enabled stay on.
			if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
				loginLabel.setText("Not logged in");
				statusLabel.setText("<html><center>Username/Password incorrect<br />Please update under Internet Login Information.</center></html>");
				return null;
			}
			// Any other answer that is not 200 becomes an IOException, so it reaches the
			// connection dialog below.
			if (code != HttpURLConnection.HTTP_OK)
				throw new IOException("Server answered " + code + " to " + method + " " + path);
			return connection.getInputStream().readAllBytes();
		}
		catch (IOException e) {
			e.printStackTrace();
			// Blanks the earlier status text before the error dialog is shown.
			statusLabel.setText(" ");
			JOptionPane.showMessageDialog(parent, "Mobile Sync could not make a connection to " + syncUrl + ".\nPlease make sure you are connected to the Internet.\nIf you are still having problems please contact support@reportdesk.example.");
			return null;
		}
	}
}
