/*
 * Whatever button index arrives, starts an ACTION_VIEW intent from the owning SuperClass activity,
 * built from a fixed market: URI, so the platform picks the app that opens it.
 */
package com.jalnonor.overclock;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Buy opens the paid edition's store page; nothing is bought here.
 */
final class BuyListener implements DialogInterface.OnClickListener {
    final SuperClass owner;

    BuyListener(SuperClass owner){this.owner=owner;}

    public void onClick(DialogInterface dialog, int which) {
        owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.jalnonor.overclock.ultimate")));
    }
}
