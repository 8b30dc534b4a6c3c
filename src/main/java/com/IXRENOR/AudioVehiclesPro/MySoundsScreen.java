/*
 * Runs a nine-slot record-and-play soundboard: a long press on a button records a clip for that
 * slot, and a short press plays it back through a SoundManager. Recording starts in
 * StartRecordingAudioClip, then a Timer fires after NUMBER_OF_SECONDS and posts
 * StopRecordingAudioClip to the UI thread, which reloads the slot through AddRecordingToSoundBank.
 * Loading and playing build each slot's file path from RECORD_PATH plus the slot number, passed
 * through sanitizePath. The clickedButton field is shared state: it must name the slot's button
 * before AddRecordingToSoundBank runs, because that method marks that button as filled. The seek
 * bar sets the playback speed, and a preference resets it on every resume.
 */
package com.IXRENOR.AudioVehiclesPro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class MySoundsScreen extends Activity{
    private SoundPool mySoundPool;
    /**
     * Holds the loaded clips, keyed by slot number 1 to 9.
     */
    private SoundManager MySoundBank;
    /**
     * Recording length, used both for the Timer delay (3 gives 3000 ms) and in the dialog text.
     */
    public int NUMBER_OF_SECONDS = 3;
    /**
     * Base name of every slot file; slot 4 becomes /AudioVehiclesPro/sound4 before sanitizePath
     * adds the storage root and extension.
     */
    public String RECORD_PATH = "/AudioVehiclesPro/sound";
    
    public RecordAudio recorder = new RecordAudio(RECORD_PATH);	  
    /**
     * A new dialog replaces this one on every recording, and the start and stop methods act on the
     * latest one.
     */
    public ProgressDialog progressDialog;

    /**
     * Slot being recorded, written when recording starts and read when the timer stops it, so the
     * reload goes to the same slot.
     */
    public int CurrentRecordingIndex;
    /**
     * Rate passed to playSound for every clip; both onResume and the seek bar overwrite it.
     */
    public float speed_to_play = 2.0f;
    
    /**
     * Button whose background AddRecordingToSoundBank changes; it must be set before each call,
     * otherwise the marker lands on whichever button was stored last.
     */
    public Button clickedButton=null;
    
    @Override
    public void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.mysounds);

        // Both calls rely on the layout set just above for findViewById; LoadSoundBank then marks
        // the buttons whose file already exists.
        SetButtonListeners();
        LoadSoundBank();
    }
    
    /** called whenever the activity comes to the foreground. 
    */
    
	@Override
	public void onResume() {
		super.onResume();

		//get the settings from PreferenceActivity 
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		
		//get the checkbox state
		boolean isOn = settings.getBoolean("checkbox", false);
		
		// Runs on each return to the foreground, including after the preferences screen closes, so
		// a speed chosen on the seek bar is replaced here by 2.0 or 1.0.
		if (isOn) {
			speed_to_play = 2.0f;
		}
		else {
			speed_to_play = 1.0f;
		}
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
       MenuInflater mi = getMenuInflater();
       mi.inflate(R.menu.mysoundsmenu, menu);
       return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
       // Both items are handled here; any other is left to the system.
       switch (item.getItemId()) {
          case R.id.mnuPrefs:
             {
              	// The preference set there is read back in onResume when this screen returns.
              	startActivity(new Intent(this, EditPreferences.class));       	
      		  	return true;
             }
          case R.id.BackToMain:
          {
        	  // Finishing returns to whichever screen started this one.
        	  finish();
        	  return true;
          }
       }
	return false;
    } 
    
    public void SetButtonListeners(){
        SeekBar sbar = (SeekBar)findViewById(R.id.PlaySpeed);
        sbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener () {

			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Maps seek bar progress to a rate, e.g. progress 150 gives 1.5; the bar's own
				// range sets the limits.
				speed_to_play = progress / 100.0f;
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
        });
		
        final Button btn1 = (Button)findViewById(R.id.button1);
        btn1.setOnLongClickListener(new OnLongClickListener(){
        	// Returning true consumes the long press, so the click listener below does not also
        	// play the slot; each of the nine buttons repeats this pair with its own slot number.
        	public boolean onLongClick(View v) {
        		clickedButton = btn1;
        		StartRecordingAudioClip(1);
				return true;
			}
        });
        btn1.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				PlayRecordedAudioClip(1);
			}
        });
        final Button btn2 = (Button)findViewById(R.id.button2);
        btn2.setOnLongClickListener(new OnLongClickListener(){
        	public boolean onLongClick(View v) {
        		clickedButton = btn2;
        		StartRecordingAudioClip(2);
				return true;
			}
        });
        btn2.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				PlayRecordedAudioClip(2);
			}
        });        final Button btn3 = (Button)findViewById(R.id.button3);
        btn3.setOnLongClickListener(new OnLongClickListener(){
        	public boolean onLongClick(View v) {
        		clickedButton = btn3;
        		StartRecordingAudioClip(3);
				return true;
			}
        });
        btn3.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				PlayRecordedAudioClip(3);
			}
        });        final Button btn4 = (Button)findViewById(R.id.button4);
        btn4.setOnLongClickListener(new OnLongClickListener(){
        	public boolean onLongClick(View v) {
        		clickedButton = btn4;
        		StartRecordingAudioClip(4);
				return true;
			}
        });
        btn4.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				PlayRecordedAudioClip(4);
			}
        });         final Button btn5 = (Button)findViewById(R.id.button5);
        btn5.setOnLongClickListener(new OnLongClickListener(){
        	public boolean onLongClick(View v) {
        		clickedButton = btn5;
        		StartRecordingAudioClip(5);
				return true;
			}
        });
        btn5.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				PlayRecordedAudioClip(5);
			}
        });         
        final Button btn6 = (Button)findViewById(R.id.button6);
        btn6.setOnLongClickListener(new OnLongClickListener(){
        	public boolean onLongClick(View v) {
        		clickedButton = btn6;
        		StartRecordingAudioClip(6);
				return true;
			}
        });
		btn6.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				PlayRecordedAudioClip(6);
			}
        });        
		final Button btn7 = (Button)findViewById(R.id.button7);
        btn7.setOnLongClickListener(new OnLongClickListener(){
        	public boolean onLongClick(View v) {
        		clickedButton = btn7;
        		StartRecordingAudioClip(7);
				return true;
			}
        });
        btn7.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				PlayRecordedAudioClip(7);
			}
        });        final Button btn8 = (Button)findViewById(R.id.button8);
        btn8.setOnLongClickListener(new OnLongClickListener(){
        	public boolean onLongClick(View v) {
        		clickedButton = btn8;
        		StartRecordingAudioClip(8);
				return true;
			}
        });
        btn8.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				PlayRecordedAudioClip(8);
			}
        });        final Button btn9 = (Button)findViewById(R.id.button9);
        btn9.setOnLongClickListener(new OnLongClickListener(){
        	public boolean onLongClick(View v) {
        		clickedButton = btn9;
        		StartRecordingAudioClip(9);
				return true;
			}
        });
        btn9.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				PlayRecordedAudioClip(9);
			}
        });        
    }
    
    public void LoadSoundBank(){

    	MySoundBank = new SoundManager();
    	MySoundBank.initSounds(getBaseContext(),8);

        // Each slot is loaded from storage only if its file exists; clickedButton points at the
        // matching button first, so a clip that is found marks that button as full.
        clickedButton = (Button)findViewById(R.id.button1);
        AddRecordingToSoundBank(1);
        
        clickedButton = (Button)findViewById(R.id.button2);
        AddRecordingToSoundBank(2);    	

        clickedButton = (Button)findViewById(R.id.button3);
        AddRecordingToSoundBank(3);    	

        clickedButton = (Button)findViewById(R.id.button4);
        AddRecordingToSoundBank(4);    	

        clickedButton = (Button)findViewById(R.id.button5);
        AddRecordingToSoundBank(5);    	

        clickedButton = (Button)findViewById(R.id.button6);
        AddRecordingToSoundBank(6);    	

        clickedButton = (Button)findViewById(R.id.button7);
        AddRecordingToSoundBank(7);    	

        clickedButton = (Button)findViewById(R.id.button8);
        AddRecordingToSoundBank(8);    	

        clickedButton = (Button)findViewById(R.id.button9);
        AddRecordingToSoundBank(9);		
    }
    
    /**
     * Builds the absolute path under external storage, e.g. "/AudioVehiclesPro/sound3" already
     * starts with a slash and has no dot, so it becomes the storage root plus
     * /AudioVehiclesPro/sound3.3gp.
     */
    static String sanitizePath(String path) {
      if (!path.startsWith("/")) {
          path = "/" + path;
      }
      // The dot test covers the whole path, so a dot anywhere in it, even in a folder name, skips
      // the default extension.
      if (!path.contains(".")) {
          path += ".3gp";
      }
      return Environment.getExternalStorageDirectory().getAbsolutePath() + path;
    }    

public void StartRecordingAudioClip(int SoundBankIndex){
        CurrentRecordingIndex = SoundBankIndex;
        // The dialog is shown before the recorder starts, so a failed start can dismiss it in the
        // catch below.
        ShowProgressDialog(this);
		try {
       		// The recorder receives the name without sanitizePath; loading and playing build their
       		// path from this same string through sanitizePath.
       		recorder.start(RECORD_PATH + SoundBankIndex);
		} catch (IOException e) {
   		        e.printStackTrace();
   		        progressDialog.dismiss();
   		        Toast.makeText(this, "Recording could not start", Toast.LENGTH_SHORT).show();
   		        return;
		}
		
		// stop the recording after NUMBER_OF_SECONDS, on the UI thread
		final Handler handler = new Handler();
	    // The Handler above is bound to the calling thread, the UI thread for a long press; the
	    // Toast and dialog in StopRecordingAudioClip need that thread, which the Timer's own
	    // thread is not.
	    final Timer t = new Timer();
	    
	    t.schedule (new TimerTask()
	        {  
	       public void run()
	       {
	           t.cancel(); // ends the timer's thread after this one task
	           handler.post(new Runnable ()
	           {
	             public void run()
	             {
	            	 StopRecordingAudioClip();
	             }
	           });         
	          }
	        }, NUMBER_OF_SECONDS*1000);
}
    
public void StopRecordingAudioClip(){
	   	Toast.makeText(this, "Stopping recording:" + CurrentRecordingIndex, Toast.LENGTH_SHORT).show();
		// hide leaves this dialog object in place, but the next recording creates a fresh one in
		// ShowProgressDialog.
		progressDialog.hide();
		try {
			// The clip is reloaded only when stop returns without an IOException.
			recorder.stop();	
			
			// clickedButton still holds the button stored by the long press, so that button is the
			// one marked full.
			AddRecordingToSoundBank(CurrentRecordingIndex);
		} catch (IOException e) {
		        e.printStackTrace();
		}
}

public void AddRecordingToSoundBank(int SoundBankIndex){
	String loadPath = sanitizePath(RECORD_PATH + SoundBankIndex);
	File file = new File(loadPath);
	// A missing file leaves the slot unloaded and the button background unchanged.
	if (file.exists ()) {
		MySoundBank.addSound(SoundBankIndex, loadPath);
		clickedButton.setBackgroundResource(R.drawable.full);	
	}
}    
 
public void PlayRecordedAudioClip(int SoundBankIndex){
	// Play a recorded clip from the working sound bank
	String loadPath = sanitizePath(RECORD_PATH + SoundBankIndex);
	File file = new File(loadPath);
	// The file's existence, not whether a sound was loaded, decides playback, and the slot number
	// also serves as the SoundManager key.
	if (file.exists()) {
		MySoundBank.playSound(SoundBankIndex, speed_to_play);
	}
else
	{
	        Toast.makeText(this, "Press and hold to record a sound", Toast.LENGTH_SHORT).show();
	}

}
 
public void ShowProgressDialog(Context context){
	progressDialog = new ProgressDialog(context);
	progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	progressDialog.setMessage("Recording for " + NUMBER_OF_SECONDS + " seconds....\nMake your noise now!");
	// Not cancelable, so the user cannot close the spinner before the timer's stop hides it.
	progressDialog.setCancelable(false);
	progressDialog.show();
}
}
