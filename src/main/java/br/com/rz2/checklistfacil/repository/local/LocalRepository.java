/*
 * Base for local repositories: it holds one static DatabaseHelper shared by every instance, plus
 * the context each instance uses to rebuild it. getDatabase() lazily creates or replaces the
 * helper when it is missing or its readable database is not open. The static methods open a named
 * database or close the current one. The transaction methods forward to the writable database and
 * follow the Android order: begin, mark successful, then end; ending without marking successful
 * rolls the work back.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

public class LocalRepository {

	private static DatabaseHelper databaseHelper;
	
	private Context context;
	
	public LocalRepository(Context context) {
		this.context = context;
	}
	
	public static synchronized void closeDatabase(){
		// Nulls the shared helper after closing it so the next getDatabase() or
		// getDatabaseHelper() call builds a fresh one.
		if(databaseHelper != null){
			databaseHelper.close();
			databaseHelper = null;
		}
		// The user's Room database on the same file is cleared with it, so the next user's opens his own.
		try {
			br.com.rz2.checklistfacil.repository.room.AppRoomDatabase.clearInstance();
		} catch (java.io.IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Any exception, including a null helper, is printed and turns into an empty string.
	 */
	public static String getActiveDatabaseName(){
		try {
			return databaseHelper.getDatabaseName();			
		}catch (Exception e){
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * Creates the helper for databaseName only when none exists; if one is already open, it is
	 * returned whatever its name.
	 */
	public static DatabaseHelper getDatabaseHelper(String databaseName){
		if(databaseHelper == null){
			initDatabase(databaseName);
		}
		return databaseHelper;
	}
	
	public static void initDatabase(String databaseName){
		databaseHelper = new DatabaseHelper(databaseName);
	}

	private boolean isDatabaseOpen(){
		try {
			// Treats any exception while opening the readable database as closed, so getDatabase()
			// rebuilds the helper instead of failing.
			return databaseHelper != null && databaseHelper.getReadableDatabase() != null && databaseHelper.getReadableDatabase().isOpen();
		} catch (Exception e) {
			return false;
		}
	}

	public void beginTransaction(){
		this.getDatabase().getWritableDatabase().beginTransaction();
	}
	
	public void endTransaction() {
		this.getDatabase().getWritableDatabase().endTransaction();
	}
	
	/**
	 * Synchronized so that concurrent callers do not both build a helper; a helper created here
	 * uses this instance's context rather than a database name.
	 */
	public synchronized DatabaseHelper getDatabase() {
		if(databaseHelper == null || !isDatabaseOpen()) {
			databaseHelper = new DatabaseHelper(context);
		}
		return databaseHelper;
	}
	
	public void setTransactionSuccessful(){
		this.getDatabase().getWritableDatabase().setTransactionSuccessful();
	}
}
