/*
 * Donation screen that lets the user pick one of five donation levels from a spinner and start an
 * in-app purchase through the main activity's view. newInstance stores the presenter and packs a
 * debug flag, an enabled flag and the product catalog into the arguments. onCreate unpacks them
 * and loads the display titles. onCreateView binds the layout and shows the stored cup count, and
 * onActivityCreated fills the spinner and wires both buttons.
 */
package pe.gardano.pseudocode.ui.fragment;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import pe.gardano.pseudocode.BuildConfig;
import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.ui.annotation.OnSingleClickListener;
import pe.gardano.pseudocode.ui.presenter.MainActivityPresenter;
import pe.gardano.pseudocode.util.NOSQLManager;

public class DonationsFragment extends ParentFragment {

    private static final String KEY_DEBUG = "debug";
    private static final String KEY_GOOGLE_ENABLED = "googleEnabled";
    private static final String KEY_GOOGLE_CATALOG = "googleCatalog";

    // Bound by DonationsFragment$$ViewBinder
    Spinner googleSpinner;
    Button googleButton;
    TextView cupsText;
    ImageView backImage;

    private boolean debugMode = false;
    private boolean googleEnabled = false;
    private String[] googleCatalog = new String[]{};
    private String[] donationTitles = new String[]{};
    private MainActivityPresenter mainPresenter;

    /**
     * Spinner position i buys productIds[i] and credits i + 1 cups, so position 0 buys the first
     * id for one cup and position 4 buys the fifth for five cups. A title position past the end of
     * the catalog throws inside donate and ends in the error dialog.
     */
    private static final String[] productIds =
            new String[]{
                    "pseudocode.donation.1",
                    "pseudocode.donation.2",
                    "pseudocode.donation.3",
                    "pseudocode.donation.4",
                    "pseudocode.donation.5"
            };

    static {
        // Google Play test product ids, not used
        String[] testProductIds = {"android.test.purchased", "android.test.canceled", "android.test.refunded",
                "android.test.item_unavailable"};
    }


    public DonationsFragment() {
    }


    /**
     * mainPresenter is set on this instance only and is not part of the arguments bundle; the
     * bundle carries the rest of the configuration that onCreate reads back.
     */
    public static DonationsFragment newInstance(MainActivityPresenter presenter) {
        DonationsFragment fragment = new DonationsFragment();
        fragment.mainPresenter = presenter;
        Bundle args = new Bundle();
        args.putBoolean(KEY_DEBUG, BuildConfig.DEBUG);
        // Written as true here, which makes onActivityCreated set up the spinner and listeners for
        // any fragment built by newInstance.
        args.putBoolean(KEY_GOOGLE_ENABLED, true);
        args.putStringArray(KEY_GOOGLE_CATALOG, productIds);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the persisted cup total, which is 0 when nothing has been stored yet. It writes to
     * cupsText, so it needs the views bound by onCreateView.
     */
    public final void updateCupCount() {
        cupsText.setText(String.valueOf("" + NOSQLManager.getCoffee()));
    }


    public final void donate() {
        int wIndex = googleSpinner.getSelectedItemPosition();

        if (debugMode) {
            Log.d("Donations Library", "selected item in spinner: " + wIndex);
        }

        // Any exception from the purchase call lands in the catch, including an index past
        // googleCatalog or a null presenter. The catch shows a cancellable alert with a single OK
        // button and prints the stack trace instead of crashing.
        try {
            // The second argument is the number of cups to credit: spinner position 2 buys
            // googleCatalog[2] and passes 3.
            mainPresenter.view.purchaseItem(googleCatalog[wIndex], wIndex + 1);
        } catch (Exception e) {
            String message = getString(R.string.failed_billing_cant_connect);

            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setIcon(android.R.drawable.ic_dialog_alert);
            alert.setTitle(R.string.error_title);
            alert.setMessage(message);
            alert.setCancelable(true);
            alert.setNeutralButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alert.show();
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With the flag off, the spinner stays empty and neither the donate nor the back image
        // gets a listener.
        if (googleEnabled) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, donationTitles);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            googleSpinner.setAdapter(adapter);

            googleButton.setOnClickListener(donateClickListener);
            backImage.setOnClickListener(backClickListener);
        }
    }

    /**
     * activity is the MainActivity captured in ParentFragment.onAttach, which runs before any
     * click can arrive.
     */
    private OnSingleClickListener backClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            activity.onBackPressed();
        }
    };

    private OnSingleClickListener donateClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            donate();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // b is read without a null check, so the fragment must come from newInstance. activity is
        // already set by onAttach for the resource lookup.
        Bundle b = getArguments();
        debugMode = b.getBoolean(KEY_DEBUG);
        googleEnabled = b.getBoolean(KEY_GOOGLE_ENABLED);
        googleCatalog = b.getStringArray(KEY_GOOGLE_CATALOG);
        donationTitles = activity.getResources().getStringArray(R.array.donationTitles);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.start_donation_library, container, false);
        // Binding must come before updateCupCount, which writes to cupsText.
        ButterKnife.bind(this, view);

        updateCupCount();

        return view;
    }
}
