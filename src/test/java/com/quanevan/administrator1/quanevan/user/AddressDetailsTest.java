/*
 * Checks what AddressDetailsActivity returns when its toolbar confirm is pressed, both before and
 * after the lookup for its "keyword" extra has filled the form.
 */
package com.quanevan.administrator1.quanevan.user;

import static com.quanevan.administrator1.quanevan.user.UserSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.AddressDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddressDetailsTest {

    @Before
    public void setUp() throws Exception {
        UserSupport.fresh();
    }

    @Test
    public void confirmBeforeAndAfterTheLookupAnswers() {
        Intent intent = new Intent().putExtra("keyword", "place-sydney");
        // Only create() runs, not the full setup. Confirm pressed this early must still give
        // result code 20 with an empty location.
        AddressDetailsActivity early = Robolectric.buildActivity(AddressDetailsActivity.class, intent).create().get();
        early.findViewById(R.id.tb_right_tv).performClick();
        assertEquals(20, shadowOf(early).getResultCode());
        assertEquals("", shadowOf(early).getResultIntent().getStringExtra("location"));

        AddressDetailsActivity later = UserSupport.open(AddressDetailsActivity.class, intent);
        TextView suburb = later.findViewById(R.id.et_address_details_suburb);
        // Confirm is pressed only once the suburb shows the looked-up value, so the result carries
        // the post code and the location.
        TestSupport.waitUntil(() -> "Sydney".equals(suburb.getText().toString()));
        click(later, R.id.tb_right_tv);
        Intent result = shadowOf(later).getResultIntent();
        assertEquals("2000", result.getStringExtra("post_code"));
        assertEquals("-33.8688,151.2093", result.getStringExtra("location"));
    }
}
