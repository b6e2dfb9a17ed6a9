/*
 * Panel with a progress bar above a message label that starts a report upload once it becomes
 * visible. The constructor stores a file, two flags and an option. componentShown passes these to
 * ReportUploader.uploadReport, with this panel as the first argument. setRange, setProgress and
 * setMessage update the bar and the label.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class ProgressPanel extends JPanel implements ComponentListener {

    private JPanel mainPanel;
    private JProgressBar progressBar;
    private JLabel messageLabel = new JLabel("");
    File file;
    boolean flagOne;
    boolean flagTwo;
    int option = -1;

    public ProgressPanel(File file, boolean flagOne, boolean flagTwo, int option) {
        this.file = file;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.option = option;
        // The panel is hidden while it is built and shown again after the component listener is
        // added, so the change from hidden to visible can reach componentShown.
        setVisible(false);
        setLayout(new BorderLayout());
        mainPanel = new JPanel();

        progressBar = new JProgressBar();
        mainPanel.setName("mainPanel");
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        progressBar.setName("progressBar");
        mainPanel.add(progressBar);
        mainPanel.add(messageLabel);
        add(mainPanel, BorderLayout.CENTER);
        addComponentListener(this);
        progressBar.setStringPainted(true);

        setVisible(true);
        this.revalidate();
        // updateUI reapplies the look-and-feel delegate to the panel after it has been laid out
        // again.
        this.updateUI();
    }

    public void setMessage(String text) {
        messageLabel.setText(text);
        messageLabel.revalidate();
        messageLabel.updateUI();
    }

    public void setRange(int iStart, int iEnd) {
        progressBar.setMinimum(iStart);
        // With string painting on, the bar shows its percentage between these bounds.
        progressBar.setMaximum(iEnd);
        progressBar.setStringPainted(true);
    }

    public void setProgress(int iValue) {
        progressBar.setValue(iValue);
        // Repaint the progress bar only
        Rectangle rcProgress = progressBar.getBounds();
        rcProgress.x = 0;
        rcProgress.y = 0;
        progressBar.paintImmediately(rcProgress);
    }

    public void componentResized(ComponentEvent e) {
        System.out.println("Component has been resized");
    }

    public void componentMoved(ComponentEvent e) {
        System.out.println("Component has been moved");
    }

    public void componentShown(ComponentEvent e) {
        System.out.println("Component is Visible");
        // The upload runs inside this listener, on the event dispatch thread. It runs again each
        // time the panel is shown.
        ReportUploader.uploadReport(this, this.file, flagOne, flagTwo, option);
    }

    public void componentHidden(ComponentEvent e) {
        System.out.println("Component has been hidden");
    }
}
