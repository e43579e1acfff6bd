/*
 * Edits three stored preferences, sound on or off, call hints on or off, and game length, all kept
 * in the shared preferences file named enter. onCreate loads the saved values into the check boxes
 * and the radio group. The save button writes all three back, passes a message to com.a.a.a.a for
 * each value that differs from what was loaded, commits, sets result code 2 and closes. Back
 * presses and taps outside are ignored, so the save button is the only in-screen way to close it.
 */
package com.aldeto.callbreakplus;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.aldeto.callbreakghochi.R;

public class SettingsActivity extends Activity {
	CheckBox soundCheckBox;
	CheckBox callHintCheckBox;
	RadioGroup gameLengthGroup;
	RadioButton shortGameButton;
	RadioButton midGameButton;
	RadioButton longGameButton;
	SharedPreferences preferences;
	boolean savedSoundOn;
	boolean savedCallHintOn;
	int savedGameLength;
	/**
	 * Round counts stored under gameLength for the three radio buttons; 13 is also the default
	 * when nothing has been saved.
	 */
	int shortGameLength=5;
	int midGameLength=13;
	int longGameLength=20;


@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_settings);
	setFinishOnTouchOutside(false);  
	soundCheckBox = (CheckBox)findViewById(R.id.checkBox);
	callHintCheckBox = (CheckBox)findViewById(R.id.checkBox2);
	gameLengthGroup = (RadioGroup)findViewById(R.id.radioGroup);
	shortGameButton = (RadioButton)findViewById(R.id.radioButton);
	midGameButton = (RadioButton)findViewById(R.id.radioButton2);
	longGameButton = (RadioButton)findViewById(R.id.radioButton3);
	 //gets the values of preferences from shared data
	 preferences = getSharedPreferences("enter", 0);
	 savedSoundOn = preferences.getBoolean("isSoundOn", true);
	 soundCheckBox.setChecked(savedSoundOn);
	 savedCallHintOn = preferences.getBoolean("isCallHintOn", true);
	 callHintCheckBox.setChecked(savedCallHintOn);
	 savedGameLength = preferences.getInt("gameLength", midGameLength);
	 // Any saved length other than 5 or 13 selects the long-game button, so an unexpected stored
	 // value is shown as 20 rounds and becomes 20 on the next save.
	 if(savedGameLength==shortGameLength)gameLengthGroup.check(R.id.radioButton);
	 else if(savedGameLength==midGameLength)gameLengthGroup.check(R.id.radioButton2);
	 else gameLengthGroup.check(R.id.radioButton3);
	 
	 Button saveButton=(Button)findViewById(R.id.button);
	  saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				SharedPreferences.Editor editor = preferences.edit();
				// Each change check compares against the values read in onCreate, not against
				// whatever is stored now.
				if(savedSoundOn!=soundCheckBox.isChecked()){
					com.a.a.a.a("Setting Sound Changed");
				}
				editor.putBoolean("isSoundOn", soundCheckBox.isChecked());
				if(savedCallHintOn!=callHintCheckBox.isChecked()){
					com.a.a.a.a("Setting CallHint Changed");
				}
				editor.putBoolean("isCallHintOn", callHintCheckBox.isChecked());
				
				if(shortGameButton.isChecked()){ 
					if(savedGameLength!=shortGameLength){
						com.a.a.a.a("Setting  gameLength Changed to: "+"30");
				      }
					editor.putInt("gameLength", shortGameLength);
				}
				else if(midGameButton.isChecked()) {
					if(savedGameLength!=midGameLength){
						com.a.a.a.a("Setting  gameLength Changed to: "+"MID_ROUND");
				    }
					editor.putInt("gameLength", midGameLength);
				}
				else {
					if(savedGameLength!=longGameLength){
						com.a.a.a.a("Setting  gameLength Changed to: "+"HIGH_ROUND");
				    }
					editor.putInt("gameLength", longGameLength);
				}
				
			    // commit writes to storage synchronously, before result code 2 is set and the
			    // screen closes.
			    editor.commit();
			    
			    Intent returnIntent = new Intent();
		        Bundle bundle = new Bundle();
                bundle.putInt("NameKey1", 5);
                returnIntent.putExtras(bundle);
                setResult(2, returnIntent);
                
			    finish();
			    
			}
	  });
	  
}

@Override
public void onBackPressed() {
	  //do nothing so that back button wont work
}

}
