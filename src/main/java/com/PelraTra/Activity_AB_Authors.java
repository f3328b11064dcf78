/*
 * Shows the author names and institutions read from the database, one inflated row per author,
 * with the home button and the back key both returning to the home screen. onCreate prepares the
 * database, binds the views, loads the authors and only then builds the rows. Any exception in
 * either step is reported as a short toast naming the exception class.
 */
package com.PelraTra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.PelraTra.helper.Absite_Databasehelper;
import com.PelraTra.utils.Authors;

import java.util.ArrayList;
import java.util.List;

public class Activity_AB_Authors extends Activity_AB_Home {

	private Button btn_home;
	private LinearLayout lin_lyt;
	private Absite_Databasehelper myDatabaseHelper;
	private LayoutInflater lyt_Inflater = null;
	private List<Authors> arrAuthore = new ArrayList<Authors>();

	public void onCreate(Bundle savedInstanceState) {
		// Because this class extends Activity_AB_Home, this call first runs the home screen's
		// setup on the home layout; setContentView below then replaces that layout with the
		// authors layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.authors);
		try {
			myDatabaseHelper = new Absite_Databasehelper(this);
			myDatabaseHelper.createDatabase();
			lyt_Inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			lin_lyt = (LinearLayout) findViewById(R.id.auth_lin_lyt);
			btn_home = (Button) findViewById(R.id.authors_btn_home);
			btn_home.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					Intent intent = new Intent(Activity_AB_Authors.this,
							Activity_AB_Home.class);
					startActivity(intent);
					finish();
				}
			});
			// A null or empty result builds no rows, so the container stays as the layout defines
			// it.
			arrAuthore = myDatabaseHelper.getAllAuthors();
			if (arrAuthore != null && arrAuthore.size() > 0) {
				createTblView();
			}
		} catch (Exception e) {
			Toast.makeText(this, "Authors :\n" + e.getClass().toString().trim(), Toast.LENGTH_SHORT)
					.show();
		}
	}

	private void createTblView() {
		try {
			// Emptying the container first means it holds only the rows built by this pass.
			lin_lyt.removeAllViews();
			int n = arrAuthore.size();
			for (int i = 0; i < n; i++) {
				Authors author = arrAuthore.get(i);
				View view_lyt = lyt_Inflater.inflate(R.layout.lyt_author, null);
				Log.i("authors :   ", "" + author.RESIDENT_NAME + "  and "+author.INSTITUTION);
				TextView txtAuthor = (TextView) view_lyt
						.findViewById(R.id.lyt_a_author);
				TextView txtInstitution = (TextView) view_lyt
						.findViewById(R.id.lyt_a_institution);
				txtAuthor.setText(author.RESIDENT_NAME);
				txtInstitution.setText(author.INSTITUTION);
				// Backgrounds give the list rounded ends: with three authors, rows 0, 1 and 2 get
				// top, middle and bottom. A single author gets only the top cell because i == 0 is
				// checked first.
				if (i == 0) {
					view_lyt.setBackgroundResource(R.drawable.cell_top_s);
				} else if (i == arrAuthore.size() - 1) {
					view_lyt.setBackgroundResource(R.drawable.cell_bottom_s);
				} else {
					view_lyt.setBackgroundResource(R.drawable.cell_middle_s);
				}
				lin_lyt.addView(view_lyt);
			}

		} catch (Exception e) {
			Toast.makeText(this, "Authors :\n" + e.getClass().toString().trim(), Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The key becomes KEYCODE_1 before delegating, so the inherited
			// Activity_AB_Home.onKeyDown does not see a back press and open its exit dialog over
			// the navigation started here.
			keyCode = KeyEvent.KEYCODE_1;
			Intent intent = new Intent(this, Activity_AB_Home.class);
			startActivity(intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
