package com.aldeto.callbreakplus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aldeto.callbreakghochi.R;

/**
 * A yes/no question on the shared dialog layout. Its result always holds the int "buttonPassed",
 * 2 for yes and 1 for no, because MainActivity.onActivityResult reads it without a check.
 */
public abstract class QuestionActivity extends Activity {

    /** The words that the dialog asks. */
    abstract String getMessage();

    /**
     * Back is swallowed, so the only way out is one of the two buttons.
     */
    @Override
    public void onBackPressed(){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared, so every subclass must find message, yesButton and noButton in it.
        setContentView(R.layout.activity_dialog);
        // Without this, a touch outside would finish the dialog with no result intent, which
        // MainActivity then reads without a check.
        setFinishOnTouchOutside(false);
        TextView message = (TextView) findViewById(R.id.message);
        message.setText(getMessage());

        findViewById(R.id.yesButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(2);
            }
        });
        findViewById(R.id.noButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(1);
            }
        });
    }

    /**
     * buttonPassed is only ever 2 or 1 here, and the dialog closes right after setting its result.
     */
    void answer(int buttonPassed){
        Intent returnIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("buttonPassed", buttonPassed);
        returnIntent.putExtras(bundle);
        // Not result code 2: MainActivity takes that for the settings screen, whatever the request.
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
