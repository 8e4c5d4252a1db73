/*
 * Checks the whole app under Robolectric. Each test starts from the home screen that
 * LaunchApp.start returns and works the real views: drawer items, toolbar menu, cards bound by
 * their list's own adapter, buttons and dialogs. It asserts on titles, card texts, started intents
 * and saved preferences. A started screen is read from the shadow and opened with follow or open,
 * so screens run one at a time with no real back stack. The expected counts and texts depend on
 * the app's bundled data and strings.
 */
package com.evririo.shabadgurbani.activity;

import static android.os.Looper.getMainLooper;
import static com.evririo.shabadgurbani.activity.LaunchApp.card;
import static com.evririo.shabadgurbani.activity.LaunchApp.cardTexts;
import static com.evririo.shabadgurbani.activity.LaunchApp.follow;
import static com.evririo.shabadgurbani.activity.LaunchApp.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evririo.shabadgurbani.InterstitialUtils;
import com.evririo.shabadgurbani.PreferencesUtil;
import com.evririo.shabadgurbani.R;
import com.evririo.shabadgurbani.ratinghelper.RatingDialog;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The store page of the app's package: the share text ends with it, and both review and a
     * submitted rating open it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.evririo.shabadgurbani";
    private MainActivity home;

    @Before
    public void startApp() {
        home = LaunchApp.start();
    }

    private RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Each card is bound fresh through card(), so this reads what the adapter shows now, after any
     * filter.
     */
    private List<String> homeCards() {
        return cardTexts(list(home, R.id.recycleViewForHomeActivity), R.id.txtMainHeading);
    }

    /**
     * Goes through the menu's callback, so the activity's navigation listener runs as it would on
     * a tap.
     */
    private void pickDrawerItem(int id) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
    }

    /**
     * valueOf turns a null title into the text "null" instead of throwing.
     */
    private String title(Activity activity) {
        return String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    }

    /** Opens the search bar from the toolbar's search item and types a query. */
    private void search(Activity activity, String query) {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // The search view's menu listener returns true, so a false result means setMenuItem was
        // never wired to this item.
        assertTrue(menu.performIdentifierAction(R.id.action_search, 0));
        View searchView = activity.findViewById(R.id.search_view);
        // A visible bar shows that showSearch ran, and it also gave the text field focus, which
        // findFocus reads next; setText then reports the query as a change.
        assertEquals(View.VISIBLE, searchView.getVisibility());
        ((EditText) searchView.findFocus()).setText(query);
    }

    /**
     * Clicks the home card at position, then opens the list activity it started.
     */
    private ListVideoActivity openCategory(int position) {
        card(list(home, R.id.recycleViewForHomeActivity), position).performClick();
        return (ListVideoActivity) follow(home);
    }

    @Test
    public void splashOpensHomeWithFirstSection() {
        assertEquals("Shabad Gurbani 2020", title(home));
        List<String> cards = homeCards();
        assertEquals(10, cards.size());
        assertEquals("JAPJI SAHIB DA PATH", cards.get(0));
        assertEquals("GURUDWARA SONGS", cards.get(9));
        // Index 7 is the eighth card; its background must come from bg3.
        View seventh = card(list(home, R.id.recycleViewForHomeActivity), 7).findViewById(R.id.imgBg);
        assertEquals(R.drawable.bg3, shadowOf(seventh.getBackground()).getCreatedFromResId());
    }

    @Test
    public void drawerSectionListsItsCardsUnderItsTitle() {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The drawer opens without animation; after the pick, the looper runs for a second and
        // computeScroll settles the closing drawer before the checks.
        drawer.openDrawer(Gravity.START, false);
        pickDrawerItem(R.id.nav_four);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(getMainLooper()).idle();
        assertEquals("Sikh Gurus", title(home));
        assertEquals(Arrays.asList("GURU AMAR DASJI", "GURU HARKRISHAN JI"), homeCards().subList(0, 2));
        assertEquals(9, homeCards().size());
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        // Choosing all shows 62 cards, and share leaves the grid back on the first section's ten.
        pickDrawerItem(R.id.nav_all);
        assertEquals(62, homeCards().size());
        pickDrawerItem(R.id.nav_share);
        assertEquals("JAPJI SAHIB DA PATH", homeCards().get(0));
        assertEquals(10, homeCards().size());
    }

    @Test
    public void homeSearchNarrowsAndWidensIgnoringCase() {
        // Matching ignores case and looks inside the title. Each query filters the full section,
        // not the previous result: 3 cards, then 1, then 5 for the shorter "Gur".
        search(home, "GURBANI");
        assertEquals(Arrays.asList("GURBANI NITNEM", "NIRMOLAK GURBANI", "KATHA GURBANI"), homeCards());
        search(home, "gurbani n");
        assertEquals(Arrays.asList("GURBANI NITNEM"), homeCards());
        search(home, "Gur");
        assertEquals(5, homeCards().size());
    }

    @Test
    public void categoryClickPacesTheInterstitial() {
        // -1 means no ad has been closed yet, so the first category click shows one.
        assertEquals(-1L, (long) PreferencesUtil.getCurrentTimeStamp(home));
        ListVideoActivity videos = openCategory(2);
        assertEquals("Gurbani Nitnem", videos.getIntent().getStringExtra("title"));
        assertEquals("a2", videos.getIntent().getStringExtra("tag"));
        // The stub closes the ad at once, and the dismissal saves the time and opens the category;
        // only one screen is started.
        assertNull(shadowOf(home).getNextStartedActivity());
        long shownAt = PreferencesUtil.getCurrentTimeStamp(home);
        assertTrue(shownAt > 0);

        // Moving the stamp back by 1 ms keeps it inside TIME_INTERVAL, so no ad shows and the
        // stamp stays unchanged.
        PreferencesUtil.setCurrentTimeStamp(home, shownAt - 1);
        assertEquals("Japji Sahib Da Path", openCategory(0).getIntent().getStringExtra("title"));
        assertEquals(shownAt - 1, (long) PreferencesUtil.getCurrentTimeStamp(home));

        // A stamp older than TIME_INTERVAL by 1000 ms lets the ad show again, which writes the
        // current time.
        PreferencesUtil.setCurrentTimeStamp(home, System.currentTimeMillis() - InterstitialUtils.TIME_INTERVAL - 1000);
        openCategory(1);
        assertTrue(PreferencesUtil.getCurrentTimeStamp(home) >= shownAt);
    }

    @Test
    public void videoListShowsTheRowsOfItsTagAndFilters() {
        ListVideoActivity videos = openCategory(0);
        assertEquals("Japji Sahib Da Path", title(videos));
        RecyclerView rows = list(videos, R.id.recycleViewForMainActivity);
        assertEquals(Arrays.asList("Japji Sahib Sample One", "Japji Sahib Sample Two", "Morning Path Sample"),
                cardTexts(rows, R.id.txtVideoDescription));
        // "JAPJI" keeps two of the three rows, and "morning" in lower case finds the third.
        search(videos, "JAPJI");
        assertEquals(2, rows.getAdapter().getItemCount());
        search(videos, "morning");
        assertEquals(Arrays.asList("Morning Path Sample"), cardTexts(rows, R.id.txtVideoDescription));

        shadowOf(videos).clickMenuItem(android.R.id.home);
        assertTrue(videos.isFinishing());

        // The card at position 9 has a tag with no rows, so its list is empty.
        ListVideoActivity empty = openCategory(9);
        assertEquals(0, list(empty, R.id.recycleViewForMainActivity).getAdapter().getItemCount());
    }

    @Test
    public void videoPlaysAndGoesToTheWishlist() {
        pickDrawerItem(R.id.nav_wishlist);
        Activity wishList = follow(home);
        assertEquals(View.VISIBLE, wishList.findViewById(R.id.txtEmpty).getVisibility());

        ListVideoActivity videos = openCategory(0);
        // Row 1 starts the player with the video's id and title, plus the tag and title of the
        // list it came from.
        card(list(videos, R.id.recycleViewForMainActivity), 1).performClick();
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals("sampleA0002", play.getStringExtra("videoid"));
        assertEquals("Japji Sahib Sample Two", play.getStringExtra("videotitle"));
        assertEquals("a0", play.getStringExtra("tag"));
        assertEquals("Japji Sahib Da Path", play.getStringExtra("title"));
        Activity player = open(play);
        assertEquals("Japji Sahib Sample Two", title(player));
        WebView webView = player.findViewById(R.id.webView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("https://www.youtube.com/embed/sampleA0002", shadowOf(webView).getLastLoadedUrl());
        // Two clicks still give one saved entry.
        player.findViewById(R.id.btnWishlist).performClick();
        player.findViewById(R.id.btnWishlist).performClick();

        pickDrawerItem(R.id.nav_wishlist);
        // Picking the wishlist also changes the home title.
        assertEquals("Shabad Gurbani 2019", title(home));
        wishList = follow(home);
        assertEquals("Wishlist", title(wishList));
        assertEquals(View.GONE, wishList.findViewById(R.id.txtEmpty).getVisibility());
        RecyclerView saved = list(wishList, R.id.recycleViewForMainActivity);
        assertEquals(Arrays.asList("Japji Sahib Sample Two"), cardTexts(saved, R.id.txtVideoDescription));
        card(saved, 0).performClick();
        assertEquals("sampleA0002", shadowOf(wishList).getNextStartedActivity().getStringExtra("videoid"));
    }

    @Test
    public void shareAndReviewOpenTheirIntents() {
        pickDrawerItem(R.id.nav_share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The chooser wraps an ACTION_SEND whose text ends with the store page.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));

        pickDrawerItem(R.id.nav_review);
        assertEquals("Shabad Gurbani 2019", title(home));
        Intent review = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        assertEquals(STORE, review.getDataString());
    }

    @Test
    public void backAsksForARatingThenOffersExit() {
        home.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertFalse(RatingDialog.btnSubmit.isPivotSet());
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
        // The shake sets its pivot on the button it plays on.
        assertTrue(RatingDialog.btnSubmit.isPivotSet());
        // With 4 stars, submitting closes the dialog and opens the store page.
        rating.findViewById(R.id.btnSubmit).performClick();
        assertFalse(rating.isShowing());
        assertEquals(STORE, shadowOf(home).getNextStartedActivity().getDataString());

        home.onBackPressed();
        // Cancelling the rating dialog reports onDismiss; idle runs the posted work, so the exit
        // AlertDialog is the latest dialog when it is read.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(getMainLooper()).idle();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // The negative button closes the exit dialog and keeps the activity; the third Back takes
        // the positive button, which finishes it.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
