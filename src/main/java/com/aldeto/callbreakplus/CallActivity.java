/*
 * Shows a dialog-style screen where the player picks a call from a radio group and returns it to
 * the caller as the extra "selectedCall" with result code 3. The caller supplies "suggestedCall".
 * When the "isCallHintOn" preference is set, a hint button checks the matching radio button and
 * shows the number in a toast; otherwise that button is removed. Back presses and touches outside
 * are ignored, so the call button is the only exit the screen offers.
 */
package com.aldeto.callbreakplus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.aldeto.callbreakghochi.R;

public class CallActivity extends Activity {

    /**
     * Call proposed by the caller; the hint maps it to radio button index suggestedCall - 2.
     */
    int suggestedCall;
    boolean hintEnabled;
    /**
     * Set once the hint button is pressed and checked when the call is confirmed.
     */
    boolean hintUsed;
    RadioGroup radioGroup;
    int checkedIndex = -1;

    /**
     * Left empty so the back key cannot dismiss the dialog without a call.
     */
    @Override
    public void onBackPressed(){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        setFinishOnTouchOutside(false);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        float scale = getResources().getDisplayMetrics().density;

        // On screens shorter than 450 dp (900 px at density 2), the window attributes' gravity is
        // changed to top-centre.
        if(size.y < 450*scale){
            WindowManager.LayoutParams wmlp = getWindow().getAttributes();
            wmlp.gravity = Gravity.TOP | Gravity.CENTER;
        }

        // Hints are on until the settings turn them off, as in CallActivity2 and MainActivity.
        hintEnabled = getSharedPreferences("enter", Context.MODE_PRIVATE).getBoolean("isCallHintOn", true);
        // getExtras() must be non-null, and Bundle.getInt yields 0 if the key is absent.
        suggestedCall = getIntent().getExtras().getInt("suggestedCall");
        System.out.println("debug1 suggestedCall:"+suggestedCall);
        radioGroup = (RadioGroup)findViewById(R.id.radioGroup);

        Button callButton = (Button) findViewById(R.id.button);
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked the id is -1, so the lookup finds no view and indexOfChild
                // returns -1, which the branch below treats as no selection.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                View radioButton = radioGroup.findViewById(selectedId);
                int checkedIndex = radioGroup.indexOfChild(radioButton);
                if(checkedIndex == -1){
                    com.a.a.a.a("Select Your Call Alert Showed");
                    Toast toast = Toast.makeText(getBaseContext(), "Select Your Call", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                else{
                    if(hintEnabled && hintUsed == false){
                        com.a.a.a.a("Hint On But Not Clicked");
                    }
                    Intent returnIntent = new Intent();
                    Bundle bundle = new Bundle();
                    // Radio index 0 stands for call 2, so the third button (index 2) returns 4.
                    // This is the inverse of the hint's suggestedCall - 2.
                    bundle.putInt("selectedCall", checkedIndex + 2);
                    returnIntent.putExtras(bundle);
                    // Result code 3 differs from 2, the value MainActivity.onActivityResult tests
                    // resultCode against first, so the result goes on to its request-code
                    // dispatch.
                    setResult(3, returnIntent);
                    finish();
                }
            }
        });

        Button hintButton = (Button) findViewById(R.id.button1);
        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.a.a.a.a("Hint Button Clicked");
                hintUsed = true;
                // A suggestion of 5 checks child 3. The value must lie between 2 and the child
                // count plus one for getChildAt to return a button.
                RadioButton radioButton = (RadioButton)radioGroup.getChildAt(suggestedCall - 2);
                radioButton.setChecked(true);
                String text = "Suggested Call: " + String.valueOf(suggestedCall);
                Toast toast = Toast.makeText(getBaseContext(), text, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            }
        });
        // GONE also frees the button's space in the layout.
        if (hintEnabled == false){
            com.a.a.a.a("Select Call Hint Button Hide");
            hintButton.setVisibility(View.GONE);
        }



    }



}
