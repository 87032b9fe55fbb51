/*
 * Copies a bundled SQLite database from the app's assets into the folder the open helper uses, and
 * stamps the copy with the version read from a string resource. createDatabase copies only when no
 * file exists yet, and openDatabase then opens the copy read-only and closes it again. When the
 * helper later finds an older stored version, onUpgrade sets the static needsUpgrade flag for
 * other code to read. onCreate does nothing, and close releases the field connection before the
 * helper's own.
 */
package datenbank;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.kbm.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper
{
	/**
	 * The same file name is used for the asset and for the local copy.
	 */
	private static String databaseName = "Masterapp.sqlite";
	/**
	 * The last connection this class opened itself; both the copy step and openDatabase close it
	 * right away.
	 */
	private SQLiteDatabase database;
	private final Context context;
	String databasePath;
	/**
	 * Static, so every instance and caller sees the value the last onUpgrade call left: 1 or 0.
	 */
	public static int needsUpgrade = 0;
	/** Copies of the asset made so far; an open connection to an earlier copy is then stale. */
	static int copies = 0;
	
	public DatabaseHelper(Context context) 
	{
		// The version is parsed from a string resource, so a non-numeric value throws
		// NumberFormatException here.
		super(context, databaseName, null, Integer.valueOf(context.getString(R.string.database_helper_version)));
		this.context = context;
		
		// The folder where the open helper itself opens the database.
		databasePath = context.getDatabasePath(databaseName).getParent() + "/";
	}
	
	/**
	 * Checks the full path built from databasePath, which is the same path copyDatabaseFromAssets
	 * writes to.
	 */
	private boolean databaseExists() 
	{
		String custompath = databasePath + databaseName;
		File dbFile = context.getDatabasePath(custompath);
		return dbFile.exists();
		
	}

	private void copyDatabaseFromAssets() throws IOException 
	{
		
		// The stream is copied in 1024-byte chunks until read reports no more bytes.
		InputStream externalDbStream = context.getAssets().open(databaseName);
		String outFileName = databasePath + databaseName;
		OutputStream localDbStream = new FileOutputStream(outFileName);
		
		byte[] buffer = new byte[1024];
		
		int bytesRead;
		
		while ((bytesRead = externalDbStream.read(buffer)) > 0) localDbStream.write(buffer, 0, bytesRead);
		
		localDbStream.flush();
		localDbStream.close();
		externalDbStream.close();
		
		// Writing the resource version into the copy makes SQLiteOpenHelper treat the file as
		// current, so it does not call onUpgrade for a fresh copy.
		database = SQLiteDatabase.openDatabase(outFileName, null, SQLiteDatabase.OPEN_READWRITE);
		database.setVersion(Integer.valueOf(context.getString(R.string.database_helper_version)));
		database.close();
		copies++;
	
	}
	
	/**
	 * Call this before the helper opens the database: once the helper has created the file, even
	 * as an empty one, the file exists and the copy is skipped.
	 */
	public void createDatabase() throws IOException
	{		
		if(!databaseExists())
		{
			// An IOException is rethrown as an unchecked Error, so callers see an Error rather
			// than the declared IOException.
			try { copyDatabaseFromAssets(); } catch (IOException e) { throw new Error("Error while copying database"); }
		}
	}

	public void openDatabase() 
	{
			// Opening and closing at once only checks that the copy can be opened; if it cannot,
			// openDatabase throws an SQLiteException.
			database = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READONLY);
			database.close();
	}
	
	@Override
	public synchronized void close() 
	{
		// The helper's own connection is closed first, then super.close closes the one
		// SQLiteOpenHelper manages.
		if(database != null) database.close();
		super.close();
	}
	
	/** The schema comes from the asset copy, so creating the database does nothing here. */
	@Override
	public void onCreate(SQLiteDatabase db)
	{
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		// Compares the stored version with the resource version; for example, stored 3 and
		// resource 4 set needsUpgrade to 1.
		if(oldVersion < Integer.valueOf(context.getString(R.string.database_helper_version))) needsUpgrade = 1;
		else needsUpgrade = 0;
	}
}
