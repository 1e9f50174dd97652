/*
 * Checks the Find tab of the main screen: its three pages, the featured sections with a banner
 * that scrolls by itself, the services list, the category filter and the search screen. Every test
 * runs on one MainActivity that openFindTab logs in, builds, sets up and switches to the Find tab.
 * closeMain then takes that activity through pause, stop and destroy. Expected counts are derived
 * from the store's tables through adverts and sections, so the checks follow the seeded data
 * rather than fixed numbers.
 */
package com.ralnoren.dkl.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnoren.dkl.AppTest;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.CommonData;
import com.ralnoren.dkl.bean.find.FeaturedDetailsBean;
import com.ralnoren.dkl.ui.CommonWebActivity;
import com.ralnoren.dkl.ui.MainActivity;
import com.ralnoren.dkl.ui.MainActivityTest;
import com.ralnoren.dkl.ui.find.featured.FeaturedListFragment;
import com.ralnoren.dkl.ui.find.featured.FeaturedMoreAactivity;
import com.ralnoren.dkl.ui.find.search.FindSearchActivity;
import com.ralnoren.dkl.widget.SearchView.FindSearchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindTest extends AppTest {

    private ActivityController<MainActivity> controller;
    private MainActivity host;

    @Before
    public void openFindTab() {
        loginAs("13800000001");
        // setup() takes the activity through create, start and resume, so the tab's views exist
        // before the click.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        host = controller.get();
        click(host.findViewById(R.id.rb_find));
    }

    @After
    public void closeMain() {
        controller.pause().stop().destroy();
    }

    private RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private int count(Activity activity, int id) {
        RecyclerView rv = list(activity, id);
        // Returns -1 while no adapter is set, so a wait on a count cannot pass before the list is
        // ready, even when the expected count is 0.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private View row(Activity activity, int id, int position) {
        RecyclerView rv = list(activity, id);
        // Lays the list out at 480 by 4000 so rows within that height get view holders. A position
        // that is not laid out has no holder, and the itemView read below would fail.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts put-away adverts. With null it counts all rows whose is_putaway is true; with a posil
     * it counts only that section's rows. Boolean.TRUE.equals treats a missing flag as not put
     * away.
     */
    private int adverts(Object posil) {
        return posil == null ? server.store().findAll("adverts", "is_putaway", true).size()
                : (int) server.store().findAll("adverts", "posil", posil).stream().filter(a -> Boolean.TRUE.equals(a.get("is_putaway"))).count();
    }

    private List<Map<String, Object>> sections() {
        return server.store().table("advert_posil");
    }

    @Test
    public void tabShowsThreePages() {
        assertEquals(3, ((ViewPager) host.findViewById(R.id.vp_find)).getAdapter().getCount());
        assertEquals(host.getString(R.string.category_), ((TabLayout) host.findViewById(R.id.tl_find)).getTabAt(2).getText());
    }

    @Test
    public void featuredListsSectionsAndBannerScrollsByItself() {
        // The featured list has one row more than the advert_posil table has sections.
        waitUntil(() -> count(host, R.id.rv_featured_list) == sections().size() + 1);
        ViewPager banner = host.findViewById(R.id.vi_banner);
        int first = banner.getCurrentItem();
        // No swipe is made, so the banner has to advance one page by itself.
        waitUntil(() -> banner.getCurrentItem() == first + 1);
    }

    @Test
    public void detailsBeforeBannerDoNotCrash() {
        FeaturedDetailsBean bean = new FeaturedDetailsBean();
        bean.setAdvert_posil(new ArrayList<>());
        // The fragment is never attached and the bean has no sections. The test passes as long as
        // this call throws nothing.
        new FeaturedListFragment().onFeaturedDetailsSuccess(bean);
    }

    @Test
    public void moreListsTheSectionsItemsAndAnItemOpensItsPage() {
        waitUntil(() -> count(host, R.id.rv_featured_list) == sections().size() + 1);
        // Row 2's more control opens the more screen with finalPosition 1, one less than the row,
        // and that screen lists section P2's put-away adverts.
        click(row(host, R.id.rv_featured_list, 2).findViewById(R.id.tv_more));
        Intent more = startedBy(host);
        assertEquals(FeaturedMoreAactivity.class.getName(), more.getComponent().getClassName());
        assertEquals(1, more.getIntExtra("finalPosition", -1));
        FeaturedMoreAactivity activity = open(FeaturedMoreAactivity.class, more);
        waitUntil(() -> count(activity, R.id.rv_more_list) == adverts("P2"));
        click(row(activity, R.id.rv_more_list, 0));
        // The item's page URL is mainUrl plus the find page with the advert serial, A1005 here.
        assertEquals(CommonData.mainUrl + "/find/index.html?cid=A1005", startedBy(activity).getStringExtra("url"));
    }

    @Test
    public void servicesListTheAdvertsAndAnItemOpensItsPage() {
        // The services list shows every put-away advert across sections, and row 1 opens its page
        // in CommonWebActivity.
        waitUntil(() -> count(host, R.id.rv_service_list) == adverts(null));
        click(row(host, R.id.rv_service_list, 1));
        Intent web = startedBy(host);
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(CommonData.mainUrl + "/find/index.html?cid=A1002", web.getStringExtra("url"));
    }

    @Test
    public void eachCategoryShowsItsOwnAdverts() {
        // Five categories are listed; the one at index 3 has the expected label.
        waitUntil(() -> count(host, R.id.rv_classification_list) == 5);
        assertEquals("医疗", ((TextView) row(host, R.id.rv_classification_list, 3)).getText().toString());
        // Before any tap, the introduction list shows section P1's put-away adverts.
        assertEquals(adverts("P1"), count(host, R.id.rv_introduction_list));
        // Tapping the category narrows the list to its single advert, found by its title.
        click(row(host, R.id.rv_classification_list, 3));
        assertEquals(1, count(host, R.id.rv_introduction_list));
        assertTrue(MainActivityTest.shows(row(host, R.id.rv_introduction_list, 0), "医疗会诊"));
    }

    @Test
    public void searchBarOpensSearchThatNarrowsAsTextIsTypedAndClearingShowsTheTags() {
        Map<String, Object> ad = new HashMap<>();
        ad.put("serial", "A1009");
        ad.put("main_title", "远程医疗");
        ad.put("is_putaway", true);
        // Added straight to the store table before the search screen opens, so the search results
        // can include it.
        server.store().table("adverts").add(ad);
        click(host.findViewById(R.id.rl_search));
        Intent intent = startedBy(host);
        assertEquals(FindSearchActivity.class.getName(), intent.getComponent().getClassName());
        FindSearchActivity activity = open(FindSearchActivity.class, intent);
        EditText search = ((FindSearchView) activity.findViewById(R.id.find_search)).getEtSearch();
        // Typing again on each poll reruns the search until the results have loaded. Two adverts
        // match the shorter key; the longer key below matches one.
        waitUntil(() -> {
            search.setText("远程");
            return count(activity, R.id.vp_search) == 2;
        });
        search.setText("远程医");
        assertEquals(1, count(activity, R.id.vp_search));
        // An empty key hides the results and shows the tag area, which holds four recommended tags
        // here.
        search.setText("");
        assertEquals(View.GONE, list(activity, R.id.vp_search).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_tags).getVisibility());
        assertEquals(4, ((android.view.ViewGroup) activity.findViewById(R.id.tag_recommend)).getChildCount());
    }
}
