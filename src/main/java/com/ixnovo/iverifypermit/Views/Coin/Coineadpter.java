/*
 * Turns each Member into one row of the coinslist layout, showing full name, mobile number
 * prefixed with "+", seat number, and the date and time split by SplitDateTime. Appcoin builds a
 * new one for each member list it loads, and the Attend label is hidden on rows of verified
 * members.
 */
package com.ixnovo.iverifypermit.Views.Coin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixnovo.iverifypermit.Helper.SplitDateTime;
import com.ixnovo.iverifypermit.Models.member.Member;
import com.ixnovo.iverifypermit.R;
import com.ixnovo.iverifypermit.Servece.CCTAPIBase;

import java.util.ArrayList;
import java.util.List;

public class Coineadpter extends ArrayAdapter<Member> {
    CCTAPIBase base = new CCTAPIBase(getContext());
    ProgressDialog progDialog;
    private final Activity context;
    private List<Member> listnotify = new ArrayList<>();
    TextView title , title1 , body, date,Attend;
    public Coineadpter(Activity a, ArrayList<Member> listnotify) {
        super(a, R.layout.coinslist, listnotify);
        this.context = a;
        this.listnotify = listnotify;
    }
    /**
     * Inflates a fresh row on every call instead of reusing view, so the TextView fields only hold
     * the views of the most recently built row.
     */
    public View getView(int i, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView= inflater.inflate(R.layout.coinslist, null, true);
        SplitDateTime dateTime = new SplitDateTime(listnotify.get(i).dateTime);
        title1 = rowView.findViewById(R.id.title1);
        title1.setText(listnotify.get(i).firstName + " " + listnotify.get(i).lastName);
        title = rowView.findViewById(R.id.title);
        title.setText( "+" +listnotify.get(i).mobile);
        body = rowView.findViewById(R.id.body);
        body.setText("Seat No : " + listnotify.get(i).eventSeatNumber);
        date = rowView.findViewById(R.id.date);
        date.setText(dateTime.getDate() + " - " + dateTime.getTime());
        Attend = rowView.findViewById(R.id.Attend);
        // Because each row is newly inflated, unverified members keep the Attend label as the
        // layout defines it, while verified ones have it removed from the layout.
        if (listnotify.get(i).isVerified){
            Attend.setVisibility(View.GONE);
        }
        return rowView;
    }
}
