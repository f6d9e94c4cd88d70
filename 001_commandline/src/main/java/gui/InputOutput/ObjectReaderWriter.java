/*
 * Saves one object to a file with Java serialization and loads it back, logging most failures
 * through Debug instead of throwing. Only read lets a missing file reach the caller, as
 * FileNotFoundException. createFile makes an empty file when none exists and returns its File
 * either way.
 */
package gui.InputOutput;

import commandline.debuggingCode.Debug;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectReaderWriter {
	/**
	 * If the path cannot be opened, this logs and returns. An IOException while writing is
	 * printed, and the closing "written" message is still logged.
	 */
	public static void write(Object object, String filename)  {
		FileOutputStream fos;
		try {
			fos = new FileOutputStream(filename);
		} catch (FileNotFoundException e1) {
			Debug.print("File " + filename + "not found");
			return;
		}
		ObjectOutputStream oos = null;
		try (fos) {
			oos = new ObjectOutputStream(fos);		
			oos.writeObject(object);
			oos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Debug.print("object written to file");

	}




	/**
	 * Returns null on any IOException, such as a stream that is not serialized data. A
	 * ClassNotFoundException also leaves the result null.
	 */
	public static Object read(String filename) throws FileNotFoundException{
		Object object = null;
		 FileInputStream fis = new FileInputStream(filename);
		ObjectInputStream ois = null;
		try (fis) {
			ois = new ObjectInputStream(fis);
			try {
				object = ois.readObject();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			ois.close();
		} catch (IOException e) {
			System.out.print("I/O-exception");
			Debug.print("object NOT retrieved from file");
			return null;
		}
		Debug.print("restoring configuration from file");
		return object;
	}
	
	public static File createFile(String filename){
		File file = new File(filename);
		try{
			if(file.createNewFile());
			else
				Debug.print("file " + filename + "already existed");
		}catch(IOException e){e.printStackTrace();}
		return file;
	}
}
