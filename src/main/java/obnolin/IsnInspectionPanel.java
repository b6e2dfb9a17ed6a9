/*
 * Logs into the ISN service with the stored company key, username and password, fetches the
 * inspection list, and shows it in a table backed by InspectionTableModel. When the user picks a
 * row, showSelectedDetails copies that inspection and its client into the static fields of
 * ClientInfoPanel. It then merges the buyer's agent into the shared AgentBook, updating a match
 * found by ISN ID or email, or adding a new agent. The inspections array and the service instance
 * are shared with the table model, which reads rows from one and fetches clients through the
 * other.
 */
package obnolin;

import java.awt.BorderLayout;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import app.isn.Agent;
import app.isn.Client;
import app.isn.Inspection;
import app.isn.IsnApiClient;

public class IsnInspectionPanel extends JPanel {

	JTable table;
	TableModel tableModel;
	/**
	 * Holds the rows of the table. A selected row index is used directly as an index into this
	 * array, so the table must not be sorted or filtered apart from it.
	 */
	Inspection[] inspections;

	IsnApiClient isnService;
	/**
	 * Written by InspectionTableModel whenever it renders a client-name cell. showSelectedDetails
	 * does not read it and fetches its own client.
	 */
	Client currentClient;

	public IsnInspectionPanel() {
		isnService = new IsnApiClient();
		Calendar myCalendar = new GregorianCalendar();
		System.out.println("Before logging into ISN time is:"+myCalendar.get(Calendar.MINUTE)+":"+myCalendar.get(Calendar.SECOND));

		// The product, account, username and password must all be set before login() is called.
		// The last three come from the shared company settings in MainFrame.
		isnService.setProduct("HIP");
		isnService.setAccount(MainFrame.companyInfo.getISNCompanyKey());
		isnService.setUsername(MainFrame.companyInfo.getISNUsername());
		isnService.setPassword(MainFrame.companyInfo.getISNPassword());

		// When login fails, only a message dialog is shown. No table, model or layout is built, so
		// the table field stays null.
		if(isnService.login()) {
			System.out.println("Logged In...");
			System.out.println(isnService.fetchDisplayName());
			myCalendar = new GregorianCalendar();
			System.out.println("Finished logging in at ISN time is:"+myCalendar.get(Calendar.MINUTE)+":"+myCalendar.get(Calendar.SECOND));
			// The time is logged before and after each step to measure how long the network calls
			// take.
			inspections = isnService.getInspections();
			myCalendar = new GregorianCalendar();
			System.out.println("Finished getting footprints at:"+myCalendar.get(Calendar.MINUTE)+":"+myCalendar.get(Calendar.SECOND));

			tableModel = new InspectionTableModel(this);

			table = new JTable(tableModel);

			JScrollPane scrollPane = new JScrollPane(table);
			// Column order 0, 1, 2 matches InspectionTableModel: client name, address, date.
			table.getColumnModel().getColumn(0).setPreferredWidth(150);
			table.getColumnModel().getColumn(0).setMaxWidth(150);
			table.getColumnModel().getColumn(1).setPreferredWidth(200);
			table.getColumnModel().getColumn(1).setMaxWidth(200);
			table.getColumnModel().getColumn(2).setMaxWidth(150);
			table.getColumnModel().getColumn(2).setPreferredWidth(150);
			String labelText = "<html><center>Here is a list of all your upcoming inspections and ones where a report has not been marked as completed.</center></html>";
			JLabel label = new JLabel(labelText, JLabel.CENTER);
			setLayout(new BorderLayout());
			add(label, BorderLayout.NORTH);
			add(scrollPane, BorderLayout.CENTER);
			myCalendar = new GregorianCalendar();
			System.out.println("Finished creating table at:"+myCalendar.get(Calendar.MINUTE)+":"+myCalendar.get(Calendar.SECOND));
		} else {
			System.out.println("COULD NOT Login");
			JOptionPane.showMessageDialog(this, "We could not sucessfully connect to the ISN. Please make sure you have entered in the username and password into Internet->ISN Login Information and that you're connected to the Internet", "Error Logging Into ISN", JOptionPane.INFORMATION_MESSAGE);
		}

	}

	/**
	 * JTable returns -1 when nothing is selected.
	 */
	public int getSelectedRow() {
		return table.getSelectedRow();
	}

	/**
	 * Expects a row to be selected. It fetches the client again by its ID rather than reusing the
	 * model's currentClient, and fills the client form from both the client record and the
	 * inspection record.
	 */
	public void showSelectedDetails() {
		int row = getSelectedRow();

		//row is the index into the ISN inspections array.
		Client myClient = isnService.getClient(inspections[row].getClientId());
		if(myClient != null) {
			ClientInfoPanel.clientFirstNameField.setText(myClient.getFirstName());
			ClientInfoPanel.clientLastNameField.setText(myClient.getLastName());
			ClientInfoPanel.addressField.setText(inspections[row].getAddress1());
			ClientInfoPanel.address2Field.setText(inspections[row].getAddress2());
			ClientInfoPanel.cityField.setText(inspections[row].getCity());
			ClientInfoPanel.clientEmailField.setText(myClient.getEmailAddress());
			ClientInfoPanel.stateComboBox.setSelectedItem(inspections[row].getStateAbbreviation());
			ClientInfoPanel.postalCodeField.setText(inspections[row].getZip());
			ClientInfoPanel.homePhoneField.setText(myClient.getHomePhone());
			ClientInfoPanel.homeFaxField.setText(myClient.getHomeFax());
			ClientInfoPanel.sqftField.setText(inspections[row].getSqft());
			ClientInfoPanel.ageField.setText(inspections[row].getYearBuilt());
			ClientInfoPanel.inspectionFeeField.setText(inspections[row].getTotalFee());
			Calendar myCalendar = Calendar.getInstance();
			myCalendar.setTime(inspections[row].getInspectionDate());
			System.out.println("Date: "+myCalendar.toString());
			ClientInfoPanel.inspectionDateChooser.setDate(myCalendar);
			// Builds a 12-hour time. For example, 14:05 gives HOUR 2, MINUTE 5 padded to "05", and
			// AM_PM 1, which yields "2:05 PM". A minute of 10 or more is used as is.
			ClientInfoPanel.inspectionTimeField.setText(myCalendar.get(Calendar.HOUR) + ":" + (myCalendar.get(Calendar.MINUTE)<10 ? "0" + (myCalendar.get(Calendar.MINUTE)) : (myCalendar.get(Calendar.MINUTE))) + " " + (myCalendar.get(Calendar.AM_PM)==0 ? "AM" : "PM"));
		} else {
			System.out.println("Couldn't load client");
		}
		// The agent is handled even when the client could not be loaded, because the two lookups
		// are independent.
		Agent myAgent = isnService.getAgent(inspections[row].getBuyersAgentId());
		if(myAgent != null) {
			System.out.println("Buyer's Agent: " + myAgent.getDisplayName());
			//First try and see if the agent ID exists.
			AgentInfo aboutAgent = AgentBook.agentModel.getAgentById(inspections[row].getBuyersAgentId());
			//If it doesn't exist as an ISN agent ID, then see if their email address matches the one in HIP
			if(aboutAgent == null) {
				// Falls back to matching by email, so an agent entered locally before it had an
				// ISN ID can still be found and linked.
				aboutAgent = AgentBook.agentModel.getAgentByEmail(myAgent.getEmailAddress());
			}

			if(aboutAgent != null) {
				System.out.println("Agent Email Address or ISN ID Matched, Updating Info");
				// ISN values overwrite every listed local field, including the name and email used
				// for matching.
				aboutAgent.setAddress(myAgent.getAddress1());
				aboutAgent.setAddress2(myAgent.getAddress2());
				aboutAgent.setCellPhone(myAgent.getMobilePhone());
				aboutAgent.setCity(myAgent.getCity());
				aboutAgent.setState(myAgent.getStateAbbreviation());
				aboutAgent.setCompanyName(myAgent.getAgencyName());
				System.out.println("Agency Name: " + myAgent.getAgencyName());
				aboutAgent.setFirstName(myAgent.getFirstName());
				aboutAgent.setHomeFax(myAgent.getHomeFax());
				aboutAgent.setHomePhone(myAgent.getHomePhone());
				aboutAgent.setLastName(myAgent.getLastName());
				aboutAgent.setWebsite(myAgent.getUrl());
				aboutAgent.setWorkFax(myAgent.getWorkFax());
				aboutAgent.setWorkPhone(myAgent.getWorkPhone());
				// Storing the ISN ID means the next lookup of this agent succeeds on the faster ID
				// match.
				aboutAgent.setISNAgentID(inspections[row].getBuyersAgentId());
				aboutAgent.setEmail(myAgent.getEmailAddress());

				//refresh the table, so that the inpsection panel agent dropdown is updated.
				AgentBook.refresh();
				// The table model's row index is used directly as the combo box index, so both
				// must list agents in the same order.
				int returnValue = AgentBook.getTableModel().indexOfAgentId(aboutAgent.getISNAgentID());
				if(returnValue >= 0) {
					System.out.println("Agent found at location: "+returnValue);
					ClientInfoPanel.agentComboBox.setSelectedIndex(returnValue);
				} else {
					System.out.println("Agent not found in TableModel");
				}
			} else {
				System.out.println("Agent Didn't Exist, So Adding Them");
				// A new local agent is built from the ISN fields. It is added and refreshed, but
				// it is not selected in the client form's dropdown.
				aboutAgent = new AgentInfo(myAgent.getFirstName(), myAgent.getLastName(), myAgent.getAgencyName(),myAgent.getWorkPhone(),myAgent.getEmailAddress(), myAgent.getMobilePhone(), myAgent.getWorkFax(), myAgent.getHomePhone(), myAgent.getAddress1(), myAgent.getAddress2(), myAgent.getCity(), myAgent.getUrl(), myAgent.getHomeFax(), "", myAgent.getZip(), "");
				aboutAgent.setISNAgentID(inspections[row].getBuyersAgentId());
				AgentBook.agentModel.addAgent(aboutAgent);
				AgentBook.refresh();
			}
		} else {
			System.out.println("No buyer's agent");
		}

	}

	/**
	 * Logs in again and sends the logout only if that login succeeds.
	 */
	public void logout() {
		if(isnService.login()) {
			isnService.logout();
		}
	}

}
