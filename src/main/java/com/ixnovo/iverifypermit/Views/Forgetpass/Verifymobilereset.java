/*
 * Runs a full-screen six-digit code keypad used during password reset. Each digit button goes
 * through one shared click handler that appends the button's label to userEntered and fills the
 * matching box in pinBoxArray, while the delete button removes the last digit and its box. When
 * the sixth digit arrives, the handler opens Resetpassword in a fresh task with the code and the
 * incoming "id" extra. keyPadLockedFlag is shared state: while it is true, digit and delete
 * presses are ignored. LockKeyPadOperation, when run, waits about two seconds, then clears the
 * entry and resets the flag.
 */
package com.ixnovo.iverifypermit.Views.Forgetpass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ixnovo.iverifypermit.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Verifymobilereset  extends Activity{
 /**
  * Digit buttons button0 to button9 all share one click handler built in onCreate, and each one's
  * text is the digit it adds.
  */
 Button   sign_up, buttonExit, button1,button2, button3, button4,button5, button6, button7,button8,button9,button0, buttonDelete;

    TextView statusView, pinBox0,pinBox1 ,pinBox2, pinBox3, pinBox4, pinBox5;
    Context appContext;
    /**
     * Index i holds the box for the (i+1)th digit, so boxes 0 to userEntered.length()-1 are filled
     * and the rest are blank.
     */
    TextView[] pinBoxArray;
    /**
     * Digits entered so far; its length stays between 0 and PIN_LENGTH and always equals the
     * number of filled boxes.
     */
    String userEntered;
    Intent intent =getIntent();
    String userPin = "123456";
    /**
     * Must match the six boxes in pinBoxArray; the reset branch and LockKeyPadOperation clear
     * indexes 0 to 5 by hand, so changing this needs those changed too.
     */
    final int PIN_LENGTH = 6;
    /**
     * Checked first by both the digit handler and the delete button; only onPostExecute of
     * LockKeyPadOperation sets it back to false.
     */
    boolean keyPadLockedFlag = false;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply fonts to views inflated by
        // this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));   }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this;
        userEntered = "";

        // requestWindowFeature must run before setContentView, or Android throws when the feature
        // is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_verifymobilereset);


        // Typeface.createFromAsset throws if the asset path is missing; the font is applied to the
        // exit button, status view, delete button and all digit buttons.
        Typeface font = Typeface.createFromAsset(getAssets(), "font/HELR45W.ttf");

        //Exit button: go to the home screen
        buttonExit = findViewById(R.id.buttonExit);
        buttonExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_MAIN with CATEGORY_HOME brings up the launcher, and finish() then removes
                // this screen from the back stack.
                Intent a = new Intent();
                a.setAction(Intent.ACTION_MAIN);
                a.addCategory(Intent.CATEGORY_HOME);
                appContext.startActivity(a);
                finish();
            }
        });
        buttonExit.setTypeface(font);
        TextView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Verifymobilereset.this.finish();
            }
        });
        buttonDelete = findViewById(R.id.buttonDeleteBack);
        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //don't allow user press the delete button if the keypad is "locked"
                if(keyPadLockedFlag == true){
                    return;
                }

                // The guard makes delete a no-op on an empty entry; after removal the new length
                // is the index of the box that held the removed digit, e.g. "123" becomes "12" and
                // box 2 is cleared.
                if (userEntered.length() > 0) {
                    //remove one character from the end of the String
                    userEntered = userEntered.substring(0, userEntered.length() - 1);

                    //remove one character from the PIN entry text view box
                    pinBoxArray[userEntered.length()].setText("");

                }
            }

        });
        // Box order here defines which screen box shows which digit position once the array below
        // is built.
        pinBox0 = findViewById(R.id.pinBox0);
        pinBox1 = findViewById(R.id.pinBox1);
        pinBox2 = findViewById(R.id.pinBox2);
        pinBox3 = findViewById(R.id.pinBox3);
        pinBox4 = findViewById(R.id.pinBox4);
        pinBox5 = findViewById(R.id.pinBox5);

        //Set up an array that holds these TextView box references
        pinBoxArray = new TextView[]{pinBox0 , pinBox1 , pinBox2, pinBox3, pinBox4,pinBox5 };

        statusView = findViewById(R.id.statusMessage);

        statusView.setTypeface(font);

        // Shared by all ten digit buttons; the digit comes from the pressed button's label, not
        // from its id.
        View.OnClickListener handler = new View.OnClickListener() {
            public void onClick(View v) {
                // A new MediaPlayer is created on every press, so each path must release it:
                // immediately when locked, or in the completion listener after the click sound
                // plays.
                MediaPlayer mp = MediaPlayer.create(Verifymobilereset.this, R.raw.pinclick);
                //don't allow user input if screen is "locked""
                if (keyPadLockedFlag == true) {
                    mp.release();
                    return;
                }

                mp.start();
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                    }
                });

                // The cast holds because this handler is only attached to Button views.
                Button buttonPressed = (Button) v;

                if (userEntered.length() < PIN_LENGTH) {
                    userEntered = userEntered + buttonPressed.getText();
                    Log.v("PinView", "User entered=" + userEntered);
                    // Every filled box shows the same character "8" rather than the typed digit;
                    // after the third digit, length is 3, so box 2 is set.
                    pinBoxArray[userEntered.length() - 1].setText("8");

                    // On the sixth digit, the code goes to Resetpassword as "pass", the old password,
                    // and the "id" extra this screen was started with goes as "username".
                    if (userEntered.length() == PIN_LENGTH) {
                        // Show message: Correct PIN
                        statusView.setTextColor(Color.GREEN);
                        Log.v("PinView","Correct PIN");

                        //Go to the next screen once the full code is entered.
                        Intent i2 = new Intent(Verifymobilereset.this, Resetpassword.class);
                        // NEW_TASK with CLEAR_TASK starts Resetpassword as the root of a new task,
                        // removing this screen and everything below it, so Back does not return to
                        // the keypad.
                        i2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        i2.putExtra("pass",userEntered  );
                        // If the starting intent had no "id" extra, getStringExtra yields null and
                        // "username" is sent as null.
                        i2.putExtra("username",getIntent().getStringExtra("id"));
                        startActivity(i2);
                    }
                } else {
                    //Second or further attempt of PIN entry
                    //clear the previous entered value and enter new value

                    pinBoxArray[0].setText("");
                    pinBoxArray[1].setText("");
                    pinBoxArray[2].setText("");
                    pinBoxArray[3].setText("");
                    pinBoxArray[4].setText("");
                    pinBoxArray[5].setText("");
                    userEntered = "";
                    //both message text box and PINviews clear

                    statusView.setText("");

                    // This branch runs when a digit arrives while six are already entered;
                    // userEntered was just reset, so this press becomes the first digit of a new
                    // entry and lands in box 0.
                    userEntered = userEntered + buttonPressed.getText();
                    Log.v("PinView", "User entered=" + userEntered);
                    pinBoxArray[userEntered.length() - 1].setText("8");
                }
            }
        };

            // Each digit button gets the asset font and the same handler; the order of wiring does
            // not matter because the handler reads the label.
            button0 = findViewById(R.id.button0);
            button0.setTypeface(font);
            button0.setOnClickListener(handler);
             button1 = findViewById(R.id.button1);
            button1.setTypeface(font);
            button1.setOnClickListener(handler);
            button2 = findViewById(R.id.button2);
             button2.setTypeface(font);
            button2.setOnClickListener(handler);
            button3 = findViewById(R.id.button3);
            button3.setTypeface(font);
            button3.setOnClickListener(handler);
            button4 = findViewById(R.id.button4);
            button4.setTypeface(font);
            button4.setOnClickListener(handler);
            button5 = findViewById(R.id.button5);
            button5.setTypeface(font);
            button5.setOnClickListener(handler);
            button6 = findViewById(R.id.button6);
            button6.setTypeface(font);
            button6.setOnClickListener(handler);
            button7 = findViewById(R.id.button7);
            button7.setTypeface(font);
            button7.setOnClickListener(handler);
            button8 = findViewById(R.id.button8);
            button8.setTypeface(font);
            button8.setOnClickListener(handler);
            button9= findViewById(R.id.button9);
            button9.setTypeface(font);
            button9.setOnClickListener(handler);
            // This looks up the same delete view found earlier, only to set its font; the click
            // listener set before stays on it.
            buttonDelete =  findViewById(R.id.buttonDeleteBack);
            buttonDelete.setTypeface(font);
        }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // No items are added, so the options menu has nothing in it.
        return true;
    }


    /**
     *  Represents an asynchronous operation to lock the keypad.
     */
    private class LockKeyPadOperation extends  AsyncTask<String, Void, String> {

        /**
         * Runs off the UI thread and sleeps two one-second steps; an interruption is printed and
         * the loop continues, so the wait can end early but the task still finishes.
         */
        @Override
        protected String doInBackground(String... params) {


            int i;
            for(i=0;i<2;i++){
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }

            return "Executed";
        }


        @Override
        protected void onPostExecute(String result) {

            // onPostExecute runs on the UI thread, so it can safely touch views; it clears the
            // status text, all six boxes and the entry before unlocking.
            statusView.setText("");

            //clear the previous entered value
            pinBoxArray[0].setText("");
            pinBoxArray[1].setText("");
            pinBoxArray[2].setText("");
            pinBoxArray[3].setText("");
            pinBoxArray[4].setText("");
            pinBoxArray[5].setText("");

            userEntered="";

            //unlock the keypad
            keyPadLockedFlag = false;
        }


        /**
         * No setup or progress work is done; these overrides are empty.
         */
        @Override
        protected void onPreExecute() {
        }


        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }

}
