/*
 * Click listener for the main activity's buttons, with action choosing the behavior. Action 0
 * shows the loaded ad, 1 opens a dialog to type a table number, and 2 and 3 step the table up or
 * down within 1 to 100. Any other action starts the test for the current table and, when no ad is
 * stored and loadingFlag is clear, starts an ad load. The table lives in two places, the
 * underlinedButton2 text and currentTable, and every branch that changes it updates both before
 * calling populateTables.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ads.ConsentRequest;
import alert.DialogParams;
import com.google.android.gms.internal.ads.Pc;
import com.zenvelor.multiplicationtables.MainActivity;
import com.zenvelor.multiplicationtables.R;
import com.zenvelor.multiplicationtables.TestActivity;
import config.ConsentConfig;
import dialogs.DialogBuilder;
import listeners.ShowListener;

public final class MainButtonListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainButtonListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        int action = this.action;
        switch (action) {
            case 0: {
                // The ad button is hidden whether or not an ad is stored. When adLoader is null,
                // nothing else happens.
                activity.underlinedButton1.setVisibility(View.GONE);
                Pc adLoader = activity.adLoader;
                if (adLoader != null) {
                    // An AdCallback of type 0 is attached so that closing or completing the ad
                    // clears adLoader again.
                    AdCallback callback = new AdCallback(activity, 0);
                    adLoader.c_2.r = callback;

                    ShowListener listener = new ShowListener(activity, 6);
                    adLoader.b(activity, listener);
                }
                return;
            }
            case 1: {
                try {
                    DialogBuilder builder = new DialogBuilder(activity);
                    DialogParams params = builder.params;
                    LayoutInflater inflater = activity.getLayoutInflater();
                    View v = inflater.inflate(R.layout.dialog_table, null);

                    EditText editText = v.findViewById(R.id.tableInput);
                    // The EditText is kept on the activity because DialogClickListener action 0
                    // reads it when OK is pressed.
                    activity.editText = editText;

                    params.view = v;

                    String positiveStr = activity.getString(R.string.ok);
                    DialogClickListener positiveListener = new DialogClickListener(activity, 0);
                    params.positiveText = positiveStr;
                    params.positiveListener = positiveListener;

                    String negativeStr = activity.getString(R.string.cancel);
                    CancelOnClickListener negativeListener = new CancelOnClickListener(0);
                    params.negativeText = negativeStr;
                    params.negativeListener = negativeListener;

                    builder.create().show();
                    return;
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 2: {
                TextView button = activity.underlinedButton2;
                String tableString = button.getText().toString();
                // Precondition: the counter text parses as an int, which the other writers keep
                // true. Otherwise parseInt throws NumberFormatException.
                int table = Integer.parseInt(tableString);
                // Upper limit is 100: at 42 a tap makes 43, and at 100 the tap does nothing.
                if(table < 100) {
                   table = table + 1;
                   activity.underlinedButton2.setText(String.valueOf(table));
                   activity.currentTable = table;
                   activity.populateTables();
                }
                return;
            }
            case 3: {
                TextView button = activity.underlinedButton2;
                String tableString = button.getText().toString();
                int table = Integer.parseInt(tableString);
                // Lower limit is 1: at 2 a tap makes 1, and at 1 the tap does nothing.
                if(table > 1) {
                    table = table - 1;
                    activity.underlinedButton2.setText(String.valueOf(table));
                    activity.currentTable = table;
                    activity.populateTables();
                }
                return;
            }
            default: {
                Context ctx = activity.getApplicationContext();
                Intent intent = new Intent(ctx, TestActivity.class);
                // The current table is passed under the key "ntabla" for TestActivity to read.
                intent.putExtra("ntabla", activity.currentTable);
                activity.startActivity(intent);
                // While loadingFlag is set, nothing more happens. Otherwise a stored ad only
                // re-shows the button, and a missing ad triggers a new load.
                if (!activity.loadingFlag) {
                    Pc adLoader = activity.adLoader;
                    if (adLoader != null) {
                        activity.underlinedButton1.setVisibility(View.VISIBLE);
                    }else {
                        TextView button1 = activity.underlinedButton1;
                        button1.setVisibility(View.GONE);
                        if (activity.adLoader == null) {
                            // The request is built from a ConsentConfig of kind 5 and the
                            // interstitial ad unit id resource. The result arrives in
                            // InterstitialLoadCallback, which sets or clears adLoader and
                            // loadingFlag.
                            ConsentConfig params = (new ConsentConfig(5));
                            ConsentRequest req = new ConsentRequest(params);
                            String adUnitIdRes = activity.getString(R.string.interstitial_ad_unit_id);

                            InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(activity);
                            Pc.a(activity, adUnitIdRes, req, loadCallback);
                        }
                    }
                }
                return;
            }
        }
    }
}
