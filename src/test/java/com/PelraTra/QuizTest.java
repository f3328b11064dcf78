/*
 * Robolectric tests for the quiz screen, driven through its option, ok and home controls. The
 * activity keeps its current question in the static Activity_AB_Quiz.quiz and the answered list in
 * arrReviewQuiz, so openQuiz resets those statics before each test. tap picks an option by
 * comparing its text with CORRECTANSWER. The tests cover scoring, the completion dialog that leads
 * to Review or to a new game, and the stop after ten wrong answers.
 */
package com.PelraTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.PelraTra.helper.Absite_Databasehelper;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	static final int[] OPTIONS = { R.id.quiz_option_a, R.id.quiz_option_b, R.id.quiz_option_c,
			R.id.quiz_option_d };
	static final int[] OPTION_TEXTS = { R.id.quiz_txt_option_a, R.id.quiz_txt_option_b,
			R.id.quiz_txt_option_c, R.id.quiz_txt_option_d };

	Activity_AB_Quiz quiz;

	@Before
	public void openQuiz() {
		// These statics outlive any one activity; left alone, they would carry the answers and the
		// wrong-answer count over from an earlier test.
		Activity_AB_Quiz.arrReviewQuiz.clear();
		Activity_AB_Quiz.flag_ansCount = 0;
		quiz = HomeTest.open(R.id.home_btn_quiz, Activity_AB_Quiz.class);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	String text(int id) {
		return text(quiz, id);
	}

	/** Taps the correct option, or the first wrong one, and lets the flash message end. */
	int tap(boolean correct) {
		for (int i = 0; i < 4; i++) {
			// With correct true this finds the option whose text equals CORRECTANSWER; with false,
			// the first option whose text differs.
			if (text(OPTION_TEXTS[i]).equals(Activity_AB_Quiz.quiz.CORRECTANSWER) == correct) {
				quiz.findViewById(OPTIONS[i]).performClick();
				// Moving the clock on one second lets the delayed flash message finish before the
				// next step.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
				return i;
			}
		}
		throw new AssertionError("no such option");
	}

	void ok() {
		quiz.findViewById(R.id.quiz_lin_ok).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Reads how many questions are still unused, then clears the marks, which leaves the full bank
	 * for later draws.
	 */
	int unused() {
		Absite_Databasehelper helper = new Absite_Databasehelper(quiz);
		int left = helper.getQuestion().count;
		helper.updatequestionasked();
		return left;
	}

	AlertDialog dialog(String message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void quizOpensWithAQuestionAndItsFourOptions() {
		assertEquals(Activity_AB_Quiz.quiz.QUESTION, text(R.id.quiz_txt_question));
		String[] shown = new String[4];
		for (int i = 0; i < 4; i++) {
			shown[i] = text(OPTION_TEXTS[i]);
		}
		assertEquals(new HashSet<String>(Arrays.asList(Activity_AB_Quiz.quiz.CORRECTANSWER,
				Activity_AB_Quiz.quiz.OPTION1, Activity_AB_Quiz.quiz.OPTION2,
				Activity_AB_Quiz.quiz.OPTION3)), new HashSet<String>(Arrays.asList(shown)));
	}

	@Test
	public void answersScoreFlashAndExplain() {
		tap(false);
		// After an answer the options stop taking clicks until ok is pressed.
		assertFalse(quiz.findViewById(OPTIONS[2]).isClickable());
		String explanation = Activity_AB_Quiz.quiz.EXPLANATION;
		String first = Activity_AB_Quiz.quiz.QUESTION;
		ok();
		tap(true);
		// A correct answer adds 100 and swaps the quiz panel for the explanation panel; the later
		// wrong answer leaves the score at 100.
		assertEquals("CORRECT !!!", text(R.id.q_txt_animation));
		assertEquals("100", text(R.id.quiz_txt_score));
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.quiz_lin_explaination).getVisibility());
		assertEquals(View.GONE, quiz.findViewById(R.id.quiz_lin_quiz).getVisibility());
		assertEquals(Activity_AB_Quiz.quiz.EXPLANATION, text(R.id.quiz_txt_explaination));
		assertEquals(Activity_AB_Quiz.quiz.REFERENCES, text(R.id.quiz_txt_reference));
		// The explanation shown belongs to a different question than the first, so the ok after
		// the wrong answer had already moved on.
		assertTrue(!explanation.equals(Activity_AB_Quiz.quiz.EXPLANATION)
				&& !first.equals(Activity_AB_Quiz.quiz.QUESTION));
		ok();
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.quiz_lin_quiz).getVisibility());
		assertTrue(quiz.findViewById(OPTIONS[2]).isClickable());
		tap(false);
		assertEquals("WRONG !!!", text(R.id.q_txt_animation));
		assertEquals("100", text(R.id.quiz_txt_score));
		quiz.findViewById(R.id.quiz_btn_home1).performClick();
		HomeTest.assertWentHome(quiz);
		assertEquals(0, Activity_AB_Quiz.arrReviewQuiz.size());
		// unused also clears the marks, so this check must come after every other draw in the
		// test.
		assertEquals(12, unused());
	}

	@Test
	public void finishedBankOffersReviewAndNewGame() {
		int wrong = tap(false);
		String firstQuestion = Activity_AB_Quiz.quiz.QUESTION;
		// Each ok draws the next question; the ok that draws with none left sets count to 0 and
		// raises the completion dialog, so no tap follows it.
		while (Activity_AB_Quiz.quiz.count > 0) {
			ok();
			if (Activity_AB_Quiz.quiz.count > 0) {
				tap(true);
			}
		}
		AlertDialog dialog = dialog("Congratulation You Complete the Quiz.");
		assertEquals(12, Activity_AB_Quiz.arrReviewQuiz.size());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(quiz).getNextStartedActivity();
		// The score passes as a string extra at 100 per correct answer: one wrong and eleven
		// correct answers give 1100.
		assertEquals("1100", next.getStringExtra("score"));
		ActivityController<Activity_AB_Review> controller = Robolectric
				.buildActivity(Activity_AB_Review.class, next).setup();
		Activity_AB_Review review = controller.get();
		TextView[] options = { (TextView) review.findViewById(R.id.review_txt_option_a),
				(TextView) review.findViewById(R.id.review_txt_option_b),
				(TextView) review.findViewById(R.id.review_txt_option_c),
				(TextView) review.findViewById(R.id.review_txt_option_d) };
		assertEquals("1100", text(review, R.id.review_txt_score));
		assertEquals(firstQuestion,
				text(review, R.id.review_txt_question));
		// In the review, the option wrongly chosen for the first question shows red and its
		// correct answer shows green.
		assertEquals(Color.RED, options[wrong].getCurrentTextColor());
		for (TextView option : options) {
			if (option.getText().toString().equals(Activity_AB_Quiz.arrReviewQuiz.get(0).CORRECTANSWER)) {
				assertEquals(Color.GREEN, option.getCurrentTextColor());
			}
		}
		// Next first shows the explanation; ok on it then moves to the following question.
		review.findViewById(R.id.review_btn_next).performClick();
		assertEquals(View.VISIBLE, review.findViewById(R.id.review_lin_explaination).getVisibility());
		review.findViewById(R.id.review_lin_ok).performClick();
		assertEquals(Activity_AB_Quiz.arrReviewQuiz.get(1).QUESTION,
				text(review, R.id.review_txt_question));
		for (TextView option : options) {
			// Item 1 was answered correctly, so no option keeps the red from item 0.
			assertTrue(option.getCurrentTextColor() != Color.RED);
		}
		review.findViewById(R.id.review_btn_previous).performClick();
		assertEquals(firstQuestion,
				text(review, R.id.review_txt_question));
		review.findViewById(R.id.review_lin_ok).performClick();
		review = controller.recreate().get();
		assertEquals(Activity_AB_Quiz.arrReviewQuiz.get(1).QUESTION,
				text(review, R.id.review_txt_question));
		// Ten more ok presses walk from item 1 to the last item, index 11.
		for (int i = 2; i < 12; i++) {
			review.findViewById(R.id.review_lin_ok).performClick();
		}
		assertEquals(Activity_AB_Quiz.arrReviewQuiz.get(11).QUESTION,
				text(review, R.id.review_txt_question));
		assertEquals(View.VISIBLE, review.findViewById(R.id.review_btn_next).getVisibility());
		review.findViewById(R.id.review_btn_next).performClick();
		assertEquals(View.VISIBLE, review.findViewById(R.id.review_lin_explaination).getVisibility());
		review.findViewById(R.id.review_btn_home).performClick();
		HomeTest.assertWentHome(review);

		// Running openQuiz again resets the statics and opens a new quiz from Home.
		openQuiz();
		while (Activity_AB_Quiz.quiz.count > 0) {
			tap(true);
			ok();
		}
		// The negative button starts a new game: the bank is reset, and the review list and the
		// score are cleared.
		dialog("Congratulation You Complete the Quiz.").getButton(DialogInterface.BUTTON_NEGATIVE)
				.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(12, Activity_AB_Quiz.quiz.count);
		assertEquals(0, Activity_AB_Quiz.arrReviewQuiz.size());
		assertEquals("0", text(R.id.quiz_txt_score));
		tap(true);
		assertEquals("100", text(R.id.quiz_txt_score));
	}

	@Test
	public void tenWrongAnswersInARowEndTheGame() {
		tap(true);
		ok();
		// The score stays at 100 through the wrong answers; only the tenth in a row ends the game
		// and sets it to zero.
		for (int i = 0; i < 10; i++) {
			assertEquals("100", text(R.id.quiz_txt_score));
			tap(false);
			ok();
		}
		dialog("Sorry You Entered 10 times Wrong Answers.");
		assertEquals("0", text(R.id.quiz_txt_score));
	}
}
