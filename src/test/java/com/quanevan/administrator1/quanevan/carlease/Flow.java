package com.quanevan.administrator1.quanevan.carlease;

import static com.quanevan.administrator1.quanevan.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.AddressDetailsActivity;
import com.quanevan.administrator1.quanevan.activity.SearchListActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import localserver.Store;

/** Steps the car, rental and inspection tests share: a login, the pickers, places, photos, popups and dialogs. */
final class Flow {

    private Flow() {
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the activity started last, opened with the intent it was given. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** Clicks and lets the click settle (ButterKnife ignores a second click before the looper has run). */
    static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Opens the SearchListActivity chooser from the row, picks the entry and hands its answer back. */
    static void choose(Activity a, int row, String choice) {
        click(a.findViewById(row));
        Intent request = shadowOf(a).getNextStartedActivity();
        SearchListActivity list = start(SearchListActivity.class, request);
        ListView rows = list.findViewById(R.id.rv_lease_liset);
        int position = Arrays.asList(request.getStringArrayExtra("list")).indexOf(choice);
        click(rows.getAdapter().getView(position, null, rows).findViewById(R.id.ll_item_gridview));
        click(list.findViewById(R.id.tb_right_tv));
        shadowOf(a).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** Types the address into the Places stand-in, then confirms AddressDetailsActivity once it is looked up. */
    static void address(Activity a, View row, String typed) {
        click(row);
        Intent places = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(places, Activity.RESULT_OK, placeAnswer(typed));
        Intent request = shadowOf(a).getNextStartedActivity();
        AddressDetailsActivity details = start(AddressDetailsActivity.class, request);
        waitUntil(() -> text(details, R.id.et_address_details_suburb).length() > 0);
        click(details.findViewById(R.id.tb_right_tv));
        shadowOf(a).receiveResult(request, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
    }

    static Intent placeAnswer(String typed) {
        return new Intent().putExtra("com.google.android.gms.location.places.ui.PLACE", typed);
    }

    /** Taps the strip's add tile and hands back real image files as the picker does. */
    static void photos(Activity a, RecyclerView strip, String... names) throws Exception {
        layout(strip);
        click(strip.getChildAt(strip.getChildCount() - 1).findViewById(R.id.iv_release_goods_pic));
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String name : names) {
            items.add(TestSupport.image(a, name));
        }
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 1004,
                new Intent().putExtra("extra_result_items", items));
    }

    /** Taps the remove mark of the strip's photo at the position. */
    static void removePhoto(RecyclerView strip, int position) {
        layout(strip);
        click(strip.getChildAt(position).findViewById(R.id.iv_release_remove));
    }

    /** Lays the list out (as a frame would) so that its rows exist. */
    static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    static View popup(int id) {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView().findViewById(id);
    }

    /** Clicks the view showing the text in the latest dialog. */
    static void dialogClick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(find(dialog.getWindow().getDecorView(), text));
    }

    static String dialogText(String text) {
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A server row for a test to start from (the rows of the data file stay as they are). */
    static Map<String, Object> copy(String table, String idKey, String fromId, String newId, Object... changes) {
        Map<String, Object> row = new java.util.LinkedHashMap<>(Store.find(table, idKey, fromId));
        row.put(idKey, newId);
        for (int i = 0; i < changes.length; i += 2) {
            row.put((String) changes[i], changes[i + 1]);
        }
        Store.table(table).add(row);
        return row;
    }
}
