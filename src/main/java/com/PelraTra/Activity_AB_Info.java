/*
 * Shows the info layout. Its home button and the back-key handler both start Activity_AB_Home and
 * finish this screen.
 */
package com.PelraTra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

public class Activity_AB_Info extends Activity {

	private Button btn_home;
	
	protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
        
        btn_home=(Button)findViewById(R.id.info_btn_home);
        btn_home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Activity_AB_Info.this, Activity_AB_Home.class);
				startActivity(intent);
				finish();
			}
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Handing KEYCODE_1 to the superclass keeps it from also acting on this press as a
			// back key.
			keyCode = KeyEvent.KEYCODE_1;
			Intent intent = new Intent(
					this, Activity_AB_Home.class);
			startActivity(intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
