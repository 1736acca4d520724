/*
 * Hosts two tabs: Verify runs Home and Members runs Appcoin, and each tab's content is an Intent
 * that starts its activity. addTab builds each indicator from tab_indicator with a label and an
 * icon. attachBaseContext wraps the context with Calligraphy so that its font handling applies
 * here.
 */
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
import com.ixnovo.iverifypermit.Views.Coin.Appcoin;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Verifyertabes extends TabActivity {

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
        addTab("Verify", R.drawable.tabselector, Home.class);
        addTab("Members", R.drawable.member, Appcoin.class);



    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void addTab(String labelId, int drawableId, Class<?> c) {
        Intent intent = new Intent(this, c);
        // The tag is "tab" plus the label, so the tags are "tabVerify" and "tabMembers".
        TabHost.TabSpec spec = tabHost.newTabSpec("tab" + labelId);


        // Inflated against the tab widget without attaching, so that the tab host can attach it
        // itself when addTab runs.
        View tabIndicator = LayoutInflater.from(this).inflate(R.layout.tab_indicator, getTabWidget(), false);
        TextView title = tabIndicator.findViewById(R.id.title);
        // The value is in sp.
        title.setTextSize(8);
        title.setText(labelId);
        ImageView icon = tabIndicator.findViewById(R.id.icon);
        icon.setImageResource(drawableId);
        spec.setIndicator(tabIndicator);
        spec.setContent(intent);
        tabHost.addTab(spec);
    }
}
