/*
 * Runs a background service that, at once and then every 24 hours, checks a remote main switch
 * and, when it reads on, downloads an ad list as JSON plus two images per entry and stores each
 * entry in DBhelper's table. A Timer drives TimeDisplayTimerTask on its own thread, and onDestroy
 * cancels the timer. A failure in a run is logged and ends that run, and the next scheduled run
 * tries again.
 */
package com.minemex.wifipranknew;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class TimeService extends Service {

	private Handler mHandler = new Handler();
	private Timer mTimer = null;
	public static final long NOTIFY_INTERVAL = 24 * 60 * 60 * 1000; // 1 Day
	public static final long NOTIFY_INTERVAL1 = (15 * 1000); // 15 second

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {

		if (mTimer != null) {
			mTimer.cancel();
		} else {
			mTimer = new Timer();
		}

		// A delay of 0 runs the first fetch at once; fixed-rate scheduling then repeats it every
		// NOTIFY_INTERVAL, which is 86,400,000 ms.
		mTimer.scheduleAtFixedRate(new TimeDisplayTimerTask(), 0,
				NOTIFY_INTERVAL);
	}

	@Override
	public void onDestroy() {
		mTimer.cancel();
		super.onDestroy();
	}

	class TimeDisplayTimerTask extends TimerTask {
		private DBhelper DbHelper;

		@Override
		public void run() {

			try {
				String switchon = ConnectionUtil
						.getData("http://ads-host.example/add/mainswitch.php");
				if (switchon != null) {
					switchon = switchon.trim();

					// The trimmed reply must equal on ignoring case, so "ON" with trailing spaces
					// counts, and any other reply skips the run.
					if (switchon.equalsIgnoreCase("on")) {

						DbHelper = new DBhelper(getApplicationContext());
						try {
							// call server for image and values
							String values = ConnectionUtil
									.getData("http://ads-host.example/add/details.txt");
							if (values != null) {
								values = values.trim();
								JSONObject json = new JSONObject(values);// convert
																			// to
																			// json
																			// object
								JSONArray jarray = json.getJSONArray("data");// name
																				// values
																				// inside
																				// json

								String ad_switch_on = ConnectionUtil
										.getData("http://ads-host.example/add/switch.php");
								// The database is opened only after the list and the ad switch
								// have been fetched, so a failure before this point leaves it
								// untouched.
								DbHelper.open();
								// download the images of each entry, limited to the given size
								for (int i = 0; i < jarray.length(); i++) {

									// Images are found by position: entry i uses (i+1).png and
									// (i+1)_bg.png, so the first entry reads 1.png and 1_bg.png.
									Bitmap b = getImage(
											"http://ads-host.example/add/"
													+ (i + 1) + ".png", 512,
											512);
									Bitmap bg = getImage(
											"http://ads-host.example/add/"
													+ (i + 1) + "_bg.png", 800,
											600);

									// A missing switch reply becomes an empty string because the
									// install column is not null.
									if (ad_switch_on == null) {

										ad_switch_on = "";
									}

									Employee employee_One = new Employee(
											b,
											bg,
											(jarray.getJSONObject(i))
													.getString("name"),
											(jarray.getJSONObject(i))
													.getString("disc"),
											(jarray.getJSONObject(i))
													.getString("package"),
											ad_switch_on,
											(jarray.getJSONObject(i))
													.getString("size"));

									// Because names are unique in the table, an entry whose name
									// is already stored is not inserted again, and the old row is
									// kept.
									DbHelper.insertEmpDetails(employee_One);
								}
								// end download image and name and install

								DbHelper.close();
							}

						} catch (CustomException e) {

							Log.w("exception", e.getMessage());
						}

						mHandler.post(new Runnable() {
							@Override
							public void run() {

							}
						});
					}
				}
			} catch (Exception e) {
				Log.w("exception", e.toString());
			}
		}

		 private Bitmap getImage(String imageUrl, int desiredWidth, int desiredHeight)
		    {
		        // Each image is downloaded twice: the first pass decodes only the bounds, and the
		        // second decodes the pixels with the chosen sample size.
		        int  imageWidth, imageHeight, inSampleSize = 0;
		        Bitmap image = null;
		        BitmapFactory.Options options  = new BitmapFactory.Options();
		        options.inJustDecodeBounds = true;
		        options.inSampleSize = inSampleSize;
		        try
		        {
		             URL url = new URL(imageUrl);
		             HttpURLConnection connection =(HttpURLConnection) url.openConnection();
		             image=BitmapFactory.decodeStream(connection.getInputStream() , null, options);
		             connection.disconnect();
		             imageWidth = options.outWidth;
		             imageHeight = options.outHeight;
		             if(imageWidth > desiredWidth || imageHeight > desiredHeight )
		                {
		                    // The sample size starts at 2 and doubles until both sides fit.
		                    // Example: a 2000x1500 image with a 800x600 limit tries 2, giving
		                    // 1000x750, which is too wide, then 4, so it is decoded at 500x375. If
		                    // the image already fits, the size stays 0, which BitmapFactory treats
		                    // as 1.
		                    inSampleSize = inSampleSize + 2;
		                    while (imageWidth / inSampleSize > desiredWidth || imageHeight / inSampleSize > desiredHeight)
		                        inSampleSize = inSampleSize * 2;
		                    options.inSampleSize = inSampleSize;
		                }
		             options.inJustDecodeBounds = false;

		             connection =(HttpURLConnection) url.openConnection();
		             image=BitmapFactory.decodeStream(connection.getInputStream() , null, options);
		             connection.disconnect();
		        }
		        catch (Exception e)
		        {
		            Log.e("getImage",e.toString());
		        }
		        // Returns null when either download or decode fails, because the bounds-only pass
		        // never yields a bitmap.
		        return image;
		    }

		private String getDateTime() {
			// get date time in custom format
			SimpleDateFormat sdf = new SimpleDateFormat(
					"[yyyy/MM/dd - HH:mm:ss]");
			return sdf.format(new Date());
		}
	}
}
