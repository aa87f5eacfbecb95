/*
 * Looks up the operator, company and circle for a 10-character phone number. It matches the
 * number's first four characters against the "number" column of the "call" table. onCreateView
 * copies the bundled "call" asset into the app's databases directory when that file is absent,
 * then wires the buttons. The search handler reads every row through NumberDatabase, scans them in
 * memory, fills the result card and hides the keyboard. copyAsset builds its paths from DBPATH, so
 * it works only after onCreateView has set that field.
 */
package app.phonelookup.ui;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.helper.NumberDatabase;
import com.prisazo.callinginformation.fakecall.calldetails.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class NumberLookupFragment extends Fragment {
    public EditText numberInput;
    public TextView searchButton, circleView, operatorView, numberView, companyView;
    public String enteredNumber;
    public CardView resultCard;
    public NumberDatabase numberDb;

    /**
     * Ends with "/", which copyAsset relies on when it appends the file name.
     */
    public String DBPATH;
    public String DBFILE, progFile;

    public NumberLookupFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View  view = inflater.inflate(R.layout.fragment_number_locat, container, false);

        numberInput = view.findViewById(R.id.enter_number);
    numberView = view.findViewById(R.id.mo_number);
    operatorView = view.findViewById(R.id.oprator);
    companyView = view.findViewById(R.id.compny);
    circleView = view.findViewById(R.id.state);
    searchButton = view.findViewById(R.id.search_button);
    resultCard = view.findViewById(R.id.result_card);

        // The parent of getFilesDir() plus "/databases/" gives the app's databases folder.
        DBPATH = getContext().getFilesDir().getParent() + "/databases/";
        progFile = "dbstatus_V0";
        DBFILE = "call";

        try {
            // The status file is deleted on every view creation, whether or not the database
            // already exists.
            File statusFile = new File(DBPATH, progFile);
            if (statusFile.exists()) {
                statusFile.delete();
            }
            // The asset is copied only when no "call" file exists, so an existing database is
            // never overwritten; a failure such as a missing asset is only printed.
            if (!(new File(DBPATH, DBFILE)).exists()) {
                copyAsset(DBFILE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    RelativeLayout backButton = view.findViewById(R.id.back_button);
    backButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getActivity().onBackPressed();

        }
    });

    numberDb = new NumberDatabase(getContext());



    searchButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            boolean isValid = true;
            enteredNumber = numberInput.getText().toString();

            // Only the length decides validity: exactly 10 characters pass whatever they are, and
            // an empty string already fails the length test.
            if (enteredNumber.isEmpty() || enteredNumber.length() != 10) {
                numberInput.setError("enter a valid phone number");
                isValid = false;
            }


            if (isValid) {
                char[] digits = enteredNumber.toCharArray();

                // String.valueOf makes the first term a String, so the following chars are
                // appended as text instead of being added as numbers; "9876543210" gives "9876".
                String prefix =String.valueOf(digits[0]) + digits[1] +
                        digits[2] + digits[3];

                // read every prefix row from the call table
                ArrayList<HashMap<String, String>> numberList = new ArrayList<>();
                try {
                    SQLiteDatabase readableDatabase = numberDb.getReadableDatabase();
                    // There is no WHERE clause; the whole table is loaded on every search and
                    // filtered in the loop below.
                    Cursor cursor = readableDatabase.rawQuery("select * from call", null);
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("id", cursor.getString(cursor.getColumnIndex("id")));
                            map.put("number", cursor.getString(cursor.getColumnIndex("number")));
                            map.put("company", cursor.getString(cursor.getColumnIndex("company")));
                            map.put("provider", cursor.getString(cursor.getColumnIndex("provider")));
                            map.put("circle", cursor.getString(cursor.getColumnIndex("circle")));
                            map.put("countrycode", cursor.getString(cursor.getColumnIndex("countrycode")));
                            numberList.add(map);
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                    readableDatabase.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // There is no break, so the last matching row wins. When nothing matches, the
                // card stays hidden and the field shows the error.
                boolean found = false;
                for (int i = 0; i < numberList.size(); i++) {
                    // The match is exact string equality, so a row whose number is null, or stored
                    // with different length, never matches.
                    if (prefix.equals(numberList.get(i).get("number"))) {
                        found = true;
                        numberView.setText(enteredNumber);
                        circleView.setText(numberList.get(i).get("circle"));
                        operatorView.setText(numberList.get(i).get("provider"));
                        companyView.setText(numberList.get(i).get("company"));
                    }
                }

                // When nothing has focus, a throwaway View supplies the window token passed to
                // hideSoftInputFromWindow.
                Activity activity = getActivity();
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View focusedView = activity.getCurrentFocus();
                if (focusedView == null) {
                    focusedView = new View(activity);
                }
                inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                // Visibility reflects only this search; text from an earlier match stays in the
                // hidden views.
                resultCard.setVisibility(found ? View.VISIBLE : View.GONE);
                if (!found) {
                    numberInput.setError("enter a valid phone number");
                }
            }
        }
    });

    numberInput.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Tapping the field hides the previous result before the next search.
            resultCard.setVisibility(View.GONE);
        }
    });
    return view;
}

    /**
     * Streams the asset named s into DBPATH + s, creating the directory with a single mkdir when
     * needed. It needs the fragment attached, because it calls getActivity(), and any IOException
     * propagates to the caller.
     */
    public final void copyAsset(String s) throws IOException {
        InputStream myInput;
        OutputStream myOutput;
        String outFileName;
        File d = new File(DBPATH);
        if (!d.exists()) {
            d.mkdir();
        }
        outFileName = DBPATH + s;
        myInput = this.getActivity().getAssets().open(s);
        myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1048];
        int length;
        // Each read fills up to 1048 bytes; a return of -1 at end of stream ends the loop.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }
}
