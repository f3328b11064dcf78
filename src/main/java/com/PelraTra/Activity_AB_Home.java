/*
 * Main menu in which six buttons each open one screen and then finish this activity, while the
 * back key asks for confirmation before closing. All buttons share one click handler that tells
 * them apart by reference. The screens reached from here come back by starting this activity anew
 * rather than returning to a finished instance.
 */
package com.PelraTra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

public class Activity_AB_Home extends Activity implements View.OnClickListener {

	Button btn_info;
	Button btn_dis;
	Button btn_author;
	Button btn_quiz;
	Button btn_survey;
	Button btn_joinSRN;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		btn_info = (Button) findViewById(R.id.home_btn_info);
		btn_dis = (Button) findViewById(R.id.home_btn_dis);
		btn_survey = (Button) findViewById(R.id.home_btn_survey);
		btn_author = (Button) findViewById(R.id.home_btn_authors);
		btn_quiz = (Button) findViewById(R.id.home_btn_quiz);
		btn_joinSRN = (Button) findViewById(R.id.home_btn_JoinSRN);

		// This activity is the listener for all six buttons, so onClick below must cover each of
		// them.
		btn_author.setOnClickListener(this);
		btn_dis.setOnClickListener(this);
		btn_info.setOnClickListener(this);
		btn_joinSRN.setOnClickListener(this);
		btn_quiz.setOnClickListener(this);
		btn_survey.setOnClickListener(this);
	}

	public void onClick(View v) {
		// Each branch finishes the menu after starting its screen, so the back key on that screen
		// cannot return to this instance.
		if (v == btn_info) {
			Intent myIntent = new Intent(this, Activity_AB_Info.class);
			startActivity(myIntent);
			finish();
		} else if (v == btn_author) {
			Intent myIntent = new Intent(this, Activity_AB_Authors.class);
			startActivity(myIntent);
			finish();
		} else if (v == btn_dis) {
			Intent myIntent = new Intent(this, Activity_AB_Disclaimer.class);
			startActivity(myIntent);
			finish();
		} else if (v == btn_joinSRN) {
			Intent myIntent = new Intent(this, Activity_AB_JoinSRN.class);
			startActivity(myIntent);
			finish();
		} else if (v == btn_quiz) {
			Intent myIntent = new Intent(this, Activity_AB_Quiz.class);
			startActivity(myIntent);
			finish();
		} else if (v == btn_survey) {
			Intent myIntent = new Intent(this, Activity_AB_Survey.class);
			startActivity(myIntent);
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// KEYCODE_1 is passed on so the superclass does not also treat the press as back and
			// close the menu while the confirmation dialog is open.
			keyCode = KeyEvent.KEYCODE_1;
			dialog_exit();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void dialog_exit() {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setIcon(R.drawable.icon);
		alertbox.setTitle("Absite Quiz");
		alertbox.setMessage("Are you sure you want to exit?");
		// The neutral button serves as Yes and finishes the activity; No only cancels the dialog
		// and leaves the menu open.
		alertbox.setNeutralButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				finish();
			}
		});
		alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				arg0.cancel();
			}
		});
		alertbox.show();
	}
}
