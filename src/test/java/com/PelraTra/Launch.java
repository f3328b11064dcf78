/*
 * Resolves the launcher activity by class name at run time, so it follows whichever activity the
 * manifest names. It then prints the visible text depth first, starting from the window's decor
 * view.
 */
package com.PelraTra;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, from the launcher activity the manifest names, and prints the
 * text that the screen shows. Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.PelraTra");
		// asSubclass fails at once if the named class is not an Activity.
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		System.out.println("Started " + activity.getClass().getSimpleName() + ", title \""
				+ activity.getTitle() + "\":");
		print(activity.getWindow().getDecorView());
	}

	private void print(View view) {
		// Returning here skips the hidden view's whole subtree as well.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println("  [" + ((TextView) view).getText() + "]");
		}
		// Buttons are TextViews too, so their labels are printed as well.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
