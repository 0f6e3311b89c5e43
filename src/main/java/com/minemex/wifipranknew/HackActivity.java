/*
 * Plays a frame animation beside the chosen network name, loads a banner and an interstitial ad,
 * and keeps the button in imageView3 disabled for six seconds. Once it is enabled, a tap plays a
 * sound, opens ResultActivity with the same ProviderName extra this screen was started with, and
 * finishes this screen so Back does not return to it.
 */
package com.minemex.wifipranknew;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

import java.util.Timer;
import java.util.TimerTask;

public class HackActivity extends Activity
{
	TextView tv1;
	ImageView iv3,iv2;
	String provider;
	AnimationDrawable fram_anim;
	StartAppAd startAppAd;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nextactivity);
		// Final so the click listener below can start it.
		final MediaPlayer mp = MediaPlayer.create(HackActivity.this, R.raw.button_sound);
		
		startAppAd=new StartAppAd(this);
		
		tv1=(TextView)findViewById(R.id.textView1);
		iv3=(ImageView)findViewById(R.id.imageView3);
		iv2 = (ImageView)findViewById(R.id.imageView2);
		iv2.setBackgroundResource(R.anim.hacking_anim);
		
		fram_anim = (AnimationDrawable) iv2.getBackground();
		fram_anim.start();
		
		iv3.setEnabled(false);
		provider=getIntent().getStringExtra("ProviderName");
		tv1.setText(provider);
		Timer buttonTimer = new Timer();
		
		AdView adView = (AdView) this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    
	    startAppAd.loadAd(new AdEventListener() {
	    	
	    	@Override
	    	public void onReceiveAd(Ad ad) {         
	    		System.out.println("Ad received"); 
	    		// The interstitial is shown as soon as it loads, with no separate trigger.
	    		startAppAd.showAd();
	    	}

	    	@Override
	    	public void onFailedToReceiveAd(Ad ad) {
	    	}});
		
		
		
		
		
		buttonTimer.schedule(new TimerTask() {
			   @Override
			   public void run() {
			       // The task runs once, so cancelling the timer here ends its background thread
			       // after this run.
			       buttonTimer.cancel();
			   	// Timer tasks run off the main thread, so the view change is posted to the UI
			   	// thread.
			   	runOnUiThread(new Runnable() {
			   		
			   		@Override
			   		public void run()
			   		{
			   			
			   			iv3.setEnabled(true);
			   			
			   		}
			   	});
			   }
			}, 6000);
		
		
		iv3.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				mp.start();
				Intent i=new Intent(HackActivity.this,ResultActivity.class);
				i.putExtra("ProviderName", provider);
				startActivity(i);
				finish();
			}
		});
	}
	
	
	  @Override
		public void onResume() {
		    super.onResume();
		    // Forwarded so the ad object sees each resume and pause of this activity.
		    startAppAd.onResume();
		  }

		  @Override
		  public void onPause() {
		    super.onPause();
		    startAppAd.onPause();
		  }

	
	
}
