/*
 * Fills each row of a list of visitor time slots from an Item. Each row shows the seats left, the
 * from-to time, the type and name, the date, a colored status label and one of two action buttons.
 * getView inflates the row and stores its views in shared fields. It then calls statusText, which
 * colors whichever st view those fields last held, so the two must run in that order for each row.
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
import com.ixnovo.iverifypermit.Models.Visitor.Item;
import com.ixnovo.iverifypermit.R;
import com.ixnovo.iverifypermit.Servece.CCTAPIBase;

import java.util.ArrayList;

public class Complinadpter extends ArrayAdapter<Item> {
    /**
     * These view fields are shared by every row and overwritten on each getView call, so they only
     * ever point at the most recently built row.
     */
    TextView title;
    TextView body;
    TextView date;
    TextView status;
    /**
     * Field initializers run after the ArrayAdapter constructor has returned, so getContext()
     * already yields the Activity here.
     */
    CCTAPIBase base = new CCTAPIBase(getContext());
    private final Activity context;
    ProgressDialog progDialog;
    private ArrayList<Item> listnotify = new ArrayList<>();
    TextView buttonOk;
    TextView cancelq;
    TextView st;


    public Complinadpter(Activity context, ArrayList<Item> l) {
        super(context, R.layout.complinelist, l);
        this.context = context;
        this.listnotify = l;
    }

    public View getView(int position, View view, final ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A new row is inflated on every call and the passed view is not reused; with a null root
        // the row is attached to no parent.
        View rowView = inflater.inflate(R.layout.complinelist, null, true);
        final SplitDateTime splitDateTime;
        splitDateTime = new SplitDateTime(listnotify.get(position).date);
        buttonOk = rowView.findViewById(R.id.buttonOk);
        cancelq = rowView.findViewById(R.id.cancelq);
        status = rowView.findViewById(R.id.status);
        status.setText(context.getString(R.string.seatsl)+"  "+listnotify.get(position).left);
        title = rowView.findViewById(R.id.title);
        title.setText(context.getString(R.string.time)+"  "+listnotify.get(position).from+"  -  "+listnotify.get(position).to);
        body = rowView.findViewById(R.id.body);
        body.setText(listnotify.get(position).typeName +"  "+listnotify.get(position).name );
        date = rowView.findViewById(R.id.date);
        date.setText(String.format("%s ", splitDateTime.getDate()));
        // st must be looked up before statusText runs, because statusText sets the color on
        // whatever st refers to.
        st = rowView.findViewById(R.id.st);
        st.setText(context.getString(R.string.status)+"  " +statusText(listnotify.get(position).status));
        // Booked slots show only cancelq and all others only buttonOk, so exactly one of the two
        // is visible in a row.
        if (listnotify.get(position).isBooked==true) {
            buttonOk.setVisibility(View.GONE);
            cancelq.setVisibility(View.VISIBLE);
        } else {
            cancelq.setVisibility(View.GONE);
            buttonOk.setVisibility(View.VISIBLE);
        }
        return rowView;
    }
    /**
     * Maps a status code to a label and, as a side effect, colors st. 0 gives Valid in orange, 1
     * gives Expired in red, and 2 (NotYet) and 4 (used) are both green. Any other code returns an
     * empty string and leaves the color as it was.
     */
    public String statusText(int code){
        if (code==0){
            st.setTextColor(Color.parseColor("#ffa31a"));
            return  context.getString(R.string.Valid);
        }else if (code==4){

            st.setTextColor(Color.parseColor("#009900"));
            return context.getString(R.string.used);
        }else if (code==2){

            st.setTextColor(Color.parseColor("#009900"));
            return  context.getString(R.string.NotYet);
        }else if (code==1){

            st.setTextColor(Color.parseColor("#ff0000"));
            return  context.getString(R.string.Expired);
        }
        return "";
    }
}
