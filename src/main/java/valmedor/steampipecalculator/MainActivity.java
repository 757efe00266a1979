/*
 * Computes one of three steam-pipe figures from four text fields, picking the formula by a
 * radio-group mode, and shows an interstitial ad before each calculation. The radio listener
 * clears and relabels the same inputs and stores the mode in selectedid. The calculate listener
 * reads selectedid to choose which fields to parse and which formula to run. Parsed values sit in
 * Double fields shared by all modes and by a dialog that derives a density from a pressure and can
 * copy it into the density field. The ad gets its close listener before the first load, and each
 * close triggers another load.
 */
package valmedor.steampipecalculator;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Activity that keeps every view reference and intermediate value in fields. All behaviour is
 * wired as anonymous listeners inside onCreate, so nothing responds to input until onCreate has
 * run.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The four inputs are reused across modes, so their meaning comes from the labels the radio
     * listener sets, not from these names. In mode 1 edtpipelength holds a pressure,
     * edtpipeinnerdia a velocity and edtsteamflow a diameter. In mode 2 they hold flow, velocity
     * and specific volume.
     */
    private EditText edtpipelength,edtpipeinnerdia,edtsteamflow,edtsteamdensity;
    private TextView txtresult,txtresultlabel;
    private Button btncalculation;
    /**
     * Mode read by the calculate button. Its start value 0 matches the pressure-drop label set in
     * onCreate, and only the radio listener's three cases ever change it.
     */
    private int selectedid=0;
    /**
     * Parsed inputs and the last result, shared between modes and the density dialog. They are
     * overwritten by each successful parse and never reset. Each formula reads only values parsed
     * earlier in the same click.
     */
    private Double dbpipelength,dbpipeinerdia,dbsteamflow,dbsteamdensity,dbsteampressure,dbresult,dbsteamvelocity,dbspecificvolume;
    private RadioGroup rdgrup;
    /**
     * Raw child index of the checked radio button from the last change. It is kept apart from
     * selectedid, which only takes the values 0 to 2.
     */
    private int checked;
    /**
     * Set by every parse attempt: true after a number was parsed, false after an empty or
     * unparseable field. It starts null, but each read below follows an assignment on the same
     * path, so it is never unboxed while null.
     */
    private Boolean hesaplamamodu;
    private ImageView denstyextensionsimg;
    /**
     * Labels beside the four inputs. The radio listener rewrites the first three and hides
     * textmenu4 together with the density field outside mode 0.
     */
    private TextView textmenu1,textmenu2,textmenu3,textmenu4;
    /**
     * Created in onCreate and reloaded through requestNewInterstitial. The calculate button shows
     * it only once a load has finished.
     */
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // These lookups must follow setContentView, since findViewById searches the layout it
        // inflated. The listeners registered below dereference these fields without null checks.
        edtpipelength=findViewById(R.id.edtpipelength);
        edtpipeinnerdia=findViewById(R.id.edtpipediameter);
        edtsteamflow=findViewById(R.id.edtsteamflowrate);
        edtsteamdensity=findViewById(R.id.edtsteamdensity);
        txtresult=findViewById(R.id.txtresult);
        txtresultlabel=findViewById(R.id.textresultlabel);
        btncalculation=findViewById(R.id.calculationbutton);
        rdgrup=findViewById(R.id.rdgroup);
        denstyextensionsimg=findViewById(R.id.steamdensityext);

        textmenu1=findViewById(R.id.menutxt1);
        textmenu2=findViewById(R.id.menutxt2);
        textmenu3=findViewById(R.id.menutxt3);
        textmenu4=findViewById(R.id.menutxt4);
        // The ad object must exist before requestNewInterstitial runs at the end of this setup,
        // because that method calls isLoading and isLoaded on it.
        mInterstitialAd = new InterstitialAd(this);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Request a new ad once the shown one is closed
        mInterstitialAd.setAdListener(new AdListener() {
            // Starts the next load once the user dismisses a shown ad. requestNewInterstitial
            // skips the request if an ad is already loading or loaded.
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        // First load request. It comes after setAdListener, so the close listener is in place
        // before any ad can be shown.
        requestNewInterstitial();
        // Sets the initial label for mode 0 to match selectedid's start value, since the radio
        // listener only fires on a change.
        txtresultlabel.setText(getResources().getString(R.string.resultpressuredrop));

        // Each tap inflates a new dialog layout and builds a new dialog with fresh listeners.
        // Nothing typed or computed in an earlier dialog carries over.
        denstyextensionsimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater layoutInflaterAndroid = LayoutInflater.from(MainActivity.this);
                // The views are looked up on mView rather than on the activity, because they live
                // in the dialog's layout, which setView hands to the builder.
                View mView = layoutInflaterAndroid.inflate(R.layout.alert_steamdensity, null);
                final EditText steampressureedt = mView.findViewById(R.id.steampressurealert);
                Button btnsteamdensitycalc=mView.findViewById(R.id.alertsteamdenstybtn);
                final TextView txtalertsteamdensityresult=mView.findViewById(R.id.txtalertresult);
                Button btndenstyadd=mView.findViewById(R.id.alertsteamdenstyaddbtn);
                AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(MainActivity.this);
                alertDialogBuilderUserInput.setView(mView);
                final AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
                // The listeners are attached after show; this still works because they only run on
                // later taps.
                alertDialogAndroid.show();

                // Copies the computed density into the main density field and closes the dialog.
                // With an empty result view, that is before any successful calculation, the tap
                // does nothing and the dialog stays open.
                btndenstyadd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String txtbuhar=txtalertsteamdensityresult.getText().toString();
                        // The text is copied exactly as the calculate step wrote it, so the
                        // density field receives the full unrounded number.
                        if (!txtbuhar.equals("")){
                            edtsteamdensity.setText(txtbuhar);
                            alertDialogAndroid.dismiss();

                        }

                    }
                });


                // Parses the entered pressure into the shared dbsteampressure field, the same
                // field mode 1 of the calculate button writes, and shows the derived density in
                // the dialog. On failure a toast appears and the result view keeps its earlier
                // text.
                btnsteamdensitycalc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String str=steampressureedt.getText().toString();

                        // matches("") is true only for the empty string. Text made only of spaces
                        // fails this test and reaches parseDouble, which trims it to empty and
                        // throws, so the user sees the "valid" toast instead.
                        if (str.matches("")){
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.alertsteampressure),Toast.LENGTH_LONG).show();
                            hesaplamamodu=false;
                        }
                        else {
                            try {
                                // parseDouble also accepts forms such as "1e2", "Infinity" or
                                // "NaN". No range check follows, so any of them reaches the
                                // formula.
                                dbsteampressure=Double.parseDouble(str);
                                hesaplamamodu=true;
                            }
                            catch (Exception e){
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.alertvalidsteampressure),Toast.LENGTH_LONG).show();
                                hesaplamamodu=false;
                            }

                            // Failures in this dialog do not return, unlike in the calculate
                            // button. This flag is what keeps the formula from running with a
                            // stale or null pressure.
                            if (hesaplamamodu){
                                // Linear approximation of steam density from pressure
                                Double steamdensity=dbsteampressure*0.49806534+0.10356215;
                                // String.valueOf writes the unrounded double. For example, a
                                // pressure of 5 gives 5 × 0.49806534 + 0.10356215, about 2.5939.
                                txtalertsteamdensityresult.setText(String.valueOf(steamdensity));
                            }

                        }

                    }
                });


            }
        });

        // On each selection, maps the checked button to its position among the group's children,
        // clears all four inputs and relabels them for the mode. Clearing matters because the
        // fields change meaning: without it, a pipe length left in edtpipelength would be parsed
        // as a steam pressure in mode 1.
        rdgrup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                // The mode is the child's position, not its id, so reordering the buttons in the
                // layout changes which formula each one selects. An index outside 0 to 2,
                // including -1 for a view not in the group, matches no case and leaves selectedid
                // unchanged.
                checked=rdgrup.indexOfChild(findViewById(checkedId));
                // Only the inputs are cleared, not txtresult. The last result stays on screen
                // under the new mode's label until the next calculation.
                edtpipelength.setText("");
                edtpipeinnerdia.setText("");
                edtsteamflow.setText("");
                edtsteamdensity.setText("");
                switch (checked){

                    // Mode 0 is the only mode that uses all four inputs. It makes the density
                    // field, its label and the dialog image visible again after mode 1 or 2 hid
                    // them.
                    case 0:
                        txtresultlabel.setText(getResources().getString(R.string.resultpressuredrop));
                        textmenu4.setVisibility(View.VISIBLE);
                        denstyextensionsimg.setVisibility(View.VISIBLE);
                        edtsteamdensity.setVisibility(View.VISIBLE);
                        textmenu1.setText(getResources().getString(R.string.pipelenght));
                        textmenu2.setText(getResources().getString(R.string.pipediameter));
                        textmenu3.setText(getResources().getString(R.string.steamflowrate));
                        // selectedid is assigned inside each case rather than once after the
                        // switch, so only the indices 0, 1 and 2 ever reach it.
                        selectedid=checked;

                        break;
                    case 1:
                        txtresultlabel.setText(getResources().getString(R.string.steamcapacityresult));
                        // INVISIBLE rather than GONE keeps the hidden views' space in the layout,
                        // so the remaining rows do not shift between modes.
                        textmenu4.setVisibility(View.INVISIBLE);
                        denstyextensionsimg.setVisibility(View.INVISIBLE);
                        edtsteamdensity.setVisibility(View.INVISIBLE);
                        textmenu1.setText(getResources().getString(R.string.steampressure));
                        textmenu2.setText(getResources().getString(R.string.steamvelocity));
                        textmenu3.setText(getResources().getString(R.string.pipediametermm));
                        selectedid=checked;

                        break;
                    case 2:
                        txtresultlabel.setText(getResources().getString(R.string.pipediameter));
                        textmenu4.setVisibility(View.INVISIBLE);
                        denstyextensionsimg.setVisibility(View.INVISIBLE);
                        edtsteamdensity.setVisibility(View.INVISIBLE);
                        textmenu1.setText(getResources().getString(R.string.steamflowrate));
                        textmenu2.setText(getResources().getString(R.string.steamvelocity));
                        textmenu3.setText(getResources().getString(R.string.specificvolume));
                        selectedid=checked;

                        break;

                }

            }
        });



        // Shows a loaded ad first, then hides the keyboard, then runs the parse-and-calculate path
        // for the current mode. show does not block, so the calculation below still runs in the
        // same click.
        btncalculation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no ad has finished loading, nothing is shown and no load is requested here.
                // New loads come only from onCreate and the close listener.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is hidden so that it does not cover the result.
                imm.hideSoftInputFromWindow(v.getWindowToken(),0);

                // There is no default case. A selectedid outside 0–2 makes the button show the ad
                // and hide the keyboard but calculate nothing.
                switch (selectedid){

                    // Each input is read, checked for empty, then parsed. The first empty or
                    // invalid field shows its own toast and returns, so later fields are not
                    // checked and txtresult keeps its old text.
                    case 0:
                        String str=edtpipelength.getText().toString();

                        if (str.matches("")){
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.alertpipelength),Toast.LENGTH_LONG).show();
                            hesaplamamodu=false;
                            // return leaves onClick entirely, not just the switch. That is what
                            // stops the formula from using a value left in this field from an
                            // earlier click.
                            return;
                        }
                        else{
                            try {
                                // No range check follows the parse, so zero, negative, NaN or
                                // Infinity values go straight into the formula.
                                dbpipelength=Double.parseDouble(str);
                                hesaplamamodu=true;
                            }
                            catch (Exception e){
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.alertvalidpipelength),Toast.LENGTH_LONG).show();
                                hesaplamamodu=false;
                                return;
                            }
                        }
                        str=edtpipeinnerdia.getText().toString();

                        if (str.matches("")){
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.alertpipediameter),Toast.LENGTH_LONG).show();
                            hesaplamamodu=false;
                            return;
                        }
                        else{
                            try {
                                dbpipeinerdia=Double.parseDouble(str);
                                hesaplamamodu=true;
                            }
                            catch (Exception e){
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.alertvalidpipediameter),Toast.LENGTH_LONG).show();
                                hesaplamamodu=false;
                                return;
                            }
                        }
                        str=edtsteamflow.getText().toString();

                        if (str.matches("")){
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.alertsteamflowrate),Toast.LENGTH_LONG).show();
                            hesaplamamodu=false;
                            return;
                        }
                        else{
                            try {
                                dbsteamflow=Double.parseDouble(str);
                                hesaplamamodu=true;
                            }
                            catch (Exception e){
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.alertvalidsteamflowrate),Toast.LENGTH_LONG).show();
                                hesaplamamodu=false;
                                return;
                            }
                        }
                        // The density field may have been filled by the dialog's add button, which
                        // copies its text unchanged.
                        str=edtsteamdensity.getText().toString();

                        if (str.matches("")){
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.alertsteamdensity),Toast.LENGTH_LONG).show();
                            hesaplamamodu=false;
                            return;
                        }
                        else{
                            try {
                                dbsteamdensity=Double.parseDouble(str);
                                hesaplamamodu=true;
                            }
                            catch (Exception e){
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.alertvalidsteamdensity),Toast.LENGTH_LONG).show();
                                hesaplamamodu=false;
                                return;
                            }
                        }

                        // Reached only after all four parses set the flag true, because each
                        // failure returned.
                        if (hesaplamamodu){
                            // The diameter is scaled by 1000 in both places it appears and is
                            // raised to the fifth power below the line, so the result falls
                            // steeply as the diameter grows. Example: flow 1, length 100, diameter
                            // 0.1, density 1 give 1000 × 0.1 = 100 and a factor 1 + 91.4/100 =
                            // 1.914. The result is 675300 × 1 × 100 × 1.914 / (1 × 100^5) ≈
                            // 0.0129. A zero diameter or density divides by zero in double
                            // arithmetic, so the text reads Infinity or NaN instead of throwing.
                            dbresult=675300*Math.pow(dbsteamflow,2)*dbpipelength*(1+(91.4/(1000*dbpipeinerdia)))/(dbsteamdensity*Math.pow((1000*dbpipeinerdia),5));
                            txtresult.setText(String.valueOf(dbresult));
                        }

                        break;
                    case 1:

                        // Mode 1 reads the same three fields as mode 0. Per this mode's labels,
                        // edtpipelength holds pressure, edtpipeinnerdia velocity and edtsteamflow
                        // diameter, and the toasts name those meanings.
                        String str1=edtpipelength.getText().toString();

                        if (str1.matches("")){
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.alertsteampressure),Toast.LENGTH_LONG).show();
                            hesaplamamodu=false;
                            return;
                        }
                        else{
                            try {
                                dbsteampressure=Double.parseDouble(str1);
                                hesaplamamodu=true;
                            }
                            catch (Exception e){
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.alertvalidsteampressure),Toast.LENGTH_LONG).show();
                                hesaplamamodu=false;
                                return;
                            }
                        }
                        str1=edtpipeinnerdia.getText().toString();

                        if (str1.matches("")){
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.alertsteamvelocity),Toast.LENGTH_LONG).show();
                            hesaplamamodu=false;
                            return;
                        }
                        else{
                            try {
                                dbsteamvelocity=Double.parseDouble(str1);
                                hesaplamamodu=true;
                            }
                            catch (Exception e){
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.alertvalidsteamvelocity),Toast.LENGTH_LONG).show();
                                hesaplamamodu=false;
                                return;
                            }
                        }
                        str1=edtsteamflow.getText().toString();

                        if (str1.matches("")){
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.alertpipediameter),Toast.LENGTH_LONG).show();
                            hesaplamamodu=false;
                            return;
                        }
                        else{
                            try {
                                dbpipeinerdia=Double.parseDouble(str1);
                                hesaplamamodu=true;
                            }
                            catch (Exception e){
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.alertvalidpipediameter),Toast.LENGTH_LONG).show();
                                hesaplamamodu=false;
                                return;
                            }
                        }

                        // Quadratic curve fits in pipe diameter, chosen by pressure and velocity range
                        if (hesaplamamodu){
                            // The pressure bands are tested in order with inclusive ends, so a
                            // value on a shared boundary goes to the earlier band: 0.7 uses the
                            // 0.4–0.7 fits, and 1.0 uses the 0.7–1.0 fits. A pressure of exactly
                            // 0.4 fails this strict test and lands in 0.4–0.7. Values below 0.4,
                            // negatives included, use this first band.
                            if (dbsteampressure<0.4){

                                // The velocity bands overlap at 25 and 40, and the first match
                                // wins, so 25 uses the 15–25 fit and 40 uses the 25–40 fit. A
                                // velocity below 15 matches no band, so no result is written, no
                                // toast appears and the previous text stays.
                                if (dbsteamvelocity>=15&&dbsteamvelocity<=25){

                                    // Every fit has the form a + b·d + c·d² in the parsed
                                    // diameter. Only the three coefficients change between bands.
                                    dbresult=-4.0435499-dbpipeinerdia*0.18289363+0.04172038*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));
                                }

                                else if (dbsteamvelocity>=25&&dbsteamvelocity<=40){
                                    dbresult=-19.75856+dbpipeinerdia*0.274766104+0.065462328*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }
                                else if (dbsteamvelocity>=40){
                                    dbresult=-31.08811+dbpipeinerdia*0.162284690+0.106902290*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }
                            }

                            else if (dbsteampressure>=0.4&&dbsteampressure<=0.7){
                                if (dbsteamvelocity>=15&&dbsteamvelocity<=25){
                                    // Example: pressure 0.5, velocity 20 and diameter 50 give
                                    // -16.953737 + 0.30963076 × 50 + 0.042417509 × 2500 =
                                    // -16.953737 + 15.481538 + 106.0437725 ≈ 104.57.
                                    dbresult=-16.9537370+0.30963076*dbpipeinerdia+0.042417509*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }

                                else if (dbsteamvelocity>=25&&dbsteamvelocity<=40){

                                    dbresult=-37.473430+0.95330282*dbpipeinerdia+0.067456574*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }
                                else if (dbsteamvelocity>=40){
                                   dbresult=26.426659-1.151606940*dbpipeinerdia+0.120056200*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }

                            }

                            else if (dbsteampressure>=0.7&&dbsteampressure<=1.0){
                                if (dbsteamvelocity>=15&&dbsteamvelocity<=25){
                                    dbresult=-14.1220060+0.292948820*dbpipeinerdia+0.044232472*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));


                                }

                                else if (dbsteamvelocity>=25&&dbsteamvelocity<=40){

                                    dbresult=-22.492184+0.249799300*dbpipeinerdia+0.075370237*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }
                                else if (dbsteamvelocity>=40){
                                    dbresult=-27.623308+0.309349420*dbpipeinerdia+0.115418400*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }

                            }
                            else if (dbsteampressure>=1.0&&dbsteampressure<=2.0){

                                if (dbsteamvelocity>=15&&dbsteamvelocity<=25){
                                    dbresult=-22.2263680+0.44041782*dbpipeinerdia+0.06929293554*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }

                                else if (dbsteamvelocity>=25&&dbsteamvelocity<=40){

                                    dbresult=-21.0429540-0.396430150*dbpipeinerdia+0.119787820*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }
                                else if (dbsteamvelocity>=40){
                                    dbresult=-59.7166970+0.82552612*dbpipeinerdia+0.186305710*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }

                            }

                            else if (dbsteampressure>=2.0&&dbsteampressure<=3.0){

                                if (dbsteamvelocity>=15&&dbsteamvelocity<=25){
                                    dbresult=-4.6849456-0.517506060*dbpipeinerdia+0.099866503*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }

                                else if (dbsteamvelocity>=25&&dbsteamvelocity<=40){
                                    dbresult=-63.3866250+1.001646900*dbpipeinerdia+0.158459700*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }
                                else if (dbsteamvelocity>=40){
                                    dbresult=-128.7160400+2.508732200*dbpipeinerdia+0.250599110*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }

                            }
                            else if (dbsteampressure>=3.0&&dbsteampressure<=4.0){

                                if (dbsteamvelocity>=15&&dbsteamvelocity<=25){
                                    dbresult=18.372929-1.121168650*dbpipeinerdia+0.118945240*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }

                                else if (dbsteamvelocity>=25&&dbsteamvelocity<=40){
                                    dbresult=-40.481713+0.062157229*dbpipeinerdia+0.193815370*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }
                                else if (dbsteamvelocity>=40){
                                    dbresult=-103.676650+2.223855500*dbpipeinerdia+0.304398790*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }

                            }

                            else if (dbsteampressure>=4.0&&dbsteampressure<=5.0){

                                if (dbsteamvelocity>=15&&dbsteamvelocity<=25){
                                    dbresult=-34.317213+0.335272370*dbpipeinerdia+0.133646810*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }

                                else if (dbsteamvelocity>=25&&dbsteamvelocity<=40){
                                    dbresult=-52.367949+0.419544720*dbpipeinerdia+0.223492270*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }
                                else if (dbsteamvelocity>=40){
                                    dbresult=55.147963-4.193053700*dbpipeinerdia+0.375156210*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }

                            }
                            else if (dbsteampressure>=5.0&&dbsteampressure<=6.0){

                                if (dbsteamvelocity>=15&&dbsteamvelocity<=25){
                                    dbresult=-40.823156+0.413327790*dbpipeinerdia+0.160234960*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }

                                else if (dbsteamvelocity>=25&&dbsteamvelocity<=40){
                                    dbresult=-62.929473+0.533336650*dbpipeinerdia+0.267865600*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }
                                else if (dbsteamvelocity>=40){
                                    dbresult=66.856936-5.060402400*dbpipeinerdia+0.450329580*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }

                            }
                            else if (dbsteampressure>=6.0&&dbsteampressure<=7.0){

                                if (dbsteamvelocity>=15&&dbsteamvelocity<=25){
                                    dbresult=-82.285439+1.061878400*dbpipeinerdia+0.180146840*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }

                                else if (dbsteamvelocity>=25&&dbsteamvelocity<=40){
                                    dbresult=-110.833550+2.292874000*dbpipeinerdia+0.297093500*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }
                                else if (dbsteamvelocity>=40){
                                    dbresult=-45.766296-1.709414100*dbpipeinerdia+0.493093800*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }

                            }
                            else if (dbsteampressure>=7.0&&dbsteampressure<=8.0){

                                if (dbsteamvelocity>=15&&dbsteamvelocity<=25){
                                    dbresult=-65.152034+1.051656700*dbpipeinerdia+0.195781930*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }

                                else if (dbsteamvelocity>=25&&dbsteamvelocity<=40){
                                    dbresult=44.548064-3.534779500*dbpipeinerdia+0.349908500*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }
                                else if (dbsteamvelocity>=40){
                                    dbresult=-282.117400+6.672286300*dbpipeinerdia+0.506293990*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }

                            }

                            else if (dbsteampressure>=8.0&&dbsteampressure<=10){

                                if (dbsteamvelocity>=15&&dbsteamvelocity<=25){
                                    dbresult=-52.519541+0.695008280*dbpipeinerdia+0.252193590*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }

                                else if (dbsteamvelocity>=25&&dbsteamvelocity<=40){
                                    dbresult=-78.195061+0.0023175757*dbpipeinerdia+0.404008810*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }
                                else if (dbsteamvelocity>=40){
                                    dbresult=-224.571880+3.118453000*dbpipeinerdia+0.637910340*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }

                            }
                            else if (dbsteampressure>=10&&dbsteampressure<=14){

                                // A pressure of exactly 10 never reaches this band, because the
                                // 8–10 test before it includes 10.
                                if (dbsteamvelocity>=15&&dbsteamvelocity<=25){
                                    dbresult=-86.6664720+1.511966600*dbpipeinerdia+0.319919560*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }

                                else if (dbsteamvelocity>=25&&dbsteamvelocity<=40){
                                    dbresult=-353.653530+8.631280200*dbpipeinerdia+0.505044290*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }
                                else if (dbsteamvelocity>=40){
                                    dbresult=-391.824890+5.132546800*dbpipeinerdia+0.860028920*Math.pow(dbpipeinerdia,2);
                                    txtresult.setText(String.valueOf(dbresult));

                                }

                            }

                            else {
                                // Reached for pressures above 14 and for NaN, since every
                                // comparison with NaN is false. Only a short toast appears, and
                                // txtresult is left unchanged.
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.sensiblepressurevalue),Toast.LENGTH_SHORT).show();
                            }

                        }

                        // This break is also reached when a velocity below 15 matched no fit, with
                        // nothing written.
                        break;

                    case 2:

                        // Mode 2 reads edtpipelength as steam flow, edtpipeinnerdia as velocity
                        // and edtsteamflow as specific volume, matching the labels set for this
                        // mode.
                        String str2=edtpipelength.getText().toString();

                        if (str2.matches("")){
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.alertsteamflowrate),Toast.LENGTH_LONG).show();
                            hesaplamamodu=false;
                            return;
                        }
                        else{
                            try {
                                dbsteamflow=Double.parseDouble(str2);
                                hesaplamamodu=true;
                            }
                            catch (Exception e){
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.alertvalidsteamflowrate),Toast.LENGTH_LONG).show();
                                hesaplamamodu=false;
                                return;
                            }
                        }
                        str2=edtpipeinnerdia.getText().toString();

                        if (str2.matches("")){
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.alertsteamvelocity),Toast.LENGTH_LONG).show();
                            hesaplamamodu=false;
                            return;
                        }
                        else{
                            try {
                                dbsteamvelocity=Double.parseDouble(str2);
                                hesaplamamodu=true;
                            }
                            catch (Exception e){
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.alertvalidsteamvelocity),Toast.LENGTH_LONG).show();
                                hesaplamamodu=false;
                                return;
                            }
                        }
                        str2=edtsteamflow.getText().toString();

                        if (str2.matches("")){
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.alertspecificvolume),Toast.LENGTH_LONG).show();
                            hesaplamamodu=false;
                            return;
                        }
                        else{
                            try {
                                dbspecificvolume=Double.parseDouble(str2);
                                hesaplamamodu=true;
                            }
                            catch (Exception e){
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.alertvalidspecificvolume),Toast.LENGTH_LONG).show();
                                hesaplamamodu=false;
                                return;
                            }
                        }

                        if (hesaplamamodu){
                            // d = sqrt(4 * Q / (pi * v)), with pi taken as 3.14
                            dbresult=Math.sqrt(dbsteamflow*dbspecificvolume/(dbsteamvelocity*3600)*(4/3.14));
                            txtresult.setText(String.valueOf(dbresult));
                        }



                        break;

                }


            }
        });

    }

    /**
     * Reports whether a connected active network exists. getActiveNetworkInfo returns null when
     * there is no default network, hence the null check before isConnected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    /**
     * Starts a load only when none is in progress and none is ready. The calls from onCreate and
     * from the close listener therefore never start a second request while one is pending or an ad
     * is waiting.
     */
    private void requestNewInterstitial() {

        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            // The request sets no options, so the builder's defaults are used.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            // Load ads into Interstitial Ads
            mInterstitialAd.loadAd(adRequest);
        }
    }
}
