/*
 * Builds a membership request for the home-owners network from the client screen, the current
 * ClientPropertiesPanel, the inspector's saved login and the four values passed in. The add method
 * collects the fields in order into one form-encoded body. A single request then sends the body
 * and blocks the caller until the answer has been read. The answer decides between a success
 * dialog and an error dialog.
 */
package com.zenravik.hon;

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
 * Creates the client's Home Owners Network membership: posts the client (Client Information), the property
 * (ClientPropertiesPanel) and the inspector's HON login as form fields to the address of the hon.url setting,
 * then shows HON's answer: "OK", or the reason it refused the client.
 */
public class HonSubmitter {

    /**
     * The form body built so far, empty until the first add.
     */
    private String data = "";

    public void submit(boolean pool, boolean sprinkler, boolean alarm, String waterSupply) {
        // Uses the panel that is current when submit is called; its fields supply the property and
        // buyer details.
        ClientPropertiesPanel properties = ClientPropertiesPanel.current;
        add("username", MainFrame.companyInfo.getHonUsername());
        add("password", MainFrame.companyInfo.getHonPassword());
        add("firstName", ClientInfoPanel.clientFirstNameField.getText());
        add("lastName", ClientInfoPanel.clientLastNameField.getText());
        add("email", ClientInfoPanel.clientEmailField.getText());
        add("phone", ClientInfoPanel.homePhoneField.getText());
        add("address", ClientInfoPanel.addressField.getText());
        add("city", ClientInfoPanel.cityField.getText());
        add("state", String.valueOf(ClientInfoPanel.stateComboBox.getSelectedItem()));
        add("zip", ClientInfoPanel.postalCodeField.getText());
        // Booleans go out as the text true or false.
        add("pool", String.valueOf(pool));
        add("sprinkler", String.valueOf(sprinkler));
        add("alarm", String.valueOf(alarm));
        add("waterSupply", waterSupply);
        add("bedrooms", properties.bedroomsField.getText());
        add("sellersFirstName", properties.sellersFirstNameField.getText());
        add("sellersLastName", properties.sellersLastNameField.getText());
        add("moveInDate", properties.moveInDateField.getText());
        add("contactTime", properties.contactTimeField.getText());
        add("closingDate", properties.closingDateField.getText());
        add("buyerAddress", properties.buyerAddressField.getText());
        add("buyerCity", properties.buyerCityField.getText());
        add("buyerState", properties.buyerStateField.getText());
        add("buyerPostalCode", properties.buyerPostalCodeField.getText());
        // The insurance rider is sent as true or false from the check box's state.
        add("insuranceRider", String.valueOf(properties.insuranceRiderCheckBox.isSelected()));
        try {
            // The hon.url system property, when set, replaces the built-in address.
            URLConnection connection = new URL(System.getProperty("hon.url", "http://www.homeownersnetwork.com/add-client")).openConnection();
            // Enabling output makes the request a POST that carries the form body.
            connection.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream(), StandardCharsets.UTF_8);
            wr.write(data);
            wr.close();
            // Lines are joined without separators, and only an answer starting with OK counts as
            // accepted. Any other answer is shown to the user as the refusal reason.
            String answer = "";
            BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = rd.readLine()) != null) {
                answer += line;
            }
            rd.close();
            if (answer.startsWith("OK")) {
                JOptionPane.showMessageDialog(null, "Your client has been submitted to HON.\nHON will e-mail your client a welcome to the network.", "Submitted To HON", JOptionPane.INFORMATION_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(null, "HON did not accept the client:\n" + answer, "HON Error", JOptionPane.ERROR_MESSAGE);
            }
        } catch (Exception e) {
            // Failures to connect, send or read all give the same dialog.
            JOptionPane.showMessageDialog(null, "Could not make a connection to HON.\nPlease make sure you are connected to the Internet.", "HON Error", JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
        }
    }

    /**
     * Adds & before every pair after the first and UTF-8 form encodes only the value. For example,
     * adding city "Salt Lake" and then zip "12345" gives "city=Salt+Lake&zip=12345". Names go in
     * unencoded.
     */
    private void add(String name, String value) {
        data += (data.isEmpty() ? "" : "&") + name + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
