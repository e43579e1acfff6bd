/*
 * Shows help text in a scroll view sized to the screen, and closes when the done button is
 * pressed.
 */
package com.aldeto.callbreakplus;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.aldeto.callbreakghochi.R;

public class HelpActivity extends Activity {

    Point screenSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        Display display = getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);
        float scale = getResources().getDisplayMetrics().density;

        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
        // Above 460 dp of width the box is a fixed 410 dp wide and a third of the height;
        // otherwise it is 90% of the width and half the height. For example, 1080 px at density 3
        // (360 dp) gives 972 px.
        if(screenSize.x > 460*scale){
            layoutParams.width = (int)(410*scale);
            layoutParams.height = screenSize.y/3;
        }
        else{
            layoutParams.width = (int)(screenSize.x * 0.9f);
            layoutParams.height = screenSize.y/2;
        }
        scrollView.setLayoutParams(layoutParams);



        Button doneButton = (Button) findViewById(R.id.button);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
