/*
 * Drives MainActivity through Robolectric as a user would: each test types into the input fields,
 * taps the calculate button, and then checks either the result label or the latest toast. A new
 * activity is built before each test, so the mode, the field text and the dialogs never carry over
 * from another test. Mode tests tap a radio button before filling the fields, because choosing a
 * mode clears them.
 */
package valmedor.steampipecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // setupActivity creates and resumes the activity, so its views, listeners and first ad
        // request exist before any test acts.
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private TextView view(int id) {
        return (TextView) activity.findViewById(id);
    }

    /**
     * The same three fields serve every mode under different labels; their ids keep the
     * pressure-drop names.
     */
    private void fill(String first, String second, String third) {
        view(R.id.edtpipelength).setText(first);
        view(R.id.edtpipediameter).setText(second);
        view(R.id.edtsteamflowrate).setText(third);
    }

    /**
     * Tests treat an empty result string as no result written.
     */
    private String calculate() {
        view(R.id.calculationbutton).performClick();
        return view(R.id.txtresult).getText().toString();
    }

    /**
     * Only the latest toast is compared, so a missing toast compares as null against the expected
     * text.
     */
    private void assertToast(int message) {
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pressureDrop() {
        fill("100", "0.1", "1");
        view(R.id.edtsteamdensity).setText("1");
        // The label is parsed rather than compared as text, so any number of printed digits passes
        // within 1e-6.
        assertEquals(0.012925, Double.parseDouble(calculate()), 1e-6);
        // A calculate click is also expected to hide the soft keyboard.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void pressureDropNamesTheFirstMissingOrInvalidField() {
        // With every field empty, the first field is named, so validation stops at the first
        // failing field.
        assertEquals("", calculate());
        assertToast(R.string.alertpipelength);
        // Length and diameter are valid and density is filled, so flow rate is the only missing
        // field.
        fill("100", "0.1", "");
        view(R.id.edtsteamdensity).setText("1");
        assertEquals("", calculate());
        assertToast(R.string.alertsteamflowrate);
        // Non-numeric text gets its own message, distinct from the empty-field one.
        view(R.id.edtsteamflowrate).setText("abc");
        assertEquals("", calculate());
        assertToast(R.string.alertvalidsteamflowrate);
    }

    @Test
    public void steamCapacity() {
        view(R.id.rdcapacity).performClick();
        fill("0.3", "20", "50");
        // With a 0.01 tolerance, only about two decimals are checked.
        assertEquals(91.11, Double.parseDouble(calculate()), 0.01);
    }

    @Test
    public void steamCapacityWritesNothingOutsideItsBands() {
        view(R.id.rdcapacity).performClick();
        // A first value of 15 is expected to be rejected with the pressure-range toast.
        fill("15", "20", "50");
        assertEquals("", calculate());
        assertToast(R.string.sensiblepressurevalue);
        // Resetting ensures the null check below sees only toasts from the second calculation.
        ShadowToast.reset();
        // A second value of 10 instead of 20 falls outside a band without any toast, so both the
        // result and the toast stay empty.
        fill("0.3", "10", "50");
        assertEquals("", calculate());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pipeDiameter() {
        view(R.id.rddiameter).performClick();
        fill("1000", "25", "0.5");
        assertEquals(0.0841, Double.parseDouble(calculate()), 1e-4);
    }

    @Test
    public void choosingAModeRelabelsAndClearsTheFields() {
        view(R.id.edtpipelength).setText("100");
        view(R.id.rdcapacity).performClick();
        assertEquals(activity.getString(R.string.steampressure), view(R.id.menutxt1).getText().toString());
        assertEquals(activity.getString(R.string.steamcapacityresult), view(R.id.textresultlabel).getText().toString());
        assertEquals("", view(R.id.edtpipelength).getText().toString());
        // The density field is hidden in capacity mode and visible again in pressure-drop mode.
        assertEquals(View.INVISIBLE, view(R.id.edtsteamdensity).getVisibility());
        view(R.id.rdpressuredrop).performClick();
        assertEquals(activity.getString(R.string.pipelenght), view(R.id.menutxt1).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.edtsteamdensity).getVisibility());
    }

    @Test
    public void densityHelperAddsItsResultToTheDensityField() {
        activity.findViewById(R.id.steamdensityext).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Adding before computing is expected to leave the dialog open.
        dialog.findViewById(R.id.alertsteamdenstyaddbtn).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.alertsteamdenstybtn).performClick();
        assertToast(R.string.alertsteampressure);
        ((TextView) dialog.findViewById(R.id.steampressurealert)).setText("2");
        dialog.findViewById(R.id.alertsteamdenstybtn).performClick();
        // After computing with pressure 2, adding closes the dialog and writes the value into the
        // main density field.
        dialog.findViewById(R.id.alertsteamdenstyaddbtn).performClick();
        assertFalse(dialog.isShowing());
        // The expected value is 2 × 0.49806534 + 0.10356215 = 1.09969283, checked to 1e-9.
        assertEquals(2 * 0.49806534 + 0.10356215, Double.parseDouble(view(R.id.edtsteamdensity).getText().toString()), 1e-9);
    }

    @Test
    public void interstitialAdIsShownOnCalculateAndRequestedAgain() {
        // Idling the main looper runs the posted load, so the ad is loaded before calculating.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mInterstitialAd.isLoaded());
        calculate();
        // Exactly one log entry under the InterstitialAd tag means the ad was shown once for the
        // calculation.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        // Showing closes the ad through its listener at once, and the next ad is expected to be
        // requested there, so it stays loading until the looper idles again.
        assertTrue(activity.mInterstitialAd.isLoading());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void networkAvailability() {
        assertTrue(activity.isNetworkAvailable());
        // Clearing the active network info must turn the availability check false.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(activity.isNetworkAvailable());
    }
}
