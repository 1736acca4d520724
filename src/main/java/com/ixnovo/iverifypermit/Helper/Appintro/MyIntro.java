/*
 * Runs a three-slide intro. A ViewPager asks its adapter for one AppIntroSampleSlider fragment per
 * layout in SLIDES. The Next button either moves the pager one page forward or, on the last page,
 * finishes the activity.
 */
package com.ixnovo.iverifypermit.Helper.Appintro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixnovo.iverifypermit.R;

/**
 * The intro shown on the verifier's first start: one slide a layout, a button that goes on and
 * closes the intro on the last slide.
 */
public class MyIntro extends FragmentActivity {
    /**
     * This order is the page order. Both getCount and the last-page test read the array's length,
     * so adding a layout needs no other change.
     */
    private static final int[] SLIDES = {R.layout.intro1, R.layout.intro2, R.layout.intro3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro);
        final ViewPager pager = findViewById(R.id.pager);
        // With this behavior only the page on screen is resumed, and the pages beside it stay
        // started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return AppIntroSampleSlider.newInstance(SLIDES[position]);
            }

            @Override
            public int getCount() {
                return SLIDES.length;
            }
        });
        Button next = findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three slides the last index is 2, so a tap on page 2 closes the intro and
                // taps on pages 0 and 1 move forward.
                if (pager.getCurrentItem() == SLIDES.length - 1) {
                    finish();
                } else {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
            }
        });
    }
}
