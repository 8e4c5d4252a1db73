package com.evririo.shabadgurbani.activity;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evririo.shabadgurbani.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android would: the manifest's launcher activity, the splash's hand-over, and
 * prints what the home screen shows. Run it with {@code mvn test -Dtest=LaunchApp}; the tests
 * start the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    /** Starts the launcher activity, lets the splash run out and returns the activity it opened. */
    static MainActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        // Picasso takes its context from this provider, which Robolectric does not create on its
        // own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The manifest's launcher activity, which is the splash.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launch);
        // Must cover the splash's delay, or the splash has started nothing yet to follow.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        return (MainActivity) follow(splash);
    }

    /** Opens the activity that {@code from} started last, with its intent. */
    static Activity follow(Activity from) {
        // getNextStartedActivity also removes the intent it returns, so each started activity is
        // followed once; with none started it gives null and open fails.
        return open(shadowOf(from).getNextStartedActivity());
    }

    static Activity open(Intent intent) {
        try {
            // Needs an explicit component; chooser and view intents have none, so tests read those
            // through getNextStartedActivity instead.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs the activity through create, start and resume, so its views are ready.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The card at a position of a list, bound by the list's own adapter. */
    static View card(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A new holder is built and bound each time, so positions work whether or not the list has
        // laid them out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static List<String> cardTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) card(list, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    @Test
    public void launch() {
        MainActivity home = start();
        // Prints for a reader; this test asserts nothing.
        System.out.println("Screen: " + home.getClass().getSimpleName());
        System.out.println("Title: " + ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        for (String title : cardTexts((RecyclerView) home.findViewById(R.id.recycleViewForHomeActivity), R.id.txtMainHeading)) {
            System.out.println("Card: " + title);
        }
    }
}
