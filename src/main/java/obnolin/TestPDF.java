/*
 * Renders a saved document into htmlworker.pdf with iText. If Intro.hdf exists, it is read with
 * XMLDecoder as a DocumentData and wrapped in a DocumentPanel2. That panel's PDF table is then
 * added to the open document, which is closed afterwards.
 */
package obnolin;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.html.simpleparser.StyleSheet;
import com.lowagie.text.pdf.PdfWriter;

import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class TestPDF
{
  public static void main( String[] args ) throws DocumentException, FileNotFoundException
  {
    StyleSheet ss = null;
    Document document = new Document();
    ss = new StyleSheet();
    // The writer must be bound to the document before open(), so that content added later is
    // written to htmlworker.pdf.
    PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream("htmlworker.pdf"));
            
    document.open();
    File file = new File( "Intro.hdf" );
            
    if( file.exists() )
    {
      System.out.println( "Opening: " + file );

      DocumentData documentData = new DocumentData();
      DocumentPanel2 documentPanel2;

      try
      {
        XMLDecoder decoder = new XMLDecoder( new BufferedInputStream( new FileInputStream( file ) ) );
        documentData = (DocumentData) decoder.readObject();
        documentPanel2 = new DocumentPanel2( documentData );
        System.out.println( "Document Name is: " + documentData.getDocumentName() );
        document.add(documentPanel2.getPdfTable());
        decoder.close();
      }
      catch (FileNotFoundException fnfe)
      {
        fnfe.printStackTrace();
        System.out.println( file + " not found" );
      }
      catch (Exception e)
      {
        // Catches decoding, cast and add failures; they are printed, and execution still reaches
        // document.close().
        e.printStackTrace();
        System.out.println("An unexpected error occured");
      }
    }
            
    document.close();
  }
}
