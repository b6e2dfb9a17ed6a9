/*
 * Runnable that builds and shows the main GUI when run.
 */
package obnolin;

final class MainRunner implements Runnable {
    @Override
    public void run() {
        Main.createAndShowGUI();
    }
}
