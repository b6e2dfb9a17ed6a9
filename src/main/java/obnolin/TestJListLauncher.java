package obnolin;

final class TestJListLauncher
  implements Runnable
{
  /**
   * Opens the list demo on whatever thread runs this.
   */
  public void run()
  {
    TestJList.showListDemo();
  }
}
