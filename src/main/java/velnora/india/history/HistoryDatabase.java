package velnora.india.history;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Works on a prebuilt SQLite file copied from assets. onCreate and onUpgrade are empty because the
 * schema ships with that file.
 */
public final class HistoryDatabase extends SQLiteOpenHelper
{
	private static String databasePath;
	public Context context;
	
	/**
	 * Static field shared by all instances; each openDatabase call closes and replaces it.
	 * databasePath is likewise set by the most recent constructor.
	 */
	static SQLiteDatabase database;
	private final static String databaseName = "history of india.sqlite";
	

	public HistoryDatabase(Context ctx) 
	{
		super(ctx, databaseName, null, 1);
		context = ctx;
		// Must match where getWritableDatabase creates the file, so the asset copy lands on the
		// same path.
		databasePath = ctx.getDatabasePath(databaseName).getParent() + "/";
	}

	
	@Override
	public void onCreate(SQLiteDatabase db)
	{
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
	}
	
	/** Copies the bundled database from the assets on first use. */
	public void checkAndCopyDatabase() throws IOException
	{
		boolean dbExist = checkDB();
		if(dbExist)
		{
	     } 
		else
		{
			// Creating the database first ensures the databases directory exists for the
			// FileOutputStream. It is closed again before the copy overwrites the empty file.
			getWritableDatabase().close();
			copyDatabaseFromAssets();
		}
	}
	
	 private boolean checkDB() 
	 {
		 File file = new File((databasePath + databaseName));
		 return file.exists();
	 }
	 
	 private void copyDatabaseFromAssets() throws IOException 
	 {
	       InputStream inf = context.getAssets().open(databaseName);
	       String outfs = databasePath + databaseName;
	       OutputStream outf = new FileOutputStream(outfs);

	       byte[] buffer = new byte[1024];
	       int length;

	       // Copies in 1 KB chunks until read returns -1.
	       while ((length = inf.read(buffer)) > 0) 
	       {
	          outf.write(buffer, 0, length);
	       }
	       outf.flush();
	       outf.close();
	       inf.close();
	 }
	
	/**
	 * Opens read-write at databasePath, and fails if the file was never copied.
	 */
	public static void openDatabase() throws SQLException 
	{
       String thisDb = databasePath + databaseName;
       if(database != null)
       {
           database.close();
       }
       database = SQLiteDatabase.openDatabase(thisDb, null,SQLiteDatabase.OPEN_READWRITE);
	}
	 
	@Override
	public synchronized void close()
	{
		if(database != null)
		{
			database.close();
		}
		super.close();
	}
	
	
	
	
	
	
	
}
