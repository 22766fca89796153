// Stand-in for the publisher's notification library com.sure.library (served by no registry):
// it keeps what setup is given and sends nothing.
package com.sure.library;

import android.content.Context;

public final class Notifier {
    public final Context context;
    public int iconResId;
    public int appNameResId;
    public String publisher;

    public Notifier(Context context) {
        this.context = context;
    }

    public void setup(int iconResId, int appNameResId, String publisher) {
        this.iconResId = iconResId;
        this.appNameResId = appNameResId;
        this.publisher = publisher;
    }
}
