package com.PelraTra.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.PelraTra.utils.Authors;
import com.PelraTra.utils.Quiz;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Absite_Databasehelper extends SQLiteOpenHelper{

//The folder the host gives this application's databases, set from the context.
private String DB_PATH;
private static final String DB_NAME = "PelraTra.sqlite";
private SQLiteDatabase myDataBase;
private final Context myContext;

/**
* Constructor
* Takes and keeps a reference to the passed context in order to access to the application assets and resources.
**/
public Absite_Databasehelper(Context context) 
{
// The schema and data come from the copied asset, which is why onCreate and onUpgrade do nothing.
super(context, DB_NAME, null, 1);
this.myContext = context;
DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
}  

/**
* Creates a empty database on the system and rewrites it with your own database.
**/
public void createDatabase() throws IOException
{
// An existing file is never replaced, so a changed asset reaches only installs that have no
// database yet.
boolean dbExist = checkDataBase();
if(dbExist){
//do nothing - database already exist
}else{
//By calling this method, an empty database will be created into the default system path of your application
//so we are going to be able to overwrite that database with our database.
this.getReadableDatabase();
try {
// The helper's own connection is closed before the file under it is overwritten by the asset copy.
this.close();
copyDataBase();
} catch (IOException e) {
throw new Error("Error copying database");
}
}
}

/**
* Check if the database already exists to avoid re-copying the file each time you open the application.
* @return true if it exists, false if it doesn't
**/
private boolean checkDataBase(){
SQLiteDatabase checkDB = null;
try{
String myPath = DB_PATH + DB_NAME;
// A missing file raises SQLiteException here, which is caught and reported as false.
checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
}catch(SQLiteException e){
//database does't exist yet.
}
if(checkDB != null){
checkDB.close();
}
return checkDB != null ? true : false;
}

/**
* Copies your database from your local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled.
* This is done by transferring bytestream.
* */
private void copyDataBase() throws IOException{
			//Open the target file as the output stream and your local db as the input stream
			String outFileName = DB_PATH + DB_NAME;
			OutputStream myOutput = new FileOutputStream(outFileName);   
			InputStream myInput = null;
			try {
			myInput = myContext.getAssets().open(DB_NAME);

			byte[] buffer = new byte[1024]; 
			int length; 
			while ((length = myInput.read(buffer))>0){ myOutput.write(buffer, 0, length); }
			myOutput.flush();
			} finally {
			//Close the streams, also when the copy fails
			if(myInput != null) myInput.close();
			myOutput.close();
			}
}

public void openDatabase() throws SQLException{
//Open the database
String myPath = DB_PATH + DB_NAME;
myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
}

public void closeDataBase() throws SQLException{

	//Close the database
	myDataBase.close();

}

@Override
public void onCreate(SQLiteDatabase db) {

}

@Override
public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

}

//This method returns All Authors
public List<Authors> getAllAuthors()
{
List<Authors> arrlist = null;
openDatabase();
String sql ="select * from Author";
try
{
Cursor cursor=myDataBase.rawQuery(sql, null);
// An empty table, or an exception before any row is read, leaves the result null rather than an
// empty list.
if(cursor!=null && cursor.getCount()>0)
{
int n=cursor.getCount();
for(int i=0;i<n;i++)
{
if(arrlist==null)
{
arrlist=new ArrayList<Authors>();
}
cursor.moveToPosition(i);
Authors authors = new Authors();
authors.RESIDENT_NAME = cursor.getString(0);
authors.INSTITUTION = cursor.getString(1);
arrlist.add(authors);
}
}
cursor.close();
closeDataBase(); 
SQLiteDatabase.releaseMemory();
}catch(Exception e){

}
return arrlist;
}

public Quiz getQuestion()
{
		Quiz quiz = new Quiz();
		openDatabase();
		try
		{
				Cursor c1 = myDataBase.rawQuery("SELECT Count(*) FROM Quiz_Bank WHERE IsUsed = 0", null);
				if (c1 != null && c1.moveToFirst()) {
					quiz.count = c1.getInt(0);
				}
				c1.close();			
				
				// The count above is taken before this pick is marked used, so it includes the
				// question returned here. With no unused rows left, the quiz keeps its default
				// fields and count 0.
				Cursor c = myDataBase.rawQuery("SELECT rowid,* FROM Quiz_Bank WHERE IsUsed = 0 ORDER BY RANDOM() LIMIT 1", null);
			if (c != null && c.moveToFirst()) {
				// The indexes rely on "rowid,*": index 0 is rowid, then the table's columns in
				// declared order, starting with the question text.
				quiz.ROWID = c.getInt(0);
				quiz.QUESTION = c.getString(1);
				quiz.CORRECTANSWER = c.getString(2);
				quiz.OPTION1 = c.getString(3);
				quiz.OPTION2 = c.getString(4);
				quiz.OPTION3 = c.getString(5);
				quiz.EXPLANATION = c.getString(6);
				quiz.REFERENCES = c.getString(7);
				updatequestion(quiz.ROWID);
				}
			c.close();
		}catch(Exception e){
		}
		closeDataBase(); 
		SQLiteDatabase.releaseMemory();
		return quiz;
}

private void updatequestion(int rowid)
{
		ContentValues initialValues = new ContentValues();
		initialValues.put("IsUsed", 1);		
		myDataBase.update("Quiz_Bank", initialValues, "rowid =" + rowid, null);
}

/**
 * Marks every question unused again, so getQuestion can draw from the whole bank after all have
 * been asked.
 */
public void updatequestionasked()
{
		openDatabase();
		ContentValues initialValues = new ContentValues();
		initialValues.put("IsUsed", 0);		
		myDataBase.update("Quiz_Bank", initialValues, null, null);
		closeDataBase(); 
		SQLiteDatabase.releaseMemory();
}


}
