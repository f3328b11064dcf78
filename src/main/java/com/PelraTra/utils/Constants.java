/*
 * String constants naming the SQLite database file, its folder, its tables, and a sign-in web
 * address.
 */
package com.PelraTra.utils;

public class Constants {

	/**
	 * Ends with a slash, so appending DATABASE_NAME gives a full file path.
	 */
	public static final String DATABASE_PATH="/data/data/com.PelraTra/databases/";
	public static final String DATABASE_NAME="PelraTra.sqlite";
	public static final String TABLE_QUIZ = "Quiz_Bank";
	public static final String TABLE_AUTHOR="Author";
	public static final String TABLE_ATLAS = "Atlas";
	public static final String TABLE_ENDOSCOPY = "Endoscopy";
	public static final String SRN_URL ="http://studygroup.example/main/authorization/signIn?target=http%3A%2F%2Fstudygroup.example%2F";
}
