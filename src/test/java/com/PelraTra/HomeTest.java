/*
 * Robolectric tests for the Home screen, plus shared helpers that the other screen tests call.
 * startHome builds Home from the launcher intent. open taps a Home button and builds the screen
 * from the intent Home started. assertHomeAndBackGoHome checks that both a screen's home button
 * and Back finish that screen and start Home. Back on Home itself shows an exit dialog, whose
 * negative button keeps the app running and whose neutral button closes it.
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
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.Button;

import com.PelraTra.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	static Activity_AB_Home startHome() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.PelraTra");
		// Fails if the manifest's launcher activity is anything other than Home.
		assertEquals(Activity_AB_Home.class.getName(), intent.getComponent().getClassName());
		// setup runs create, start and resume, so the views are laid out and shown.
		return Robolectric.buildActivity(Activity_AB_Home.class, intent).setup().get();
	}

	/** Taps a Home button, checks Home finished, and starts the screen it asked for. */
	static <T extends Activity> T open(int buttonId, Class<T> screen) {
		Activity_AB_Home home = startHome();
		home.findViewById(buttonId).performClick();
		assertTrue(home.isFinishing());
		// Robolectric records started intents without launching them, so the screen is built here
		// from that recorded intent.
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Idling the main looper runs whatever the key handling posted, such as showing a dialog.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void assertWentHome(Activity activity) {
		assertTrue(activity.isFinishing());
		assertEquals(Activity_AB_Home.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/** The home button, then Back, of a fresh screen each time. */
	static <T extends Activity> void assertHomeAndBackGoHome(int buttonId, Class<T> screen,
			int homeId) {
		// Each check uses a new instance, because the first one is already finished by the time
		// the second check runs.
		Activity activity = open(buttonId, screen);
		activity.findViewById(homeId).performClick();
		assertWentHome(activity);
		activity = open(buttonId, screen);
		back(activity);
		assertWentHome(activity);
	}

	@Test
	public void homeShowsItsSixButtons() {
		Activity_AB_Home home = startHome();
		int[] ids = { R.id.home_btn_quiz, R.id.home_btn_info, R.id.home_btn_dis,
				R.id.home_btn_authors, R.id.home_btn_survey, R.id.home_btn_JoinSRN };
		String[] words = { "Quiz", "Info", "Disclaimer", "Authors", "Survey", "Join SRN" };
		for (int i = 0; i < ids.length; i++) {
			Button button = (Button) home.findViewById(ids[i]);
			// isShown needs the button and all of its parents to be visible.
			assertTrue(button.isShown());
			assertEquals(words[i], button.getText().toString());
		}
	}

	@Test
	public void infoAndDisclaimerOpenAndGoHome() {
		assertHomeAndBackGoHome(R.id.home_btn_info, Activity_AB_Info.class, R.id.info_btn_home);
		assertHomeAndBackGoHome(R.id.home_btn_dis, Activity_AB_Disclaimer.class,
				R.id.disclaimer_btn_home);
	}

	@Test
	public void joinSrnLoadsThePageAndGoesHome() {
		Activity_AB_JoinSRN srn = open(R.id.home_btn_JoinSRN, Activity_AB_JoinSRN.class);
		WebView web = (WebView) srn.findViewById(R.id.srn_webview);
		// The shadow only records the URL handed to loadUrl; no page is fetched.
		assertEquals(Constants.SRN_URL, shadowOf(web).getLastLoadedUrl());
		assertHomeAndBackGoHome(R.id.home_btn_JoinSRN, Activity_AB_JoinSRN.class,
				R.id.srn_btn_home);
	}

	@Test
	public void backOnHomeAsksBeforeExit() {
		Activity_AB_Home home = startHome();
		back(home);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
		// The negative button leaves Home running, so a second Back must show the dialog again.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.isFinishing());
		back(home);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL)
				.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}
}
