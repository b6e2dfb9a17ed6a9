/*
 * Sends the current property's appliances for a recall check. One form body is built from the
 * saved login, the address fields of the client screen and the appliance rows, and posted to the
 * server in a single request. The answer decides between a success dialog and an error dialog. It
 * runs on the calling thread and blocks it until the whole answer has been read.
 */
package com.solberex;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.swing.JOptionPane;

import obnolin.ClientInfoPanel;
import obnolin.MainFrame;

/**
 * Submit the property's appliances to SolbeRex for a recall check: the SolbeRex login, the property's address
 * and the rows of the SolbeRex page (ApplianceBox.buildQueryString) are posted as form fields to the address of
 * the solberex.url setting; SolbeRex's answer ("OK" or the reason it refused them) is shown to the user.
 *
 */
public class SolbeRexSubmitter {

    public static void submitProperty() {
        // Every value is UTF-8 form encoded, so "Salt Lake" goes out as Salt+Lake, and
        // String.valueOf turns a null login into the text "null" instead of failing in encode. The
        // appliance count is appended first, then the rows' text exactly as buildQueryString
        // returns it, with no separator added here.
        String data = "username=" + URLEncoder.encode(String.valueOf(MainFrame.companyInfo.getSolbeRexUsername()), StandardCharsets.UTF_8)
                + "&password=" + URLEncoder.encode(String.valueOf(MainFrame.companyInfo.getSolbeRexPassword()), StandardCharsets.UTF_8)
                + "&address=" + URLEncoder.encode(ClientInfoPanel.addressField.getText(), StandardCharsets.UTF_8)
                + "&city=" + URLEncoder.encode(ClientInfoPanel.cityField.getText(), StandardCharsets.UTF_8)
                + "&state=" + URLEncoder.encode(String.valueOf(ClientInfoPanel.stateComboBox.getSelectedItem()), StandardCharsets.UTF_8)
                + "&zip=" + URLEncoder.encode(ClientInfoPanel.postalCodeField.getText(), StandardCharsets.UTF_8)
                + "&numAppliances=" + ApplianceBox.countAppliances() + ApplianceBox.buildQueryString();
        try {
            // The solberex.url system property, when set, replaces the built-in address.
            URLConnection connection = new URL(System.getProperty("solberex.url", "http://www.solberex.example/submit")).openConnection();
            // Enabling output makes the request a POST that carries the form body.
            connection.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream(), StandardCharsets.UTF_8);
            wr.write(data);
            wr.close();
            // All lines of the answer are joined with no separator, so only an answer whose first
            // line starts with OK counts as accepted.
            String answer = "";
            BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = rd.readLine()) != null) {
                answer += line;
            }
            rd.close();
            if (answer.startsWith("OK")) {
                JOptionPane.showMessageDialog(null, "Your appliances have been submitted to SolbeRex.\nYou will receive a report on any recalled appliances.", "Submitted To SolbeRex", JOptionPane.INFORMATION_MESSAGE);
            } else {
                // The answer text is shown as the refusal reason.
                JOptionPane.showMessageDialog(null, "SolbeRex did not accept the appliances:\n" + answer, "SolbeRex Error", JOptionPane.ERROR_MESSAGE);
            }
        } catch (Exception e) {
            // Failures to connect, send or read all end here with the same dialog.
            JOptionPane.showMessageDialog(null, "Could not make a connection to SolbeRex.\nPlease make sure you are connected to the Internet.", "SolbeRex Error", JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
        }
    }
}
