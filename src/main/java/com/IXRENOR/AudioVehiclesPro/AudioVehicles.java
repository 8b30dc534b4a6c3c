/*
 * Runs a nine-slot sound board that has a guessing game on top of it. In free mode a tap on slot n
 * shows that slot's name, animates its image and plays sound id n. After the user confirms
 * StartGame, ReallyStartGame sets GAME_MODE, loops a ticking sound, resets the score and calls
 * askQuestions. askQuestions picks a slot that differs from the previous one, shows its image and
 * plays its sound. Each tap is then judged by testForRightAnswer: a right answer raises the score
 * and asks the next question after 3 seconds, and a score of 10 ends the game. The shared state is
 * GAME_MODE, CORRECT_SLOT, LAST_SLOT, CURRENT_SCORE and speed_to_play, which onResume reads from
 * preferences.
 */
package com.IXRENOR.AudioVehiclesPro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class AudioVehicles extends Activity {
	//application variables
	private SoundManager mSoundManager;
	/**
	 * A separate manager for the looped ticking, so it can be stopped without touching the slot
	 * and feedback sounds, which share id numbers with it.
	 */
	private SoundManager BackgroundSoundManager;
 	private Animations anims;
 	public int NUMBER_OF_SECONDS = 2; //Record the word for 2 seconds.
 	public String RECORD_PATH = "/AudioVehiclesPro/sound"; //This is where recordings live while app is running
 	/**
 	 * Field initializers run in textual order, so RECORD_PATH is already set when this initializer
 	 * reads it.
 	 */
 	final RecordAudio recorder = new RecordAudio(RECORD_PATH);
 	ProgressDialog progressDialog;
 	public float speed_to_play = 1.0f; //Will play back sound at normal speed
 	public boolean GAME_MODE = false; //game mode is off by default
 	/**
 	 * Starts at 0, which no draw produces, so the first question may be any of 1..9; it is never
 	 * reset, so a new game's first question also differs from the last one asked.
 	 */
 	public int LAST_SLOT = 0;
 	/**
 	 * Slot 1..9 whose sound is played as the current question, 0 while no question is open.
 	 */
 	public int CORRECT_SLOT;
 	public int CURRENT_SCORE = 0;
 	/**
 	 * Drawable id of the current question's image; askQuestions' switch covers all of 1..9, so it
 	 * is assigned before use.
 	 */
 	public int res;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// Created before any tap can arrive, because askQuestions and testForRightAnswer use this
		// field without creating one.
		anims = new Animations();
		anims.FadeMe((ImageView)findViewById(R.id.title), this);
		
		// Sounds must be loaded before listeners are attached, since every tap ends in a call on
		// mSoundManager.
		LoadSoundBank();
		SetImageViewListeners();
		// ShowLegal ignores its View argument, so null is enough here.
		ShowLegal(null);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // An unchecked or missing "checkbox" gives 1.0f and a checked one 2.0f; reading it on
        // every resume picks up a change made in EditPreferences once the user returns.
        boolean checkbox = prefs.getBoolean("checkbox", false);
        
        if (checkbox) {
        	speed_to_play = 2.0f;
        }
        else {
        	speed_to_play = 1.0f;
        }
        
        
	}
	
	
 	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
           
            //Show Legal
            case R.id.about:
            	    ShowLegal(null);
		        break;
            //Start a new game
            case R.id.StartGame:
                    StartGame();
		        break;           

            case R.id.mysounds:
                    OpenMySounds();
		        break;
            
            //Open preferences
            case R.id.mnuPrefs:
                    startActivity(new Intent(this, EditPreferences.class));
            
			break;           
            //Exit Program
            case R.id.exit:
                    // Stops the looped sound before the process is ended.
                    BackgroundSoundManager.stopSound();
                    finish();
                    System.exit(0);
		        break;           

        }

        
        return false;
                
    }
	
    public void ShowLegal(View view)
    {
    	//Display legal information
    	AlertDialog.Builder dialog = new AlertDialog.Builder(this);
    	dialog.setTitle(" ");
    	dialog.setIcon(R.drawable.wwidlogo2);
    	dialog.setMessage(getString(R.string.LegalNotice));
    	dialog.setPositiveButton("Done", null);
    	dialog.show();

    }

	public void LoadSoundBank()
	{
		//Load sounds in background
		mSoundManager = new SoundManager();
		BackgroundSoundManager = new SoundManager();
		mSoundManager.initSounds(getBaseContext(), 1);
		BackgroundSoundManager.initSounds(getBaseContext(), 1);


		// Ids 1..9 match the slot numbers, so DisplayMessage and askQuestions pass a slot straight
		// to playSound.
		mSoundManager.addSound(1, R.raw.item1);
		mSoundManager.addSound(2, R.raw.item2);
		mSoundManager.addSound(3, R.raw.item3);
		mSoundManager.addSound(4, R.raw.item4);
		mSoundManager.addSound(5, R.raw.item5);
		mSoundManager.addSound(6, R.raw.item6);
		mSoundManager.addSound(7, R.raw.item7);
		mSoundManager.addSound(8, R.raw.item8);
		mSoundManager.addSound(9, R.raw.item9);
		
		
		//Add game feedback sounds
		mSoundManager.addSound(10, R.raw.wrong);
		// Ids 11 and 12 load the same file: 11 is played on winning and 12 on every other right
		// answer.
		mSoundManager.addSound(11, R.raw.cheer);
		mSoundManager.addSound(12, R.raw.cheer);
		
		// Id 1 lives in the background manager, so it does not clash with slot 1 in mSoundManager.
		BackgroundSoundManager.addSound(1, R.raw.ticktock);
		
	}
	
	public void SetImageViewListeners()
	{
		//Setup slot 1 listener
		ImageView btn = (ImageView) findViewById(R.id.item1);

        // Each of the nine views gets a listener that forwards its fixed slot number to
        // DisplayMessage, so every tap is routed through one method.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            
            	DisplayMessage(1);
            }

        });

 	
  	btn = (ImageView) findViewById(R.id.item2);
			
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	DisplayMessage(2);
            }

        });
			
	btn = (ImageView) findViewById(R.id.item3);
			
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	DisplayMessage(3);
            }

        });
	
	btn = (ImageView) findViewById(R.id.item4);
		
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	DisplayMessage(4);
            }

        });
			
	btn = (ImageView) findViewById(R.id.item5);
		
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	DisplayMessage(5);
            }

        });
		
	btn = (ImageView) findViewById(R.id.item6);
		
        btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	DisplayMessage(6);
                	
                }

        });
 
	btn = (ImageView) findViewById(R.id.item7);

       	btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	DisplayMessage(7);
                }
                
       	});

	btn = (ImageView) findViewById(R.id.item8);

       	btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	DisplayMessage(8);
                }

       	});

	btn = (ImageView) findViewById(R.id.item9);

       	btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	DisplayMessage(9);
                }

       	});

	
	}
	
	public void DisplayMessage(int slot)
	{
        // Shown as is if slot is outside 1..9, while playSound is still called with that id.
        String vehicleName = "empty";
        // Replaces the shared anims field on every tap; askQuestions and testForRightAnswer use
        // whichever instance is current.
        anims = new Animations();
        

        // In game mode the tap is only judged: no name is shown and the slot's own sound is not
        // played.
        if (GAME_MODE == true)
        {
        	testForRightAnswer(slot);
        }
        else
        {
		        // Odd slots fade in and out and even slots shake; for example, slot 4 shows the
		        // item4 string and shakes its image.
		        switch(slot) {
		        case 1: vehicleName = getString(R.string.item1);
		        	anims.FadeMeInandOut((ImageView)findViewById(R.id.item1), this);
		            break;
		        case 2: vehicleName = getString(R.string.item2);
		        	anims.ShakeMe((ImageView)findViewById(R.id.item2), this);
		            break;
		        case 3: vehicleName = getString(R.string.item3);
		        	anims.FadeMeInandOut((ImageView)findViewById(R.id.item3), this);
		            break;
		        case 4: vehicleName = getString(R.string.item4);
		        	anims.ShakeMe((ImageView)findViewById(R.id.item4), this);
		            break;
		        case 5: vehicleName = getString(R.string.item5);
		        	anims.FadeMeInandOut((ImageView)findViewById(R.id.item5), this);
		            break;
		        case 6: vehicleName = getString(R.string.item6);
		        	anims.ShakeMe((ImageView)findViewById(R.id.item6), this);
		            break;
		        case 7: vehicleName = getString(R.string.item7);
		        	anims.FadeMeInandOut((ImageView)findViewById(R.id.item7), this);
		            break;
		        case 8: vehicleName = getString(R.string.item8);
		        	anims.ShakeMe((ImageView)findViewById(R.id.item8), this);
		            break;
		        case 9: vehicleName = getString(R.string.item9);
		        	anims.FadeMeInandOut((ImageView)findViewById(R.id.item9), this);
		            break;
		
		        }
		
		        // The same label serves as the question box in game mode, where askQuestions
		        // clears its text and sets an image.
		        TextView label = (TextView)findViewById(R.id.AnimalLabel);
		        label.setText(vehicleName);
		        // Plays at the rate read in onResume, for example at 2.0f when the preference box
		        // is checked.
		        mSoundManager.playSound(slot, speed_to_play);
	        }
               
	}
	

	public void OpenSplash()
	{
		  	Intent myIntent = new Intent(this, SplashScreen.class);
		  	// Opened with request code 0.
		  	startActivityForResult(myIntent, 0);	
	}
	
	public void OpenMySounds()
	{
		  	Intent myIntent = new Intent(this, MySoundsScreen.class);
		  	startActivityForResult(myIntent, 0);	
	}
	
    /**
     * Loads "<packname>/item<itemNumber>.png" from the assets into the given view.
     */
    public void setImage(ImageView img, String packname, int itemNumber) {
        InputStream is;
        // For example, packname "pack1" and itemNumber 3 give "pack1/item3.png".
        String imgName = packname + "/item" + itemNumber + ".png" ;
        try {
                is = getAssets().open(imgName);
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                // The stream is closed once decoding is done; if open throws, the view is left
                // unchanged and only the stack trace is printed.
                is.close();
                img.setImageBitmap(bitmap);
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                img.setBackgroundColor(Color.TRANSPARENT);
    } catch (IOException e) {
                e.printStackTrace();
    }
    }
    
    
    public void StartGame()
    {
	    	//Ask before starting a new game
	    	AlertDialog.Builder dialog = new AlertDialog.Builder(this);
	    	dialog.setTitle("Start New Game");
	    	dialog.setMessage(getString(R.string.StartNewGame));
	    	// Only this button starts a game; Cancel does nothing, so the current mode, score and
	    	// question stay as they were.
	    	dialog.setPositiveButton("Start", new DialogInterface.OnClickListener()
	    	{
	            public void onClick(DialogInterface dialog, int whichButton)
	            {    
	            	ReallyStartGame();
	            }
	    	});
	    	
	    	dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
	
	    	{
	              public void onClick(DialogInterface dialog, int whichButton) {
	    		
	              }
	    	}
	    		);    
	    	
	    	dialog.show();
    }
    
    public void ReallyStartGame()
    {
    	RelativeLayout myLayout = (RelativeLayout)this.findViewById(R.id.mainpane);
    	myLayout.setBackgroundResource(R.drawable.backgroundgame);
    	GAME_MODE = true;
    	// The tick keeps looping until the win branch, onPause, onStop or the exit menu item stops
    	// it.
    	BackgroundSoundManager.playLoopedSound(1);
    	// A new game starts from 0, also when one was still in progress.
    	CURRENT_SCORE = 0;
    	((ImageView) findViewById(R.id.score)).setBackgroundResource(0);
    	// Resource 0 clears the score image; only after that is the first question asked.
    	askQuestions();
    	
    	
    }
    
    public void askQuestions()
    {
           	TextView QuestionBox = (TextView)findViewById(R.id.AnimalLabel);
          	Random randGen = new Random();

          	// Starting equal to LAST_SLOT forces at least one draw; the loop redraws until the
          	// slot differs, so nextInt(9) + 1 gives 1..9 without an immediate repeat. For example,
          	// with LAST_SLOT 4 and draws 4 then 7, CORRECT_SLOT ends as 7.
          	CORRECT_SLOT = LAST_SLOT;
            while (CORRECT_SLOT == LAST_SLOT)
            {
            	CORRECT_SLOT = randGen.nextInt(9) + 1; 
            }
            LAST_SLOT = CORRECT_SLOT;

            //This one shows image from list for animal. Player must guess animal name.
        	
        	switch(CORRECT_SLOT) {
            case 1:	res = R.drawable.item1;
                break;
            case 2: res = R.drawable.item2;
                break;
            case 3: res = R.drawable.item3;
            	break;
            case 4: res = R.drawable.item4;
            	break;
            case 5: res = R.drawable.item5;
            	break;
            case 6: res = R.drawable.item6;
            	break;
            case 7: res = R.drawable.item7;
            	break;
            case 8: res = R.drawable.item8;
            	break;
            case 9: res = R.drawable.item9;
            	break;
        	}
           	
           	
           	
        	// The question is shown as the label's background image with empty text, and the
        	// player answers by recognizing the slot's sound and picture.
        	QuestionBox.setBackgroundResource(res);
        	QuestionBox.setText("");
        	mSoundManager.playSound(CORRECT_SLOT, speed_to_play);
            // This looping fade stays on the box until the win branch starts FadeMe on it, which
            // replaces it.
            anims.FadeMeInandOutInfinite(QuestionBox, this);
    }
    
    
    public void testForRightAnswer(int thePressedSlot) {
    	
    	// Taps while no question is open, before the next one is asked, are ignored.
    	if (GAME_MODE == true && CORRECT_SLOT != 0)
    	{
	    	
	
			// A wrong tap leaves CORRECT_SLOT unchanged, so the same question stays open and the
			// player can try again.
			if (thePressedSlot == CORRECT_SLOT)
			{
				CURRENT_SCORE ++; //Increment score
				// Closing the question at once means a second tap during the 3-second wait cannot
				// score twice.
				CORRECT_SLOT = 0;
				
		        ImageView ScoreView = (ImageView) findViewById(R.id.score);
		
		        // Only scores 1..9 have digit images; score 10 matches no case and falls through
		        // to the win branch below.
		        switch(CURRENT_SCORE) {
		            case 1:	ScoreView.setBackgroundResource(R.drawable.one);
		                    break;
		            case 2: ScoreView.setBackgroundResource(R.drawable.two);
		                    break;
		            case 3: ScoreView.setBackgroundResource(R.drawable.three);
		            		break;
		            case 4: ScoreView.setBackgroundResource(R.drawable.four);
		            		break;
		            case 5: ScoreView.setBackgroundResource(R.drawable.five);
		            		break;
		            case 6: ScoreView.setBackgroundResource(R.drawable.six);
		            		break;
		            case 7: ScoreView.setBackgroundResource(R.drawable.seven);
		            		break;
		            case 8: ScoreView.setBackgroundResource(R.drawable.eight);
		            		break;
		            case 9: ScoreView.setBackgroundResource(R.drawable.nine);
		            		break;
		            }
		    		
		            anims.FadeMeInandOut(ScoreView, this);
		            
				// Reaching 10 shows the win dialog and returns the screen to free mode with its
				// normal background and an empty question box.
				if (CURRENT_SCORE == 10) //We have a winner!
				{
		    		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		    		dialog.setTitle("You have won!!!");
		    		dialog.setMessage(getString(R.string.EndGame));
		    		dialog.setPositiveButton("OK", null);
		    		dialog.show();
		    		
		     		mSoundManager.playSound(11, 1.0f); //Play applause!
		     		
		    		CURRENT_SCORE = 0;
		    		GAME_MODE = false; //leave game mode
		             BackgroundSoundManager.stopSound();
		    		
		    		//Restore game state back to the beginning
			    	RelativeLayout myLayout = (RelativeLayout)this.findViewById(R.id.mainpane);
			    	myLayout.setBackgroundResource(R.drawable.background);
			    	
		    		ScoreView.setBackgroundResource(0);
		    		
					TextView QuestionBox = (TextView)findViewById(R.id.AnimalLabel);
			        QuestionBox.setText("");
					QuestionBox.setBackgroundResource(0);
			        anims.FadeMe(QuestionBox, this);

				}
				else
				{
					//keep playing
		
				
				mSoundManager.playSound(12, 1.0f);
				//Show correct msg
				final TextView RightBox = (TextView)findViewById(R.id.WrongOrRight);
				RightBox.setBackgroundResource(R.drawable.correct);
				anims.SpreadMe(RightBox, this);
				
				// The Handler is created on the UI thread, because this runs from a click; the
				// Timer fires on its own thread, so the view updates and the next question are
				// posted back through this Handler.
				final Handler handler= new Handler();
				
				final Timer t = new Timer();
				 // After 3000 ms the feedback image is cleared and askQuestions opens the next
				 // question, which sets CORRECT_SLOT to 1..9 again.
				 t.schedule(new TimerTask() {
			            public void run() {
			            	t.cancel(); // ends the timer's thread after this one task
			            	handler.post(new Runnable() {
			                    public void run() {
			                    	RightBox.setBackgroundResource(0);
			    					askQuestions();
			                    }
			            	});
			            }
				 }, 3000);//wait 3000ms before running					 
				}
			}
			else
			{
				// Id 10 is the wrong-answer sound, played at normal speed whatever the preference
				// is.
				mSoundManager.playSound(10, 1.0f);
				//Show wrong msg
				final TextView WrongBox = (TextView)findViewById(R.id.WrongOrRight);
				WrongBox.setBackgroundResource(R.drawable.incorrect);
				anims.SpreadMe(WrongBox, this);
				final Handler handler= new Handler();
				
				final Timer t = new Timer();
				 // Only the feedback image is cleared after 3000 ms; no new question is asked,
				 // because the current one is still open.
				 t.schedule(new TimerTask() {
			            public void run() {
			            	t.cancel(); // ends the timer's thread after this one task
			            	handler.post(new Runnable() {
			                    public void run() {
			                    	WrongBox.setBackgroundResource(0);
			                    }
			            	});
			            }
				 }, 3000);//wait 3000ms before running					 

			}	        	

    	}

    	
    }
 
    
   @Override
    protected void onPause() {
        super.onPause();  // Always call the superclass method first
        // Stops the tick whenever the screen leaves the foreground; onResume does not start it
        // again.
        BackgroundSoundManager.stopSound();
 
    }
   
   @Override
   protected void onStop() 
   {
                // Stops the tick once more before the activity is stopped.
                BackgroundSoundManager.stopSound();

        
        super.onStop();
   }

}
