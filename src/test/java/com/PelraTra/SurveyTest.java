/*
 * Robolectric tests for the survey screen, whose questions are button groups holding one choice
 * each, plus specialty rows, an age field and a suggestion field. Submit with every part filled
 * starts an ACTION_SEND intent whose text has one line per question: the question string, ":- "
 * and the answer. Otherwise a dialog asks for all details and nothing is started.
 */
package com.PelraTra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

	Activity_AB_Survey survey;

	@Before
	public void openSurvey() {
		survey = HomeTest.open(R.id.home_btn_survey, Activity_AB_Survey.class);
	}

	/** The code marks the chosen button of a group not selected, and the others selected. */
	boolean chosen(int id) {
		return !survey.findViewById(id).isSelected();
	}

	void type(int id, String text) {
		((EditText) survey.findViewById(id)).setText(text);
	}

	@Test
	public void opensWithDefaultsAndMovesTheChoice() {
		// One button in each of the six groups starts out chosen.
		int[] defaults = { R.id.survey_btn_male, R.id.survey_btn_MStudent, R.id.survey_btn_Greatdeal,
				R.id.survey_btn_yes1, R.id.survey_btn_Excellent, R.id.survey_btn_yes2 };
		for (int id : defaults) {
			assertTrue(chosen(id));
		}
		assertFalse(chosen(R.id.survey_btn_female));
		assertFalse(chosen(R.id.survey_btn_attending));
		// Tapping attending moves the choice away from the student default, while resident stays
		// unchosen, so each group holds a single choice.
		survey.findViewById(R.id.survey_btn_attending).performClick();
		assertTrue(chosen(R.id.survey_btn_attending));
		assertFalse(chosen(R.id.survey_btn_MStudent));
		assertFalse(chosen(R.id.survey_btn_resident));
	}

	@Test
	public void submitMailsTheChosenAnswers() {
		// Tapping row 3 after row 1 leaves only row 3 selected, so the rows act as one
		// single-choice group.
		survey.findViewById(R.id.survey_spe_lin1).performClick();
		survey.findViewById(R.id.survey_spe_lin3).performClick();
		int[] rows = { R.id.survey_spe_lin1, R.id.survey_spe_lin2, R.id.survey_spe_lin3,
				R.id.survey_spe_lin4, R.id.survey_spe_lin5, R.id.survey_spe_lin6 };
		for (int id : rows) {
			LinearLayout row = (LinearLayout) survey.findViewById(id);
			// The selected row's second child is shown and the other rows' second children are
			// hidden.
			assertEquals(id == R.id.survey_spe_lin3, row.isSelected());
			assertEquals(id == R.id.survey_spe_lin3 ? View.VISIBLE : View.GONE,
					row.getChildAt(1).getVisibility());
		}
		survey.findViewById(R.id.survey_btn_female).performClick();
		survey.findViewById(R.id.survey_btn_resident).performClick();
		survey.findViewById(R.id.survey_btn_some).performClick();
		survey.findViewById(R.id.survey_btn_no1).performClick();
		survey.findViewById(R.id.survey_btn_good).performClick();
		survey.findViewById(R.id.survey_btn_no2).performClick();
		// The spaces around the age are trimmed, so the mail reads 29.
		type(R.id.survey_edt_age, " 29 ");
		type(R.id.survey_edt_suggetion, "More questions");
		survey.findViewById(R.id.survey_btn_submit).performClick();

		Intent mail = shadowOf(survey).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "survey.feedback@mailhost.example" },
				mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		int[] questions = { R.string.question_1, R.string.question_2, R.string.question_3,
				R.string.question_4, R.string.question_5, R.string.question_6, R.string.question_7,
				R.string.question_8, R.string.question_9 };
		// The fourth answer, the specialty, comes from row 3, the row tapped last above.
		String[] answers = { "Female", "29", "Resident", "Vascular Surgery", "Some", "No", "Good",
				"No", "More questions" };
		// Lines are compared by position, so the mail must list the questions in this order with
		// one answer per line.
		String[] lines = mail.getStringExtra(Intent.EXTRA_TEXT).split("\n");
		for (int i = 0; i < questions.length; i++) {
			assertEquals(survey.getString(questions[i]) + ":- " + answers[i], lines[i]);
		}
	}

	@Test
	public void incompleteFormIsNotSent() {
		// An age made only of spaces counts as empty, even with a specialty chosen.
		type(R.id.survey_edt_age, "   ");
		type(R.id.survey_edt_suggetion, "More questions");
		survey.findViewById(R.id.survey_spe_lin2).performClick();
		survey.findViewById(R.id.survey_btn_submit).performClick();
		assertEquals("Please fill all Details.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(survey).getNextStartedActivity());

		// A new screen checks the second case: the age is filled but no specialty row is tapped.
		openSurvey();
		// Without the reset, the earlier dialog would still be the latest one and could pass the
		// check on its own.
		ShadowAlertDialog.reset();
		type(R.id.survey_edt_age, "29");
		type(R.id.survey_edt_suggetion, "More questions");
		survey.findViewById(R.id.survey_btn_submit).performClick();
		assertEquals("Please fill all Details.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(survey).getNextStartedActivity());
	}

	@Test
	public void homeAndBackGoHome() {
		HomeTest.assertHomeAndBackGoHome(R.id.home_btn_survey, Activity_AB_Survey.class,
				R.id.survey_btn_home);
	}
}
