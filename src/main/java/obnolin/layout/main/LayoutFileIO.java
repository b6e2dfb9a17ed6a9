package obnolin.layout.main;

import obnolin.CheckedXMLDecoder;
import obnolin.layout.shapes.Canvas;
import obnolin.layout.shapes.ScalarImage;
import obnolin.layout.shapes.Shapes;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.swing.ImageIcon;

public class LayoutFileIO {
	String fileName = null;
	String directory = null;
	
	public LayoutFileIO(String name,String dir){
		fileName = name;
		directory = dir;
		
		System.out.println("FileIO constructor: "+fileName+", "+directory);
	}
	
	public void saveLayout(Canvas editorCanvas) throws IOException{
		Shapes s;
		
		Shapes image = new ScalarImage();
		
		//This will hold all the temporary files we create, so they can be zipped and deleted
		ArrayList<File> zipList = new ArrayList<File>(); 
		
		int count = 0;
		
		//Go through all of the drawn objects
		for (Iterator e = editorCanvas.getDrawing().iterator(); e.hasNext(); ){
			s = (Shapes)e.next();
			
						
			//If the next shape in the drawing vector is a ScalarImage...
			if (s.getClass() == image.getClass()){
			
				count++; 
				
				//location represents the actual path to the image file
				String location = s.getImage().toString();
				
				//f is a File object that represents "location"
				File f = new File(location);
				
				//Get the filename, without the rest of the path
				String fname = f.getName();
				
				//Cut out the extension, begining with the last occurance of "."
				String type = fname.lastIndexOf(".") < 0 ? "" : fname.substring(fname.lastIndexOf("."),fname.length());
				
				//Grab the temp folder location and add a temp file
				String temp = directory+count+type;
				
				//tf represents the new temp file
				File tf = new File(temp);
				
				//Set the temp file to be removed from the directory when Java closes
				tf.deleteOnExit();
				
				//Copy the contents of f into tf
				copyFile(f,tf);
				
				//Add the temp file (tf) to the list of files that need to be zipped up
				zipList.add(tf);
				
				//Set the image to be saved to the temp file (tf)
				s.setImage(new ImageIcon(temp));
				
				}
			
		}
		
		File file = new File(fileName);
		
		if (!file.isAbsolute()){
			file = new File(directory+fileName);
			file.deleteOnExit();
		}
		
		File layoutFile = new File(directory+"Layout."+"xml");
		layoutFile.deleteOnExit();
		
		FileOutputStream fout = new FileOutputStream(layoutFile);
		
		XMLEncoder e = new XMLEncoder(new BufferedOutputStream(fout));
		
		e.writeObject(editorCanvas);
		e.close();
		fout.close();
		
		zipList.add(layoutFile);
		
		zipFiles(zipList,file);
	}
	
	public Canvas loadLayout() throws IOException{
		
		File inFile = new File(fileName);
		
		if (!inFile.isAbsolute()){
			inFile = new File(directory+fileName);
		}
		
		//An earlier Layout.xml may still be in the temp directory
		//If so, we delete it and make room for the new one
		try{
			
			new File(directory+"Layout."+"xml").delete();
		
		} catch(Exception e){
			
			System.out.println("No existing \".xml\" file present in temp directory");
			
		}
		
		unzipFiles(inFile);
		
		
		XMLDecoder d = null;
		
		try{
			inFile = new File(directory+"Layout."+"xml");
			
			FileInputStream fstream = new FileInputStream(inFile);
			d = new CheckedXMLDecoder(new BufferedInputStream(fstream));
			Shapes s;
			Canvas canvas = (Canvas)d.readObject();
			for (Iterator e = canvas.getDrawing().iterator(); e.hasNext(); ){
				Shapes image = new ScalarImage();
				s = (Shapes)e.next();
				//If the shape is an image
				if (s.getClass() == image.getClass()){
					//Get the file path of the current Image
					String image_path = s.getImage().toString();
					
					//Take the filename from the original image and look for it in the tmp folder
					File f = new File(image_path);
					String parent = f.getName();
					
					image_path = directory+parent;
					
					s.setImage(new ImageIcon(image_path));
				}
			}
			
			d.close();

			fstream.close();
			return canvas;

		} catch(FileNotFoundException e){

			throw new IOException();
		}
		
	}
	
	public void zipFiles(ArrayList<File> lst, File z) throws IOException{
		byte[] buf = new byte[1024];
		
		ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(z));
		
		//Goes through each file in the ArrayList of Files
		for(int i=0; i< lst.size(); i++){
				
				File inFile = (File)lst.get(i);
				
				//If any of the files don't exist, or cannot be accessed...
				if(!inFile.exists()){
					throw  new FileNotFoundException();
				}

				//Create input stream from the current input file
				FileInputStream in = new FileInputStream(inFile);
				
				//Put a new zip entry for the current file
				zout.putNextEntry(new ZipEntry(inFile.getName()));
			
				//For tracking the number of bytes read
				int len;
				while((len=in.read(buf))>0){
					
					//Write the bytes
					zout.write(buf, 0, len);
				}
				
				//Close the zip entry for the current file
				zout.closeEntry();
				in.close();
		}
				
		//Close the entire zip file
		zout.close();
	}
	
public void unzipFiles(File z) throws IOException{
		
		//Size of buffer
		int BUFFER = 2048;
		
		BufferedOutputStream dest = null;
		
		ZipInputStream zin = new ZipInputStream(new FileInputStream(z));
		
		ZipEntry entry;
		
		//Goes through each entry in the zip file
		while ((entry = zin.getNextEntry()) != null) {
			int count;
           	byte data[] = new byte[BUFFER];
           	
           	// Only the entry's file name is used, so entries cannot be written outside the directory
           	File outFile = new File(directory+new File(entry.getName()).getName());
           
           	outFile.deleteOnExit();
           	
           	// Read from entry, write to outFile
           	FileOutputStream fos = new FileOutputStream(outFile);
           	dest = new BufferedOutputStream(fos, BUFFER);
          	while ((count = zin.read(data, 0, BUFFER)) != -1) {
               dest.write(data, 0, count);
          	}
          		          
	    	dest.flush();
          	dest.close();
	    		    
	      }
				
		//Close the entire zip file
		zin.close();
	}
	
	public void copyFile(File in, File dest) throws IOException{
		//Size of buffer
		int BUFFER = 1024;
		
		//Don't write to the destination if it is the same as the src
		if (in.getAbsolutePath().equals(dest.getAbsolutePath())){
			return;
		}
		
		//Create input stream from the input file
		InputStream i = new FileInputStream(in);
		
		//Create an output stream to write to
		OutputStream o = new FileOutputStream(dest);

		//Create a buffer to float bytes through
		byte[] buf = new byte[BUFFER];
		
		//For tracking the number of bytes read
		int len;
		
		while ((len = i.read(buf)) > 0) {
			o.write(buf, 0, len);					
		}
					
		i.close();
		o.close();	    
	}
}
