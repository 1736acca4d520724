/*
 * Lists bookable visits, filtered by center and event type, and lets the user book one. Loading
 * runs as a chain: the centers list selects the saved center, and its listener loads the event
 * types for that center. The types listener then loads the visits for the chosen pair, and a
 * successful booking reloads the visits. Spinner position 0 is the "all" entry in both spinners,
 * and network failures and bad statuses end in a message dialog.
 */
package com.ixnovo.iverifypermit.Views.Complin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixnovo.iverifypermit.Models.Allcenter.Allcenter;
import com.ixnovo.iverifypermit.Models.Allcenter.Item;
import com.ixnovo.iverifypermit.Models.Allevents.Eventtyp;
import com.ixnovo.iverifypermit.Models.EventBooking;
import com.ixnovo.iverifypermit.Models.EventId;
import com.ixnovo.iverifypermit.Models.Visitor.Visit;
import com.ixnovo.iverifypermit.R;
import com.ixnovo.iverifypermit.Servece.CCTAPIBase;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * HomeTabes' first tab: the visits a visitor can book, by center and event type, each filter with
 * an "all" entry (0). Tapping a visit that isn't booked asks whether to book it.
 */
public class Complaine extends Activity {
    /**
     * Shared preferences file whose "centerId" entry preselects the center.
     */
    public static final String MY_PREFS_NAME = "CCTTraffc";
    CCTAPIBase base = new CCTAPIBase(this);
    Spinner centers, types;
    ListView glist;
    ProgressBar progressBar;
    TextView txtNoData;
    public AlertDialog responsDialog1 = null;
    List<Item> centerItems = new ArrayList<>();
    List<Eventtyp> typeItems = new ArrayList<>();
    /**
     * The current filter ids sent to the server, where 0 stands for the "all" entry.
     */
    int center, type;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complaine);
        centers = findViewById(R.id.centers);
        types = findViewById(R.id.types);
        glist = findViewById(R.id.glist);
        progressBar = findViewById(R.id.progressBar);
        txtNoData = findViewById(R.id.txtNoData);
        // Defaults to 0 when no center was saved, which leaves "all" selected once the centers
        // load.
        center = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).getInt("centerId", 0);
        centers.setOnItemSelectedListener(new Selection() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is shifted by one for the "all" entry, so position 3 maps to
                // centerItems.get(2). Picking a center reloads the types, and those in turn reload
                // the visits.
                center = position == 0 ? 0 : centerItems.get(position - 1).id;
                getalltypes();
            }
        });
        types.setOnItemSelectedListener(new Selection() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The same shift by one as for centers, applied to the event types last loaded.
                type = position == 0 ? 0 : typeItems.get(position - 1).id;
                getallvisits();
            }
        });
        getallcenters();
    }

    /**
     * Listener base that ignores the nothing-selected case, so each spinner only supplies
     * onItemSelected.
     */
    abstract static class Selection implements AdapterView.OnItemSelectedListener {
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Puts "all" before the names, so a spinner position less one indexes the items.
     */
    void fill(Spinner spinner, List<String> names) {
        // Changes the caller's list in place. The shift by one in both selection listeners relies
        // on this entry coming first.
        names.add(0, getString(R.string.all));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    public void getallcenters() {
        base.getallcenter(1, 25).enqueue(new Callback<Allcenter>() {
            @Override
            public void onResponse(Call<Allcenter> call, Response<Allcenter> response) {
                if (response.isSuccessful()) {
                    centerItems = response.body().items;
                    List<String> names = new ArrayList<>();
                    int selected = 0;
                    for (int i = 0; i < centerItems.size(); i++) {
                        names.add(centerItems.get(i).name);
                        // Matches the saved id to a spinner position. If it equals the third
                        // center's id, i is 2 and position 3 is selected; with no match the
                        // selection stays at 0, "all".
                        if (centerItems.get(i).id == center) selected = i + 1;
                    }
                    fill(centers, names);
                    centers.setSelection(selected);
                } else {
                    error(response.code());
                }
            }

            @Override
            public void onFailure(Call<Allcenter> call, Throwable t) {
                CCTDialog(getString(R.string.apierror));
            }
        });
    }

    public void getalltypes() {
        base.getallEventtyp(center).enqueue(new Callback<ArrayList<Eventtyp>>() {
            @Override
            public void onResponse(Call<ArrayList<Eventtyp>> call, Response<ArrayList<Eventtyp>> response) {
                if (response.isSuccessful()) {
                    typeItems = response.body();
                    List<String> names = new ArrayList<>();
                    for (Eventtyp eventtyp : typeItems) names.add(eventtyp.name);
                    // Clears the type filter because the old id may not exist for the new center.
                    // The visits are then loaded through the types listener when that spinner
                    // reports its selection.
                    type = 0;
                    fill(types, names);
                } else {
                    error(response.code());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Eventtyp>> call, Throwable t) {
                CCTDialog(getString(R.string.apierror));
            }
        });
    }

    public void getallvisits() {
        // Shown for every visits request and hidden in both callbacks, whatever the outcome.
        progressBar.setVisibility(View.VISIBLE);
        base.getVisits(1, 25, center, type).enqueue(new Callback<Visit>() {
            @Override
            public void onResponse(Call<Visit> call, Response<Visit> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    final Visit visit = response.body();
                    // An empty page swaps the list for the no-data text and a non-empty one swaps
                    // back, so each reply leaves just one of the two views visible.
                    if (visit.items.size() == 0) {
                        glist.setVisibility(View.GONE);
                        txtNoData.setVisibility(View.VISIBLE);
                    } else {
                        txtNoData.setVisibility(View.GONE);
                        glist.setVisibility(View.VISIBLE);
                        glist.setAdapter(new Complinadpter(Complaine.this, visit.items));
                        // The listener holds this reply's items, so tap positions match the
                        // adapter set just above. Tapping a booked visit does nothing.
                        glist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (!visit.items.get(position).isBooked) {
                                    ask(visit.items.get(position));
                                }
                            }
                        });
                    }
                } else {
                    error(response.code());
                }
            }

            @Override
            public void onFailure(Call<Visit> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                CCTDialog(getString(R.string.apierror));
            }
        });
    }

    /**
     * Confirmation dialog in which only the positive button books; the negative button just closes
     * it.
     */
    void ask(final com.ixnovo.iverifypermit.Models.Visitor.Item visit) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.bookask) + " " + visit.name + " ?")
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        book(visit.id);
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    public void book(int id) {
        EventId eventId = new EventId();
        eventId.eventId = id;
        base.apply(eventId).enqueue(new Callback<EventBooking>() {
            @Override
            public void onResponse(Call<EventBooking> call, Response<EventBooking> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        CCTDialog(getString(R.string.bookok));
                        // Reloads with the current filters, so the booked visit shows its new
                        // state and stops accepting taps.
                        getallvisits();
                    } else {
                        // A reply with success false shows only its first error message.
                        CCTDialog(response.body().errors.get(0));
                    }
                } else {
                    error(response.code());
                }
            }

            @Override
            public void onFailure(Call<EventBooking> call, Throwable t) {
                CCTDialog(getString(R.string.apierror));
            }
        });
    }

    void error(int code) {
        // A 400 or 404 shows the not-found text, while a 401 or 500 shows the generic API error.
        CCTDialog(getString(code == 400 || code == 404 ? R.string.notfound : R.string.apierror));
    }

    public void CCTDialog(String s) {
        // Kept in a field so the OK listener can dismiss the dialog last stored here.
        responsDialog1 = new AlertDialog.Builder(Complaine.this)
                .setMessage(s)
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        responsDialog1.dismiss();
                    }
                })
                .show();
    }
}
