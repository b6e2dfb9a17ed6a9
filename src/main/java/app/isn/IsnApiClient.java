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


   private String account = "";
   private String username = "";
   private String password = "";
   private String product = "";
   private String authKey = "";
   private String host = "inspectionsupport.net";
   private boolean useHttps = true;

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

   public boolean login() {
      try {
         JSONObject response = this.fetchJson(
            this.buildUrl(
               "request=login&username=" + URLEncoder.encode(String.valueOf(this.username), "UTF-8") +
               "&password=" + URLEncoder.encode(String.valueOf(this.password), "UTF-8") +
               "&product=" + this.product
            )
         );

         if (0 != response.h("result").compareTo("OK")) {
           return false;
         }
         setAuthKey(response.h("authkey"));
         return true;
      } catch (Exception e) {
         return false;
      }
   }

   public String fetchDisplayName() {
      try {
         JSONObject response = this.fetchJson(this.buildUrl("request=getDisplayName"));

         if (0 != response.h("result").compareTo("OK")) {
           return "";
         }
         return response.h("displayname");
      } catch (Exception e) {
         return "";
      }              
   }

   public String fetchBuild() {
      try {
         JSONObject response = this.fetchJson(this.buildUrl("request=getBuild"));
         if (0 != response.h("result").compareTo("OK")) {
            return "";
         }

         return response.h("build");
      } catch (Exception e) {
         return "";
      }
   }

   public boolean logout() {
      try {
         JSONObject response = this.fetchJson(this.buildUrl("request=logout"));
         if (0 != response.h("result").compareTo("OK")) {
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
   			if (0 != response.h("result").compareTo("OK")) {
   				return inspections;
   			}

   			System.out.println("In Footprints D");
   			JSONArray json = response.e("inspections");

   			if (json.length() > 0) {
   				System.out.println("In Footprints E");
   				inspections = new Inspection[json.length()];
   				DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'k:m:s");
   				int i = 0;
   				for ( i=0;i<json.length();i++) {
   					JSONObject j = json.c(i);
   					System.out.println("In Footprints " + i + ", " + j.toString());
   					Inspection f = new Inspection();
   					System.out.println("Inspection created");
   					try {
   						f.setInspectionDate(formatter.parse(j.h("datetime")));
   						System.out.println("Dte set");
   					}
   					catch (Exception e) {
   						System.out.println("Error getting date");
   					}
   					System.out.println("In Footprints 33");
   					f.setInspectionId(j.d("oid"));
   					System.out.println("In Footprints 34");
   					f.setAddress1(j.h("address1"));
   					f.setAddress2(j.h("address2"));
   					f.setCity(j.h("city"));
   					f.setStateId(j.d("stateid"));
   					f.setStateName(j.h("statename"));
   					f.setStateAbbreviation(j.h("stateabbreviation"));
   					f.setZip(j.h("zip"));
   					String temp = j.h("clientid");
   					System.out.println("In Footprints 35");
   					if (temp != null) {
   						f.setClientId(Integer.parseInt(temp));
   					} else {
   						f.setClientId(0);
   					}
   					System.out.println("ISN Client ID: " + temp);
   					f.setSellersAgentId(j.d("sellersagentid"));
   					f.setBuyersAgentId(j.d("buyersagentid"));
   					f.setCompleted(j.b("completed"));
   					f.setInspectors(j.h("inspectors"));
   					f.setReportNumber(j.h("reportnumber"));
   					f.setTotalFee(j.h("totalfee"));
   					f.setSqft(j.h("sqft"));
   					f.setYearBuilt(j.h("yearbuilt"));
   					
   					System.out.println("A" + f);
   					System.out.println("B" + f.getClientId());
   					inspections[i] = f;
   				}

   			}
   		} catch (Exception e) {
   		}


   		return inspections;
   	}   
   	
	
	public Agent getAgent(int i) {
		System.out.println("getAgent called");
		Agent agent = null;
		Calendar cNow = new GregorianCalendar();
		try {
			JSONObject response = this.fetchJson(this.buildUrl("request=getAgent&aid=" + Integer.toString(i)));
			if (0 == response.h("result").compareTo("OK")) {
				System.out.println("It's ok");
				agent = new Agent();
				JSONObject agentMap = response.f("agent");
				agent.setAgentId(agentMap.d("aid"));
				agent.setLastName(agentMap.h("lastname"));
				agent.setFirstName(agentMap.h("firstname"));
				agent.setDisplayName(agentMap.h("displayname"));
				agent.setEmailAddress(agentMap.h("emailaddress"));
				agent.setUrl(agentMap.h("url"));
				agent.setDisplayName(agentMap.h("displayname"));
				agent.setAddress1(agentMap.h("address1"));
				agent.setAddress2(agentMap.h("address2"));
				agent.setCity(agentMap.h("city"));
				agent.setStateId(agentMap.d("stateid"));
				agent.setStateName(agentMap.h("statename"));
				agent.setStateAbbreviation(agentMap.h("stateabbreviation"));
				agent.setZip(agentMap.h("zip"));
				agent.setBirthdayDay(agentMap.d("birthdayday"));
				agent.setBirthdayMonth(agentMap.d("birthdaymonth"));
				agent.setWorkPhone(agentMap.h("workphone"));
				agent.setHomePhone(agentMap.h("homephone"));
				agent.setWorkFax(agentMap.h("workfax"));
				agent.setHomeFax(agentMap.h("homefax"));
				agent.setLatitude(agentMap.h("latitude"));
				agent.setLongitude(agentMap.h("longitude"));
				agent.setMobilePhone(agentMap.h("mobilephone"));
				agent.setAgencyName(agentMap.h("agencyname"));				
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
	public Client getClient(int i) {
		Calendar cNow = new GregorianCalendar();
		Client client = null;
		try {
			System.out.println("Starting to read response at:" + cNow.get(Calendar.MINUTE) + ":" + cNow.get(Calendar.SECOND) + ":" + cNow.get(Calendar.MILLISECOND));
			JSONObject response = this.fetchJson(this.buildUrl("request=getClient&cid=" + Integer.toString(i)));
			System.out.println("Finished getting response at:" + cNow.get(Calendar.MINUTE) + ":" + cNow.get(Calendar.SECOND) + ":" + cNow.get(Calendar.MILLISECOND));
			if (0 == response.h("result").compareTo("OK")) {
				client = new Client();
				JSONObject clientMap = response.f("client");
				client.setClientId(clientMap.d("cid"));
				client.setLastName(clientMap.h("lastname"));
				client.setFirstName(clientMap.h("firstname"));
				client.setDisplayName(clientMap.h("displayname"));
				client.setEmailAddress(clientMap.h("emailaddress"));
				client.setUrl(clientMap.h("url"));
				client.setDisplayName(clientMap.h("displayname"));
				client.setAddress1(clientMap.h("address1"));
				client.setAddress2(clientMap.h("address2"));
				client.setCity(clientMap.h("city"));
				client.setStateId(clientMap.d("stateid"));
				client.setStateName(clientMap.h("statename"));
				client.setStateAbbreviation(clientMap.h("stateabbreviation"));
				client.setZip(clientMap.h("zip"));
				client.setWorkPhone(clientMap.h("workphone"));
				client.setHomePhone(clientMap.h("homephone"));
				client.setWorkFax(clientMap.h("workfax"));
				client.setHomeFax(clientMap.h("homefax"));
				client.setLatitude(clientMap.h("latitude"));
				client.setLongitude(clientMap.h("longitude"));
				client.setMobilePhone(clientMap.h("mobilephone"));
				
				System.out.println("Finished Getting Client at:" + cNow.get(Calendar.MINUTE) + ":" + cNow.get(Calendar.SECOND) + ":" + cNow.get(Calendar.MILLISECOND));
				return client;
			}

		} catch (Exception e) {
		}
		System.out.println("Null client getting Client time is:" + cNow.get(Calendar.MINUTE) + ":" + cNow.get(Calendar.SECOND));
		return client;		
	}	   
}
