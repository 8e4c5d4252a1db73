// Stand-in for the drawer effects library, which no registry here serves: a DrawerLayout that
// scales, rounds, lifts and tilts its content, per drawer side, as a drawer slides open.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class Advance3DDrawerLayout extends DrawerLayout {
    private static final int SCALE = 0, RADIUS = 1, ELEVATION = 2, ROTATION = 3;
    /** Per absolute gravity: scale, radius, elevation and rotation at full open. */
    private final SparseArray<float[]> settings = new SparseArray<>();
    private float radius;
    private final ViewOutlineProvider roundedOutline = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        }
    };

    public Advance3DDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                applyToContent(drawerView, slideOffset);
            }
        });
    }

    public void setViewScale(int gravity, float scale) {
        settingsOf(gravity)[SCALE] = scale;
    }

    public void setRadius(int gravity, float radius) {
        settingsOf(gravity)[RADIUS] = radius;
    }

    public void setViewElevation(int gravity, float elevation) {
        settingsOf(gravity)[ELEVATION] = elevation;
    }

    public void setViewRotation(int gravity, float rotation) {
        settingsOf(gravity)[ROTATION] = rotation;
    }

    private float[] settingsOf(int gravity) {
        int side = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this));
        float[] values = settings.get(side);
        if (values == null) {
            values = new float[]{1, 0, 0, 0};
            settings.put(side, values);
        }
        return values;
    }

    private void applyToContent(View drawerView, float slideOffset) {
        float[] values = settingsOf(((LayoutParams) drawerView.getLayoutParams()).gravity);
        View content = getChildAt(0);
        float scale = 1 - (1 - values[SCALE]) * slideOffset;
        content.setScaleX(scale);
        content.setScaleY(scale);
        content.setRotationY(values[ROTATION] * slideOffset);
        ViewCompat.setElevation(content, values[ELEVATION] * slideOffset);
        radius = values[RADIUS] * slideOffset;
        content.setOutlineProvider(roundedOutline);
        content.invalidateOutline();
        content.setClipToOutline(radius > 0);
    }
}
