/*
 * Starts book at chapter one through the "chap" extra, then finishes so that only book stays open.
 */
package com.oracle.blackwater;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class start extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, book.class).putExtra("chap", 1));
		finish();
	}
}
