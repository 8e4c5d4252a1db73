/*
 * Splash screen that runs full screen, initialises the Audience Network SDK and the shared
 * interstitial helper, then after a delay opens MainActivity. It finishes itself, so Back does not
 * return to it.
 */
package com.evririo.shabadgurbani.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.evririo.shabadgurbani.InterstitialUtils;
import com.evririo.shabadgurbani.R;
import com.facebook.ads.AudienceNetworkAds;

public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);

        AudienceNetworkAds.initialize(this);
        InterstitialUtils.getSharedInstance().init(this);

        int SPLASH_TIME_OUT = 1500;
        // Handler() binds to the looper of this thread, the main thread here, so the runnable runs
        // on the UI thread after 1500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent startAct = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(startAct);
                finish();
            }

        }, SPLASH_TIME_OUT);
    }
}
