/*
 * Runs a multiple-choice quiz. Each question comes from the database, and its correct answer and
 * three distractors are shuffled into four option rows. A tap scores the choice, records it for
 * review and slides in a CORRECT or WRONG message; when that animation ends, the explanation
 * replaces the question until OK loads the next one. The quiz ends when no questions remain or
 * after ten wrong answers in a row, offering Review or NewGame. The review list and the
 * wrong-answer count are static, so the home button and NewGame reset them.
 */
package com.PelraTra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.PelraTra.helper.Absite_Databasehelper;
import com.PelraTra.utils.Quiz;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Activity_AB_Quiz extends Activity implements View.OnClickListener {

	private LinearLayout lin_ok, lin_quiz;
	private LinearLayout lin_a, lin_b, lin_c, lin_d;
	private LinearLayout lin_explaination;
	private TextView txt_score, txt_question, txt_option_a, txt_option_b,
			txt_option_c, txt_option_d, txt_explaination, txt_reference,
			txt_animation;
	private String[] arrOption;
	public static Quiz quiz;
	/**
	 * Counts consecutive wrong answers: a correct answer sets it back to 0, and reaching 10 ends
	 * the quiz.
	 */
	public static int flag_ansCount = 0;
	private Button btn_home, btn_home1;
	/**
	 * height is the screen height in pixels, the start point of the flash animation. score is the
	 * running total, and score1 is the total kept when a round ends, which the Review button sends
	 * on.
	 */
	int height,score=0,score1=0;
	private Absite_Databasehelper myDatabaseHelper;

	/**
	 * Records which of the four option rows was tapped for the current question, and is copied
	 * into each review entry.
	 */
	private static boolean choiceA = false, choiceB = false, choiceC = false, choiceD = false;

	/**
	 * Gains one entry per answered question, holding the options in their shown order along with
	 * the pick.
	 */
	public static List<Quiz> arrReviewQuiz = new ArrayList<Quiz>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz);

		// get screen height
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		
		height = display.getHeight();
		
		quiz = new Quiz();
		myDatabaseHelper = new Absite_Databasehelper(this);
		lin_explaination = (LinearLayout) findViewById(R.id.quiz_lin_explaination);
		lin_quiz = (LinearLayout) findViewById(R.id.quiz_lin_quiz);
		lin_ok = (LinearLayout) findViewById(R.id.quiz_lin_ok);
		txt_animation = (TextView) findViewById(R.id.q_txt_animation);
		txt_reference = (TextView) findViewById(R.id.quiz_txt_reference);
		txt_explaination = (TextView) findViewById(R.id.quiz_txt_explaination);
		txt_question = (TextView) findViewById(R.id.quiz_txt_question);
		txt_score = (TextView) findViewById(R.id.quiz_txt_score);
		txt_score.setText("0");

		lin_a = (LinearLayout) findViewById(R.id.quiz_option_a);
		lin_b = (LinearLayout) findViewById(R.id.quiz_option_b);
		lin_c = (LinearLayout) findViewById(R.id.quiz_option_c);
		lin_d = (LinearLayout) findViewById(R.id.quiz_option_d);

		txt_option_a = (TextView) findViewById(R.id.quiz_txt_option_a);
		txt_option_b = (TextView) findViewById(R.id.quiz_txt_option_b);
		txt_option_c = (TextView) findViewById(R.id.quiz_txt_option_c);
		txt_option_d = (TextView) findViewById(R.id.quiz_txt_option_d);

		lin_ok.setOnClickListener(this);
		lin_a.setOnClickListener(this);
		lin_b.setOnClickListener(this);
		lin_c.setOnClickListener(this);
		lin_d.setOnClickListener(this);

		// The explanation panel starts hidden; only the end of the flash animation shows it.
		lin_explaination.setVisibility(View.GONE);

		btn_home1 = (Button) findViewById(R.id.quiz_btn_home1);
		btn_home1.setOnClickListener(this);

		btn_home = (Button) findViewById(R.id.quiz_btn_home);
		btn_home.setOnClickListener(this);
		
		// Runs last, after every TextView it writes to has been bound.
		getQuestionData(0);

	}

	/**
	 * A count of 0 or less means no questions are left: the score moves to score1, which the
	 * Review button passes on, and the completion dialog is shown. A null
	 * result shows nothing. Exceptions are swallowed, so the previous question stays on screen.
	 */
	private void getQuestionData(int i) {
		try {
			myDatabaseHelper.createDatabase();
			quiz = myDatabaseHelper.getQuestion();
			if (quiz != null) {
				if (quiz.count > 0) {
					setQuestionData();
				} else {
					
					score1=score;
					flag_ansCount=0;
					dialog_game_Complate("Congratulation You Complete the Quiz.");

				}
			}
		} catch (Exception e) {
		}
	}

	private void setQuestionData() {
	
		// Cleared so that a new question starts with no choice recorded.
		choiceA = false;
		choiceB = false;
		choiceC = false;
		choiceD = false;

		// The correct answer goes in at index 0 with the distractors after it. After the shuffle,
		// index i is shown on option row i (a, b, c, d), and checkAnswer(i) compares that same
		// text.
		arrOption = new String[4];
		arrOption[0] = quiz.CORRECTANSWER.toString().trim();
		arrOption[1] = quiz.OPTION1.toString().trim();
		arrOption[2] = quiz.OPTION2.toString().trim();
		arrOption[3] = quiz.OPTION3.toString().trim();

		shuffleArray(arrOption);
		txt_reference.setText(quiz.REFERENCES);
		txt_explaination.setText(quiz.EXPLANATION);
		txt_question.setText(quiz.QUESTION.toString().trim());
		txt_option_a.setText(arrOption[0].toString().trim());
		txt_option_b.setText(arrOption[1].toString().trim());
		txt_option_c.setText(arrOption[2].toString().trim());
		txt_option_d.setText(arrOption[3].toString().trim());
	}

	/**
	 * Fisher–Yates shuffle in place: walking i down from the last index, it swaps ar[i] with a
	 * random index in 0..i, so each order of the options is equally likely. At i = 0, nextInt(1)
	 * is always 0, so the last step swaps an element with itself.
	 */
	static void shuffleArray(String[] ar) {
		Random rnd = new Random();
		for (int i = ar.length - 1; i >= 0; i--) {
			int index = rnd.nextInt(i + 1);
			String temp = ar[index];
			ar[index] = ar[i];
			ar[i] = temp;
		}
	}

	private void checkAnswer(int i) {
		// The entry is recorded before scoring, and the choice flags already mark the tapped row
		// because onClick sets them before calling here.
		setReviewQuestion();
		// A pick is right when its trimmed text matches the trimmed correct answer, ignoring case.
		if (arrOption[i].equalsIgnoreCase(quiz.CORRECTANSWER.toString().trim())) {
			// Each correct answer adds 100, so three right answers give 300.
			score=score+100;
			txt_score.setText(String.valueOf(score));
			flag_ansCount=0;
			displayFlashMessage("CORRECT !!!");
		} else {
			displayFlashMessage("WRONG !!!");
			flag_ansCount=flag_ansCount+1;
			// On the tenth wrong answer in a row, the score so far is kept in score1 for review,
			// and the shown score resets to 0 before the dialog opens.
			if(flag_ansCount==10)
			{
				score1=score;
				score=0;
				txt_score.setText("0");
				flag_ansCount=0;
				dialog_game_Complate("Sorry You Entered 10 times Wrong Answers.");
			}
			
		}
	}

	void displayFlashMessage(String message) {
		try {
			txt_animation.setText(message);
			txt_animation.setVisibility(View.VISIBLE);
			// Slides the message vertically, relative to its laid-out position, from half the
			// screen height plus 30 px up to 30 px, slowing down over 700 ms. On an 800 px screen
			// it moves from 430 to 30.
			TranslateAnimation translateAnim = new TranslateAnimation(0, 0,
					(height / 2) + 30, 30);
			translateAnim.setAnimationListener(new AnimListener());
			translateAnim.setInterpolator(new DecelerateInterpolator());
			translateAnim.setDuration(700);
			translateAnim.setRepeatCount(0);
			txt_animation.startAnimation(translateAnim);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Shows the explanation once the flash message animation ends. */
	private class AnimListener implements Animation.AnimationListener {
		public void onAnimationEnd(Animation arg0) {
			// These TextViews will still appear if they're not set to
			// invisible.
			txt_animation.setVisibility(View.INVISIBLE);

			// Swapping the panels only here keeps the explanation hidden until the message has
			// finished moving.
			lin_explaination.setVisibility(View.VISIBLE);

			lin_quiz.setVisibility(View.GONE);

		}

		public void onAnimationRepeat(Animation animation) {
			// Do nothing.
		}

		public void onAnimationStart(Animation animation) {
			// Do nothing.
		}
	}

	private void setReviewQuestion() {
		Quiz rv_quiz = new Quiz();
		
		rv_quiz.EXPLANATION = quiz.EXPLANATION.toString().trim();
		rv_quiz.REFERENCES = quiz.REFERENCES.toString().trim();
		rv_quiz.QUESTION = quiz.QUESTION.toString().trim();
		rv_quiz.CORRECTANSWER = quiz.CORRECTANSWER.toString().trim();
		rv_quiz.OPTION1 = arrOption[0];
		rv_quiz.OPTION2 = arrOption[1];
		rv_quiz.OPTION3 = arrOption[2];
		rv_quiz.OPTION4 = arrOption[3];
		rv_quiz.A = choiceA;
		rv_quiz.B = choiceB;
		rv_quiz.C = choiceC;
		rv_quiz.D = choiceD;
		arrReviewQuiz.add(rv_quiz);

	}

	public void onClick(View v) {
		if (v == lin_a) {
			// The option rows become unclickable at once, so a second tap cannot score the same
			// question again; OK re-enables them.
			disableClick();
			choiceA = true;
			choiceB = false;
			choiceC = false;
			choiceD = false;
			checkAnswer(0);

		} else if (v == lin_b) {
			disableClick();
			choiceA = false;
			choiceB = true;
			choiceC = false;
			choiceD = false;
			checkAnswer(1);

		} else if (v == lin_c) {
			disableClick();
			choiceA = false;
			choiceB = false;
			choiceC = true;
			choiceD = false;
			checkAnswer(2);
		} else if (v == lin_d) {
			disableClick();
			choiceA = false;
			choiceB = false;
			choiceC = false;
			choiceD = true;
			checkAnswer(3);
		}

		else if (v == btn_home || v == btn_home1) {

			// Going home resets the asked state through the helper and clears the static review
			// list and wrong-answer count, which would otherwise carry into the next quiz.
			myDatabaseHelper.updatequestionasked();
			arrReviewQuiz.clear();
			flag_ansCount=0;
			Intent intent = new Intent(this, Activity_AB_Home.class);
			startActivity(intent);
			finish();
		}

		else if (v == lin_ok) {
			// OK brings the question panel back, loads the next question and makes the options
			// clickable again.
			lin_quiz.setVisibility(View.VISIBLE);
			lin_explaination.setVisibility(View.GONE);
			getQuestionData(0);
			enableClick();
		}
	}

	private void disableClick() {
		lin_a.setClickable(false);
		lin_b.setClickable(false);
		lin_c.setClickable(false);
		lin_d.setClickable(false);
	}

	private void enableClick() {
		lin_a.setClickable(true);
		lin_b.setClickable(true);
		lin_c.setClickable(true);
		lin_d.setClickable(true);
	}
	
	public void dialog_game_Complate(String msg) {

		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setMessage(msg);

		alertDialog.setButton("Review", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();
				// Review also resets the asked state, then opens the review screen with score1 and
				// finishes the quiz.
				Absite_Databasehelper databasehelper=new Absite_Databasehelper(Activity_AB_Quiz.this);
				databasehelper.updatequestionasked();
				Intent myIntent = new Intent(Activity_AB_Quiz.this,
						Activity_AB_Review.class);
				// The score travels as a string extra under the key "score".
				myIntent.putExtra("score", String.valueOf(score1));
				startActivity(myIntent);
				finish();
			}
		});

		
		alertDialog.setButton2("NewGame", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				enableClick();
				lin_quiz.setVisibility(View.VISIBLE);
				lin_explaination.setVisibility(View.GONE);
				Absite_Databasehelper databasehelper=new Absite_Databasehelper(Activity_AB_Quiz.this);
				// NewGame resets the asked state, the review list and the score before loading a
				// question, so the quiz starts over.
				databasehelper.updatequestionasked();
				arrReviewQuiz.clear();
				flag_ansCount=0;
				score=0;
				txt_score.setText("0");
				getQuestionData(0);
				alertDialog.dismiss();
			}
		});

		alertDialog.show();
	}
}
