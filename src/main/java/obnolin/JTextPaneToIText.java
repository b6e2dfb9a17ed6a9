/*
 * Builds a Swing panel with a text pane, a Style menu and a Print button, and renders the pane's
 * text onto one PDF page through iText. scale relates screen pixels to PDF points at 72 per inch.
 * printToPdf sizes the component, opens a 612 by 792 point page, and takes a Graphics2D from the
 * page content. It shifts and scales that graphics, paints a white background, the text view
 * clipped to the area inside the insets, and a black border. main only constructs the panel and
 * shows no window.
 */
package obnolin;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.DefaultFontMapper;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.io.FileOutputStream;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class JTextPaneToIText extends JPanel {
   int screenResolution = Toolkit.getDefaultToolkit().getScreenResolution();

   /**
    * At 96 dpi scale is 0.75, so 96 pixels correspond to 72 points.
    */
   float scale = 72f / screenResolution;

   JTextPane textPane = new JTextPane();

   public JTextPaneToIText() {
      textPane.setPreferredSize(new Dimension(500, 500));
      JScrollPane scrollPane = new JScrollPane(textPane);
      JPanel panel = new JPanel();
      JButton printButton = new JButton("Print");
      printButton.addActionListener(new TextPaneActionListener(this));
      
      JMenuBar menuBar = new JMenuBar();
      JMenu styleMenu = new JMenu();
      styleMenu.setText("Style");
      //load and bind styles
      Action action;
      action  = new BoldAction(this);
      action.putValue(Action.NAME, "Bold");
      styleMenu.add(action);
      
      action = new ItalicAction(this);
      action.putValue(Action.NAME, "Italic");
      styleMenu.add(action);
      
      action = new ForegroundColorAction(this);
      action.putValue(Action.NAME, "Color");
      styleMenu.add(action);
      
      action = new FontFormatAction(this);
      action.putValue(Action.NAME, "Format Text");
      styleMenu.add(action);
      
      menuBar.add(styleMenu);
      panel.add(menuBar);
      
      panel.add(printButton);
      setLayout(new BorderLayout());
      add(panel, BorderLayout.NORTH);
      add(scrollPane, BorderLayout.CENTER);
   }

   @SuppressWarnings("deprecation")
public void printToPdf(JTextPane component) {
      try {
         // The root view paints within these bounds, so they are set first; at 96 dpi 554 by 732
         // become 738 by 976 after truncation.
         component.setBounds(0, 0, (int) pixelsToPoints(554), (int) pixelsToPoints(732));
         Document document = new Document();
         FileOutputStream out = new FileOutputStream("c:/test.pdf");
         PdfWriter writer = PdfWriter.getInstance(document, out);
         // 612 by 792 points is 8.5 by 11 inches.
         document.setPageSize(new Rectangle(612, 792));
         document.open();
         PdfContentByte cb = writer.getDirectContent();
         cb.saveState();
         cb.concatCTM(1.0f, 0.0f, 0.0f, 1.0f, 0, 0);
         DefaultFontMapper defaultFontMapper = new DefaultFontMapper();
         defaultFontMapper.insertDirectory("c:/windows/fonts");
         // The drawing surface matches the page size; fonts resolve through the mapper's
         // directory, and images are converted to JPEG at quality 0.95.
         Graphics2D g2 = cb.createGraphics(612, 792, defaultFontMapper, true, 0.95f);
         AffineTransform af = new AffineTransform();
         // Translating before scaling leaves the offset unscaled, about 26.7 points at 96 dpi,
         // while the 738-pixel width shrinks to 553.5 points and fits on the 612-point page.
         af.translate(pixelsToPoints(20), pixelsToPoints(20));
         af.scale(scale, scale);
         g2.transform(af);
         g2.setColor(Color.WHITE);
         g2.fill(component.getBounds());
         java.awt.Rectangle clip = getContentBounds(component);
         // Paints through the UI root view, limited to the content rectangle inside the insets.
         component.getUI().getRootView(component).paint(g2, clip);
         g2.setColor(Color.BLACK);
         g2.draw(component.getBounds());
         g2.dispose();
         cb.restoreState();
         // The document is closed before the stream so the finished PDF is written out before the
         // file closes.
         document.close();
         out.flush();
         out.close();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Divides by scale, so the result is pixelValue times dpi over 72; at 96 dpi 20 becomes about
    * 26.7.
    */
   public float pixelsToPoints(int pixelValue) {
      return pixelValue / scale;
   }

   public static void main(String args[]) {
      new JTextPaneToIText();
   }
   
	protected java.awt.Rectangle getContentBounds(JTextPane component) {   
	   java.awt.Rectangle clip = component.getBounds();
	   // Returns null for an empty or negative size before any inset math.
	   if (clip.width <= 0 || clip.height <= 0) {
	     return null;
	   }
	   // area inside the component's insets, relative to its origin
	   clip.y = 0;
	   clip.x = 0;
	   Insets insets = component.getInsets();
	   clip.x += insets.left;
	   clip.y += insets.top;
	   // For example, bounds of 738 by 976 with 3-pixel insets on every side give a clip at (3, 3)
	   // of 732 by 970.
	   clip.width -= insets.left + insets.right;
	   clip.height -= insets.top + insets.bottom;
	   return clip;
	}
}
