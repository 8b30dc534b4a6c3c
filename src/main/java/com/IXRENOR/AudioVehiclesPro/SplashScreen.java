package com.IXRENOR.AudioVehiclesPro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

public class SplashScreen extends Activity {
	// Set the display time, in milliseconds
	private final int SPLASH_DISPLAY_LENGTH = 3000;
	private final Handler handler = new Handler();

	@Override
    public void onCreate(Bundle icicle) {
         super.onCreate(icicle);
         setContentView(R.layout.splash);
	     Animations anims = new Animations();                                             
	     
	     anims.FadeMe((ImageView)findViewById(R.id.wwidlogo), this);
	     
         // After 3000 ms the splash opens the main activity.
         handler.postDelayed(new Runnable() {
        	 public void run() {
        		 /* Create an Intent that will start the main activity. */
        		 Intent mainIntent = new Intent(SplashScreen.this,AudioVehicles.class);
        		 SplashScreen.this.startActivityForResult(mainIntent, 0);
        		 // Finishing here means Back from the main screen does not return to the splash.
        		 SplashScreen.this.finish();
              }
        }, SPLASH_DISPLAY_LENGTH);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving the splash early, e.g. with Back, does not open the main screen later.
		handler.removeCallbacksAndMessages(null);
	}
}
