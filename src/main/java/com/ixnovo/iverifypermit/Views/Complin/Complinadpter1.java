/*
 * Fills each row of a list of recorded violations from a History entry, using the same row layout
 * as the slot list. The title shows city and street, the body shows the violation's name, points
 * and price in JD, and the date shows date and time joined by a dash. statusText colors the title
 * view of the last row built, so it only has an effect after getView has run at least once.
 */
package com.ixnovo.iverifypermit.Views.Complin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixnovo.iverifypermit.Helper.SplitDateTime;
import com.ixnovo.iverifypermit.Models.FIRFI.History;
import com.ixnovo.iverifypermit.R;
import com.ixnovo.iverifypermit.Servece.CCTAPIBase;

import java.util.ArrayList;

public class Complinadpter1 extends ArrayAdapter<History> {
    TextView title;
    TextView body;
    TextView date;
    CCTAPIBase base = new CCTAPIBase(getContext());
    private final Activity context;
    ProgressDialog progDialog;
    private ArrayList<History> listnotify = new ArrayList<>();


    public Complinadpter1(Activity context, ArrayList<History> l) {
        super(context, R.layout.complinelist, l);
        this.context = context;
        this.listnotify = l;
    }

    public View getView(int position, View view, final ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.complinelist, null, true);
        final SplitDateTime splitDateTime;
        splitDateTime = new SplitDateTime(listnotify.get(position).dateTime);
        title = rowView.findViewById(R.id.title);
        title.setText(listnotify.get(position).city+","+listnotify.get(position).street);
        body = rowView.findViewById(R.id.body);
        // The body spans two lines: the name and points, then the price indented by five spaces
        // with JD after it. For example, a price of 20 gives "     20 JD".
        body.setText(listnotify.get(position).violationTypeViewModel.name+"النقاط المسجلة  "+
                listnotify.get(position).violationTypeViewModel.points+"\n" +
                "     "+listnotify.get(position).violationTypeViewModel.heighPrice+" JD");
        date = rowView.findViewById(R.id.date);
        date.setText(String.format("%s - %s", splitDateTime.getDate(),splitDateTime.getTime()));
        return rowView;
    }
    /**
     * Code 0 maps to pending in orange and 1 to accepted in green; every other value, negatives
     * included, maps to reject in red.
     */
    public String statusText(int code){
        if (code==0){
            title.setTextColor(Color.parseColor("#ffa31a"));
            return  context.getString(R.string.pending);
        }else if (code==1){

            title.setTextColor(Color.parseColor("#009900"));
            return context.getString(R.string.accpted);
        }else {

            title.setTextColor(Color.parseColor("#ff0000"));
            return  context.getString(R.string.reject);
        }
    }
}
