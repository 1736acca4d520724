/*
 * Spinner adapter that shows a list of Country items, each row a flag image beside the name.
 * getCount reports the list size, and getView reuses a recycled row when given one, otherwise
 * inflating spinnerbanks, then fills txtTitle and imageView from the Country at that position.
 */
package com.ixnovo.iverifypermit.Helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnovo.iverifypermit.Models.Verify.Country;
import com.ixnovo.iverifypermit.R;

import java.util.ArrayList;

public class MySpinnerAdapter extends BaseAdapter {

    Context _context;
    ArrayList<Country> _list;

    public MySpinnerAdapter(Context context, ArrayList<Country> list) {
        _context = context;
        _list = list;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the spinner shows no rows.
        return _list == null ? 0 : _list.size();
    }

    @Override
    public Object getItem(int position) {
        return _list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell items apart; use the position instead.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A non-null view is a recycled row, so inflation happens only for new rows, while the
        // lookups and binding below run on every call.
        if (view == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) _context.getSystemService(_context.LAYOUT_INFLATER_SERVICE);
            view = mLayoutInflater.inflate(R.layout.spinnerbanks, viewGroup, false);
        }

        Country country = _list.get(i);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        ImageView imageView = view.findViewById(R.id.imageView);

        txtTitle.setText(country.get_name());
        imageView.setImageResource(country.get_flagId());
        return view;
    }
}
