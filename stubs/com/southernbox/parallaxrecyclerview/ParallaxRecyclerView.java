// Stand-in for the parallax list library, which no registry here serves: a plain RecyclerView.
package com.southernbox.parallaxrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ParallaxRecyclerView extends RecyclerView {
    public ParallaxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
