/*
 * Draws a rectangle in the template's rating color around a PDF table cell, inset on the left and
 * right by the rating spacing.
 */
package obnolin;

import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPCellEvent;

public class RatingBorderCellEvent implements PdfPCellEvent {
    public void cellLayout(PdfPCell cell, Rectangle rect, PdfContentByte[] canvas) {
        float xStart = rect.getLeft() + MainFrame.templateInfo.getRatingSpacing();
        float xEnd = rect.getRight() - MainFrame.templateInfo.getRatingSpacing();
        float yStart = rect.getTop() - 0;
        float yEnd = rect.getBottom() + 0;
        // Index 2 is PdfPTable.LINECANVAS, the layer used for cell lines.
        PdfContentByte pdf = canvas[2];
        pdf.setColorStroke(MainFrame.templateInfo.getRatingColor());
        pdf.rectangle(xStart, yStart, xEnd - xStart, yEnd - yStart);
        pdf.stroke();
        pdf.resetRGBColorStroke();
    }
}
