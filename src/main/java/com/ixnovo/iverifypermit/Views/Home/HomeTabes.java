package com.ixnovo.iverifypermit.Views.Home;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.ixnovo.iverifypermit.R;
import com.ixnovo.iverifypermit.Views.Complin.Complaine;
import com.ixnovo.iverifypermit.Views.History.Historyverify;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Tab host whose two tabs each run a whole activity, Complaine and Historyverify, from an Intent.
 */
public class HomeTabes extends TabActivity {
    TabHost tabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_tabes);
        tabHost = getTabHost();
        setTabs();
        tabHost.setCurrentTab(3);
    }

    private void setTabs() {
        addTab("", R.drawable.tabselector2, Complaine.class);
        addTab("", R.drawable.tabselector3, Historyverify.class);

    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Builds a tab whose tag is "tab" plus the activity's name, as both labels are empty. The
     * indicator is inflated against the tab widget without being attached, so that addTab can
     * attach it. The text size of 8 is in sp.
     */
    private void addTab(String labelId, int drawableId, Class<?> c) {
        Intent intent = new Intent(this, c);
        TabHost.TabSpec spec = tabHost.newTabSpec("tab" + c.getSimpleName());
        View tabIndicator = LayoutInflater.from(this).inflate(R.layout.tab_indicator, getTabWidget(), false);
        TextView title = tabIndicator.findViewById(R.id.title);
        title.setTextSize(8);
        title.setText(labelId);
        ImageView icon = tabIndicator.findViewById(R.id.icon);
        icon.setImageResource(drawableId);
        spec.setIndicator(tabIndicator);
        spec.setContent(intent);
        tabHost.addTab(spec);
    }
}
