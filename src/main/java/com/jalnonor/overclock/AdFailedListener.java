package com.jalnonor.overclock;

import android.util.Log;

import net.daum.adam.publisher.impl.a_2;

final class AdFailedListener implements net.daum.adam.publisher.AdView.OnAdFailedListener{
    final SuperClass activity;

    AdFailedListener(SuperClass activity){
        this.activity = activity;
    }

    /**
     * Logs the failure. When the language resource is anything other than exactly "ko-KR", it also
     * calls daumAdView.k().
     */
    @Override
    public void a(a_2 ad, String msg) {
        Log.w("SuperClass(sample app)", ad + ": " + msg);
        String language=activity.getResources().getString(R.string.language);
        Log.i("SuperClass(sample app)", "Language: " + language);
        if (!language.equals("ko-KR")){
            Log.d("SuperClass(sample app)", "Daum Ad@m was cancelled.");
            activity.daumAdView.k();
        }
    }
}
