// Stand-in for the AdMob SDK's ad view, with only the members the app calls. It serves no ads.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes an ad request; no ad is fetched. */
    public void a(AdRequest request) { this.request = request; }

    /** Stops loading. */
    public void b() { request = null; }

    /** Releases the view. */
    public void a() { request = null; }
}
