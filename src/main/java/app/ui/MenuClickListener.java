/*
 * Click listener for the home screen's menu entries. Action 0 opens MainActivity and 1 opens
 * QuizActivity. Action 2 opens the app's store listing, 3 shares a store link through a chooser,
 * and any other action opens the privacy policy page.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenvelor.multiplicationtables.HomeActivity;
import com.zenvelor.multiplicationtables.MainActivity;
import com.zenvelor.multiplicationtables.QuizActivity;
import com.zenvelor.multiplicationtables.R;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final HomeActivity activity;

    public MenuClickListener(HomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        int action = this.action;
        Context context;
        Intent intent;
        switch (action) {
            case 0: {
                // The application context is used only to build the explicit intent; the activity
                // itself starts it.
                context = activity.getApplicationContext();
                intent = new Intent(context, MainActivity.class);
                activity.startActivity(intent);
                return;
            }
            case 1: {
                context = activity.getApplicationContext();
                intent = new Intent(context, QuizActivity.class);
                activity.startActivity(intent);
                return;
            }
            case 2: {
                intent = new Intent(Intent.ACTION_VIEW);
                // The store URL is built from the running package name, so it follows whatever
                // package the app is installed under.
                String packageUri = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
                Uri uri = Uri.parse(packageUri);
                intent.setData(uri);
                // setPackage limits resolution to the store app's package, so a browser will not
                // take this intent.
                intent.setPackage("com.android.vending");
                activity.startActivity(intent);
                return;
            }
            case 3: {
                String shareMessage = activity.getString(R.string.share_text);
                // The shared text is the share_text string, one space, and then the store URL.
                String message = shareMessage + " ";
                String packageUri = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                message = message + packageUri;

                // The subject and the chooser title both come from string resources, so they
                // follow the device locale.
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_subject));
                intent.putExtra(Intent.EXTRA_TEXT, message);

                // createChooser asks the user to pick the receiving app each time.
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)));
                return;
            }
            default: {
                // The fixed policy address is opened with a plain VIEW intent, so any app that
                // handles the URL can take it.
                String packageUri = "https://policyhost.example/p/privacy-policy.html";
                Uri uri = Uri.parse(packageUri);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
