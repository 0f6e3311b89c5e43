/*
 * Final screen: puts the network text passed in the "ProviderName" intent extra into textView1 of
 * the resultactivity layout.
 */
package com.minemex.wifipranknew;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ResultActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resultactivity);
		TextView tv1=(TextView)findViewById(R.id.textView1);
		// A missing extra gives null, which TextView shows as empty text.
		tv1.setText(getIntent().getStringExtra("ProviderName"));
	}
}
