/*
 * Robolectric tests for the Authors screen and the question-bank helper. The authors test opens
 * the screen through Home and compares each row with the Author table in the copied database. The
 * helper tests draw questions until none are left, and check that the copy is made only once.
 */
package com.PelraTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.PelraTra.helper.Absite_Databasehelper;
import com.PelraTra.utils.Quiz;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthorsTest {

	@Test
	public void authorsListsTheBundledTableAndGoesHome() {
		Activity_AB_Authors authors = HomeTest.open(R.id.home_btn_authors, Activity_AB_Authors.class);
		LinearLayout rows = (LinearLayout) authors.findViewById(R.id.auth_lin_lyt);
		Cursor c = SQLiteDatabase.openDatabase(authors.getDatabasePath("PelraTra.sqlite").getPath(),
				null, SQLiteDatabase.OPEN_READONLY).rawQuery("select * from Author", null);
		// More than two rows makes sure the top, middle and bottom backgrounds are all exercised.
		assertTrue(c.getCount() > 2);
		assertEquals(c.getCount(), rows.getChildCount());
		for (int i = 0; c.moveToNext(); i++) {
			View row = rows.getChildAt(i);
			assertEquals(c.getString(0), ((TextView) row.findViewById(R.id.lyt_a_author)).getText());
			assertEquals(c.getString(1),
					((TextView) row.findViewById(R.id.lyt_a_institution)).getText());
			// The first row gets the top cell, the last row the bottom cell, and all others the
			// middle cell; with five rows that is index 0, indexes 1 to 3, and index 4.
			int cell = i == 0 ? R.drawable.cell_top_s
					: i == c.getCount() - 1 ? R.drawable.cell_bottom_s : R.drawable.cell_middle_s;
			assertEquals(cell, shadowOf(row.getBackground()).getCreatedFromResId());
		}
		HomeTest.assertHomeAndBackGoHome(R.id.home_btn_authors, Activity_AB_Authors.class,
				R.id.authors_btn_home);
	}

	@Test
	public void drawingMarksQuestionsUsedUntilTheBankIsEmpty() throws Exception {
		Absite_Databasehelper helper = new Absite_Databasehelper(RuntimeEnvironment.getApplication());
		helper.createDatabase();
		Set<Integer> drawn = new HashSet<Integer>();
		Quiz quiz = helper.getQuestion();
		// count is the number of unused questions before this draw, so it falls by one with each
		// call.
		int bank = quiz.count;
		for (int left = bank; left > 0; left--) {
			assertEquals(left, quiz.count);
			// A repeated ROWID would mean a question was drawn twice before the bank ran out.
			assertTrue(drawn.add(quiz.ROWID));
			quiz = helper.getQuestion();
		}
		assertEquals(0, quiz.count);
		assertNull(quiz.QUESTION);
		// updatequestionasked clears the marks, so the full bank is available again.
		helper.updatequestionasked();
		assertEquals(bank, helper.getQuestion().count);
	}

	@Test
	public void secondCreateDatabaseKeepsTheCopy() throws Exception {
		Absite_Databasehelper helper = new Absite_Databasehelper(RuntimeEnvironment.getApplication());
		helper.createDatabase();
		int bank = helper.getQuestion().count;
		// A second helper's createDatabase must leave the existing copy alone; if it copied again,
		// the draw above would be undone and the count would be bank again.
		new Absite_Databasehelper(RuntimeEnvironment.getApplication()).createDatabase();
		assertEquals(bank - 1, helper.getQuestion().count);
	}
}
