/*
 * Steps through the shared list Activity_AB_Quiz.arrReviewQuiz one item at a time. Each item shows
 * its question and four options, with the matching answer in green and options flagged by A to D
 * in red. btn_next swaps the question panel for the explanation and references, tapping lin_ok
 * swaps back and advances, and btn_previous steps back. The position lives in the static count, so
 * a recreated screen resumes where it was. When the screen finishes, onDestroy resets that
 * position and empties the shared list. The home buttons and the back key open Activity_AB_Home
 * and finish this screen.
 */
package com.PelraTra;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.PelraTra.utils.Quiz;

public class Activity_AB_Review extends Activity implements View.OnClickListener{

	private TextView txt_score,txt_explaination,txt_reference,txt_question,txt_option_a,txt_option_b,txt_option_c,txt_option_d;
	private Button btn_home,btn_home1,btn_next,btn_previous;
	/**
	 * This is static, so the position outlives any single instance until onDestroy, when finishing,
	 * sets it back to 0.
	 */
	private static int count=0;
	private LinearLayout lin_explaination,lin_quiz,lin_ok;
	private String score;
	/**
	 * Size of the review list, taken in onCreate; the lin_ok branch uses total_count-1 as the last
	 * index it may advance to.
	 */
	private static int total_count=0;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		try{
			// Only when the screen is left for good: a rotation recreates it and reads the same
			// list at the same count.
			if(isFinishing()){
			count=0;
			total_count=0;
			Activity_AB_Quiz.arrReviewQuiz.clear();
			}
			
			}catch (Exception e) {
				e.printStackTrace();
			}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.review);
		// With a list of 5 items, total_count becomes 5 and valid positions run 0 to 4.
		total_count=Activity_AB_Quiz.arrReviewQuiz.size();
		Log.i("Total Review Question===",String.valueOf(total_count));
		// The score arrives as a ready-made string extra and is shown unchanged on every item.
		score=getIntent().getStringExtra("score");
		lin_explaination=(LinearLayout)findViewById(R.id.review_lin_explaination);
		lin_quiz=(LinearLayout)findViewById(R.id.review_lin_quiz);
		lin_ok=(LinearLayout)findViewById(R.id.review_lin_ok);
		txt_score=(TextView)findViewById(R.id.review_txt_score);
		txt_explaination=(TextView)findViewById(R.id.review_txt_explaination);
		txt_reference=(TextView)findViewById(R.id.review_txt_reference);
		txt_question=(TextView)findViewById(R.id.review_txt_question);
		txt_option_a=(TextView)findViewById(R.id.review_txt_option_a);
		txt_option_b=(TextView)findViewById(R.id.review_txt_option_b);
		txt_option_c=(TextView)findViewById(R.id.review_txt_option_c);
		txt_option_d=(TextView)findViewById(R.id.review_txt_option_d);
		
		// Lets long question and option text scroll inside its view instead of being cut off.
		txt_question.setMovementMethod(ScrollingMovementMethod.getInstance());
		txt_option_a.setMovementMethod(ScrollingMovementMethod.getInstance());
		txt_option_b.setMovementMethod(ScrollingMovementMethod.getInstance());
		txt_option_c.setMovementMethod(ScrollingMovementMethod.getInstance());
		txt_option_d.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		btn_home=(Button)findViewById(R.id.review_btn_home);
		btn_home1=(Button)findViewById(R.id.review_btn_home1);
		btn_next=(Button)findViewById(R.id.review_btn_next);
		btn_previous=(Button)findViewById(R.id.review_btn_previous);
		lin_ok.setOnClickListener(this);
		
		btn_home.setOnClickListener(this);
		btn_home1.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		btn_previous.setOnClickListener(this);
		// Hidden on every creation; only the lin_ok branch shows it again, after a step forward.
		btn_previous.setVisibility(View.INVISIBLE);
		lin_explaination.setVisibility(View.GONE);
		setReveiwQuestion(count);
		
	}
	
	/**
	 * Fills every view from the item at the given index, then colours the options. An option whose
	 * text equals CORRECTANSWER, ignoring case, turns green. Otherwise it turns red only if its
	 * flag A to D is true, and it keeps its current colour when neither holds. For example, if
	 * CORRECTANSWER matches OPTION2 and only C is true, b is green, c is red, and a and d are left
	 * as they were.
	 */
	private void setReveiwQuestion(int count){
		Quiz quiz_rv=Activity_AB_Quiz.arrReviewQuiz.get(count);
		txt_question.setText(quiz_rv.QUESTION);
		txt_option_a.setText(quiz_rv.OPTION1);
		txt_option_b.setText(quiz_rv.OPTION2);
		txt_option_c.setText(quiz_rv.OPTION3);
		txt_option_d.setText(quiz_rv.OPTION4);
		
		txt_explaination.setText(quiz_rv.EXPLANATION);
		txt_reference.setText(quiz_rv.REFERENCES);
		txt_score.setText(score);
		if(quiz_rv.OPTION1.equalsIgnoreCase(quiz_rv.CORRECTANSWER)){
			txt_option_a.setTextColor(Color.GREEN);
		}else{
	if(quiz_rv.A)
			txt_option_a.setTextColor(Color.RED);
		}
		if(quiz_rv.OPTION2.equalsIgnoreCase(quiz_rv.CORRECTANSWER)){
			txt_option_b.setTextColor(Color.GREEN);
		}else{
	if(quiz_rv.B)
			txt_option_b.setTextColor(Color.RED);
		}
		if(quiz_rv.OPTION3.equalsIgnoreCase(quiz_rv.CORRECTANSWER)){
			txt_option_c.setTextColor(Color.GREEN);
		}else{
	if(quiz_rv.C)
			txt_option_c.setTextColor(Color.RED);
		}
		if(quiz_rv.OPTION4.equalsIgnoreCase(quiz_rv.CORRECTANSWER)){
			txt_option_d.setTextColor(Color.GREEN);
		}else{
	if(quiz_rv.D)
			txt_option_d.setTextColor(Color.RED);
		}
	}
	
	/**
	 * Resets all four options to black; callers run this before setReveiwQuestion so a red or
	 * green left by the previous item does not stay on an option the new item does not recolour.
	 */
	private void setTextColor(){
		txt_option_a.setTextColor(Color.BLACK);
		txt_option_b.setTextColor(Color.BLACK);
		txt_option_c.setTextColor(Color.BLACK);
		txt_option_d.setTextColor(Color.BLACK);
	}

	public void onClick(View v) {
		if(v==btn_home || v==btn_home1){
			Intent intent=new Intent(this,Activity_AB_Home .class);
			startActivity(intent);
			finish();
		}else if(v==btn_next){
			lin_quiz.setVisibility(View.GONE);
			lin_explaination.setVisibility(View.VISIBLE);
		}else if(v==btn_previous){
			// Decrements first, then redraws; on reaching 0 the previous button hides, and next is
			// shown again.
			count--;
			if (count>=0) {
				if(count==0)
				btn_previous.setVisibility(View.INVISIBLE);
				
				setTextColor();
				setReveiwQuestion(count);
				btn_next.setVisibility(View.VISIBLE);	
				
			}
			
			// Whatever the step, the question panel comes back and the explanation panel hides.
			lin_quiz.setVisibility(View.VISIBLE);
			lin_explaination.setVisibility(View.GONE);
		}else if(v==lin_ok){
			lin_quiz.setVisibility(View.VISIBLE);
			lin_explaination.setVisibility(View.GONE);
			// Moving forward happens when the explanation is dismissed through lin_ok, not on
			// btn_next, which stays so that the last question's explanation can be shown too.
			if(count<total_count-1){
				// With 5 items, count moves from 3 to 4 here; at 4 the test fails, so only the
				// panels switch and the last item stays.
				count++;
				setTextColor();
				setReveiwQuestion(count);
				btn_previous.setVisibility(View.VISIBLE);
			}
			
			
		}
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			// The key code is replaced before it reaches the superclass, so super.onKeyDown never
			// receives a back key and only the explicit switch to the home screen happens.
			keyCode=KeyEvent.KEYCODE_1;
			Intent intent=new Intent(this,Activity_AB_Home .class);
			startActivity(intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
