/*
 * Builds the home screen: a drawer-driven list of category cards that open a video list, plus a
 * banner ad, push notification setup, a search filter, and a rating-then-exit flow on back.
 * onCreate sets up the ad, notifications, toolbar and drawer. It then calls initRecyclerView to
 * fill categorieList with the default section and bind a HomeCardAdapter, and only after that
 * calls initSearchListener, because query callbacks use both of those fields. Choosing a drawer
 * item rebuilds categorieList and installs a fresh adapter, and search text filters that current
 * list into the adapter's own copy. Tapping a card opens the video list at once, or first shows an
 * interstitial when the stored timestamp is older than the interstitial interval.
 */
package com.evririo.shabadgurbani.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evririo.shabadgurbani.InterstitialUtils;
import com.evririo.shabadgurbani.PreferencesUtil;
import com.evririo.shabadgurbani.R;
import com.evririo.shabadgurbani.model.HomeModel;
import com.evririo.shabadgurbani.ratinghelper.RatingDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.Advance3DDrawerLayout;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.onesignal.OneSignal;
import com.southernbox.parallaxrecyclerview.ParallaxRecyclerView;

import java.util.ArrayList;

/**
 * The activity is its own drawer listener; onCreate registers it on the NavigationView, so
 * onNavigationItemSelected receives every drawer tap.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Name of the private SharedPreferences file; onCreate opens it twice, once for the
     * preferences field and once for the editor.
     */
    public static final String APP_PREF = "SHABAD_GURBANI";
    public static final String KEY_EMAIL = "EMAIL";
    public static final String KEY_PREF = "TIMESTAMP";
    /**
     * Banner created and loaded in onCreate and released in onDestroy.
     */
    private AdView adView;
    /**
     * The complete item list of the drawer section now on screen. Search filters against this
     * list, while the adapter shows a filtered copy, so clearing the query can bring every item
     * back.
     */
    ArrayList<HomeModel> categorieList;
    HomeCardAdapter homeCardAdapter;
    ParallaxRecyclerView recycleViewForHomeActivity;
    ProgressDialog progressDialog;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    private Advance3DDrawerLayout drawerLayout;
    Toolbar toolbar;
    MaterialSearchView searchView;

    /**
     * Releases the banner before the superclass tears the activity down. The null check covers a
     * destroy that happens before onCreate assigned adView.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window, giving the list the whole screen.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // A 50dp-high banner whose placement id comes from string resources. It is added to its
        // container before loadAd, so a loaded ad already has a place in the layout.
        adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // Notifications that arrive while the app is in the foreground are shown as system
        // notifications rather than in-app alerts, and the device unsubscribes when the user turns
        // notifications off for the app.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Shabad Gurbani 2020");
        setSupportActionBar(toolbar);
        progressDialog = new ProgressDialog(this);
        preferences = getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
        editor = getSharedPreferences(APP_PREF, Context.MODE_PRIVATE).edit();
        drawerLayout = findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's navigation icon. syncState runs after the listener is
        // added so the icon matches the drawer's current open or closed state.
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.open_nav_drawer, R.string.close_nav_drawer);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView view = findViewById(R.id.nav_view);
        view.setNavigationItemSelectedListener(this);
        // A null tint list keeps each menu icon in its own colours instead of the theme tint.
        view.setItemIconTintList(null);
        // Drawer-library effects for the start drawer: while it opens, the main content is scaled
        // to 96%, given corner radius 20 and elevation 8, and rotated by 15.
        drawerLayout.setViewScale(Gravity.START, 0.96f);
        drawerLayout.setRadius(Gravity.START, 20);
        drawerLayout.setViewElevation(Gravity.START, 8);
        drawerLayout.setViewRotation(Gravity.START, 15);
        // Order matters: the search callbacks read homeCardAdapter and categorieList, so both must
        // exist before initSearchListener attaches them.
        initRecyclerView();
        initSearchListener();
    }

    /**
     * Wires the toolbar search view to the adapter. Filtering runs on each text change rather than
     * on submit, so results follow every keystroke.
     */
    public void initSearchListener() {
        searchView = findViewById(R.id.search_view);
        // Starts with the search bar closed, for example after the activity is recreated with it
        // open.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        }
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit to the search view's default handling; the
                // list is already filtered by the time the query is submitted.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Lowercases the query, then filters the current section. Typing "SONG" on the
                // default section becomes "song" and keeps the five titles that end in "Songs", in
                // their original order. An empty query matches every title, because contains("")
                // is true, and so restores the full section.
                ArrayList<HomeModel> filteredList = homeCardAdapter.updateData(categorieList, newText.toLowerCase());
                // setItems stores a copy, so filtering never changes categorieList, and a later,
                // shorter query can widen the result again.
                homeCardAdapter.setItems(filteredList);
                // A full refresh rebinds every visible row, so click handlers pick up positions in
                // the new list.
                homeCardAdapter.notifyDataSetChanged();
                return true;
            }
        });
        // The shown and closed events are received but trigger nothing.
        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {

            }

            @Override
            public void onSearchViewClosed() {

            }
        });
    }

    /**
     * Fills the default section with ten items tagged a0 to a9, the same entries that the first
     * drawer item and the fallback branch of onNavigationItemSelected produce. The adapter is
     * given this same list object.
     */
    public void initRecyclerView() {
        categorieList = new ArrayList<>();
        categorieList.add(new HomeModel("a0", "Japji Sahib Da Path"));
        categorieList.add(new HomeModel("a1", "Sikh Religious Songs"));
        categorieList.add(new HomeModel("a2", "Gurbani Nitnem"));
        categorieList.add(new HomeModel("a3", "Nirmolak Gurbani"));
        categorieList.add(new HomeModel("a4", "Waheguru Simran"));
        categorieList.add(new HomeModel("a5", "Khalsa Songs"));
        categorieList.add(new HomeModel("a6", "Sikh Dharmik Songs"));
        categorieList.add(new HomeModel("a7", "Amrit Kiran Songs"));
        categorieList.add(new HomeModel("a8", "Katha Gurbani"));
        categorieList.add(new HomeModel("a9", "Gurudwara Songs"));

        recycleViewForHomeActivity = findViewById(R.id.recycleViewForHomeActivity);
        // A vertical linear layout; the parallax effect comes from the recycler view class itself.
        recycleViewForHomeActivity.setLayoutManager(new LinearLayoutManager(this));
        homeCardAdapter = new HomeCardAdapter(categorieList);
        recycleViewForHomeActivity.setAdapter(homeCardAdapter);
    }

    /**
     * Overrides back without calling super, so back never closes the screen directly. It always
     * shows the rating dialog. Dismissing that dialog leads to an exit confirmation, submitting a
     * rating opens the app's store page, and changing the stars shakes the submit button.
     */
    @Override
    public void onBackPressed() {
        final RatingDialog dialog = new RatingDialog(this);
        dialog.setRatingDialogListener(new RatingDialog.RatingDialogInterFace() {
            @Override
            public void onDismiss() {
                // Exit confirmation, shown only after the rating dialog is dismissed. Cancelable,
                // so tapping outside or pressing back closes it just like "Later".
                AlertDialog.Builder exitDialogBuilder = new AlertDialog.Builder(MainActivity.this);
                exitDialogBuilder.setTitle("Shabad Gurbani 2019");
                exitDialogBuilder.setIcon(R.mipmap.ic_launcher);
                exitDialogBuilder.setMessage("Thanks for using our app. " + "If you love Shabad Gurbani Kirtan, Nitnem app, then Give us Rating & Feedback.");
                exitDialogBuilder.setCancelable(true).setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Finishes this activity and every activity below it in the task that
                        // shares its affinity, closing the whole app stack instead of returning to
                        // an earlier screen.
                        finishAffinity();
                    }
                }).setNegativeButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                AlertDialog alertDialog = exitDialogBuilder.create();
                alertDialog.show();
            }

            @Override
            public void onSubmit(float rating) {
                String url = "https://play.google.com/store/apps/details?id=com.evririo.shabadgurbani";
                // Opens the store listing in whichever app handles a view intent for this URL. The
                // rating value is not used.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }

            @Override
            public void onRatingChanged(float rating) {
                // Draws attention to the submit button on each star change with a 1200 ms shake,
                // played again by repeat(2). It reaches the button through a static field on
                // RatingDialog, so the dialog must have created that button before this fires.
                YoYo.with(Techniques.Shake).duration(1200).repeat(2).playOn(RatingDialog.btnSubmit);
            }
        });
        dialog.showDialog();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The toolbar shows the chosen item's title. The wishlist, share and review branches below
        // replace it with a fixed title.
        toolbar.setTitle(item.getTitle());
        // A new list object each time. Afterwards the field points at the chosen section, and
        // later searches filter that section instead of the one built earlier.
        categorieList = new ArrayList<>();
        // Section sizes: the first item gives 10 entries (a0 to a9), the second 26 (b0 to b25),
        // the third 17 (c0 to c16), the fourth 9 (d0 to d8), and the "all" item joins them in that
        // order, 10 + 26 + 17 + 9 = 62 entries. Every other id, including wishlist, share and
        // review, falls through to the ten default entries.
        if (item.getItemId() == R.id.nav_one) {
            categorieList.add(new HomeModel("a0", "Japji Sahib Da Path"));
            categorieList.add(new HomeModel("a1", "Sikh Religious Songs"));
            categorieList.add(new HomeModel("a2", "Gurbani Nitnem"));
            categorieList.add(new HomeModel("a3", "Nirmolak Gurbani"));
            categorieList.add(new HomeModel("a4", "Waheguru Simran"));
            categorieList.add(new HomeModel("a5", "Khalsa Songs"));
            categorieList.add(new HomeModel("a6", "Sikh Dharmik Songs"));
            categorieList.add(new HomeModel("a7", "Amrit Kiran Songs"));
            categorieList.add(new HomeModel("a8", "Katha Gurbani"));
            categorieList.add(new HomeModel("a9", "Gurudwara Songs"));
        } else if (item.getItemId() == R.id.nav_two) {
            categorieList.add(new HomeModel("b0", "Bhai Harjinder Singh Shabad"));
            categorieList.add(new HomeModel("b1", "Bhai Amarjit Singh"));
            categorieList.add(new HomeModel("b2", "Bhai Jaswant Singh Ji"));
            categorieList.add(new HomeModel("b3", "Bhai Chamanjit Singh Lal"));
            categorieList.add(new HomeModel("b4", "Bhai Joginder Singh Riar"));
            categorieList.add(new HomeModel("b5", "Bhai Guriqbal Singh Ji"));
            categorieList.add(new HomeModel("b6", "Bhai Jaskaran Singh Shabad"));
            categorieList.add(new HomeModel("b7", "Rehras Sahib"));
            categorieList.add(new HomeModel("b8", "Giani Tarsem Singh Moranwali"));
            categorieList.add(new HomeModel("b9", "Bhai Gagandeep Singh"));
            categorieList.add(new HomeModel("b10", "Anand Sahib Path"));
            categorieList.add(new HomeModel("b11", "Bhai Sukhdev Singh"));
            categorieList.add(new HomeModel("b12", "Sant Singh Ji Maskeen"));
            categorieList.add(new HomeModel("b13", "Bhai Onkar Singh"));
            categorieList.add(new HomeModel("b14", "Bhai Deshdeep Singh"));
            categorieList.add(new HomeModel("b15", "Bhai Amarjit Singh"));
            categorieList.add(new HomeModel("b16", "Bhai Gurpreet Singh"));
            categorieList.add(new HomeModel("b17", "Bhai Jujhar Singh"));
            categorieList.add(new HomeModel("b18", "Bhai Harinath Singh Sodhi"));
            categorieList.add(new HomeModel("b19", "Bhai Mehtab Singh"));
            categorieList.add(new HomeModel("b20", "Bhai Satvinder Singh Ji"));
            categorieList.add(new HomeModel("b21", "Bibi Gurmeet Kaur"));
            categorieList.add(new HomeModel("b22", "Sant Baba Ranjit Singh"));
            categorieList.add(new HomeModel("b23", "Bhai Tejinder Singh Khanne wale"));
            categorieList.add(new HomeModel("b24", "Sukhmani Sahib Path"));
            categorieList.add(new HomeModel("b25", "Bhai Kuldeep Singhji"));
        } else if (item.getItemId() == R.id.nav_three) {
            categorieList.add(new HomeModel("c0", "New Punjabi Shabad Gurbani"));
            categorieList.add(new HomeModel("c1", "Guru Nanak Dev Ji Shabad"));
            categorieList.add(new HomeModel("c2", "Radha Soami Shabad"));
            categorieList.add(new HomeModel("c3", "Guru Gobind Singh Ji Shabad"));
            categorieList.add(new HomeModel("c4", "Non Stop Gurbani Videos"));
            categorieList.add(new HomeModel("c5", "Sikh Music"));
            categorieList.add(new HomeModel("c6", "Latest Shabad"));
            categorieList.add(new HomeModel("c7", "Punjabi Devotional Songs"));
            categorieList.add(new HomeModel("c8", "Dukh Bhanjani Sahib Kirtan"));
            categorieList.add(new HomeModel("c9", "All Sikh Guru Movies"));
            categorieList.add(new HomeModel("c10", "Chaupai Sahib Path"));
            categorieList.add(new HomeModel("c11", "Old Shabad Kirtan"));
            categorieList.add(new HomeModel("c12", "Punjabi Gurbani Video"));
            categorieList.add(new HomeModel("c13", "Guru Granth Sahib Kirtan"));
            categorieList.add(new HomeModel("c14", "Rehras Sahib Path"));
            categorieList.add(new HomeModel("c15", "Amrit Kirtan Shabad Gurbani"));
            categorieList.add(new HomeModel("c16", "Non Stop Kirtan"));
        } else if (item.getItemId() == R.id.nav_four) {
            categorieList.add(new HomeModel("d0", "Guru Amar Dasji"));
            categorieList.add(new HomeModel("d1", "Guru HarKrishan ji"));
            categorieList.add(new HomeModel("d2", "Guru Arjan Dev Ji"));
            categorieList.add(new HomeModel("d3", "Guru Gobind Singhji"));
            categorieList.add(new HomeModel("d4", "Guru Har Rai Ji"));
            categorieList.add(new HomeModel("d5", "Guru Angad Ji"));
            categorieList.add(new HomeModel("d6", "Guru Nanak Devji"));
            categorieList.add(new HomeModel("d7", "Guru Ram Dasji"));
            categorieList.add(new HomeModel("d8", "Guru Tegh Bahadurji"));
        } else if (item.getItemId() == R.id.nav_all) {
            categorieList.add(new HomeModel("a0", "Japji Sahib Da Path"));
            categorieList.add(new HomeModel("a1", "Sikh Religious Songs"));
            categorieList.add(new HomeModel("a2", "Gurbani Nitnem"));
            categorieList.add(new HomeModel("a3", "Nirmolak Gurbani"));
            categorieList.add(new HomeModel("a4", "Waheguru Simran"));
            categorieList.add(new HomeModel("a5", "Khalsa Songs"));
            categorieList.add(new HomeModel("a6", "Sikh Dharmik Songs"));
            categorieList.add(new HomeModel("a7", "Amrit Kiran Songs"));
            categorieList.add(new HomeModel("a8", "Katha Gurbani"));
            categorieList.add(new HomeModel("a9", "Gurudwara Songs"));
            categorieList.add(new HomeModel("b0", "Bhai Harjinder Singh Shabad"));
            categorieList.add(new HomeModel("b1", "Bhai Amarjit Singh"));
            categorieList.add(new HomeModel("b2", "Bhai Jaswant Singh Ji"));
            categorieList.add(new HomeModel("b3", "Bhai Chamanjit Singh Lal"));
            categorieList.add(new HomeModel("b4", "Bhai Joginder Singh Riar"));
            categorieList.add(new HomeModel("b5", "Bhai Guriqbal Singh Ji"));
            categorieList.add(new HomeModel("b6", "Bhai Jaskaran Singh Shabad"));
            categorieList.add(new HomeModel("b7", "Rehras Sahib"));
            categorieList.add(new HomeModel("b8", "Giani Tarsem Singh Moranwali"));
            categorieList.add(new HomeModel("b9", "Bhai Gagandeep Singh"));
            categorieList.add(new HomeModel("b10", "Anand Sahib Path"));
            categorieList.add(new HomeModel("b11", "Bhai Sukhdev Singh"));
            categorieList.add(new HomeModel("b12", "Sant Singh Ji Maskeen"));
            categorieList.add(new HomeModel("b13", "Bhai Onkar Singh"));
            categorieList.add(new HomeModel("b14", "Bhai Deshdeep Singh"));
            categorieList.add(new HomeModel("b15", "Bhai Amarjit Singh"));
            categorieList.add(new HomeModel("b16", "Bhai Gurpreet Singh"));
            categorieList.add(new HomeModel("b17", "Bhai Jujhar Singh"));
            categorieList.add(new HomeModel("b18", "Bhai Harinath Singh Sodhi"));
            categorieList.add(new HomeModel("b19", "Bhai Mehtab Singh"));
            categorieList.add(new HomeModel("b20", "Bhai Satvinder Singh Ji"));
            categorieList.add(new HomeModel("b21", "Bibi Gurmeet Kaur"));
            categorieList.add(new HomeModel("b22", "Sant Baba Ranjit Singh"));
            categorieList.add(new HomeModel("b23", "Bhai Tejinder Singh Khanne wale"));
            categorieList.add(new HomeModel("b24", "Sukhmani Sahib Path"));
            categorieList.add(new HomeModel("b25", "Bhai Kuldeep Singhji"));
            categorieList.add(new HomeModel("c0", "New Punjabi Shabad Gurbani"));
            categorieList.add(new HomeModel("c1", "Guru Nanak Dev Ji Shabad"));
            categorieList.add(new HomeModel("c2", "Radha Soami Shabad"));
            categorieList.add(new HomeModel("c3", "Guru Gobind Singh Ji Shabad"));
            categorieList.add(new HomeModel("c4", "Non Stop Gurbani Videos"));
            categorieList.add(new HomeModel("c5", "Sikh Music"));
            categorieList.add(new HomeModel("c6", "Latest Shabad"));
            categorieList.add(new HomeModel("c7", "Punjabi Devotional Songs"));
            categorieList.add(new HomeModel("c8", "Dukh Bhanjani Sahib Kirtan"));
            categorieList.add(new HomeModel("c9", "All Sikh Guru Movies"));
            categorieList.add(new HomeModel("c10", "Chaupai Sahib Path"));
            categorieList.add(new HomeModel("c11", "Old Shabad Kirtan"));
            categorieList.add(new HomeModel("c12", "Punjabi Gurbani Video"));
            categorieList.add(new HomeModel("c13", "Guru Granth Sahib Kirtan"));
            categorieList.add(new HomeModel("c14", "Rehras Sahib Path"));
            categorieList.add(new HomeModel("c15", "Amrit Kirtan Shabad Gurbani"));
            categorieList.add(new HomeModel("c16", "Non Stop Kirtan"));
            categorieList.add(new HomeModel("d0", "Guru Amar Dasji"));
            categorieList.add(new HomeModel("d1", "Guru HarKrishan ji"));
            categorieList.add(new HomeModel("d2", "Guru Arjan Dev Ji"));
            categorieList.add(new HomeModel("d3", "Guru Gobind Singhji"));
            categorieList.add(new HomeModel("d4", "Guru Har Rai Ji"));
            categorieList.add(new HomeModel("d5", "Guru Angad Ji"));
            categorieList.add(new HomeModel("d6", "Guru Nanak Devji"));
            categorieList.add(new HomeModel("d7", "Guru Ram Dasji"));
            categorieList.add(new HomeModel("d8", "Guru Tegh Bahadurji"));
        } else {
            categorieList.add(new HomeModel("a0", "Japji Sahib Da Path"));
            categorieList.add(new HomeModel("a1", "Sikh Religious Songs"));
            categorieList.add(new HomeModel("a2", "Gurbani Nitnem"));
            categorieList.add(new HomeModel("a3", "Nirmolak Gurbani"));
            categorieList.add(new HomeModel("a4", "Waheguru Simran"));
            categorieList.add(new HomeModel("a5", "Khalsa Songs"));
            categorieList.add(new HomeModel("a6", "Sikh Dharmik Songs"));
            categorieList.add(new HomeModel("a7", "Amrit Kiran Songs"));
            categorieList.add(new HomeModel("a8", "Katha Gurbani"));
            categorieList.add(new HomeModel("a9", "Gurudwara Songs"));
        }
        // These checks run after the list is built, so the wishlist, share and review items still
        // leave the default ten-item section showing when the user returns.
        if (item.getItemId() == R.id.nav_wishlist) {
            toolbar.setTitle("Shabad Gurbani 2019");
            startActivity(new Intent(this, WishListActivity.class));
        }
        if (item.getItemId() == R.id.nav_share) {
            toolbar.setTitle("Shabad Gurbani 2019");
            // Plain-text share offered through a chooser, letting the user pick the target app
            // every time.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Listen Gurbani, Shabad, Live Kirtan, Nitnem, Full Path from all Shabad Gurbani Singer " +
                    "with Shabad Gurbani 2019 app freely available on Google Play Store  \n\n " + "https://play.google.com/store/apps/details?id=com.evririo.shabadgurbani");
            startActivity(Intent.createChooser(shareIntent, "Share With Friends"));
        }

        if (item.getItemId() == R.id.nav_review) {
            toolbar.setTitle("Shabad Gurbani 2019");
            String url = "https://play.google.com/store/apps/details?id=com.evririo.shabadgurbani";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }

        // Installs a new adapter rather than calling setItems. This also drops any filter from an
        // earlier search, because the new adapter starts with the whole section.
        homeCardAdapter = new HomeCardAdapter(categorieList);
        recycleViewForHomeActivity.setAdapter(homeCardAdapter);
        drawerLayout.closeDrawer(Gravity.START);
        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }

    /**
     * Relies on onCreate having already assigned searchView; setMenuItem ties the search view to
     * the toolbar's search action so tapping that action opens it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);
        return true;
    }

    /**
     * An inner, non-static class, so it can call the activity's getAssets, getApplicationContext
     * and startActivity and refer to MainActivity.this.
     */
    class HomeCardAdapter extends RecyclerView.Adapter<HomeCardAdapter.ViewHolder> {

        /**
         * The items shown now. At first it is the very list passed to the constructor; after a
         * search it is a separate copy made by setItems.
         */
        ArrayList<HomeModel> itemList;

        HomeCardAdapter(ArrayList<HomeModel> itemList) {
            this.itemList = itemList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item_home,
                    parent, false));
        }

        /**
         * Fills one card: the font from assets and a bubble animation are applied on every bind,
         * titles are shown in upper case, and the background cycles through five drawables by
         * position.
         */
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // The typeface is created from assets again on each bind, not cached.
            Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/quote.ttf");
            holder.txtMainHeading.setTypeface(customFont);
            holder.txtMainHeading.setText(itemList.get(position).getTitle().toUpperCase());
            holder.cardView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bubble_anim));
            // The click handler looks up itemList when the click happens, using the position
            // captured at bind time. notifyDataSetChanged after each search rebinds the rows,
            // which keeps the two in step.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Compares the time since the stored timestamp with the interstitial interval,
                    // in the same units as currentTimeMillis. If more time than the interval has
                    // passed, an interstitial is shown and the video list opens only once it
                    // closes. Otherwise the list opens at once.
                    if(System.currentTimeMillis() - PreferencesUtil.
                            getCurrentTimeStamp(MainActivity.this)
                            > InterstitialUtils.TIME_INTERVAL){
                        InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                // Both paths send the same extras: the display title, and the tag
                                // with surrounding whitespace trimmed, under the keys "title" and
                                // "tag".
                                startActivity(new Intent(getApplicationContext(),
                                        ListVideoActivity.class).putExtra("title",itemList.get(position).getTitle()).
                                        putExtra("tag", itemList.get(position).getTag().trim()));
                            }
                        });
                    }else{
                        startActivity(new Intent(getApplicationContext(),
                                ListVideoActivity.class).putExtra("title",itemList.get(position).getTitle()).
                                putExtra("tag", itemList.get(position).getTag().trim()));
                    }
                }
            });
            // Backgrounds repeat every five rows. For example, position 7 gives 7 % 5 = 2, so it
            // uses bg3, and position 10 gives 0, so it uses bg1. The default case applies only to
            // a negative position.
            switch (position % 5) {
                case 0:
                    holder.imgBgCard.setBackgroundResource(R.drawable.bg1);
                    break;
                case 1:
                    holder.imgBgCard.setBackgroundResource(R.drawable.bg2);
                    break;
                case 2:
                    holder.imgBgCard.setBackgroundResource(R.drawable.bg3);
                    break;
                case 3:
                    holder.imgBgCard.setBackgroundResource(R.drawable.bg4);
                    break;
                case 4:
                    holder.imgBgCard.setBackgroundResource(R.drawable.bg5);
                    break;
                default:
                    holder.imgBgCard.setBackgroundResource(R.drawable.bg1);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // The count comes from the current list, so it reflects the latest filter passed to
            // setItems.
            return itemList.size();
        }

        /**
         * Returns a new list and leaves fullList unchanged. Items keep the order they had in
         * fullList.
         */
        private ArrayList<HomeModel> updateData(ArrayList<HomeModel> fullList, String newText) {
            // Matching is a substring test on the lowercased title. The caller lowercases newText,
            // so the match ignores case on both sides.
            ArrayList<HomeModel> filteredList = new ArrayList<>();
            for (HomeModel item : fullList) {
                if (item.getTitle().toLowerCase().contains(newText)) {
                    filteredList.add(item);
                }
            }
            return filteredList;
        }

        /**
         * Stores a shallow copy of the list. Later changes to the argument do not alter the shown
         * rows, although the HomeModel objects themselves are shared.
         */
        private void setItems(ArrayList<HomeModel> itemList) {
            this.itemList = new ArrayList<>(itemList);
        }

        /**
         * Holds the three views of card_item_home, looked up once per inflated card so that
         * rebinding does not search the layout again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            TextView txtMainHeading;
            CardView cardView;
            ImageView imgBgCard;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                txtMainHeading = itemView.findViewById(R.id.txtMainHeading);
                cardView = itemView.findViewById(R.id.cardViewHome);
                imgBgCard = itemView.findViewById(R.id.imgBg);
            }
        }
    }
}
