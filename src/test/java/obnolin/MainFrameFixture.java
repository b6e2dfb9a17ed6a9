package obnolin;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/** The program started once per JVM as Main does it (under Xvfb, in target/run), and small helpers for its dialogs. */
final class MainFrameFixture {

    static Window licenceDialogOwner;
    static boolean clientCardAtStart;

    /** Starts the program on the EDT, clicks "Use Evaluation" in the evaluation dialog and returns the main window. */
    static synchronized MainFrame frame() throws Exception {
        // Synchronized so the program starts only once per JVM, even when test classes call in
        // from several threads; later calls get the same frame.
        if (Main.frame == null) {
            SwingUtilities.invokeAndWait(Main::createAndShowGUI);
            SwingUtilities.invokeAndWait(() -> clientCardAtStart = ClientInfoPanel.clientFirstNameField.isShowing());
            // Null if the dialog did not show within about 10 s; start-up then goes on without
            // pressing anything.
            JDialog licence = await("ReportDesk");
            if (licence != null) {
                licenceDialogOwner = licence.getOwner();
                SwingUtilities.invokeAndWait(() -> press(licence, Localizer.translate("Use_Evaluation", Localizer.STYLE_PLAIN)));
            }
        }
        return Main.frame;
    }

    /** Runs the call on the EDT, as a menu or toolbar action runs, and returns its result (fails after a minute). */
    static <T> T onEdt(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        // invokeLater plus a timed get, so a modal dialog left open fails the test after 60 s
        // instead of hanging it; an exception from the call arrives wrapped in an
        // ExecutionException.
        SwingUtilities.invokeLater(task);
        return task.get(60, TimeUnit.SECONDS);
    }

    /** In the background: waits for the dialog with this title to show, then acts on it (on the EDT). */
    static CompletableFuture<JDialog> later(String title, Consumer<JDialog> act) {
        CompletableFuture<JDialog> shown = new CompletableFuture<>();
        // The future completes once the action is queued on the EDT, not after it has run, and
        // with null on a timeout.
        new Thread(() -> {
            JDialog dialog = await(title);
            if (dialog != null) {
                SwingUtilities.invokeLater(() -> act.accept(dialog));
            }
            shown.complete(dialog);
        }).start();
        return shown;
    }

    /** In the background: presses the button of the dialog with this title; completes with the dialog or null. */
    static CompletableFuture<JDialog> pressLater(String title, String button) {
        return later(title, d -> press(d, button));
    }

    /** In the background: picks the file in the file chooser with this title ("Open", "Save") and approves it. */
    static CompletableFuture<JDialog> chooseLater(String title, File file) {
        return later(title, d -> {
            JFileChooser chooser = find(d, JFileChooser.class, null);
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    static JDialog await(String title) {
        // Every 50 ms, 200 times: about 10 s.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) {
                    return (JDialog) w;
                }
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return null;
            }
        }
        return null;
    }

    static void press(Container c, String text) {
        find(c, AbstractButton.class, text).doClick();
    }

    /** The first component of the type (with this text, for a button) in c, depth first. */
    static <T> T find(Container c, Class<T> type, String text) {
        for (Component child : c.getComponents()) {
            // text must be null unless type is a button class, because it is read through an
            // AbstractButton cast.
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
