/*
 * Builds list rows for visit history items, one Item per row. getView inflates a new row each time
 * and fills it with the title (organization, event and event type), booking code, seat number,
 * date and time, event time range, and a status line. The TextView fields are shared across calls
 * and point at the row most recently built, and statusText colours statusView, so it acts on the
 * row being built only when getView calls it after assigning statusView.
 */
package com.ixnovo.iverifypermit.Views.History;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixnovo.iverifypermit.Helper.SplitDateTime;
import com.ixnovo.iverifypermit.Models.VisitHstory.Item;
import com.ixnovo.iverifypermit.R;
import com.ixnovo.iverifypermit.Servece.CCTAPIBase;

import java.util.ArrayList;
import java.util.List;

public class Historyadpter extends ArrayAdapter<Item> {
    private final Activity context;
    /**
     * Holds the same list given to the superclass, so the adapter's row count and the getView
     * lookups read one list.
     */
    private List<Item> listnotify = new ArrayList<Item>();
    /**
     * These point at the views of the row currently being built and are overwritten on each
     * getView call.
     */
    TextView title, body, date, statusView,tim;
    ProgressDialog progDialog;
    CCTAPIBase base=new CCTAPIBase(getContext());
    public Historyadpter(Activity context, ArrayList<Item> items) {
        super(context, R.layout.historylist, items);
        this.context = context;
        this.listnotify = items;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A new row is inflated on every call and the recycled view argument is ignored, so each
        // row starts from the layout's default colours.
        View rowView = inflater.inflate(R.layout.historylist, null, true);
        SplitDateTime sf=new SplitDateTime(listnotify.get(position).dateTime);
        statusView = rowView.findViewById(R.id.status);
        title = rowView.findViewById(R.id.title);
        // Formats the title as, for example, "Org   [ Concert - Music ]".
        title.setText(listnotify.get(position).organizationName+"   [ "+listnotify.get(position).eventName
                + " - "+listnotify.get(position).eventTypeName +" ]" );
        body = rowView.findViewById(R.id.body);
        // The body has two lines: the booking label with the QR code, then the seat label with the
        // seat number.
        body.setText(context.getString(R.string.booking_no)+"  "+listnotify.get(position).qrCode+"\n "+context.getString(R.string.seatno)+"  "+listnotify.get(position).seatNumber);
        date = rowView.findViewById(R.id.date);
        // Date and time from the same SplitDateTime are joined with " - ".
        date.setText(sf.getDate()+ " - "+sf.getTime());
        tim = rowView.findViewById(R.id.tim);
            tim.setText(context.getString(R.string.time)+"  "+listnotify.get(position).eventFrom+" - "+listnotify.get(position).eventTo);

        // status must be non-null, because intValue() unboxes it. statusText also colours
        // statusView, so this call must come after statusView is assigned above.
        statusView.setText(statusText(listnotify.get(position).status.intValue()));

        return rowView;
    };
    /**
     * Maps a status code to its label and sets statusView's colour as a side effect: 0 is pending
     * in orange, 4 is used in green, 2 is not yet in green, and 1 is expired in red. Any other
     * code returns an empty string and leaves the colour as the freshly inflated layout set it.
     */
    public String statusText(int code) {
        if (code==0) {
            statusView.setTextColor(Color.parseColor("#ffa31a"));
            return "Status : "+context.getString(R.string.pending);
        }
        else

            if (code==4) {
                statusView.setTextColor(Color.parseColor("#009900"));
                return "Status : "+context.getString(R.string.used);
            }
            else
                if (code==2) {
                    statusView.setTextColor(Color.parseColor("#009900"));
                    return "Status : "+context.getString(R.string.NotYet);
                }

                else
                    if (code==1) {
                    statusView.setTextColor(Color.parseColor("#ff0000"));
                    return "Status : "+context.getString(R.string.Expired);
                }

        else
            return "";
    }

}
