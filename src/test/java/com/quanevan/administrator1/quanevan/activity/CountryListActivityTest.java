/*
 * Opens the country code list and taps its third row. It checks that the list holds ten rows and
 * that the result intent carries that row's "code" extra, "852", while the result code stays
 * RESULT_CANCELED.
 */
package com.quanevan.administrator1.quanevan.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.quanevan.administrator1.quanevan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CountryListActivityTest {

    @Test
    public void choosingARowHandsBackItsAreaCode() {
        CountryListActivity activity = Robolectric.setupActivity(CountryListActivity.class);
        ListView list = activity.findViewById(R.id.lv_phone);
        assertEquals(10, list.getAdapter().getCount());
        // performItemClick is given the row view, position 2 and id 2, so the list's item listener
        // runs as it would for a tap.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        assertEquals("852", shadow.getResultIntent().getStringExtra("code"));
    }
}
