package obnolin;

final class TestScrollableFlowPanelLauncher
  implements Runnable
{
  /**
   * Creates the scrollable flow panel demo when run.
   */
  public void run()
  {
    new TestScrollableFlowPanel();
  }
}
