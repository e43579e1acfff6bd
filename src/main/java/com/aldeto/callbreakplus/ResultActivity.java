/*
 * Shows the end-of-game score sheet passed in the launching intent: a place message, four player
 * totals, and a grid of per-round results. The grid puts a round label before every fourth result,
 * so each round reads as one row, and then scrolls to the last cell. Only the close button
 * finishes the screen, because back presses and taps outside are ignored.
 */
package com.aldeto.callbreakplus;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldeto.callbreakghochi.R;

import java.util.ArrayList;
import java.util.List;

public class ResultActivity extends Activity {

	ArrayAdapter<String> adapter;
	GridView gridView;
	Point screenSize;

	
	
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_result);
	setFinishOnTouchOutside(false);  
	 Bundle extras = getIntent().getExtras();
	 String message = extras.getString("message");
	 TextView scorePlace=(TextView)findViewById(R.id.scorePlace);
	 scorePlace.setText(message);
	 String result1 = extras.getString("result1");
	 TextView userTotal=(TextView)findViewById(R.id.userTotal);
	 userTotal.setText(result1);
	 String result4 = extras.getString("result4");
	 TextView leftTotal=(TextView)findViewById(R.id.leftTotal);
	 leftTotal.setText(result4);
	 String result3 = extras.getString("result3");
	 TextView topTotal=(TextView)findViewById(R.id.topTotal);
	 topTotal.setText(result3);
	 String result2 = extras.getString("result2");
	 TextView rightTotal=(TextView)findViewById(R.id.rightTotal);
	 rightTotal.setText(result2);
	 
	 Display display = getWindowManager().getDefaultDisplay();
	 screenSize = new Point();
	 display.getSize(screenSize);
	 
	 float scale = getResources().getDisplayMetrics().density;
	 RelativeLayout layout = (RelativeLayout)findViewById(R.id.scoreBoard);
	 RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)layout.getLayoutParams();
	 // On screens wider than 400 dp the score board is capped at 360 dp, while narrower screens
	 // keep the layout's own width.
	 if(screenSize.x>400*scale){
		 params.width = (int) (360*scale);
	 }
	 
	 // resultArray is read as four values per round, so a length that is not a multiple of four
	 // leaves the last round label with fewer than four values after it.
	 ArrayList<String> resultArray = extras.getStringArrayList("resultArray");
	 
	 SharedPreferences enter = getSharedPreferences("enter", 0);
	 // Falls back to 13 rounds when no length has been saved, the same default the settings screen
	 // uses.
	 int gameLength=enter.getInt("gameLength", 13);
	 
	    List<String> cells = new ArrayList<String>();
	    int roundNo=1;
	    for(int i=0;i<resultArray.size();i++){
			    if(i%4==0) {
					String roundNoString="";
					// Zero-pads single-digit rounds when the game has ten or more rounds and the
					// screen is at least 320 dp wide, so round 3 of 13 becomes 03/13, while round
					// 3 of 5 stays 3/5.
					if(roundNo<10 && gameLength>=10 && screenSize.x>=320*scale){
						roundNoString=roundNoString+"0";
					}
			    	roundNoString=roundNoString+String.valueOf(roundNo)+"/"+String.valueOf(gameLength);
			    	roundNo++;
					cells.add(roundNoString);
			    }
			    cells.add(resultArray.get(i));
	    }
	 
	    gridView = (GridView) findViewById(R.id.gridView1);
	    adapter = new ArrayAdapter<String>(this,R.layout.gridview_item,R.id.gridViewItem,cells);
	    gridView.setAdapter(adapter);
		gridView.smoothScrollToPosition(cells.size()-1);
 
	    ImageButton closeButton=(ImageButton)findViewById(R.id.button);
	    closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 finish();
			}
		 });
}

@Override
public void onBackPressed() {
	  //do nothing so that back button wont work
}


}
