package com.mellaren.sun.mivinex.utility;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the SQLite database bundled in the app's assets to a fixed path in the app's databases
 * folder.
 */
public class DbUtility {
	boolean isExternalBDatabaseNotFound;
	private String DB_PATH = "";
	/**
	 * Context used to open the bundled database from the assets
	 */
	private Context context;
	/**
	 * constructor of DbUtility class for database operation
	 * 
	 * @param context
	 */
	public DbUtility(Context context) {
		this.context = context;
	}

	/**
	 * Copies the bundled database from the assets into the app's databases folder.
	 */
	public void DataTestInsertion()
	{
			// The path is fixed to the package's data directory. Each call overwrites any file
			// already there.
			DB_PATH = "/data/data/com.MivinexLive/databases/mivinex_db.sqlite";
			System.out.println("dbpath====="+DB_PATH);
			try {
				copyDataBase();
			} catch (FileNotFoundException e) {
				isExternalBDatabaseNotFound = true;
			} catch (IOException e) {
				e.printStackTrace();
			}
	}

	/**
	 * Copies the asset database file to DB_PATH
	 * 
	 * @return void
	 */
	private void copyDataBase() throws IOException {
		InputStream mInput = null;
		OutputStream mOutput = null;
		try {
			mInput = context.getAssets().open("mivinex_db.sqlite");
			String outFileName = DB_PATH;
			new File(outFileName).getParentFile().mkdirs();
			mOutput = new FileOutputStream(outFileName);
			byte[] mBuffer = new byte[1024];
			int mLength;
			// read returns -1 at end of stream. The loop also stops on a read of 0 bytes.
			while ((mLength = mInput.read(mBuffer)) > 0) {
				mOutput.write(mBuffer, 0, mLength);
			}
			System.out.println("moutput====" + mOutput.toString());
			mOutput.flush();
		} catch (RuntimeException e) {
			e.printStackTrace();
		} finally {
			if (mOutput != null) {
				mOutput.close();
			}
			if (mInput != null) {
				mInput.close();
			}
		}
	}
}
