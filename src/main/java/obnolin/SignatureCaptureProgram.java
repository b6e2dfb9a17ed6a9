/*
 * Starts the program by constructing a SignatureDemoFrame; the reference is not kept.
 */
package obnolin;

public class SignatureCaptureProgram
{
  public static void main(String[] args)
  {
    SignatureDemoFrame demo = new SignatureDemoFrame();
  }
}
