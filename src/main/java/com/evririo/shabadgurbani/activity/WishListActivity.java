/*
 * Keeps ListVideoActivity's screen but overrides how its list is filled. Each saved wishlist entry
 * becomes one DataAdapter, and the list is shown in a two-column grid with the list screen's card
 * adapter. After super.onCreate, the title becomes the wishlist string, and an empty-list text
 * shows only when no entry was read.
 */
package com.evririo.shabadgurbani.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evririo.shabadgurbani.PreferencesUtil;
import com.evririo.shabadgurbani.R;
import com.evririo.shabadgurbani.model.DataAdapter;

import java.util.ArrayList;

/**
 * The video list screen, filled from the saved wishlist instead of gurbani.db.
 */
public class WishListActivity extends ListVideoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.wishlist);
        // The list is read only here, so the empty text shows the state when the screen opened and
        // is not updated afterwards.
        findViewById(R.id.txtEmpty).setVisibility(dataAdapterList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initrecyclerView() {
        dataAdapterList = new ArrayList<>();
        for (String entry : PreferencesUtil.getWishList(this)) {
            // Each entry holds an id, then '#', then a title. A limit of 2 keeps any later '#'
            // inside the title: "sampleA0002#Japji Sahib Sample Two" gives the id sampleA0002 and
            // that title. An entry with no '#' gives one element, and reading index 1 then throws.
            String[] idAndTitle = entry.split("#", 2);
            DataAdapter dataAdapter = new DataAdapter();
            // The video id goes into thumbnail; setId is never called, so id stays null.
            dataAdapter.setThumbnail(idAndTitle[0]);
            dataAdapter.setTxtTitle(idAndTitle[1]);
            dataAdapterList.add(dataAdapter);
        }
        recyclerViewForMain = findViewById(R.id.recycleViewForMainActivity);
        recyclerViewForMain.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new MainCardAdapter(this, dataAdapterList);
        recyclerViewForMain.setAdapter(adapter);
    }
}
