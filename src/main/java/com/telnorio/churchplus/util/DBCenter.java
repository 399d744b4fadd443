/*
 * Singleton SQLite helper for the Bible text, with verses in table cniv and the book list in table
 * cniv_book. checkDefaultTable copies the bundled database asset over the app's database file
 * unless cniv already exists, and then closes the progress indicator. The query methods build SQL
 * by concatenation, pass every value through escapeSql, and map rows to bean lists by column
 * position, skipping the id column at index 0. readDatabaseScript runs a SQL script asset one
 * ';'-terminated statement at a time, and the inner AsyncTask does this off the main thread, then
 * shows a finish toast.
 */
package com.telnorio.churchplus.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.BibleBookListBean;
import com.telnorio.churchplus.bean.BibleChapterBean;
import com.telnorio.churchplus.bean.BibleVerseBean;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.DBHelper;
import com.telnorio.churchplus.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class DBCenter extends DBHelper {

	/**
	 * One shared instance. getInstance is synchronized so concurrent first calls cannot create
	 * two.
	 */
	private static DBCenter instance;
	/**
	 * 255 KB, the longest single statement readDatabaseScript can collect in one piece.
	 */
	private static final int BUFFER_SIZE = 1024 * 255;

	private static String CnivTableName = "cniv";
	private static String CnivBookTableName = "cniv_book";

	public DBCenter(Context context) {
		super(context);

	}

	public static synchronized DBCenter getInstance(Context context) {

		if (instance == null) {
			instance = new DBCenter(context);
		}

		return instance;
	}

	// Doubles single quotes so a value can be placed inside a quoted SQL literal
	private static String escapeSql(String value) {
		// Example: O'Brien becomes O''Brien. String.valueOf turns a null value into the text
		// "null".
		return String.valueOf(value).replace("'", "''");
	}


	public void checkDefaultTable() {
		copyDataBase();
		Utils.dismissProgress();
	}


	public boolean isCnivTablEx()
	{
		// sqlite_master lists schema objects, so one returned row means the cniv table exists.
		String searchQuery = "SELECT name FROM sqlite_master WHERE type='table' AND name='" + CnivTableName + "'";
		Cursor cursor = queryAndNoCloseDB(searchQuery);

		if (cursor!=null)
		{
			if(cursor.getCount()>0)
			{
				cursor.close();
				return true;
			}

			cursor.close();
		}

		return false;
	}


	private static final String DATABASE_FILE = "GEN.sql";



	private void copyDataBase() {


		ContextWrapper cw = new ContextWrapper(this.context);
		// Resolves the path of the Const.DB_NAME database, which the asset of the same name
		// overwrites.
		File directory = cw.getDatabasePath(Const.DB_NAME);
		Log.i("Database",
				"New database is being copied to device!");
		byte[] buffer = new byte[1024];
		OutputStream myOutput = null;
		int length;
		// Open your local db as the input stream
		InputStream myInput = null;

		// If cniv is already present, the existing database file is kept and nothing is copied.
		if (isCnivTablEx()) {
			return;
		}

		try {
			myInput =this.context.getAssets().open(Const.DB_NAME);
			// transfer bytes from the inputfile to the
			// outputfile
			myOutput = new FileOutputStream(directory);
			// read returns -1 at end of stream, so the asset is copied in chunks of up to 1 KB.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.close();
			myOutput.flush();
			myInput.close();
			Log.i("Database",
					"New database has been copied to device!");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	void createCnivTable()
	{
		// Column order fixes the indexes the readers use: 1 book, 2 chapter, 3 verse, 4 data, 5
		// extra1, 6 extra2.
		String _Cnivtable = "CREATE TABLE " + CnivTableName + " ( " +
				" id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				" book TEXT NOT NULL, " +
				" chapter INTEGER NOT NULL, " +
				" verse INTEGER NOT NULL, " +
				" data TEXT NOT NULL, " +
				" extra1 INTEGER NOT NULL, " +
				" extra2 INTEGER NOT NULL);";

		String _CnivBooktable = "CREATE TABLE " + CnivBookTableName + " ( " +
				" id  INTEGER PRIMARY KEY AUTOINCREMENT, " +
				" code  TEXT NOT NULL, " +
				" chinese  TEXT NOT NULL, " +
				" english  TEXT NOT NULL, " +
				" description  TEXT NOT NULL, " +
				" maxchapter  INTEGER NOT NULL);";

		executeAndNoCloseDB(_Cnivtable);
		executeAndNoCloseDB(_CnivBooktable);
	}


	public boolean isBibleBookExist(String bookName)
	{
		// COUNT always yields one row, and any count other than "0" means the book has verses.
		String _ClientSql = "SELECT COUNT(book) FROM "+CnivTableName+ " WHERE book = '"+escapeSql(bookName)+"';";


		Cursor cursor = query(_ClientSql);

		if (cursor!=null)
		{
			String count = "0";

			while (cursor.moveToNext())
			{
				count = cursor.getString(0);
			}

			if(!count.equals("0"))
				return true;
		}

		return false;
	}

	public int getBibleBookChapterCount(String _BookNam)
	{
		// Returns the number of distinct chapter values for the book, which is 0 when it has no
		// rows.
		String _chapterQuery = "SELECT COUNT(DISTINCT chapter) " +
				"FROM "+CnivTableName+
				" WHERE book = '"+ escapeSql(_BookNam)+"' ";

		Cursor cursor = query(_chapterQuery);

		if (cursor != null && cursor.moveToNext())
		{
			return cursor.getInt(0);
		}

		return 0;
	}

	public ArrayList<BibleChapterBean> getBibleBookChapterInfo(String _BookNam)
	{
		String _chapterQuery = "SELECT * " +
				"FROM "+CnivTableName+
				" where book = '"+ escapeSql(_BookNam)+"' AND verse = 1";

		Cursor cursor = query(_chapterQuery);
		ArrayList<BibleChapterBean> laoList = new ArrayList<BibleChapterBean>();

		if (cursor.getCount() > 0)
		{
			while (cursor.moveToNext())
			{
				// select * from cniv;
				BibleChapterBean bibleChapter = new BibleChapterBean();

				bibleChapter.book = cursor.getString(1);
				bibleChapter.chapter = cursor.getString(2);
				bibleChapter.verse = cursor.getString(3);
				bibleChapter.data = cursor.getString(4);
				bibleChapter.extra1 = cursor.getString(5);
				bibleChapter.extra2 = cursor.getString(6);

				laoList.add(bibleChapter);
			}
		}

		return laoList;
	}

	public ArrayList<BibleVerseBean> getBibleVerseInfo(String book, String Chapter)
	{
		String _verseQuery = "SELECT * " +
				"FROM "+CnivTableName+
				" WHERE book = '"+ escapeSql(book)+"' AND chapter = '"+escapeSql(Chapter)+"'";

		Cursor cursor = query(_verseQuery);

		ArrayList<BibleVerseBean> laoList = new ArrayList<BibleVerseBean>();

		if (cursor.getCount() > 0)
		{
			while (cursor.moveToNext())
			{
				// select * from cniv;
				BibleVerseBean bibleVerse = new BibleVerseBean();

				bibleVerse.book = cursor.getString(1);
				bibleVerse.chapter = cursor.getString(2);
				bibleVerse.verse = cursor.getString(3);
				bibleVerse.data = cursor.getString(4);
				bibleVerse.extra1= cursor.getString(5);
				bibleVerse.extra2= cursor.getString(6);
				// Fields the table does not hold get defaults: no color, an empty compare list
				// "[]", not selected, and not a user verse.
				bibleVerse.color= "";
				bibleVerse.compare_data= "[]";
				bibleVerse.isSelected = false;
				bibleVerse.is_user_verse = "0";

				laoList.add(bibleVerse);
			}
		}

		return laoList;
	}

	public ArrayList<BibleBookListBean> getBibleTitleInfo()
	{

		String sql = "SELECT * FROM "+CnivBookTableName;

		Cursor cursor = query(sql);

		ArrayList<BibleBookListBean> laoList = new ArrayList<BibleBookListBean>();


		if(cursor != null)
		{
			while (cursor.moveToNext())
			{
				// select * from cniv;
				BibleBookListBean bibleTitle = new BibleBookListBean();

				// Indexes follow the cniv_book layout: 1 code, 2 chinese, 3 english, 4
				// description, 5 maxchapter.
				bibleTitle.code = cursor.getString(1);
				bibleTitle.chinese = cursor.getString(2);
				bibleTitle.english = cursor.getString(3);
				bibleTitle.description = cursor.getString(4);
				bibleTitle.maxchapter= cursor.getString(5);
				laoList.add(bibleTitle);
			}
		}

		return laoList;
	}


	public int getBookSequenseID(String bookshortName)
	{
		// Looks up the row id for a book code, returning 0 and printing "Err" when no row matches.
		String sql = "SELECT id FROM "+CnivBookTableName +" WHERE code = '"+ escapeSql(bookshortName)+"' ";

		Cursor cursor = query(sql);

		if(cursor != null && cursor.moveToNext())
		{
			cursor.getInt(0);

			return cursor.getInt(0);
		}

		Utils.print("Err");

		return 0;
	}

	public int getBookMaxChapterNum(String _bookName)
	{
		// Counts the distinct chapters in cniv rather than reading cniv_book.maxchapter.
		String sql = "SELECT COUNT( DISTINCT chapter)"+ " FROM "+CnivTableName + " WHERE book = '"+ escapeSql(_bookName)+"' ";

		Cursor cursor = query(sql);
		if(cursor != null && cursor.moveToNext())
		{
			cursor.getInt(0);

			return cursor.getInt(0);
		}

		Utils.print("Err");

		return 0;
	}


	/**
	 * Executes the SQL script asset statement by statement; each statement
	 * ends with ';'.
	 *
	 * @param database the database to run the statements on
	 * @throws IOException if an underlying data error occurs
	 */
	private void readDatabaseScript(SQLiteDatabase database) throws IOException,SQLException{

		int iReadCount;
		byte[] btBuf = new byte[BUFFER_SIZE];

		InputStream myInput = this.context.getAssets().open(DATABASE_FILE);

		// Reads one byte at a time; each pass of the outer loop begins a statement with its first
		// byte already read.
		while((iReadCount=myInput.read()) != -1){

			int iCount=0;
			// Zeroing the buffer keeps bytes from a longer earlier statement from trailing into
			// this one.
			Arrays.fill(btBuf,(byte)0);

			// Collects bytes until a ';' (kept in the buffer), a full buffer, or end of stream.
			while (iReadCount !=-1 && iCount!=BUFFER_SIZE){

				btBuf[iCount++]=(byte)iReadCount;
				if (iReadCount==';')
					break;

				iReadCount=myInput.read();

			}

			// A statement runs only if the stream had not ended, so text after the last ';' is not
			// executed.
			if(iReadCount!=-1) {

				String strLine = new String(btBuf);

				database.execSQL(strLine);

			}
		}

	}


	/**
	 * Runs readDatabaseScript on a background thread against the writable database. onPostExecute
	 * then runs on the main thread, showing the Bible_update_finish toast and closing the progress
	 * indicator.
	 */
	private class ReadDatabaseScript extends AsyncTask<String, Integer, String>{

		private int iBufSize;
		String strFileNam;

		public ReadDatabaseScript(String _FileNam, int iBufSize){

			strFileNam = _FileNam;
			this.iBufSize = iBufSize;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		protected String doInBackground(String... Strings){

			try{

				readDatabaseScript(DBCenter.this.getWritableDatabase());
			}
			catch(IOException e){
				// The IOException is logged and the task still finishes normally, so the toast
				// appears either way.
				e.printStackTrace();
				Utils.print("doInBackground:"+e.toString());
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			Utils.toastMessage(DBCenter.this.context,DBCenter.this.context.getResources().getString(R.string.Bible_update_finish),false);
			Utils.dismissProgress();

		}

	}

	
}
