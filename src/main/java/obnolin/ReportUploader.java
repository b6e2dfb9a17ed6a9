/*
 * Sends the current inspection report file and its client, agent and login details to a server as
 * one form-encoded HTTP/1.0 POST over a plain socket. uploadReport reads the login from
 * MainFrame.companyInfo and the client and agent values from ClientInfoPanel and AgentBook,
 * keeping several in static fields. It strips percent signs, then appends the file as URL-encoded
 * Base64 read through readFileBytes. It streams the body while advancing the given ProgressPanel,
 * and the server's reply text decides which message that panel shows. The static fields are
 * overwritten on every call and shared by all calls.
 */
package obnolin;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

/**
 * Uploads the report through the reverse proxy servlet.
 */
public class ReportUploader
{

    /**
     * Taken from the client page on each upload; its millisecond time is sent as the inspection
     * date and also used to look up the time-zone offset.
     */
    private static Calendar inspectionDate;
    private static String password; //company password
    private static String username; //company username
    private static String zip;
    private static String state;
    private static String city;
    private static String address;
    private static String clientEmail;
    private static String clientName;
    /**
     * Receives the messages and progress of an upload; set to the panel passed to the latest
     * uploadReport call.
     */
    static ProgressPanel progressListener = null;

    public ReportUploader()
    {
    }

    /**
     * The only method you need to call in this class.
     * 
     * @param file The file to upload.
     * @param sendClient Whether or not to send the client an email with the link to the uploaded report.
     * @param sendAgent Whether or not to send the agent an email with the link to the uploaded report.
     * @param paymentStatus Whether or:<ul><li>0 - Not Set</li><li>1 - Inspection Paid For</li><li>2 - Inspection Not Paid For</li></ul>
     * @return false if the login information is missing, otherwise true
     */
    public static boolean uploadReport(ProgressPanel p, File file, boolean sendClient, boolean sendAgent,
            int paymentStatus)
    {
        username = MainFrame.companyInfo.getUsername();
        password = MainFrame.companyInfo.getPassword();

        inspectionDate = ClientInfoPanel.inspectionDateChooser.getDate();
        // First and last name are joined with one space, so two empty fields give a single space.
        clientName = ClientInfoPanel.clientFirstNameField.getText() + " " + ClientInfoPanel.clientLastNameField.getText();
        clientEmail = ClientInfoPanel.clientEmailField.getText();
        address = ClientInfoPanel.addressField.getText();
        city = ClientInfoPanel.cityField.getText();
        state = (String) ClientInfoPanel.stateComboBox.getSelectedItem();
        zip = ClientInfoPanel.postalCodeField.getText();
        String agentName = "";
        String agentEmail = "";
        String companyName = "";
        // With no agent selected, the three agent values stay empty strings; otherwise all three
        // come from the AgentBook entry at the combo's selected index.
        if (ClientInfoPanel.agentComboBox.getSelectedItem() != null)
        {
            agentName = AgentBook.getInstance().getAgent(ClientInfoPanel.agentComboBox.getSelectedIndex()).getFullName();
            agentEmail = AgentBook.getInstance().getAgent(ClientInfoPanel.agentComboBox.getSelectedIndex()).getEmail();
            companyName = AgentBook.getInstance().getAgent(ClientInfoPanel.agentComboBox.getSelectedIndex()).getCompanyName();
        }
        // A null or empty username or password ends the call with an error dialog and false,
        // before any file is read or connection opened.
        if (username == null || username.equals("") || password == null || password.equals(""))
        {
            JOptionPane.showMessageDialog(null, "You need to enter your username and password into Internet->Login Information menu.", "Invalid Login Info", JOptionPane.ERROR_MESSAGE);
            return false;
        }

        // Percent signs are removed from the names and address parts before encoding; the two
        // email values are not stripped.
        Pattern pattern = Pattern.compile("%");//strip percent signs
        clientName = pattern.matcher(clientName).replaceAll("");
        address = pattern.matcher(address).replaceAll("");
        city = pattern.matcher(city).replaceAll("");
        state = pattern.matcher(state).replaceAll("");
        zip = pattern.matcher(zip).replaceAll("");
        agentName = pattern.matcher(agentName).replaceAll("");
        companyName = pattern.matcher(companyName).replaceAll("");

        try
        {
            progressListener = p;
            progressListener.setMessage("Uploading Report");
            // Construct data
            String data = URLEncoder.encode("username", "UTF-8") + "=" + URLEncoder.encode(username, "UTF-8");
            data += "&" + URLEncoder.encode("password", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");
            // The date is sent as milliseconds since the epoch. The offset is the default time
            // zone's offset in milliseconds at that instant, daylight saving included; a zone five
            // hours behind UTC gives -18000000.
            data += "&" + URLEncoder.encode("inspectionDate", "UTF-8") + "=" + URLEncoder.encode(Long.toString(inspectionDate.getTime().getTime()), "UTF-8");
            data += "&" + URLEncoder.encode("timeZoneOffset", "UTF-8") + "=" + URLEncoder.encode(Long.toString(TimeZone.getDefault().getOffset(inspectionDate.getTime().getTime())), "UTF-8");
            data += "&" + URLEncoder.encode("agentName", "UTF-8") + "=" + URLEncoder.encode(agentName, "UTF-8");
            data += "&" + URLEncoder.encode("agentEmail", "UTF-8") + "=" + URLEncoder.encode(agentEmail, "UTF-8");
            data += "&" + URLEncoder.encode("agentCompanyName", "UTF-8") + "=" + URLEncoder.encode(companyName, "UTF-8");
            data += "&" + URLEncoder.encode("clientName", "UTF-8") + "=" + URLEncoder.encode(clientName, "UTF-8");
            data += "&" + URLEncoder.encode("clientEmail", "UTF-8") + "=" + URLEncoder.encode(clientEmail, "UTF-8");
            data += "&" + URLEncoder.encode("address", "UTF-8") + "=" + URLEncoder.encode(address, "UTF-8");
            data += "&" + URLEncoder.encode("city", "UTF-8") + "=" + URLEncoder.encode(city, "UTF-8");
            data += "&" + URLEncoder.encode("state", "UTF-8") + "=" + URLEncoder.encode(state, "UTF-8");
            data += "&" + URLEncoder.encode("zip", "UTF-8") + "=" + URLEncoder.encode(zip, "UTF-8");
            // The two booleans and the integer status are appended without encoding, since their
            // text (true, false or digits) needs none.
            data += "&" + URLEncoder.encode("sendClientEmail", "UTF-8") + "=" + sendClient;
            data += "&" + URLEncoder.encode("sendRealEstateAgentEmail", "UTF-8") + "=" + sendAgent;
            data += "&" + URLEncoder.encode("paymentStatus", "UTF-8") + "=" + paymentStatus;
            data += "&" + URLEncoder.encode("fileName", "UTF-8") + "=" + URLEncoder.encode(file.getName(), "UTF-8");
            // The file is read here only to log its size, then read again for encoding.
            System.out.println("Size before Base64 encoded: " + readFileBytes(file).length);
            
            // The Base64 text is URL-encoded as well, because standard Base64 uses plus, slash and
            // equals, which form decoding would otherwise misread.
            String pdfBase64File = new String(Base64.encode(readFileBytes(file)));
            System.out.println("Size after Base64 encoded: " + pdfBase64File.length());
            
            String pdfBase64Encoded = URLEncoder.encode(pdfBase64File, "UTF-8");
            System.out.println("Size after URLEncoding the pdfBase64Encoded file: " + pdfBase64Encoded.length());
            
            data += "&" + URLEncoder.encode("pdf", "UTF-8") + "=" + pdfBase64Encoded;
            
            System.out.println("Data size: " + data.length());

            // Host and port can be overridden with the two system properties named here; otherwise
            // the defaults shown are used.
            String url = System.getProperty("reportdesk.host", "www.reportdesk.example");
            int port = Integer.getInteger("reportdesk.port", 8080);

            //sending to ReverseProxy
            InetAddress addr = InetAddress.getByName(url);
            Socket socket = new Socket(addr, port);
            String path = "/ReverseServlet/ReverseServlet";

            // Send the HTTP 1.0 POST request
            BufferedWriter wr = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), "UTF8"));
            wr.write("POST " + path + " HTTP/1.0\r\n");
            // Every character of data comes from URLEncoder, from booleans and digits or from the
            // literal separators. So it is ASCII, and its char count equals its UTF-8 byte count
            // as sent here.
            wr.write("Content-Length: " + data.length() + "\r\n");
            wr.write("Content-Type: application/x-www-form-urlencoded\r\n");
            // The empty line ends the headers; the body follows directly.
            wr.write("\r\n");

            // Progress is measured in characters of the body.
            progressListener.setRange(0, data.length());

            // Write the body in 25 chunks, updating the progress after each one
            int every = data.length() / 25;
            // every is the integer chunk size, and the last of the 25 writes takes the remainder.
            // For a 1010-character body every is 40, so writes 0 to 23 send 40 characters each
            // (960 in all) and the last sends the final 50. With fewer than 25 characters every is
            // 0, and only the last write sends anything.
            int limit = 25;
            int lastVal = 0;            
            String dataOutStr = "";
            for (int i = 0; i < limit; i++)
            {
                if (i < limit - 1)
                { 
                    wr.write(data.substring(i * every, (i + 1) * every));
                    // Flushing before the progress update makes the bar follow what has been
                    // handed to the socket.
                    wr.flush();
                    lastVal += every;
                    progressListener.setProgress(lastVal);
                    // dataOutStr rebuilds what has been sent and is compared with the same prefix
                    // of data only to print a diagnostic line; the result does not change what is
                    // sent.
                    dataOutStr += new String(data.substring(i * every, (i + 1) * every));
                    String dataOrig = data.substring(0, (i +1) * every);
                    if(dataOutStr.trim().equalsIgnoreCase(dataOrig.trim()))
                    {
                        System.out.println(i + " number match " + dataOutStr.length() + ":" + dataOrig.length());
                    }
                    else
                    {
                        System.out.println(i + " number donot match" + dataOutStr.length() + ":" + dataOrig.length());
                    }
                }
                else
                {                   
                    wr.write(data.substring(i * every, data.length()));
                    wr.flush();
                    // The final write ends exactly at data.length(), so progress reaches the top
                    // of the range.
                    lastVal = data.length();
                    progressListener.setProgress(lastVal);
                    dataOutStr += new String(data.substring(i * every, data.length()));
                    String dataOrig = data.substring(0, data.length());
                    if(dataOutStr.equalsIgnoreCase(dataOrig))
                    {
                        System.out.println(i + " number match " + dataOutStr.length() + ":" + dataOrig.length());
                    }
                    else
                    {
                        System.out.println(i + " number donot match" + dataOutStr.length() + ":" + dataOrig.length());
                    }
                }
               
            }
            //Get response
            String serverResponse = "";
            // Under HTTP/1.0 the server closes the connection after its reply, which ends this
            // loop. readLine drops the line breaks, so the whole reply is joined into one string.
            BufferedReader rd = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            String line;
            while ((line = rd.readLine()) != null)
            {
                serverResponse += line;
                System.out.println(line);
            }

            // The reply is matched by substring, headers included. The success text is tested
            // before the credentials text, and any other reply gets the general error message.
            if (serverResponse.contains("Upload Successful"))
            {
                progressListener.setMessage("<html><center>Report uploaded successfully.</center></html>");
            }
            else if (serverResponse.contains("Username/Password incorrect"))
            {
                progressListener.setMessage("<html><center>Username/Password incorrect<br />Please update under Internet Login Information.</center></html>");

            }
            else
            {
                progressListener.setMessage("<html><center>There was an error uploading the report. Please email support@reportdesk.example for help.</center></html>");

            }
            wr.close();
            rd.close();
        }
        catch (Exception e)
        {
            // Any exception in the try, whether from encoding, reading the file, connecting or
            // other I/O, lands here with the connection message, and the method still returns
            // true.
            JOptionPane.showMessageDialog(null, "ReportDesk could not make a connection to http://www.reportdesk.example.\nPlease make sure you are connected to the Internet.\nIf you are still having problems please contact support@reportdesk.example or try the Live Help on the website.");
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Reads a whole file into an array sized from File.length; files longer than Integer.MAX_VALUE
     * bytes give an empty array instead, and an empty file gives an empty array without reading.
     * The loop reads until the array is full or read returns -1. If the file ended early, say 100
     * bytes read of a reported 120, an IOException naming the file is thrown.
     */
    public static byte[] readFileBytes(File file) throws IOException
    {
        InputStream is = new FileInputStream(file);
        long length = file.length();

        if (length > Integer.MAX_VALUE)
        {
            return new byte[0];
        }

        // Create the byte array to hold the data
        byte[] byteArray = new byte[(int) length];

        int offset = 0;
        int numRead = 0;
        while (offset < byteArray.length && (numRead = is.read(byteArray, offset, byteArray.length - offset)) >= 0)
        {
            offset += numRead;
        }

        if (offset < byteArray.length)
        {
            throw new IOException("Could not completely read file " + file.getName());
        }

        is.close();

        return byteArray;
    }
}
