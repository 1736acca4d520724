/*
 * Shows a page of events in a spinner and, for the selected event, lists its members and
 * attendance totals; tapping an unverified member offers to mark them as attended. Control starts
 * in onCreate, whose getallevents callback fills the spinner; each selection then runs loadMembers
 * and loadAttendance, and a successful markAttended runs both again. These methods share eventid
 * and selectedPosition, and each callback compares a captured event id with eventid so a late
 * answer for an earlier event is dropped. Pressing back asks to log out, which clears the stored
 * preferences and starts Login in a fresh task.
 */
package com.ixnovo.iverifypermit.Views.Coin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixnovo.iverifypermit.Models.Allcenter.Item;
import com.ixnovo.iverifypermit.Models.Allevents.Allevents;
import com.ixnovo.iverifypermit.Models.Allevents.Attend;
import com.ixnovo.iverifypermit.Models.Allevents.Eventattend;
import com.ixnovo.iverifypermit.Models.Coin.Allcoins;
import com.ixnovo.iverifypermit.Models.Coin.Coincount;
import com.ixnovo.iverifypermit.Models.Compline.Allcomplins;
import com.ixnovo.iverifypermit.Models.EventBooking;
import com.ixnovo.iverifypermit.Models.member.Member;
import com.ixnovo.iverifypermit.R;
import com.ixnovo.iverifypermit.Servece.CCTAPIBase;
import com.ixnovo.iverifypermit.Views.Login.Login;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Registers itself as the spinner's selection listener in onCreate, so every spinner change goes
 * through onItemSelected.
 */
public class Appcoin extends Activity  implements AdapterView.OnItemSelectedListener{
    /**
     * Name of the preferences file that logout clears completely.
     */
    public static final String MY_PREFS_NAME = "CCTTraffc";
    CCTAPIBase base = new CCTAPIBase(this);
    ArrayList<Member> members ;
    TextView paytoname, txtNoData;
    ProgressBar progressBar;
    Allcoins liit = new Allcoins();
    public AlertDialog responsDialog1 = null;
    int types = 0;
    Spinner spin;
    Allcomplins liit1 = new Allcomplins();
    /**
     * Written only by loadMembers; the callbacks of loadMembers and loadAttendance compare their
     * captured copy with it to tell whether their answer is still for the selected event.
     */
    int eventid ;
    TextView  atte ;
    ListView glist;
    Allevents allEvents;
    List<Item> centerItems;
    Eventattend eventAttend;
    EventBooking bookingResult;
    Coincount coinCount;
    /**
     * Set when a member row is tapped and read when the dialog's Attend button is pressed.
     */
    Integer selectedMemberId;
    ArrayList<com.ixnovo.iverifypermit.Models.Allevents.Item> eventItems;
    /**
     * Replaced on each successful events load with one name per event, in the same order as
     * allEvents.items, so a spinner position indexes both.
     */
    String[] eventNames = { };
    SharedPreferences prefs;
    /**
     * Starts at 0 and is updated only in onItemSelected before loadMembers reads it.
     */
    int selectedPosition = 0;
    @Override
    public void onBackPressed() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(Appcoin.this);
        // The null listeners are replaced in onShow, because getButton can only return the buttons
        // once the dialog is shown; listeners set directly on the buttons do not dismiss the
        // dialog themselves, hence the explicit dismiss calls.
        mBuilder.setPositiveButton(R.string.yes, null);
        mBuilder.setNegativeButton(R.string.no, null);
        mBuilder.setCancelable(false);
        mBuilder.setTitle(R.string.Logout);

        final AlertDialog mAlertDialog = mBuilder.create();
        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                Button mButtonYes = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                mButtonYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        // clear removes every key in this preferences file, and apply writes the
                        // change in the background.
                        editor.clear();
                        editor.apply();
                        Intent intent = new Intent(Appcoin.this ,Login.class);
                        // CLEAR_TASK together with NEW_TASK removes every activity in the current
                        // task, so pressing back on Login cannot return to this screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
                Button mButtonNo = mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                mButtonNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        mAlertDialog.show();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its configured fonts to every view this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appcoin);
        atte = findViewById(R.id.atte);
        paytoname = findViewById(R.id.paytoname);
        txtNoData = findViewById(R.id.txtNoData);
        // All views must be bound before getallevents runs, because its callback uses spin, glist
        // and txtNoData.
        glist = findViewById(R.id.glist);
        spin=findViewById(R.id.centers);
        // The listener is registered before any adapter is set, so the first selection after the
        // events load still reaches onItemSelected.
        spin.setOnItemSelectedListener(Appcoin.this);
        progressBar=findViewById(R.id.progressBar);
        getallevents();
    }
    /**
     * Fetches attendance totals for the event in eventid, so it must run after loadMembers has
     * set that field. Failures, and answers for an event no longer selected, leave the previous
     * text unchanged.
     */
    public void loadAttendance() {
        final int requested = eventid;
        base.getAttendance(eventid).enqueue(new Callback<Eventattend>() {
            @Override
            public void onResponse(Call<Eventattend> call, Response<Eventattend> response) {

                // Example: the user picks event 7, then event 9 before the answer for 7 arrives;
                // requested is 7 but eventid is now 9, so the totals for 7 are not shown.
                if (response.isSuccessful() && requested == eventid) {
                    eventAttend = response.body();
                    // Produces text such as "   Attended : 3   Booked : 10   Seats : 20" from the
                    // three counters in the response body.
                    atte.setText("   Attended : "+eventAttend.attnded + "   Booked : "+eventAttend.booked + "   Seats : "+eventAttend.seats);

                }

            }

            @Override
            public void onFailure(Call<Eventattend> call, Throwable t) {

            }
        });

    }
    /**
     * Does nothing until allEvents is loaded with selectedPosition inside its item range. It also
     * sets eventid, which loadAttendance and markAttended read afterwards. An answer for an event
     * no longer selected is dropped.
     */
    public void loadMembers() {
        // Example: with 3 events, a selectedPosition of 3 is out of range and the method returns;
        // before getallevents succeeds, allEvents is null and it also returns.
        if (allEvents == null || selectedPosition >= allEvents.items.size()) return;
        progressBar.setVisibility(View.VISIBLE);
        // eventid is set here, before the request is sent, so loadAttendance, called right after
        // this method, reads the same event.
        eventid = allEvents.items.get(selectedPosition).eventId;
        final int requested = eventid;
        base.getMembers(eventid).enqueue(new Callback<ArrayList<Member>>() {
            @Override
            public void onResponse(Call<ArrayList<Member>> call, Response<ArrayList<Member>> response) {
                // A stale answer returns before touching the progress bar, leaving it to the newer
                // request's callback to hide.
                if (requested != eventid) return;
                if (response.isSuccessful()) {
                    members = response.body();
                    if (members.size() == 0) {
                        glist.setVisibility(View.GONE);
                        txtNoData.setVisibility(View.VISIBLE);
                    } else {
                        txtNoData.setVisibility(View.GONE);
                        glist.setVisibility(View.VISIBLE);
                        // A new adapter is built for each answer, so rows always reflect the
                        // latest member list, including the verified flags after markAttended.
                        glist.setAdapter(new Coineadpter(Appcoin.this, members));
                        glist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                // Stored in a field so the Attend button's listener, which runs
                                // later, knows which member was tapped.
                                selectedMemberId = members.get(position).id;
                                // Only members not yet verified can be marked as attended
                                if (members.get(position).isVerified == false) {
                                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(Appcoin.this);
                                    // This button's label is replaced with "Attend" in onShow once
                                    // the button exists.
                                    mBuilder.setPositiveButton(R.string.Booking, null);
                                    mBuilder.setNegativeButton(R.string.no, null);
                                    mBuilder.setCancelable(false);
                                    mBuilder.setTitle(getString(R.string.Attend) + members.get(position).firstName + " " +  members.get(position).lastName+ " ?");
                                    final AlertDialog mAlertDialog = mBuilder.create();
                                    mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                        @Override
                                        public void onShow(final DialogInterface dialog) {
                                            Button mButtonYes = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                            mButtonYes.setText("Attend");
                                            mButtonYes.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    dialog.dismiss();
                                                    // Passes eventid as it is when the button is
                                                    // pressed, that is, the event selected at that
                                                    // moment.
                                                    markAttended(eventid, selectedMemberId);
                                                }
                                            });
                                            Button mButtonNo = mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                            mButtonNo.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    dialog.dismiss();
                                                }
                                            });
                                        }
                                    });
                                    mAlertDialog.show();
                                }
                            }
                        });
                    }
                    // Reached after both the empty and the non-empty branch, so the progress bar
                    // is hidden for any successful answer.
                    progressBar.setVisibility(View.GONE);
                }
                else {
                    progressBar.setVisibility(View.GONE);
                    // 400 and 404 both show the not-found text and 500 shows the API error; any
                    // other error code shows no dialog.
                    if (response.code() == 400) {
                        CCTDialog(getResources().getString(R.string.notfound));
                    } else if (response.code() == 404) {
                        CCTDialog(getResources().getString(R.string.notfound));
                    } else if (response.code() == 500) {
                        CCTDialog(getResources().getString(R.string.apierror));
                    }
                }
            }
            @Override
            public void onFailure(Call<ArrayList<Member>> call, Throwable t) {
                CCTDialog(getResources().getString(R.string.apierror));
                progressBar.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Builds and shows a message dialog with a single OK button; the dialog is kept in
     * responsDialog1, which the OK handler dismisses.
     */
    public void CCTDialog(String msg){
        responsDialog1 = new AlertDialog.Builder(Appcoin.this)
                .setMessage(msg)
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        responsDialog1.dismiss();
                    }
                })
                .show();

    }



    /**
     * Requests the total coin count and writes it into paytoname; a count of 12 gives "12  Coins".
     * Error codes map to dialogs the same way as in loadMembers.
     */
    public void allcoin(){
        base.GetTotalcoins().enqueue(new Callback<Coincount>() {
            @Override
            public void onResponse(Call<Coincount> call, Response<Coincount> response) {
                if (response.isSuccessful()) {
                    coinCount = response.body();
                    paytoname.setText(coinCount.count +"  Coins");
                } else {
                    if (response.code() == 400) {
                        CCTDialog(getResources().getString(R.string.notfound));
                    } else if (response.code() == 404) {
                        CCTDialog(getResources().getString(R.string.notfound));
                    } else if (response.code() == 500) {
                        CCTDialog(getResources().getString(R.string.apierror));
                    }
                }
            }
            @Override
            public void onFailure(Call<Coincount> call, Throwable t) {
                CCTDialog(getResources().getString(R.string.apierror));
            }
        });
    }

    /**
     * These handlers share the public void (View) form that android:onClick in a layout requires;
     * each sets types to its own value from 0 to 6 and reloads the members of the currently
     * selected event.
     */
    public void all(View view) {
        types = 0;
        loadMembers();
    }
    public void fajr(View view) {
        types = 1;
        loadMembers();
    }
    public void Alduher(View view) {
        types = 2;
        loadMembers();
    }
    public void Asr(View view) {
        types = 3;
        loadMembers();
    }
    public void Maghreb(View view) {
        types = 4;
        loadMembers();
    }
    public void Eshaa(View view) {
        types = 5;
        loadMembers();
    }
    public void Aljameuh(View view) {
        types = 6;
        loadMembers();
    }

    public void getallevents(){
        // Requests page 1 with a page size of 25 and filter 0.
        Integer page =1;
        Integer pageSize=25;
        Integer filter=0;
        base.getallevents( page,  pageSize,  filter).enqueue(new Callback<Allevents>() {
            @Override
            public void onResponse(Call<Allevents> call, Response<Allevents> response) {
                if (response.isSuccessful()) {
                     allEvents = response.body();
                    eventItems = allEvents.items;
                    // The array is rebuilt to match the item count so that spinner position pos
                    // maps to allEvents.items.get(pos), which loadMembers relies on.
                    eventNames = new String[allEvents.items.size()];
                    for (int js = 0; js < allEvents.items.size(); js++)
                    {
                        eventNames[js] = allEvents.items.get(js).eventName ;
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(Appcoin.this,
                            android.R.layout.simple_spinner_item, eventNames);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // With items present, the Spinner reports its first selection through
                    // onItemSelected, which starts the member and attendance loads for position 0.
                    spin.setAdapter(adapter);
                    // With no events no selection is reported, so the list is hidden and the
                    // no-data text is shown here instead.
                    if (allEvents.items.size() == 0) {
                        glist.setVisibility(View.GONE);
                        txtNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    CCTDialog(getResources().getString(R.string.apierror));
                }
            }
            @Override
            public void onFailure(Call<Allevents> call, Throwable t) {
                CCTDialog(getResources().getString(R.string.apierror));
            }
        });
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // selectedPosition must be set before loadMembers reads it, and loadMembers must run
        // before loadAttendance because it sets eventid.
        selectedPosition = pos;
        loadMembers();
        loadAttendance();
    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
    /**
     * Marks a member as attended for an event, then reloads the members and the totals. The server
     * can reply 200 with success false, and then its first error text is shown.
     */
    public void markAttended(Integer eventId,Integer memberId){
        // The request body carries only the event id and the member id.
        Attend attend = new Attend();
        attend.eventId = eventId;
        attend.memberId = memberId;
        base.attend(attend).enqueue(new Callback<EventBooking>() {
            @Override
            public void onResponse(Call<EventBooking> call, Response<EventBooking> response) {
                if (response.isSuccessful()) {
                    bookingResult=response.body();
                    if(bookingResult.success == true){
                        // Reloading makes the adapter hide the Attend label on the newly verified
                        // member's row and refreshes the attended and booked counts.
                        loadMembers();
                        loadAttendance();
                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        // The content view is passed only so the inflated layout gets proper
                        // layout parameters; with attachToRoot false the view belongs to the
                        // dialog alone.
                        View dialogView = LayoutInflater.from(Appcoin.this).inflate(R.layout.my_dialog, viewGroup, false);
                        Button buttonOk = dialogView.findViewById(R.id.buttonOk);
                        TextView titl = dialogView.findViewById(R.id.titl);
                        TextView subt = dialogView.findViewById(R.id.subt);
                        TextView cen = dialogView.findViewById(R.id.cen);
                        titl.setText( getString(R.string.attendedok));
                        AlertDialog.Builder builder = new AlertDialog.Builder(Appcoin.this);
                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        buttonOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });
                    }
                    else {
                        CCTDialog(bookingResult.errors.get(0));
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    if (response.code() == 400) {
                        CCTDialog(getResources().getString(R.string.notfound));
                    } else if (response.code() == 404) {
                        CCTDialog(getResources().getString(R.string.notfound));
                    } else if (response.code() == 500) {
                        CCTDialog(getResources().getString(R.string.apierror));
                    }
                }
            }
            @Override
            public void onFailure(Call<EventBooking> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                CCTDialog(getResources().getString(R.string.apierror));
            }
        });
    }
}
