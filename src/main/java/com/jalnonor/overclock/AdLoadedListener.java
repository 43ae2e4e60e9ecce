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
        // Non-"ko-KR" languages take the same path as a failed ad.
        if (!language.equals("ko-KR")){
            Log.d("SuperClass(sample app)", "Daum Ad@m was cancelled.");
            activity.adamView.k();
        }else{
            // The views swap only while the fallback is still showing. After that, only a(60) runs
            // on each load.
            if (activity.fallbackAdView.getVisibility()!=View.GONE){
                activity.fallbackAdView.b();
                activity.fallbackAdView.setVisibility(View.GONE);
                activity.adamView.setVisibility(View.VISIBLE);
            }
            activity.adamView.a(60);
        }   
    }
}
