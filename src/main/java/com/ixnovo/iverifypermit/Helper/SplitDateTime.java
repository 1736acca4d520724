/*
 * Splits a timestamp string into a date part and a 12-hour time part. The constructor turns every
 * T and Z into spaces, takes the first two whitespace-separated tokens, and reformats the second.
 */
package com.ixnovo.iverifypermit.Helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

public class SplitDateTime {

    private String date;
    private String time;
    private String datetime;

    public SplitDateTime(String dateTime) {
        datetime = dateTime.replace("Z"," ");
        datetime = datetime.replace( "T"," ");
        StringTokenizer tokenizer = new StringTokenizer(datetime);
        // Fewer than two tokens make nextToken throw NoSuchElementException.
        date = tokenizer.nextToken();
        time = tokenizer.nextToken();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss");
        SimpleDateFormat sdfs = new SimpleDateFormat("hh:mm a");
        Date dt = null;
        try {
            // "14:07:09" parses leniently under hh and formats as "02:07 PM", dropping seconds; on
            // a parse failure time keeps the raw token.
            dt = sdf.parse(time);
            time = sdfs.format(dt);
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }
    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
