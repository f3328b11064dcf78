/*
 * Shows the disclaimer layout. Its home button and the back key each start a fresh
 * Activity_AB_Home and finish this screen, so leaving never returns to an earlier home instance.
 */
package com.PelraTra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

public class Activity_AB_Disclaimer extends Activity {

	private Button btn_home;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disclaimer);

		btn_home = (Button) findViewById(R.id.disclaimer_btn_home);
		btn_home.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(Activity_AB_Disclaimer.this,
						Activity_AB_Home.class);
				startActivity(intent);
				finish();
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The superclass receives KEYCODE_1, so it does not also act on this press as a back
			// key.
			keyCode = KeyEvent.KEYCODE_1;
			Intent intent = new Intent(Activity_AB_Disclaimer.this,
					Activity_AB_Home.class);
			startActivity(intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
