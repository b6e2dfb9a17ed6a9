/*
 * Runs a command-line IsnApiClient session. It sets product, account and login values, prints the
 * server build, and logs in. It then lists each returned inspection with its address, client and
 * both agents, and logs out. Each lookup result is null-checked, and a "No ..." line is printed in
 * its place when null. Logout happens only inside the logged-in branch.
 */
package obnolin;

import app.isn.Agent;
import app.isn.Client;
import app.isn.Inspection;
import app.isn.IsnApiClient;

public class TestISN
{
  public static void main( String[] args )
  {
    IsnApiClient isnapiclient = new IsnApiClient();
    isnapiclient.setProduct("SG9tZSBJbnNwZWN0b3IgUHJv");
    isnapiclient.setAccount("vendor");
    isnapiclient.setUsername("hip");
    isnapiclient.setPassword("password");
    
    // Called before login(), ahead of any session.
    System.out.println( "Build Number: " + isnapiclient.fetchBuild() );
    
    if( isnapiclient.login() )
    {
      System.out.println( "Logged In..." );
      System.out.println( isnapiclient.fetchDisplayName() );
      
      Inspection[] inspections = isnapiclient.getInspections();
      
      // A null array is reported as "no new inspections". An empty array just skips the loop, so
      // nothing is printed per item.
      if( inspections != null )
      {
        System.out.println( "have inspections" );
      
        for( int x = 0; x < inspections.length; x++ )
        {
          System.out.println( "Inspection #: " + inspections[x].getInspectionId() + " on " + inspections[x].getInspectionDate().toString() );
          System.out.println( "Address: " + inspections[x].getAddress1() + ", " + inspections[x].getCity() + " " + inspections[x].getZip() );
          
          // Each inspection triggers three separate lookups by id: the client, then the buyer's
          // agent, then the seller's agent. Nothing is cached across iterations.
          Client client      = isnapiclient.getClient( inspections[x].getClientId() );
          if( client != null )
          {
            System.out.println( "Client: " + client.getDisplayName() );
          }
          else
          {
            System.out.println( "No client" );
          }
          
          Agent buyersagent  = isnapiclient.getAgent( inspections[x].getBuyersAgentId() );
          if( buyersagent != null )
          {
            System.out.println( "Buyer's Agent: " + buyersagent.getDisplayName() );
          }
          else
          {
            System.out.println( "No buyer's agent" );
          }
          
          Agent sellersagent = isnapiclient.getAgent( inspections[x].getSellersAgentId() );
          if( sellersagent != null )
          {
            System.out.println( "Seller's Agent: " + sellersagent.getDisplayName() );
          }
          else
          {
            System.out.println( "No seller's agent" );
          }
        }
      }
      else
      {
        System.out.println( "do not have any new inspections" );
      }
      
      if( isnapiclient.logout() )
      {
        System.out.println( "Logged Out!" );
      }
    }
    else
    {
    System.out.println( "COULD NOT Login" );
    }
  }
}
