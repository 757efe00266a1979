/*
 * Prints a text snapshot of MainActivity after startup and after each scripted step, so the app
 * can be exercised without a device. Each step name is resolved to an id resource, looked up first
 * in a showing dialog and then in the activity, and is typed into or clicked. The main looper is
 * then idled, so posted work finishes before the snapshot. A snapshot lists every shown TextView
 * that has an id, marks checked radio buttons, and reports the keyboard and the latest toast.
 */
package valmedor.steampipecalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts MainActivity as its host would and drives it with -Dtaps="STEPS": steps are separated
 * by ';', "ID=TEXT" types TEXT into a view, "ID" taps it. After the start and each step it prints
 * what the screen (and the open dialog) shows. Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // Log output goes to stdout, so log lines such as ad shows appear among the snapshots.
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        print(activity, "start");
        String taps = System.getProperty("taps", "");
        // An empty property yields no steps, since splitting an empty string would produce one
        // empty step.
        for (String step : taps.isEmpty() ? new String[0] : taps.split(";")) {
            // A limit of 2 keeps any '=' inside the typed text, so "edtpipelength=a=b" types
            // "a=b".
            String[] parts = step.split("=", 2);
            // The dialog is fetched anew for each step, because the previous step may have opened
            // or closed it.
            Dialog dialog = openDialog();
            int id = activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName());
            // A showing dialog's view takes precedence, so its buttons can be tapped while it
            // covers the activity.
            View view = dialog != null && dialog.findViewById(id) != null ? dialog.findViewById(id) : activity.findViewById(id);
            if (view == null) {
                System.out.println("no view " + parts[0]);
            } else if (parts.length == 2) {
                ((TextView) view).setText(parts[1]);
            } else {
                view.performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            print(activity, step);
        }
    }

    /**
     * Returns null for a dialog that is no longer showing, because the latest dialog can outlive
     * its dismissal.
     */
    private static Dialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void print(MainActivity activity, String step) {
        System.out.println("> " + step);
        // The content view holds only the activity's layout, so a dialog is printed separately
        // from its own decor view.
        printViews(activity.findViewById(android.R.id.content));
        Dialog dialog = openDialog();
        if (dialog != null) {
            System.out.println("dialog:");
            printViews(dialog.getWindow().getDecorView());
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (shadowOf(imm).isSoftInputVisible()) {
            System.out.println("keyboard: shown");
        }
        // The latest toast is kept, so once a toast appears it is printed after every later step
        // as well.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void printViews(View view) {
        // Buttons, radio buttons and edit fields all extend TextView, so they print too; views
        // without an id and hidden views are skipped.
        if (view instanceof TextView && view.getId() != View.NO_ID && view.isShown()) {
            String checked = view instanceof RadioButton && ((RadioButton) view).isChecked() ? " (checked)" : "";
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + ((TextView) view).getText() + checked);
        }
        // The depth-first walk makes the output follow layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printViews(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
