/*
 * Starts the application. main opens the native interface and logs the name of an SWT jar chosen
 * from the OS and architecture. It keeps the first argument in startupArg and schedules MainRunner
 * on the event dispatch thread. Finally it runs the native event pump. createAndShowGUI sets the
 * system look and feel, applies Mac menu properties and sets MainFrame.loaded on Mac, and picks a
 * temporary directory name. It then creates the MainFrame, adds a quit handler when loaded is set,
 * and shows the frame maximized.
 */
package obnolin;

import chrriis.dj.nativeswing.swtimpl.NativeInterface;

import com.apple.eawt.Application;

import java.awt.Frame;
import java.util.Calendar;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

/**
 *
 * Purpose:  Initializes the LNF, creates the main frame, and has the main
 * method of the program.
 *
 */
public class Main {

    public static MainFrame frame;
               
    public Main() {
        System.out.println("in Main");
    }

    /**
     * Create the GUI and show it. For thread safety, this method should be
     * invoked from the event dispatch thread.
     */
    static void createAndShowGUI() {
        System.out.println("In createAndShowGUI");

        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Takes the first three characters of the OS name, so "Mac OS X" yields "Mac"; a name
        // shorter than three characters throws.
        String os = System.getProperty("os.name").substring(0, 3);
        System.out.println("->"+os+"<-");

        if (os.equalsIgnoreCase("Mac")) {
            MainFrame.loaded = true;
            System.setProperty("apple.laf.useScreenMenuBar", "true");
            System.setProperty("com.apple.mrj.application.apple.menu.about.name", "Home Inspector Pro");
        }

        // set temp directory
        String tempCount = String.valueOf(Calendar.getInstance().getTimeInMillis());
        // Uses five digits of the millisecond clock, the sixth-last to the second-last; a value
        // ending in 123456 gives Tmp12345.
        tempDirectory = "./Data/Temp/Tmp" + tempCount.substring(tempCount.length() - 6, (tempCount.length() - 1));
        System.out.println("Temporary Directory: " + tempDirectory);

        try {
            frame = new MainFrame();
        } catch (Exception e) {
            System.out.println("Error creating hip");
            e.printStackTrace();
        }
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        if (MainFrame.loaded) {
            // The handler is installed only when MainFrame.loaded is true, which the Mac branch
            // above sets.
            Application.getApplication().setQuitHandler(new AppQuitHandler());
        }
        frame.setExtendedState(Frame.MAXIMIZED_BOTH);
        frame.setVisible(true);

    }
    public static String startupArg = "";
    public static String tempDirectory;

    public static void main(String[] args) {
        NativeInterface.open();
        

        // detect operating system and build the name of the matching SWT jar
        String loc = "";        
        // The name is only logged: 64-bit Windows gives swt_win32_x64.jar, and an unmatched OS
        // gives swt__x86.jar on a 32-bit machine.
        try {
            String jar = "";
            String OS = (System.getProperty("os.name")).toLowerCase();
            String architecture = System.getProperty("os.arch").toLowerCase();

            if (OS.contains("win")) {
                jar = "win32";
            } else if (OS.contains("mac")) {
                jar = "macosx";
            } else if (OS.contains("linux") || OS.contains("nix")) {
                jar = "linux_gtk";
            }
            // Any architecture string containing 64, such as amd64 or aarch64, picks the _x64
            // suffix.
            if (architecture.contains("64")) {
                jar += "_x64";
            } else {
                jar += "_x86";
            }

            jar = "swt_" + jar;
            jar += ".jar";

            System.out.println("Loading: " + jar);
        } catch (Exception e) {
            System.out.println("SWT Jar not loaded correctly");
            e.printStackTrace();
        }

        System.out.println("In main");
        if (args.length > 0) {
            startupArg = args[0];
            System.out.println(startupArg);
        }
        //Schedule a job for the event-dispatching thread:
        //creating and showing this application's GUI.

        MainRunner MainRunner = new MainRunner();

        // The GUI is built later on the event dispatch thread; main continues at once.
        SwingUtilities.invokeLater(MainRunner);

        // Blocks while it dispatches native events, so it must come after the GUI job is
        // scheduled.
        NativeInterface.runEventPump();
    }
}
