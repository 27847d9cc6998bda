package support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the ads SDK's link opener: views the Uri in a new task. */
public final class UriOpener {
    public static void open(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
