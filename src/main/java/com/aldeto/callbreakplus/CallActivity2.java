/*
 * Offers the same call dialog as CallActivity, but with a number picker limited to 1 through 8,
 * and returns the picked value as "selectedCall" with result code 3. The window is moved on short
 * screens. The hint button sets the picker to "suggestedCall" and shows it in a toast, and that
 * button is hidden when the "isCallHintOn" preference is false. Back presses and outside touches
 * are ignored, so confirming a call is the way out.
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
import android.widget.NumberPicker;
import android.widget.Toast;

import com.aldeto.callbreakghochi.R;

public class CallActivity2 extends Activity {
    /**
     * Call proposed by the caller; Bundle.getInt gives 0 if the extra is missing.
     */
    int suggestedCall;
    boolean hintEnabled;
    boolean hintUsed;
    int checkedIndex = -1;
    NumberPicker numberPicker = null;

    /**
     * Empty so the back key cannot close the dialog without a call.
     */
    @Override
    public void onBackPressed(){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call2);
        setFinishOnTouchOutside(false);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        float scale = getResources().getDisplayMetrics().density;


        // Up to 400 dp of height the window is pinned to the top with a 35 dp offset; at density 2
        // that is 800 px of height and a 70 px offset.
        if(size.y <= 400*scale){
            WindowManager.LayoutParams wmlp = getWindow().getAttributes();
            wmlp.gravity = Gravity.TOP | Gravity.CENTER;
            wmlp.y = (int)(35*scale);   //y position
            getWindow().setAttributes(wmlp);
        }


        else if(size.y < 500*scale){
            WindowManager.LayoutParams wmlp = getWindow().getAttributes();

            // Between 400 and 500 dp the offset is half of the height minus 510 dp, so it is
            // always negative here. For example, at density 2 and 900 px, (900 - 1020) / 2 = -60
            // px.
            wmlp.y = (size.y - (int)(510*scale))/2;   //y position
            getWindow().setAttributes(wmlp);
        }


        // The default is true, as in CallActivity, so a fresh install shows the hint button.
        hintEnabled = getSharedPreferences("enter", Context.MODE_PRIVATE).getBoolean("isCallHintOn", true);
        suggestedCall = getIntent().getExtras().getInt("suggestedCall");
        System.out.println("debug1 suggestedCall:"+suggestedCall);


        numberPicker = (NumberPicker)findViewById(R.id.numberPicker);
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(8);
        // No wrapping, so scrolling stops at 1 and 8 instead of cycling.
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setClickable(false);
        // Blocking descendant focus keeps the picker's text field from taking focus, so the value
        // is set by scrolling, not typing.
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);


        Button callButton = (Button) findViewById(R.id.button);
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(hintEnabled && hintUsed == false){
                    com.a.a.a.a("Hint On But Not Clicked");
                }
                Intent returnIntent = new Intent();
                Bundle bundle = new Bundle();
                // The picker always holds a value in 1..8 (1 until changed), so unlike
                // CallActivity there is no empty-selection case.
                bundle.putInt("selectedCall", numberPicker.getValue());
                returnIntent.putExtras(bundle);
                setResult(3, returnIntent);
                finish();

            }
        });


        Button hintButton = (Button) findViewById(R.id.button1);
        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.a.a.a.a("Hint Button Clicked");
                hintUsed = true;

                // With wrapping off, setValue clamps to the range: a suggestion of 9 shows 8, and
                // 0 shows 1.
                numberPicker.setValue(suggestedCall);
                String text = "Suggested Call: " + String.valueOf(suggestedCall);
                Toast toast = Toast.makeText(getBaseContext(), text, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            }
        });
        // Hidden entirely when hints are off, which removes its layout space.
        if (hintEnabled == false){
            com.a.a.a.a("Select Call Hint Button Hide");
            hintButton.setVisibility(View.GONE);
        }

    }
}
