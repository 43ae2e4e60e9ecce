/*
 * Whatever button index arrives, starts from the owning SuperClass activity an ACTION_VIEW intent
 * whose data is the url_feedback string, read through the owner's getResString.
 */
package com.jalnonor.overclock;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Yes on the unsupported-model question opens the feedback page.
 */
final class UnsupportedModelListener implements DialogInterface.OnClickListener {
    final SuperClass owner;

    UnsupportedModelListener(SuperClass owner){this.owner=owner;}

    public void onClick(DialogInterface dialog, int which) {
        owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(owner.getResString(R.string.url_feedback))));
    }
}
