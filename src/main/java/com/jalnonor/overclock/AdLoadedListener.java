/*
 * Reacts to each newly loaded Daum ad by checking the app's language string resource. For anything
 * but exactly "ko-KR" it calls k() on the Daum view. For Korean it swaps the AdMob view out for
 * the Daum view and then calls a(60).
 */
package com.jalnonor.overclock;

import android.util.Log;
import android.view.View;

final class AdLoadedListener implements net.daum.adam.publisher.AdView.OnAdLoadedListener{
    final SuperClass activity;

    AdLoadedListener(SuperClass activity){
        this.activity = activity;
    }

    public void a() {
        Log.w("SuperClass(sample app)", "Ad@m got a new ad.");
        String language=activity.getResources().getString(R.string.language);
        Log.i("SuperClass(sample app)", "Language: " + language);
        if (!language.equals("ko-KR")){
            Log.d("SuperClass(sample app)", "Daum Ad@m was cancelled.");
            activity.daumAdView.k();
        }else{
            // The swap runs only while the AdMob view is still showing. Once it is GONE, later
            // loads skip straight to a(60).
            if (activity.adMobView.getVisibility()!=View.GONE){
                activity.adMobView.b();
                activity.adMobView.setVisibility(View.GONE);
                activity.daumAdView.setVisibility(View.VISIBLE);
            }
            activity.daumAdView.a(60);
        }   
    }
}
