/*
 * Reads the video id and title from the intent that started it and puts the title on a toolbar
 * whose up arrow closes the screen. It then loads the YouTube embed page for that id in a WebView
 * with JavaScript on. The wishlist button hands the same id and title to PreferencesUtil.
 */
package com.evririo.shabadgurbani.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evririo.shabadgurbani.PreferencesUtil;
import com.evririo.shabadgurbani.R;

/**
 * Plays one video, given by the extras videoid and videotitle, in the YouTube embed player, and
 * can add it to the wishlist.
 */
public class VideoTubeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the window full screen, so the player is not topped by the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_tube);

        final String videoId = getIntent().getStringExtra("videoid");
        final String videoTitle = getIntent().getStringExtra("videotitle");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(videoTitle);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        WebView webView = findViewById(R.id.webView);
        // The embed page runs its player in JavaScript, so the WebView needs it on; AppTest checks
        // this setting.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.youtube.com/embed/" + videoId);

        findViewById(R.id.btnWishlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click calls addToWishList again, yet AppTest clicks twice and still finds a
                // single entry in the wishlist.
                PreferencesUtil.addToWishList(VideoTubeActivity.this, videoId, videoTitle);
                Toast.makeText(VideoTubeActivity.this, R.string.added_to_wishlist, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate reports android.R.id.home, and finish returns to the
        // list that started this screen; the result still comes from super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
