/*
 * Talks to a remote JSON API over HTTP or HTTPS. Each public call builds a request URL from the
 * account, the current auth key and request parameters, reads the whole reply, and maps it to a
 * value or a data object. login stores the key the server returns, and every later URL carries it.
 * Each request method requires the reply's result to be exactly OK and turns a non-OK reply or any
 * exception into false, an empty string or null rather than throwing. Inspection, Agent and Client
 * objects are built by reading named keys from the reply and passing them to setters.
 */
package app.isn;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IsnApiClient {


   /**
    * Becomes the path segment between the host and api.isn in every request URL.
    */
   private String account = "";
   private String username = "";
   private String password = "";
   private String product = "";
   /**
    * Sent as the authkey parameter on every request, login included; a successful login overwrites
    * it with the key from the reply.
    */
   private String authKey = "";
   /**
    * Host and scheme are read from system properties once, when the client is constructed;
    * changing the properties later has no effect on this instance.
    */
   private String host = System.getProperty("isn.host", "inspectionsupport.net");
   /**
    * Boolean.parseBoolean yields true only for the text true in any letter case, so any other
    * value of isn.https switches requests to plain http.
    */
   private boolean useHttps = Boolean.parseBoolean(System.getProperty("isn.https", "true"));

   public void setAccount(String account) {
      this.account = account;
   }

   public void setUsername(String username) {
      this.username = username;
   }

   public void setPassword(String password) {
      this.password = password;
   }

   public void setProduct(String product) {
      this.product = product;
   }

   public void setAuthKey(String authKey) {
      this.authKey = authKey;
   }
   
	/**
	 * Reads the full response body into one string and parses it as a JSON object. readLine drops
	 * line terminators, so lines are joined without newlines, which JSON tolerates between tokens.
	 * An I/O failure is only printed, and parsing the blank or cut-off text that remains throws
	 * JSONException, which every caller catches as a failure.
	 */
	private JSONObject fetchJson(String strUrl) throws JSONException {
    	// Open the URL and return a JSON object
    	String res="";
    	String s ="";
    	try {
    		URL url = new URL(strUrl);
    		URLConnection connection = url.openConnection();
    		BufferedReader in = new BufferedReader(
         		new InputStreamReader(
         		connection.getInputStream()));
    		while ((s =in.readLine()) != null){
    			res = res + s;
    		}
         	in.close();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}         	
		
		JSONObject result ;
		result = new JSONObject( res);
		return result;
   }

   private String buildUrl(String requestString) {
      return "http" + (useHttps ? "s" : "") +
             "://" + host + "/" + account + "/" +
             "api.isn?authkey=" + authKey + "&output=json&" +
             requestString;
   }

   /**
    * Username and password are URL-encoded as UTF-8 before they go into the query; String.valueOf
    * turns a null field into the text null rather than failing.
    */
   public boolean login() {
      try {
         JSONObject response = this.fetchJson(
            this.buildUrl(
               "request=login&username=" + URLEncoder.encode(String.valueOf(this.username), "UTF-8") +
               "&password=" + URLEncoder.encode(String.valueOf(this.password), "UTF-8") +
               "&product=" + this.product
            )
         );

         // compareTo against OK is an exact, case-sensitive match; any other result reports
         // failure and leaves authKey unchanged.
         if (0 != response.getString("result").compareTo("OK")) {
           return false;
         }
         setAuthKey(response.getString("authkey"));
         return true;
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * An empty return means either a failed request or an empty name from the server, and the two
    * cannot be told apart here.
    */
   public String fetchDisplayName() {
      try {
         JSONObject response = this.fetchJson(this.buildUrl("request=getDisplayName"));

         if (0 != response.getString("result").compareTo("OK")) {
           return "";
         }
         return response.getString("displayname");
      } catch (Exception e) {
         return "";
      }              
   }

   public String fetchBuild() {
      try {
         JSONObject response = this.fetchJson(this.buildUrl("request=getBuild"));
         if (0 != response.getString("result").compareTo("OK")) {
            return "";
         }

         return response.getString("build");
      } catch (Exception e) {
         return "";
      }
   }

   /**
    * Only reports the server's answer; authKey is left unchanged on this instance.
    */
   public boolean logout() {
      try {
         JSONObject response = this.fetchJson(this.buildUrl("request=logout"));
         if (0 != response.getString("result").compareTo("OK")) {
            return false;
         }
         return true;
      } catch (Exception e) {
         return false;
      }
   }
   
   
   	public Inspection[] getInspections() {
   		// Fetch the inspection footprints; null when the request fails or none are returned
   		System.out.println("In Footprints A");
   		Inspection inspections[] = null;
   		try {
   			System.out.println("In Footprints B");
   			JSONObject response = this.fetchJson(this.buildUrl("request=getInspectionFootprints"));
   			System.out.println("Raw Dump: " + response);
   			System.out.println("In Footprints C");
   			if (0 != response.getString("result").compareTo("OK")) {
   				return inspections;
   			}

   			System.out.println("In Footprints D");
   			JSONArray json = response.getJSONArray("inspections");

   			if (json.length() > 0) {
   				System.out.println("In Footprints E");
   				// The array is sized to the reply and filled index by index. An exception partway
   				// through, such as a missing key, jumps to the silent outer catch, so the array is
   				// still returned with its later slots left null.
   				inspections = new Inspection[json.length()];
   				// k is the 1-to-24 hour field, and single m and s accept one or two digits, so a
   				// time written 14:5:9 parses as well as 14:05:09.
   				DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'k:m:s");
   				int i = 0;
   				for ( i=0;i<json.length();i++) {
   					JSONObject j = json.getJSONObject(i);
   					System.out.println("In Footprints " + i + ", " + j.toString());
   					Inspection f = new Inspection();
   					System.out.println("Inspection created");
   					// Date parsing has its own catch, so a bad or missing datetime skips only the
   					// date and leaves the construction-time default instead of aborting the whole
   					// list.
   					try {
   						f.setInspectionDate(formatter.parse(j.getString("datetime")));
   						System.out.println("Dte set");
   					}
   					catch (Exception e) {
   						System.out.println("Error getting date");
   					}
   					System.out.println("In Footprints 33");
   					f.setInspectionId(j.getInt("oid"));
   					System.out.println("In Footprints 34");
   					f.setAddress1(j.getString("address1"));
   					f.setAddress2(j.getString("address2"));
   					f.setCity(j.getString("city"));
   					f.setStateId(j.getInt("stateid"));
   					f.setStateName(j.getString("statename"));
   					f.setStateAbbreviation(j.getString("stateabbreviation"));
   					f.setZip(j.getString("zip"));
   					// clientid is read as text and then parsed; non-numeric text throws
   					// NumberFormatException, which ends the loop through the outer catch.
   					String temp = j.getString("clientid");
   					System.out.println("In Footprints 35");
   					if (temp != null) {
   						f.setClientId(Integer.parseInt(temp));
   					} else {
   						f.setClientId(0);
   					}
   					System.out.println("ISN Client ID: " + temp);
   					f.setSellersAgentId(j.getInt("sellersagentid"));
   					f.setBuyersAgentId(j.getInt("buyersagentid"));
   					f.setCompleted(j.getBoolean("completed"));
   					f.setInspectors(j.getString("inspectors"));
   					f.setReportNumber(j.getString("reportnumber"));
   					f.setTotalFee(j.getString("totalfee"));
   					f.setSqft(j.getString("sqft"));
   					f.setYearBuilt(j.getString("yearbuilt"));
   					
   					System.out.println("A" + f);
   					System.out.println("B" + f.getClientId());
   					inspections[i] = f;
   				}

   			}
   		} catch (Exception e) {
   		}


   		return inspections;
   	}   
   	
	
	/**
	 * Requests one agent by id and copies the keys of the agent object into a new Agent. cNow is
	 * captured once at entry, so every logged time is the start of the call, not the time the
	 * reply arrived.
	 */
	public Agent getAgent(int i) {
		System.out.println("getAgent called");
		Agent agent = null;
		Calendar cNow = new GregorianCalendar();
		try {
			JSONObject response = this.fetchJson(this.buildUrl("request=getAgent&aid=" + Integer.toString(i)));
			// Any result other than exactly OK skips the block and returns null. A missing or
			// mistyped key inside throws, prints the stack trace and also yields null, so a partly
			// filled Agent is never returned.
			if (0 == response.getString("result").compareTo("OK")) {
				System.out.println("It's ok");
				agent = new Agent();
				JSONObject agentMap = response.getJSONObject("agent");
				agent.setAgentId(agentMap.getInt("aid"));
				agent.setLastName(agentMap.getString("lastname"));
				agent.setFirstName(agentMap.getString("firstname"));
				agent.setDisplayName(agentMap.getString("displayname"));
				agent.setEmailAddress(agentMap.getString("emailaddress"));
				agent.setUrl(agentMap.getString("url"));
				agent.setDisplayName(agentMap.getString("displayname"));
				agent.setAddress1(agentMap.getString("address1"));
				agent.setAddress2(agentMap.getString("address2"));
				agent.setCity(agentMap.getString("city"));
				agent.setStateId(agentMap.getInt("stateid"));
				agent.setStateName(agentMap.getString("statename"));
				agent.setStateAbbreviation(agentMap.getString("stateabbreviation"));
				agent.setZip(agentMap.getString("zip"));
				agent.setBirthdayDay(agentMap.getInt("birthdayday"));
				agent.setBirthdayMonth(agentMap.getInt("birthdaymonth"));
				agent.setWorkPhone(agentMap.getString("workphone"));
				agent.setHomePhone(agentMap.getString("homephone"));
				agent.setWorkFax(agentMap.getString("workfax"));
				agent.setHomeFax(agentMap.getString("homefax"));
				agent.setLatitude(agentMap.getString("latitude"));
				agent.setLongitude(agentMap.getString("longitude"));
				agent.setMobilePhone(agentMap.getString("mobilephone"));
				agent.setAgencyName(agentMap.getString("agencyname"));				
				System.out.println("Getting Agent at:" + cNow.get(Calendar.MINUTE) + ":" + cNow.get(Calendar.SECOND) + ":" + cNow.get(Calendar.MILLISECOND));
				return agent;
			}

		} catch (Exception e) {
			System.out.println("Exception occured while getting agent");
			e.printStackTrace();
		}
		System.out.println("null agent at:" + cNow.get(Calendar.MINUTE) + ":" + cNow.get(Calendar.SECOND) + ":" + cNow.get(Calendar.MILLISECOND));
		return agent;	
	}	
	/**
	 * Works like getAgent for a client id, but exceptions are swallowed without any output, so the
	 * only sign of a failure is the null result and the closing log line.
	 */
	public Client getClient(int i) {
		Calendar cNow = new GregorianCalendar();
		Client client = null;
		try {
			System.out.println("Starting to read response at:" + cNow.get(Calendar.MINUTE) + ":" + cNow.get(Calendar.SECOND) + ":" + cNow.get(Calendar.MILLISECOND));
			JSONObject response = this.fetchJson(this.buildUrl("request=getClient&cid=" + Integer.toString(i)));
			System.out.println("Finished getting response at:" + cNow.get(Calendar.MINUTE) + ":" + cNow.get(Calendar.SECOND) + ":" + cNow.get(Calendar.MILLISECOND));
			if (0 == response.getString("result").compareTo("OK")) {
				client = new Client();
				JSONObject clientMap = response.getJSONObject("client");
				client.setClientId(clientMap.getInt("cid"));
				client.setLastName(clientMap.getString("lastname"));
				client.setFirstName(clientMap.getString("firstname"));
				client.setDisplayName(clientMap.getString("displayname"));
				client.setEmailAddress(clientMap.getString("emailaddress"));
				client.setUrl(clientMap.getString("url"));
				client.setDisplayName(clientMap.getString("displayname"));
				client.setAddress1(clientMap.getString("address1"));
				client.setAddress2(clientMap.getString("address2"));
				client.setCity(clientMap.getString("city"));
				client.setStateId(clientMap.getInt("stateid"));
				client.setStateName(clientMap.getString("statename"));
				client.setStateAbbreviation(clientMap.getString("stateabbreviation"));
				client.setZip(clientMap.getString("zip"));
				client.setWorkPhone(clientMap.getString("workphone"));
				client.setHomePhone(clientMap.getString("homephone"));
				client.setWorkFax(clientMap.getString("workfax"));
				client.setHomeFax(clientMap.getString("homefax"));
				client.setLatitude(clientMap.getString("latitude"));
				client.setLongitude(clientMap.getString("longitude"));
				client.setMobilePhone(clientMap.getString("mobilephone"));
				
				System.out.println("Finished Getting Client at:" + cNow.get(Calendar.MINUTE) + ":" + cNow.get(Calendar.SECOND) + ":" + cNow.get(Calendar.MILLISECOND));
				return client;
			}

		} catch (Exception e) {
		}
		System.out.println("Null client getting Client time is:" + cNow.get(Calendar.MINUTE) + ":" + cNow.get(Calendar.SECOND));
		return client;		
	}	   
}
