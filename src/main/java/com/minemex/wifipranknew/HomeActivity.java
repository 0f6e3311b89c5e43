/*
 * Lists nearby Wi-Fi networks from strongest to weakest, each row with a signal icon and a button
 * that opens HackActivity. On creation it starts TimeService and loads a banner, and if Wi-Fi is
 * on it registers WifiReceiver and requests a scan; each scan-results broadcast rebuilds the list
 * and the adapter from scratch. When the device is online and the saved preference allows it, a
 * rating dialog is shown, and two seconds after creation an interstitial is shown. onResume and
 * onPause register and unregister the same receiver.
 */
package com.minemex.wifipranknew;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.minemex.wifipranknew.ads.ConnectionDetector;
import com.minemex.wifipranknew.ads.SavePreference;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HomeActivity extends Activity {

	WifiReceiver receiverWifi;
	WifiManager wifiManager;
	ListView lv;
	ArrayList<String> listOfProvider;
	SingleListAdapter sla;
	ImageView iv1;
	List<ScanResult> wifiList;
	ArrayList<Integer> levels;
	ConnectionDetector detect_connection;
	SavePreference mPreference;
	AnimationDrawable frameAnim;
	Dialog raterequest;
	
	
	StartAppAd startAppAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);	
		setContentView(R.layout.homeactivity);
		
		startAppAd=new StartAppAd(this);
		startService(new Intent(this, TimeService.class));

		lv = (ListView) findViewById(R.id.listView1);
		iv1 = (ImageView) findViewById(R.id.imageView1);
		
		AdView adView = (AdView) this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
		
		iv1.setBackgroundResource(R.anim.search_img_drawable);
		frameAnim = (AnimationDrawable) iv1.getBackground();
		frameAnim.start();
		wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		if (wifiManager.isWifiEnabled())
		{
			scaning();
		} else {
			// With Wi-Fi off the receiver is still created, so onResume and onPause have a
			// non-null receiver to register and unregister; no scan is requested here.
			receiverWifi = new WifiReceiver();
			Toast.makeText(this, "Enable Wifi", Toast.LENGTH_LONG).show();
			
		}
		
		mPreference=new SavePreference(this);	
		
		detect_connection=new ConnectionDetector(this);
	    	
	    	if (detect_connection.isConnectingToInternet()) {
				
				
				if(mPreference.getRatingRequest())
				{
					
					
					raterequest=new Dialog(this);
					raterequest.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					raterequest.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
					raterequest.setContentView(R.layout.alert);
					
					ImageView 				rate = (ImageView) raterequest.findViewById(R.id.imageView2);
					ImageView 				cancel = (ImageView) raterequest.findViewById(R.id.imageView3);
					
					
					rate.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.minemex.wifipranknew"));
							startActivity(browserIntent);
							
							
							// Only the rate button clears the preference; cancel just closes the
							// dialog, so it is offered again on the next creation while the
							// preference stays true.
							mPreference.SaveRatingRequest(false);
							raterequest.dismiss();
						}
					});
					
					cancel.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							raterequest.dismiss();
							
						}
					});
					

					// Back presses and touches outside do not close the dialog; only the two
					// buttons do.
					raterequest.setCancelable(false);
					raterequest.show();
					
					
					
				
				}
				
	           
			}

	    
	    
	    new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            	
                // Shows an interstitial, then starts loading another one.
                startAppAd.showAd();
                startAppAd.loadAd();
            }
        }, 2000);
		
	

		
	}

	private void scaning() {
		receiverWifi = new WifiReceiver();
		registerReceiver(receiverWifi,
				new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		wifiManager.startScan();
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(receiverWifi);
		startAppAd.onPause();
	}

	@Override
	protected void onResume() {
		registerReceiver(receiverWifi, new IntentFilter(
				WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		super.onResume();
		startAppAd.onResume();
	}

	class WifiReceiver extends BroadcastReceiver {
		@Override  
		public void onReceive(Context c, Intent intent) {

			wifiList=wifiManager.getScanResults();
			listOfProvider = new ArrayList<String>();
			levels = new ArrayList<Integer>();
				
		
			
			
			
			// Sorts in place by RSSI in dBm, higher first, so -40 comes before -70; equal levels
			// compare as 0.
			Collections.sort(wifiList, new Comparator<ScanResult>() {
				
				@Override
				public int compare(ScanResult lhs, ScanResult rhs) {
					return lhs.level > rhs.level ? -1
							: (lhs.level == rhs.level ? 0 : 1);
				}
			});
			

			listOfProvider.clear();// Initially no any item in list.

			// Adding each scan result to the list.
			String ssid = "";
			String bssid = "";
			// listOfProvider and levels are both built from the sorted wifiList in the same order,
			// so index i in each refers to the same network, and the adapter relies on this.
			for (int i = 0; i < wifiList.size(); i++) {
			
				ssid = wifiList.get(i).SSID.toString();
				bssid = wifiList.get(i).BSSID.toString();

				String NewListContent = ssid + "\n" + bssid;
				listOfProvider.add(NewListContent); // Adding item to the list.

			}

			for (ScanResult result : wifiList) {
				int level = WifiManager.calculateSignalLevel(result.level, 4);
				// calculateSignalLevel with 4 levels returns 0 to 3, with 3 the strongest;
				// subtracting from 3 flips this so 0 is the strongest, matching the adapter's
				// image order. Example: a level of 3 becomes 0 and shows full_signal.
				levels.add(3 - level);
				Log.i("test", "the levels are" + level);
			}
			
			 // A new adapter is built on each broadcast instead of updating the old one.
			 sla = new SingleListAdapter(HomeActivity.this, listOfProvider,
					levels);
			lv.setAdapter(sla);
			sla.notifyDataSetChanged();

			

		}
	}

}
