/*
 * Robolectric tests of the Life tab inside MainActivity, opened through openTab, which stores the
 * activity in main so started intents can be read from it. One test taps grid entries and checks
 * the section screen, the category extra or the web link each one starts. The other types into the
 * search box and checks the filtered hits, what a hit opens, and how the switch control restores
 * the grids.
 */
package com.quanevan.administrator1.quanevan.life;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.BusinessListActivity;
import com.quanevan.administrator1.quanevan.activity.CarListActivity;
import com.quanevan.administrator1.quanevan.activity.InstructionActivity;
import com.quanevan.administrator1.quanevan.activity.LeaseSearchActivity;
import com.quanevan.administrator1.quanevan.activity.LifeOtherActivity;
import com.quanevan.administrator1.quanevan.activity.MainActivity;
import com.quanevan.administrator1.quanevan.activity.MarketListActivity;
import com.quanevan.administrator1.quanevan.activity.RecruitListActivity;
import com.quanevan.administrator1.quanevan.fragment.LifeFragment;
import com.quanevan.administrator1.quanevan.utils.Contants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Life tab's grids open their sections, categories and links; the category search. */
@RunWith(RobolectricTestRunner.class)
public class LifeTabTest {
    /**
     * Set by openTab; every started intent in these tests is read from this activity.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    @Test
    public void gridsOpenSectionsCategoriesAndLinks() {
        View tab = openTab();
        GridView top = tab.findViewById(R.id.gv_life_frist);
        // The top grid's first six positions open these screens in this order; position i must
        // start sections[i].
        Class<?>[] sections = {LeaseSearchActivity.class, RecruitListActivity.class, MarketListActivity.class,
                BusinessListActivity.class, CarListActivity.class, InstructionActivity.class};
        for (int i = 0; i < sections.length; i++) {
            // Each click starts exactly one activity, so reading the next started intent after
            // each click pairs it with that position.
            top.performItemClick(top.getAdapter().getView(i, null, top), i, i);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(sections[i].getName(), next.getComponent().getClassName());
        }

        GridView cosmetology = tab.findViewById(R.id.gv_life_cosmetology);
        // Position 1 of the cosmetology grid is clicked on its text view, not on the grid item. It
        // opens LifeOtherActivity with "电工维修" as the category extra.
        cosmetology.getAdapter().getView(1, null, cosmetology).findViewById(R.id.tv_item_lift_gridview).performClick();
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(LifeOtherActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("电工维修", category.getStringExtra("category"));

        GridView travel = tab.findViewById(R.id.gv_life_lvyou);
        // Position 3 of the travel grid opens a link rather than a screen: an ACTION_VIEW intent
        // whose data is Contants.stringLvYou[3].
        travel.getAdapter().getView(3, null, travel).findViewById(R.id.tv_item_lift_gridview).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Contants.stringLvYou[3], link.getDataString());
    }

    @Test
    public void searchFiltersTheLabelsAndOpensAHit() {
        View tab = openTab();
        EditText search = tab.findViewById(R.id.et_search);
        // Clicking the search box shows the hit list.
        search.performClick();
        ListView hits = tab.findViewById(R.id.listview1);
        assertEquals(View.VISIBLE, hits.getVisibility());
        // Typing "宠物" leaves 5 matching labels. Hit 2 is "宠物美容", which opens as a category like a
        // grid entry.
        search.setText("宠物");
        assertEquals(5, hits.getAdapter().getCount());
        hits.performItemClick(hits.getAdapter().getView(2, null, hits), 2, 2);
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(LifeOtherActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("宠物美容", category.getStringExtra("category"));

        // A search hit can also be a link: the first hit for "Airbnb" opens the same URL as travel
        // position 3.
        search.setText("Airbnb");
        hits.performItemClick(hits.getAdapter().getView(0, null, hits), 0, 0);
        assertEquals(Contants.stringLvYou[3], shadowOf(main).getNextStartedActivity().getDataString());

        // The switch control hides the hits, shows the grids' scroll view again and clears the
        // search text.
        tab.findViewById(R.id.tv_swich).performClick();
        assertEquals(View.GONE, hits.getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.scrollView_life).getVisibility());
        assertEquals("", search.getText().toString());
    }

    /** MainActivity as the splash opens it, then its Life tab. */
    private View openTab() {
        // Tapping the radio button switches to the Life tab. The fragment's view appears later, so
        // the test waits until it exists.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Life.tap(main, R.id.rb_lesson_mian);
        TestSupport.waitUntil(() -> lifeFragment() != null && lifeFragment().getView() != null);
        // Clears intents started while the activity and tab were set up, so the next started
        // intent read by a test comes from its own click.
        shadowOf(main).clearNextStartedActivities();
        return lifeFragment().getView();
    }

    private Fragment lifeFragment() {
        // Finds the tab among the fragments the manager has added. It returns null until the
        // LifeFragment has been added.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LifeFragment) {
                return f;
            }
        }
        return null;
    }
}
