/*
 * Shows the videos for one tag as a two-column staggered grid of cards, with a banner ad, a
 * toolbar search filter and an interstitial ad before playback. onCreate reads the title and tag
 * extras, then initrecyclerView loads the matching rows into dataAdapterList and MainCardAdapter.
 * initSearchListener sets searchView, which onCreateOptionsMenu later uses to wire in the search
 * item. Search text filters the full dataAdapterList into the adapter's own list, so the activity
 * keeps the unfiltered rows. Tapping a card opens VideoTubeActivity, with an interstitial first
 * when enough time has passed.
 */
package com.evririo.shabadgurbani.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evririo.shabadgurbani.InterstitialUtils;
import com.evririo.shabadgurbani.PreferencesUtil;
import com.evririo.shabadgurbani.R;
import com.evririo.shabadgurbani.model.DataAdapter;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ListVideoActivity extends AppCompatActivity {

    GetDataFromSqlIte getDataFromSqlIte;
    RecyclerView recyclerViewForMain;
    MainCardAdapter adapter;
    List<DataAdapter> dataAdapterList = new ArrayList<>();
    StaggeredGridLayoutManager layoutManager;
    MaterialSearchView searchView;
    /**
     * title is the toolbar text and tag selects the database rows; both come from intent extras
     * and are passed on to VideoTubeActivity.
     */
    public String title,tag;
    private AdView adView;

    @Override
    protected void onDestroy() {
        // adView is still null if onCreate never reached the ad setup.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_list);

        SharedPreferences prefs = getSharedPreferences(MainActivity.APP_PREF, Context.MODE_PRIVATE);
        Long timeStamp = prefs.getLong(MainActivity.KEY_PREF, -1);

        // The banner uses the placement id from resources and is added to banner_container before
        // loadAd, so it appears inside the layout once loaded.
        adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        title = getIntent().getStringExtra("title");
        tag = getIntent().getStringExtra("tag");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        initrecyclerView();
        initSearchListener();
    }

    public void initrecyclerView() {
        getDataFromSqlIte = new GetDataFromSqlIte(getApplicationContext());
        recyclerViewForMain = findViewById(R.id.recycleViewForMainActivity);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewForMain.setLayoutManager(layoutManager);

        // An unknown or null tag matches no rows, giving an empty list and an empty grid.
        dataAdapterList = getDataFromSqlIte.getDatafromDataBaseID(tag);

        if (dataAdapterList != null) {
            // The adapter shares this list at first. setItems later points the adapter at a copy,
            // leaving dataAdapterList intact as the source for every search.
            adapter = new MainCardAdapter(ListVideoActivity.this, dataAdapterList);
            recyclerViewForMain.setAdapter(adapter);
        }
    }

    public void initSearchListener() {
        searchView = findViewById(R.id.search_view);
        // Closes a search bar that is already open, so the grid starts unfiltered.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        }
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the search view's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change filters the full list without regard to case: the query is
                // lowercased here and each title in updateData. An empty query matches every
                // title, which restores the full grid.
                ArrayList<DataAdapter> filteredList = adapter.updateData(dataAdapterList, newText.toLowerCase());
                adapter.setItems(filteredList);
                adapter.notifyDataSetChanged();
                return true;
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's up arrow closes this screen and returns to the caller.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    class MainCardAdapter extends RecyclerView.Adapter<MainCardAdapter.ViewHolder> {
        List<DataAdapter> dataAdapterList;
        Context context;

        MainCardAdapter(Context context, List<DataAdapter> dataAdapterList) {
            this.context = context;
            this.dataAdapterList = dataAdapterList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item_videos, parent, false);
            return new ViewHolder(view);

        }


        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            // position indexes the adapter's current list, which is the filtered one while a
            // search is active.
            holder.txtVideoTitle.setText(dataAdapterList.get(position).getTxtTitle());

            // The thumbnail field holds the YouTube video id, which is placed into the image host
            // path to fetch that video's high-quality default thumbnail.
            String url = "https://i3.ytimg.com/vi/" + dataAdapterList.get(position).getThumbnail() + "/hqdefault.jpg";

            Picasso.get()
                    .load(url)
                    .into(holder.imgThumbnail);
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An interstitial is shown only when more than TIME_INTERVAL milliseconds have
                    // passed since the stored timestamp. With nothing stored the value is -1, so
                    // the difference equals the current time plus one and the ad path is taken.
                    if ((System.currentTimeMillis() - PreferencesUtil.getCurrentTimeStamp(ListVideoActivity.this) > InterstitialUtils.TIME_INTERVAL)) {

                        // This branch starts the video from onAdClosed, so the video screen opens
                        // only once the ad helper reports the ad closed.
                        InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(getApplicationContext(), VideoTubeActivity.class).putExtra("videoid", dataAdapterList.get(position).getThumbnail()).putExtra("videotitle", dataAdapterList.get(position).getTxtTitle())
                                        .putExtra("tag", tag).putExtra("title", title);
                                startActivity(intent);
                            }
                        });
                    } else {
                        Intent intent = new Intent(getApplicationContext(), VideoTubeActivity.class).putExtra("videoid", dataAdapterList.get(position).getThumbnail()).putExtra("videotitle", dataAdapterList.get(position).getTxtTitle())
                                .putExtra("tag", tag).putExtra("title", title);
                        startActivity(intent);
                    }

                }
            });
        }

        /**
         * Returns a new list of entries whose lowercased title contains text, so "japji" matches
         * "Japji Sahib". text must already be lowercase, and each title must be non-null.
         */
        private ArrayList<DataAdapter> updateData(List<DataAdapter> dataAdapterList, String text) {
            ArrayList<DataAdapter> filteredList = new ArrayList<>();

            for (DataAdapter dataAdapter : dataAdapterList) {
                if (dataAdapter.getTxtTitle().toLowerCase().contains(text)) {
                    filteredList.add(dataAdapter);
                }

            }
            return filteredList;
        }

        private void setItems(ArrayList<DataAdapter> items) {
            // Copies items so that a later filter never shares the list that was passed in.
            dataAdapterList = new ArrayList<DataAdapter>(items);
        }

        @Override
        public int getItemCount() {
            // Counts the current list, so the grid shrinks to the filtered results during a
            // search.
            return dataAdapterList.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder {
            TextView txtVideoTitle;
            CardView cardView;
            ImageView imgThumbnail;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                txtVideoTitle = itemView.findViewById(R.id.txtVideoDescription);
                cardView = itemView.findViewById(R.id.cardViewMain);
                imgThumbnail = itemView.findViewById(R.id.ivThumbnailView);
            }
        }

    }
}
