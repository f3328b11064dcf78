/*
 * Shows a web page in a WebView and returns to the Home screen either through its home button or
 * through the Back key. Both paths start a new Home and finish this activity, so this screen never
 * stays on the back stack.
 */
package com.PelraTra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.PelraTra.utils.Constants;

public class Activity_AB_JoinSRN extends Activity {

	private Button btn_home;
	private WebView web_srn;

	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.srn);

		web_srn=(WebView)findViewById(R.id.srn_webview);
		web_srn.loadUrl(Constants.SRN_URL);

		btn_home=(Button)findViewById(R.id.srn_btn_home);
		btn_home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Activity_AB_JoinSRN.this, Activity_AB_Home.class);
				startActivity(intent);
				// Finishing here keeps this screen from piling up under the newly started Home.
				finish();
			}
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Home finished when it opened this screen, so Back relaunches it instead of returning.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// super.onKeyDown then receives this replaced code rather than Back.
			keyCode = KeyEvent.KEYCODE_1;
			Intent intent = new Intent(this, Activity_AB_Home.class);
			startActivity(intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
