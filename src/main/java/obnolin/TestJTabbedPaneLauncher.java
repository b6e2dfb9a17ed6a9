package obnolin;

final class TestJTabbedPaneLauncher
  implements Runnable
{
  /**
   * Opens the tabbed pane demo on whatever thread runs this.
   */
  public void run()
  {
    TestJTabbedPane.showTabbedDemo();
  }
}
