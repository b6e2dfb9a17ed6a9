/*
 * Drives the photo, image-editing, sketch, signature and logo features through the running
 * MainFrame that MainFrameFixture starts once per JVM. Each step first arms the dialogs it expects
 * with later, pressLater or chooseLater, whose background threads wait for a title and then act on
 * the EDT, and only then triggers the button or menu action through click or onEdt. This lets each
 * dialog be answered while onEdt is still waiting for the action to return. Tests share the frame,
 * the static PhotoPagePanel pages and files under Data and Main.tempDirectory, so they use
 * different pages or slots. The photo test clears all photos before and after itself. The
 * remaining helpers build test pictures, collect components, and read back image sizes from a PDF
 * and entry names from a zip.
 */
package obnolin;

import static obnolin.MainFrameFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;

import obnolin.layout.main.EditorPanel;
import obnolin.layout.main.LayoutFileIO;
import obnolin.layout.shapes.Canvas;
import obnolin.layout.shapes.Rectangle;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 14, 15 and 16 of JOBS.md (photos, image editing, sketches, signatures, logo) through the program's dialogs. */
class PhotosSketchSignaturesTest {

    /**
     * Plain-style translation, used to match dialog titles and button texts in whatever program
     * language is current.
     */
    static String t(String key) {
        return Localizer.translate(key, Localizer.STYLE_PLAIN);
    }

    /** A picture, its left and right halves in these colours. */
    static File picture(File dir, String name, int w, int h, Color left, Color right) throws Exception {
        // TYPE_INT_RGB has no alpha channel, so the same picture can be written as either jpg or
        // png.
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(left);
        g.fillRect(0, 0, w / 2, h);
        g.setColor(right);
        // The right half starts at w/2 and is w - w/2 wide, so odd widths leave no gap: for w = 65
        // the halves are 32 and 33 pixels.
        g.fillRect(w / 2, 0, w - w / 2, h);
        File file = new File(dir, name);
        // The format name is the file name's last three characters, so names must end in a
        // three-letter extension such as jpg or png.
        ImageIO.write(image, name.substring(name.length() - 3), file);
        return file;
    }

    static MouseEvent at(Component c, int id, int x, int y) {
        // A MouseEvent at time 0 with no modifiers and a click count of 1; callers hand it
        // straight to listener methods rather than posting it to the event queue.
        return new MouseEvent(c, id, 0, 0, x, y, 1, false);
    }

    /**
     * Works like MainFrameFixture.find but collects every match depth first, so list indices
     * follow the order of the component tree.
     */
    static <T> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(all((Container) child, type));
            }
        }
        return found;
    }

    /** "WxH" of every image in the PDF. */
    static List<String> pdfImages(File pdf) throws Exception {
        // Object numbers start at 1 because entry 0 of a PDF cross-reference table is always the
        // free head. Every stream whose Subtype is Image counts, so an image stored once but drawn
        // twice is listed once.
        PdfReader reader = new PdfReader(pdf.getPath());
        List<String> sizes = new ArrayList<>();
        for (int i = 1; i < reader.getXrefSize(); i++) {
            PdfObject o = reader.getPdfObject(i);
            if (o instanceof PRStream && PdfName.IMAGE.equals(((PRStream) o).get(PdfName.SUBTYPE))) {
                // Width and height come from the image dictionary, so they give the stored pixel
                // size, not the size drawn on the page; each entry reads like "800x400".
                sizes.add(((PRStream) o).get(PdfName.WIDTH) + "x" + ((PRStream) o).get(PdfName.HEIGHT));
            }
        }
        return sizes;
    }

    static List<String> entries(File zip) throws Exception {
        // try-with-resources closes the zip only after the names have been collected into a list.
        try (ZipFile z = new ZipFile(zip)) {
            return z.stream().map(e -> e.getName()).collect(Collectors.toList());
        }
    }

    /** Clicks as the user does, then lets the events its dialogs left (window closed) run. */
    static void click(AbstractButton button) throws Exception {
        // The first call runs the click and everything it does on the EDT; the empty second call
        // is queued behind whatever that left on the queue, so the test asserts only after it has
        // run.
        onEdt(() -> { button.doClick(); return null; });
        onEdt(() -> null);
    }

    static void report(MainFrame frame, File pdf) throws Exception {
        // Print Settings shows only when the template asks for it, so its watcher is armed only
        // then; an unneeded watcher would poll 200 times at 50 ms, ten seconds in all, and
        // complete with null.
        if (MainFrame.templateInfo.getShowPrintOptionsWhenGenerating()) {
            pressLater("Print Settings", "Close");
        }
        chooseLater("Save", pdf);
        // The chooser watcher armed above supplies the PDF path to the Save dialog this call
        // opens.
        onEdt(() -> { frame.printReport(null); return null; });
    }

    @Test
    void editedPhotoAndSketchInSlotsArePackedIntoTheInspectionRestoredAndPrinted(@TempDir File dir) throws Exception {
        MainFrame frame = frame();
        // Clearing asks for confirmation, so the Yes answer is armed first; slots 1 and 2 of page
        // 0 then start empty whatever earlier tests left in them.
        pressLater("Clear All Photos?", "Yes");
        onEdt(() -> { PhotoPagePanel.clearPhotos(true); return null; });
        PhotoPanel2 photo = PhotoPagePanel.getPhotoPagePanel(0).photoSlot1, sketch = PhotoPagePanel.getPhotoPagePanel(0).photoSlot2;

        // a photo added, captioned, turned clockwise (its red left half to the top) and cropped
        chooseLater("Open", picture(dir, "wall.jpg", 64, 48, Color.RED, Color.BLUE));
        // The pending Open chooser picks wall.jpg, 64x48 with a red left half and a blue right
        // half.
        click(photo.addPhotoButton);
        // The caption is checked again after the saved inspection is reopened.
        onEdt(() -> { photo.captionBox.setSelectedItem("Cracked tile"); photo.saveCaption(null); return null; });
        // Rotating clockwise turns the 64x48 picture into 48x64 with the red half on top. The crop
        // dragged from (0,0) to (20,10) should then keep a 20x10 piece of that red top. The
        // assertions check it by size and by the red channel at its centre (10,5).
        later(t("Edit_Image"), d -> {
            ImageEditDialog edit = (ImageEditDialog) d;
            edit.rotateClockwiseButton.doClick();
            edit.cropButton.doClick();
            edit.imageCanvas.mousePressed(at(edit.imageCanvas, MouseEvent.MOUSE_PRESSED, 0, 0));
            edit.imageCanvas.mouseDragged(at(edit.imageCanvas, MouseEvent.MOUSE_DRAGGED, 20, 10));
            edit.imageCanvas.mouseReleased(at(edit.imageCanvas, MouseEvent.MOUSE_RELEASED, 20, 10));
            edit.saveExitButton.doClick();
        });
        click(photo.editButton);
        // The edit is expected to be written back into photo.photoFile itself, so reading that
        // file shows the result.
        BufferedImage edited = ImageIO.read(photo.photoFile);
        assertEquals("20x10", edited.getWidth() + "x" + edited.getHeight());
        assertTrue(new Color(edited.getRGB(10, 5)).getRed() > 200);

        // a sketch in the next slot: a rectangle, made see-through with Apply
        later("New Layout", d -> {
            // The first and third text fields of the dialog receive 20 and 40, so these indices
            // depend on the order of its fields.
            List<JTextField> fields = all(d, JTextField.class);
            fields.get(0).setText("20");
            fields.get(2).setText("40");
            press(d, "OK");
        });
        // Both follow-up prompts are answered in advance: the scaling notice with OK and the grid
        // question with No.
        pressLater("Scaling information", "OK");
        pressLater("Grid On/Off", "No");
        later("SketchPad", d -> {
            EditorPanel editor = find(d, EditorPanel.class, null);
            editor.setCurrentShape(new Rectangle());
            // A rectangle is drawn by click, move and click, with its corners at (100,100) and
            // (300,200).
            editor.mouseClicked(at(editor, MouseEvent.MOUSE_CLICKED, 100, 100));
            editor.mouseMoved(at(editor, MouseEvent.MOUSE_MOVED, 300, 200));
            editor.mouseClicked(at(editor, MouseEvent.MOUSE_CLICKED, 300, 200));
            // In edit mode the click at (200,150), the rectangle's centre, picks it. The first
            // spinner showing 255 is set to 100 and Apply is pressed, and the test then expects
            // the rectangle's colour alpha to be 100.
            editor.setEditMode2(true);
            editor.mouseMoved(at(editor, MouseEvent.MOUSE_MOVED, 200, 150));
            editor.mouseClicked(at(editor, MouseEvent.MOUSE_CLICKED, 200, 150));
            all(d, JSpinner.class).stream().filter(s -> Integer.valueOf(255).equals(s.getValue())).findFirst().get().setValue(100);
            press(d, "Apply");
            editor.mouseClicked(at(editor, MouseEvent.MOUSE_CLICKED, 200, 150));
            all(d, AbstractButton.class).stream().filter(b -> b.getText().contains("Insert Sketch")).findFirst().get().doClick();
        });
        click(sketch.addSketchButton);
        assertTrue(sketch.hlfExists);
        String hlf = sketch.fileNumber + ".hlf";
        // The layout is reloaded from Main.tempDirectory under the slot's file number, so the
        // alpha check is made on the saved .hlf and not on the editor's memory.
        Canvas drawn = new LayoutFileIO(hlf, Main.tempDirectory + "/").loadLayout();
        assertEquals(100, ((Rectangle) drawn.getDrawing().get(0)).getColor().getAlpha());
        // Marked to print at the end of the report, where the 800x400 sketch image is expected in
        // the PDF.
        onEdt(() -> { sketch.printAtEndBox.setSelected(true); return null; });

        File hzf = new File(dir, "photos.hzf");
        chooseLater("Save", hzf);
        // saveInspection's boolean comes back through onEdt; the .hzf is a zip whose entries must
        // include both slot images, the layout and PhotoInfo.xml.
        assertTrue(onEdt(() -> frame.saveInspection(null)));
        assertTrue(entries(hzf).containsAll(List.of(photo.photoFile.getName(), sketch.photoFile.getName(), hlf, "PhotoInfo.xml")));

        chooseLater("Open", hzf);
        // Opening the saved file rebuilds the pages, so page 0 is fetched again instead of reusing
        // photo and sketch.
        onEdt(() -> { frame.openClient(null); return null; });
        PhotoPagePanel reopened = PhotoPagePanel.getPhotoPagePanel(0);
        assertEquals("Cracked tile", reopened.photoSlot1.captionBox.getSelectedItem());
        // A width of 20 shows that the cropped file, not the original 64-pixel-wide picture, went
        // into the archive.
        assertEquals(20, ImageIO.read(reopened.photoSlot1.photoFile).getWidth());
        assertTrue(reopened.photoSlot2.hlfExists);

        File pdf = new File(dir, "photos.pdf");
        report(frame, pdf); // the photo on the cover, the sketch at the end
        // Both sizes must be among the PDF's images; the full list serves as the failure message.
        assertTrue(pdfImages(pdf).containsAll(List.of("20x10", "800x400")), pdfImages(pdf).toString());

        // Cleared again so later tests on this shared frame do not see these photos.
        pressLater("Clear All Photos?", "Yes");
        onEdt(() -> { PhotoPagePanel.clearPhotos(true); return null; });
    }

    @Test
    void cancelledSketchLeavesTheSlotFreeForAnother() throws Exception {
        frame();
        // Slot 3 of page 1 is used by no other test here.
        PhotoPanel2 slot = PhotoPagePanel.getPhotoPagePanel(1).photoSlot3;
        // If cancelling New Layout still leads to a SketchPad window, its watcher disposes of it;
        // otherwise the watcher completes with null after ten seconds.
        later("New Layout", d -> press(d, "Cancel"));
        later("SketchPad", d -> d.dispose());
        click(slot.addSketchButton);
        // A null file and no layout mean the slot can still take another photo or sketch.
        assertNull(slot.photoFile);
        assertFalse(slot.hlfExists);
    }

    @Test
    void cancelledBrightnessAndContrastLeaveThePixelsAsTheyWere(@TempDir File dir) throws Exception {
        frame();
        PhotoPanel2 photo = PhotoPagePanel.getPhotoPagePanel(1).photoSlot1;
        // The left half is mid-range rather than saturated, so a brightness or contrast change
        // left in place would alter its pixels.
        chooseLater("Open", picture(dir, "dim.png", 40, 30, new Color(127, 25, 25), Color.BLUE));
        click(photo.addPhotoButton);
        List<int[]> pixels = new ArrayList<>();
        later(t("Edit_Image"), d -> {
            ImageEditDialog edit = (ImageEditDialog) d;
            // The array is cloned because it belongs to the dialog and may be changed in place;
            // entry 0 is the state before any adjustment.
            pixels.add(edit.pixels.clone());
            for (AbstractButton mode : List.of(edit.brightnessButton, edit.contrastButton)) {
                mode.doClick();
                // The slider moves 8 from wherever it starts, then Cancel must restore the pixels;
                // entries 1 and 2 hold the state after brightness and after contrast.
                edit.slider.setValue(edit.slider.getValue() + 8);
                edit.cancelButton.doClick();
                pixels.add(edit.pixels.clone());
            }
            edit.saveExitButton.doClick();
        });
        click(photo.editButton);
        assertArrayEquals(pixels.get(0), pixels.get(1));
        assertArrayEquals(pixels.get(0), pixels.get(2));
    }

    @Test
    void textFileChosenAsSignatureLeavesTheSavedSignature(@TempDir File dir) throws Exception {
        MainFrame frame = frame();
        File notes = new File(dir, "notes.txt");
        // A text file offered as a signature image, which the dialogs must reject.
        Files.writeString(notes.toPath(), "not a picture");
        // Existing signatures are written first, to Data and to Main.tempDirectory; the test
        // passes only if both still exist after the rejected file.
        File inspector = picture(new File("Data"), "InspectorSignature.png", 240, 36, Color.WHITE, Color.BLACK);
        File client = picture(new File(Main.tempDirectory), "ClientInspectionSignature.png", 240, 36, Color.WHITE, Color.BLACK);
        for (String title : List.of(t("Inspector_Signature_Title"), t("Client_Signature_Title"))) {
            // Inside each signature dialog, the Open chooser and the Invalid File Name message are
            // armed just before the button that opens them is pressed.
            later(title, d -> {
                chooseLater("Open", notes);
                pressLater("Invalid File Name", "OK");
                press(d, t("Add_External_Signature"));
                press(d, "OK");
            });
        }
        // Both dialogs open in one EDT call, one after the other; each watcher answers only its
        // own title.
        onEdt(() -> { frame.showInspectorSignature(null); frame.showClientSignature(null); return null; });
        assertTrue(inspector.exists());
        assertTrue(client.exists());
    }

    @Test
    void signaturesAndLogoAreDrawnOrLoadedKeptWithTheInspectionAndPrinted(@TempDir File dir) throws Exception {
        MainFrame frame = frame();
        // The inspector signature and the logo sit under Data relative to the working directory,
        // and the client signature sits in Main.tempDirectory.
        File inspector = new File("Data/InspectorSignature.png");
        File client = new File(Main.tempDirectory, "ClientInspectionSignature.png");
        File logo = new File("Data/CompanyLogo.png");
        // Deleted first so the checks below can only pass on files this test writes.
        inspector.delete();
        client.delete();

        // A single diagonal stroke from (10,30) to (200,5), which the assertion below looks for on
        // the saved image's middle row.
        later("Signature Capture", d -> {
            SignatureCanvas pad = find(d, SignatureCanvas.class, null);
            pad.mousePressed(at(pad, MouseEvent.MOUSE_PRESSED, 10, 30));
            pad.mouseDragged(at(pad, MouseEvent.MOUSE_DRAGGED, 200, 5));
            press(d, "Save and Exit");
        });
        // Create Signature opens Signature Capture, whose watcher is already waiting.
        later(t("Inspector_Signature_Title"), d -> { press(d, t("Create_Signature")); press(d, "OK"); });
        onEdt(() -> { frame.showInspectorSignature(null); return null; });
        BufferedImage drawn = ImageIO.read(inspector);
        // A blue channel (the low byte) below 128 anywhere on the middle row means a non-white
        // stroke pixel is there; a blank white image would fail.
        assertTrue(IntStream.range(0, drawn.getWidth()).anyMatch(x -> (drawn.getRGB(x, drawn.getHeight() / 2) & 0xff) < 128));

        File loaded = picture(dir, "client.png", 300, 60, Color.WHITE, Color.BLUE);
        later(t("Client_Signature_Title"), d -> { chooseLater("Open", loaded); press(d, t("Add_External_Signature")); press(d, "OK"); });
        onEdt(() -> { frame.showClientSignature(null); return null; });
        // If the 300x60 picture keeps its 5:1 ratio, height is the limiting side: 60 to 36 is a
        // factor of 0.6, giving 180x36, whereas fitting the width (factor 0.8) would give a height
        // of 48.
        assertEquals(36, ImageIO.read(client).getHeight()); // fitted into 240x36

        File chosen = picture(dir, "logo.png", 120, 60, Color.ORANGE, Color.ORANGE);
        later("Add Logo", d -> { chooseLater("Open", chosen); press(d, t("Add_Logo")); press(d, "OK"); });
        onEdt(() -> { frame.addLogo(null); return null; });
        // The stored logo is expected at the chosen picture's 120-pixel width.
        assertEquals(120, ImageIO.read(logo).getWidth());

        File hzf = new File(dir, "signed.hzf");
        chooseLater("Save", hzf);
        assertTrue(onEdt(() -> frame.saveInspection(null)));
        // The client signature must be packed into the .hzf; deleting it from the temp directory
        // and then reopening shows that openClient restores it from the archive.
        assertTrue(entries(hzf).contains(client.getName()));
        client.delete();
        chooseLater("Open", hzf);
        onEdt(() -> { frame.openClient(null); return null; });
        assertTrue(new File(Main.tempDirectory, client.getName()).exists());

        File pdf = new File(dir, "signed.pdf");
        report(frame, pdf);
        // The logo is removed once the report is printed, leaving Data without it.
        logo.delete();
        // The expected signature size is read from the restored file, since those are the
        // dimensions the PDF must contain.
        BufferedImage signed = ImageIO.read(client);
        assertTrue(pdfImages(pdf).containsAll(List.of("120x60", drawn.getWidth() + "x" + drawn.getHeight(),
                signed.getWidth() + "x" + signed.getHeight())), pdfImages(pdf).toString());
    }
}
