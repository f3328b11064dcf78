/*
 * Collects answers to a nine-question survey and sends them as a plain-text email through an
 * ACTION_SEND intent. Questions 1, 3, 5, 6, 7 and 8 are groups of buttons. Question 4 is six
 * tagged rows, and questions 2 and 9 are text fields. Each click in onClick records one answer
 * string in the str_AnsN field for its question number. onCreate wires the listeners and then
 * calls performClick on one button per button group to set defaults. SubmitData reads the two text
 * fields and requires all nine answers to be non-empty. It then builds the mail body or shows a
 * dialog. The home button and the back key open Activity_AB_Home and finish this screen.
 */
package com.PelraTra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Activity_AB_Survey extends Activity implements View.OnClickListener {
	private Button btn_home;
	private TextView txt_title;
	private EditText edt_age,edt_suggestion;
	private Button btn_submit;
	
	/**
	 * Single-choice groups: gender (question 1), role (question 3), question 5 with three choices,
	 * a yes/no pair (question 6), a three-level rating (question 7) and a second yes/no pair
	 * (question 8).
	 */
	private Button btn_male,btn_female,btn_MStudent,btn_resident,btn_attending,btn_Greatdeal,btn_some,btn_other;
	private Button btn_Yes1,btn_No1,btn_excellent,btn_good,btn_poor,btn_Yes2,btn_No2;
	
	/**
	 * The six choices for question 4; each row's tag holds its answer text and its child at index
	 * 1 is a marker shown only on the chosen row.
	 */
	private LinearLayout spe_lin_1,spe_lin_2,spe_lin_3,spe_lin_4,spe_lin_5,spe_lin_6;
	
	/**
	 * One answer per question number. str_Ans4 starts empty because no row is chosen by default,
	 * so submitting fails until a row is tapped. The other button answers are filled by the
	 * default clicks in onCreate, and answers 2 and 9 come from the text fields at submit time.
	 */
	private String str_Ans1,str_Ans2,str_Ans3,str_Ans4="",str_Ans5,str_Ans6,str_Ans7,str_Ans8,str_Ans9; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.survey);
		// Keeps the soft keyboard closed when the screen opens, even though it has text fields.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|
		          WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		txt_title=(TextView)findViewById(R.id.survey_txt_title);
		// The leading tab indents the title text.
		txt_title.setText("\t"+getString(R.string.Survey_title));
		edt_age=(EditText)findViewById(R.id.survey_edt_age);
		edt_suggestion=(EditText)findViewById(R.id.survey_edt_suggetion);
		btn_home=(Button)findViewById(R.id.survey_btn_home);
		btn_home.setOnClickListener(this);
		
		/***** Start of All Button**********/
		btn_male=(Button)findViewById(R.id.survey_btn_male);
		btn_female=(Button)findViewById(R.id.survey_btn_female);
		btn_male.setOnClickListener(this);
		btn_female.setOnClickListener(this);
		// performClick calls onClick at once, so the listeners set just above must already be in
		// place; this sets str_Ans1 to "Male" before the user touches anything.
		btn_male.performClick();//**********Default  male*************
		
		btn_MStudent=(Button)findViewById(R.id.survey_btn_MStudent);
		btn_resident=(Button)findViewById(R.id.survey_btn_resident);
		btn_attending=(Button)findViewById(R.id.survey_btn_attending);
		btn_MStudent.setOnClickListener(this);
		btn_resident.setOnClickListener(this);
		btn_attending.setOnClickListener(this);
		// The same pattern gives question 3 the default "Medical Student".
		btn_MStudent.performClick();//*********** default is MStudent*************
		
		spe_lin_1=(LinearLayout)findViewById(R.id.survey_spe_lin1);
		spe_lin_2=(LinearLayout)findViewById(R.id.survey_spe_lin2);
		spe_lin_3=(LinearLayout)findViewById(R.id.survey_spe_lin3);
		spe_lin_4=(LinearLayout)findViewById(R.id.survey_spe_lin4);
		spe_lin_5=(LinearLayout)findViewById(R.id.survey_spe_lin5);
		spe_lin_6=(LinearLayout)findViewById(R.id.survey_spe_lin6);
		
		// The rows get the click listener but no default click, which leaves question 4 unanswered
		// at start.
		spe_lin_1.setOnClickListener(this);
		spe_lin_2.setOnClickListener(this);
		spe_lin_3.setOnClickListener(this);
		spe_lin_4.setOnClickListener(this);
		spe_lin_5.setOnClickListener(this);
		spe_lin_6.setOnClickListener(this);
		
		btn_Greatdeal=(Button)findViewById(R.id.survey_btn_Greatdeal);
		btn_some=(Button)findViewById(R.id.survey_btn_some);
		btn_other=(Button)findViewById(R.id.survey_btn_other);
		btn_Greatdeal.setOnClickListener(this);
		btn_some.setOnClickListener(this);
		btn_other.setOnClickListener(this);
		// The default clicks for questions 5 to 8 set "Great deal", "Yes", "Excellent" and "Yes".
		btn_Greatdeal.performClick();//***************** default is Greatdeal ********************
		
		btn_Yes1=(Button)findViewById(R.id.survey_btn_yes1);
		btn_No1=(Button)findViewById(R.id.survey_btn_no1);
		btn_Yes1.setOnClickListener(this);
		btn_No1.setOnClickListener(this);
		btn_Yes1.performClick();//***************** default is Yes ********************
		
		btn_excellent=(Button)findViewById(R.id.survey_btn_Excellent);
		btn_good=(Button)findViewById(R.id.survey_btn_good);
		btn_poor=(Button)findViewById(R.id.survey_btn_poor);
		btn_excellent.setOnClickListener(this);
		btn_good.setOnClickListener(this);
		btn_poor.setOnClickListener(this);
		btn_excellent.performClick();//***************** default is Excellent ********************
		
		btn_Yes2=(Button)findViewById(R.id.survey_btn_yes2);
		btn_No2=(Button)findViewById(R.id.survey_btn_no2);
		btn_Yes2.setOnClickListener(this);
		btn_No2.setOnClickListener(this);
		btn_Yes2.performClick();//***************** default is Yes ********************
		
		/***** End of All Button**********/
		
		btn_submit=(Button)findViewById(R.id.survey_btn_submit);
		btn_submit.setOnClickListener(this);
	}

	public void onClick(View v) {
		// Leaves for the home screen without submitting; answers are not kept.
		if(v==btn_home){
			
			
			Intent myIntent = new Intent(this,Activity_AB_Home.class);
			startActivity(myIntent);
			finish();
		}
		/********** Question No:01 *************/
		else if(v==btn_male){
			// In every button group the clicked button is set unselected and its siblings
			// selected, and the group's answer string is overwritten. Repeated clicks simply write
			// the same value again.
			btn_male.setSelected(false);
			btn_female.setSelected(true);
			str_Ans1="Male";
		}else if(v==btn_female){
			
			btn_male.setSelected(true);
			btn_female.setSelected(false);
			str_Ans1="Female";
		}
		/************ Question No: 03 *****************/
		else if(v==btn_MStudent){
			btn_MStudent.setSelected(false);
			btn_resident.setSelected(true);
			btn_attending.setSelected(true);
			str_Ans3="Medical Student";
		}else if(v==btn_resident){
			btn_MStudent.setSelected(true);
			btn_resident.setSelected(false);
			btn_attending.setSelected(true);
			str_Ans3="Resident";
		}else if(v==btn_attending){
			btn_MStudent.setSelected(true);
			btn_resident.setSelected(true);
			btn_attending.setSelected(false);
			str_Ans3="Attending";
		}
		
		/**************   Question No:04 ****************/
		else if(v==spe_lin_1){
			
			// Each row branch takes the answer from the row's tag, so every row needs a tag in the
			// layout and at least two children. The marker at child index 1 is shown on this row
			// and hidden on the other five, and only this row is selected.
			str_Ans4=spe_lin_1.getTag().toString().trim();
			spe_lin_1.getChildAt(1).setVisibility(View.VISIBLE);
			spe_lin_2.getChildAt(1).setVisibility(View.GONE);
			spe_lin_3.getChildAt(1).setVisibility(View.GONE);
			spe_lin_4.getChildAt(1).setVisibility(View.GONE);
			spe_lin_5.getChildAt(1).setVisibility(View.GONE);
			spe_lin_6.getChildAt(1).setVisibility(View.GONE);
			spe_lin_1.setSelected(true);
			spe_lin_2.setSelected(false);
			spe_lin_3.setSelected(false);
			spe_lin_4.setSelected(false);
			spe_lin_5.setSelected(false);
			spe_lin_6.setSelected(false);
			
		}else if(v==spe_lin_2){
			
			// Same steps as the first row, with the second row as the chosen one.
			str_Ans4=spe_lin_2.getTag().toString().trim();
			spe_lin_1.getChildAt(1).setVisibility(View.GONE);
			spe_lin_2.getChildAt(1).setVisibility(View.VISIBLE);
			spe_lin_3.getChildAt(1).setVisibility(View.GONE);
			spe_lin_4.getChildAt(1).setVisibility(View.GONE);
			spe_lin_5.getChildAt(1).setVisibility(View.GONE);
			spe_lin_6.getChildAt(1).setVisibility(View.GONE);
			spe_lin_1.setSelected(false);
			spe_lin_2.setSelected(true);
			spe_lin_3.setSelected(false);
			spe_lin_4.setSelected(false);
			spe_lin_5.setSelected(false);
			spe_lin_6.setSelected(false);
			
		}else if(v==spe_lin_3){
			// Same steps, third row chosen.
			str_Ans4=spe_lin_3.getTag().toString().trim();
			spe_lin_1.getChildAt(1).setVisibility(View.GONE);
			spe_lin_2.getChildAt(1).setVisibility(View.GONE);
			spe_lin_3.getChildAt(1).setVisibility(View.VISIBLE);
			spe_lin_4.getChildAt(1).setVisibility(View.GONE);
			spe_lin_5.getChildAt(1).setVisibility(View.GONE);
			spe_lin_6.getChildAt(1).setVisibility(View.GONE);
			spe_lin_1.setSelected(false);
			spe_lin_2.setSelected(false);
			spe_lin_3.setSelected(true);
			spe_lin_4.setSelected(false);
			spe_lin_5.setSelected(false);
			spe_lin_6.setSelected(false);
			
		}else if(v==spe_lin_4){
			// Same steps, fourth row chosen.
			str_Ans4=spe_lin_4.getTag().toString().trim();
			spe_lin_1.getChildAt(1).setVisibility(View.GONE);
			spe_lin_2.getChildAt(1).setVisibility(View.GONE);
			spe_lin_3.getChildAt(1).setVisibility(View.GONE);
			spe_lin_4.getChildAt(1).setVisibility(View.VISIBLE);
			spe_lin_5.getChildAt(1).setVisibility(View.GONE);
			spe_lin_6.getChildAt(1).setVisibility(View.GONE);
			spe_lin_1.setSelected(false);
			spe_lin_2.setSelected(false);
			spe_lin_3.setSelected(false);
			spe_lin_4.setSelected(true);
			spe_lin_5.setSelected(false);
			spe_lin_6.setSelected(false);
			
		}else if(v==spe_lin_5){
			// Same steps, fifth row chosen.
			str_Ans4=spe_lin_5.getTag().toString().trim();
			spe_lin_1.getChildAt(1).setVisibility(View.GONE);
			spe_lin_2.getChildAt(1).setVisibility(View.GONE);
			spe_lin_3.getChildAt(1).setVisibility(View.GONE);
			spe_lin_4.getChildAt(1).setVisibility(View.GONE);
			spe_lin_5.getChildAt(1).setVisibility(View.VISIBLE);
			spe_lin_6.getChildAt(1).setVisibility(View.GONE);
			spe_lin_1.setSelected(false);
			spe_lin_2.setSelected(false);
			spe_lin_3.setSelected(false);
			spe_lin_4.setSelected(false);
			spe_lin_5.setSelected(true);
			spe_lin_6.setSelected(false);
			
		}else if(v==spe_lin_6){
			// Same steps, sixth row chosen.
			str_Ans4=spe_lin_6.getTag().toString().trim();
			spe_lin_1.getChildAt(1).setVisibility(View.GONE);
			spe_lin_2.getChildAt(1).setVisibility(View.GONE);
			spe_lin_3.getChildAt(1).setVisibility(View.GONE);
			spe_lin_4.getChildAt(1).setVisibility(View.GONE);
			spe_lin_5.getChildAt(1).setVisibility(View.GONE);
			spe_lin_6.getChildAt(1).setVisibility(View.VISIBLE);
			spe_lin_1.setSelected(false);
			spe_lin_2.setSelected(false);
			spe_lin_3.setSelected(false);
			spe_lin_4.setSelected(false);
			spe_lin_5.setSelected(false);
			spe_lin_6.setSelected(true);
			
		}
		/****************** Question No:05 ****************/
		else if(v==btn_Greatdeal){
			btn_Greatdeal.setSelected(false);
			btn_some.setSelected(true);
			btn_other.setSelected(true);
			str_Ans5="Great deal";
		}else if(v==btn_some){
			btn_Greatdeal.setSelected(true);
			btn_some.setSelected(false);
			btn_other.setSelected(true);
			str_Ans5="Some";
		}else if(v==btn_other){
			btn_Greatdeal.setSelected(true);
			btn_some.setSelected(true);
			btn_other.setSelected(false);
			str_Ans5="Other";
		}
		/***************** Question No:06 *******************/
		else if(v==btn_Yes1){
			btn_Yes1.setSelected(false);
			btn_No1.setSelected(true);
			str_Ans6="Yes";
		}else if(v==btn_No1){
			btn_Yes1.setSelected(true);
			btn_No1.setSelected(false);
			str_Ans6="No";
		}
		/**************** Question No:07 *******************/
		else if(v==btn_excellent){
			btn_excellent.setSelected(false);
			btn_good.setSelected(true);
			btn_poor.setSelected(true);
			str_Ans7="Excellent";
		}else if(v==btn_good){
			btn_excellent.setSelected(true);
			btn_good.setSelected(false);
			btn_poor.setSelected(true);
			str_Ans7="Good";
		}else if(v==btn_poor){
			btn_excellent.setSelected(true);
			btn_good.setSelected(true);
			btn_poor.setSelected(false);
			str_Ans7="Poor";
		}
		/**************** Question No:08 *******************/
		else if(v==btn_Yes2){
			btn_Yes2.setSelected(false);
			btn_No2.setSelected(true);
			str_Ans8="Yes";
		}else if(v==btn_No2){
			btn_Yes2.setSelected(true);
			btn_No2.setSelected(false);
			str_Ans8="No";
		}else if(v==btn_submit){
			// All checking and sending happens in SubmitData; the screen stays open afterwards.
			SubmitData();
		}
	}

	private void SubmitData(){
		// Both text fields are trimmed, so input made only of spaces counts as empty; for example,
		// a suggestion of "   " becomes "" and the dialog appears.
		str_Ans2=edt_age.getText().toString().trim();
		str_Ans9=edt_suggestion.getText().toString().trim();
		// Every one of the nine answers must have length above zero. A missing suggestion or an
		// untapped question 4 row is enough to block sending.
		if(str_Ans1.length()>0 && str_Ans2.length()>0 && str_Ans3.length()>0 && str_Ans4.length()>0
	 &&str_Ans5.length()>0 && str_Ans6.length()>0 && str_Ans7.length()>0 && str_Ans8.length()>0
		 && str_Ans9.length()>0){
			
			
			/************** Send Mail ***************/
			String str_mail_body=getString(R.string.question_1)+":- "+str_Ans1+"\n"
					+getString(R.string.question_2)+":- "+str_Ans2+"\n"
					+getString(R.string.question_3)+":- "+str_Ans3+"\n"
					+getString(R.string.question_4)+":- "+str_Ans4+"\n"
					+getString(R.string.question_5)+":- "+str_Ans5+"\n"
					+getString(R.string.question_6)+":- "+str_Ans6+"\n"
					+getString(R.string.question_7)+":- "+str_Ans7+"\n"
					+getString(R.string.question_8)+":- "+str_Ans8+"\n"
					+getString(R.string.question_9)+":- "+str_Ans9+"\n"+"\n\n"+"from:- Android device";
			// The body is nine lines of the form "question text:- answer", then blank lines and a
			// footer naming the device type; it is logged before sending.
			Log.i("Email_body",str_mail_body);
			
			// ACTION_SEND hands the message to whichever installed app accepts the intent, with
			// recipient, subject and body passed as extras.
			Intent myIntent=new Intent(android.content.Intent.ACTION_SEND);
			// EXTRA_EMAIL takes an array of addresses, so the single recipient is wrapped in a
			// one-element array.
			String[] toMail={"survey.feedback@mailhost.example"};
			myIntent.putExtra(android.content.Intent.EXTRA_EMAIL, toMail);
			myIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Subject");
			// The type string set here decides which apps are offered to receive the intent.
			myIntent.setType("plain/text");
			myIntent.putExtra(android.content.Intent.EXTRA_TEXT,str_mail_body);
			startActivity(myIntent);
				
		}else{
			dialog_message("Please fill all Details.");
		}
	}
	
	
	
	/***************** Dialog Message Display ********************/
		private void dialog_message(String msg) {

			// Builds a dialog titled "Not Completed" that shows the given message. Its Ok button
			// has an empty listener, so pressing it only closes the dialog and leaves the form as
			// filled.
			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
	
			alertbox.setTitle("Not Completed");
	
			alertbox.setMessage(msg);
	
			alertbox.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
	
				public void onClick(DialogInterface arg0, int arg1) {
	
				}
	
			});
	
			alertbox.show();
	
		}
		
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if(keyCode==KeyEvent.KEYCODE_BACK)
			{	keyCode=KeyEvent.KEYCODE_1;
				Intent myIntent = new Intent(this,Activity_AB_Home.class);
				startActivity(myIntent);
				finish();
			}
			return super.onKeyDown(keyCode, event);
		}
		
}
