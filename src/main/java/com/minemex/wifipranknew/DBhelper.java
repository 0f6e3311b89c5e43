/*
 * Stores and reads ad entries, each two images plus five text fields, in one SQLite table through
 * a wrapper around SQLiteOpenHelper. Callers must call open() before insertEmpDetails,
 * retriveEmpDetails or Reset, because each of them uses the database handle that open() fills in;
 * close() releases it. Bitmaps go through Utility.getBytes on the way in and Utility.getPhoto on
 * the way out, so the table holds only blobs and strings.
 */
package com.minemex.wifipranknew;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.minemex.wifipranknew.ads.Utility;

import java.util.Vector;

public class DBhelper {

	public static final String EMP_PHOTO = "photo";
	public static final String EMP_NAME = "name";
	public static final String EMP_DESC = "age";
	public static final String EMP_ID = "id";
	public static final String EMP_LINK = "dec";
	public static final String EMP_INSTALL = "bec";
	public static final String EMP_SIZE = "size";
	public static final String EMP_BG = "bg";

	private static final String EMPLOYEES_TABLE = "Employees";
	/**
	 * The name column is unique, so inserting a second entry with an existing name breaks the
	 * constraint; SQLiteDatabase.insert reports this by returning -1, and the first row is kept.
	 * Every other column is not null, so a null field also makes the insert fail.
	 */
	private static final String CREATE_EMPLOYEES_TABLE = "create table "
			+ EMPLOYEES_TABLE + " (" + EMP_ID
			+ " integer primary key autoincrement, " + EMP_PHOTO
			+ " blob not null, " + EMP_NAME + " text not null unique, "
			+ EMP_DESC + " text not null, " + EMP_LINK + " text not null, "
			+ EMP_INSTALL + " text not null, " + EMP_SIZE + " text not null, "
			+ EMP_BG + " blob not null);";

	private static final String DATABASE_NAME = "EmployessDB.db";

	private static final int DATABASE_VERSION = 1;

	private final Context mCtx;
	private SQLiteDatabase mDb;
	private DatabaseHelper mDbHelper;

	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			
			db.execSQL(CREATE_EMPLOYEES_TABLE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Any version change drops the table with all its rows and rebuilds it empty; no data
			// is carried over.
			db.execSQL("DROP TABLE IF EXISTS " + EMPLOYEES_TABLE);
			onCreate(db);
		}
	}

	public void Reset() {
		// Passing the same old and new version still runs onUpgrade's body, so this deletes every
		// stored entry and leaves an empty table; mDb is null until open() has run.
		mDbHelper.onUpgrade(mDb, DATABASE_VERSION, DATABASE_VERSION);
	}

	public DBhelper(Context ctx) {
		this.mCtx = ctx;
		mDbHelper = new DatabaseHelper(mCtx);
	}

	/**
	 * Open the employees database, creating it if needed.
	 * 
	 * @return this (self reference, allowing this to be chained in an
	 *         initialization call)
	 * @throws SQLException
	 *             if the database could be neither opened or created
	 */
	public DBhelper open() throws SQLException {
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		mDbHelper.close();
	}

	/**
	 * Insert a row for the given employee.
	 * 
	 * @param emp
	 *            the employee to store
	 */
	public void insertEmpDetails(Employee emp) {
		ContentValues cv = new ContentValues();
		cv.put(EMP_PHOTO, Utility.getBytes(emp.getBitmap()));
		cv.put(EMP_NAME, emp.getName());
		cv.put(EMP_DESC, emp.getDesc());
		cv.put(EMP_LINK, emp.getLINK());
		cv.put(EMP_INSTALL, emp.getInstall());
		cv.put(EMP_SIZE, emp.getSize());
		cv.put(EMP_BG, Utility.getBytes(emp.getBg1()));
		// insert returns -1 instead of throwing on failures such as a duplicate name, and the
		// result is ignored, so this method gives no sign of whether the row was stored.
		mDb.insert(EMPLOYEES_TABLE, null, cv);
	}

	/**
	 * Return all employees stored in the database
	 * 
	 * @return list of all employees
	 */

	public Vector<Employee> retriveEmpDetails() throws SQLException {
		// Columns are read by name with getColumnIndex below, so their order in this projection
		// does not matter; the distinct flag removes only rows that are identical in all seven
		// columns.
		Cursor mCursor = mDb.query(true, EMPLOYEES_TABLE, new String[] {
				EMP_PHOTO, EMP_NAME, EMP_DESC, EMP_LINK, EMP_INSTALL,EMP_BG,EMP_SIZE }, null,
				null, null, null, null, null);
		Vector<Employee> list = new Vector<Employee>();
		while (mCursor.moveToNext()) {
			byte[] photoEnc = mCursor.getBlob(mCursor.getColumnIndex(EMP_PHOTO));
			byte[] bg_encode= mCursor.getBlob(mCursor.getColumnIndex(EMP_BG));
			String name = (mCursor.getString(mCursor.getColumnIndex(EMP_NAME)));
			String desc = (mCursor.getString(mCursor.getColumnIndex(EMP_DESC)));
			String link = (mCursor.getString(mCursor.getColumnIndex(EMP_LINK)));
			String install = (mCursor.getString(mCursor.getColumnIndex(EMP_INSTALL)));
			String size = (mCursor.getString(mCursor.getColumnIndex(EMP_SIZE)));

			list.add(new Employee(Utility.getPhoto(photoEnc),Utility.getPhoto(bg_encode), name,
					desc, link, install,size));

		}
		mCursor.close();
		return list;
	}
}
