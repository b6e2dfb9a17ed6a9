/*
 * Creates two RegistryPair objects, discarding the first, and prints what instanceCount reports.
 */
package obnolin;

public class StaticTest
{
  public static void main( String args[] )
  {
    new RegistryPair();
    RegistryPair rp = new RegistryPair();
    System.out.println( "Size: " + rp.instanceCount() );
  }
}
