/*
 * Lets the user pick a city and shows its code. onCreateView makes sure the "code" asset database
 * exists in the app's databases directory, then loads every row of the Codes table into cities and
 * binds a CityCodeFilterAdapter. Typing shows the list card and filters it, a list click stores
 * selectedCity and selectedCode, and the search button shows those stored values in the result
 * card. The search only checks that the field is not empty, so the card shows the most recent
 * pick, or empty text before any pick, whatever was typed.
 */
package app.phonelookup.ui;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.adapter.CityCodeFilterAdapter;
import app.helper.CodesDatabase;
import app.model.CityCode;
import com.prisazo.callinginformation.fakecall.calldetails.R;
import lombok.SneakyThrows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class StdCodeFragment extends Fragment{
    public ArrayList<CityCode> cities = new ArrayList< >();
    public EditText cityInput;
    public ListView cityList;
    public CardView resultCard, cityListCard;
    public TextView searchButton, cityNameView, codeView;
    public CodesDatabase codesDb;
    /**
     * Set only by a list click and kept across searches; both are null until the first pick.
     */
    public String selectedCity, selectedCode;
    public CityCodeFilterAdapter cityAdapter;
    public int selectedPosition;
    /**
     * Ends with "/", which copyAsset relies on when it appends the file name.
     */
    public String DBPATH;
    public String DBFILE, progFile;

    public StdCodeFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_std, container, false);
        cityList = view.findViewById(R.id.ussd_gridview);
        cityListCard = view.findViewById(R.id.stdcard);
        cityInput = view.findViewById(R.id.enter_number);
        resultCard = view.findViewById(R.id.result_card);
        searchButton = view.findViewById(R.id.search_button);
        cityNameView = view.findViewById(R.id.city_name);
        codeView = view.findViewById(R.id.code);






        DBPATH = getContext().getFilesDir().getParent() + "/databases/";
        progFile = "dbstatus_V0";
        DBFILE = "code";

        try {
            // The status file is deleted on every view creation, whether or not the database
            // already exists.
            File statusFile = new File(DBPATH, progFile);
            if (statusFile.exists()) {
                statusFile.delete();
            }
            // The asset is copied only when no "code" file exists, so an existing database is
            // never overwritten; failures are printed and loading continues.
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



        codesDb = new CodesDatabase(getContext());

        // read every city row from the Codes table
        ArrayList<HashMap<String, String>> numberList = new ArrayList<>();
        try {
            SQLiteDatabase readableDatabase = codesDb.getReadableDatabase();
            // All rows are read once per view creation; filtering later happens in the adapter,
            // not in SQL.
            Cursor cursor = readableDatabase.rawQuery("select * from Codes", null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("_id", cursor.getString(cursor.getColumnIndex("_id")));
                    map.put("City_Name", cursor.getString(cursor.getColumnIndex("City_Name")));
                    map.put("Code", cursor.getString(cursor.getColumnIndex("Code")));
                    map.put("State_IDs", cursor.getString(cursor.getColumnIndex("State_IDs")));
                    numberList.add(map);
                } while (cursor.moveToNext());
            }
            cursor.close();
            readableDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        cities.clear();
        for (int i = 0; i < numberList.size(); i++) {
            Log.d("City",""+numberList.get(i).get("City_Name"));
            // Each row becomes a CityCode of its City_Name and Code strings; the other columns
            // read above are not kept.
            CityCode cityCode = new CityCode(numberList.get(i).get("City_Name"), numberList.get(i).get("Code"));
            // Rows are appended in table order to the field, cleared above for a rebuilt view.
            cities.add(cityCode);
        }

        // The adapter is given the cities list itself; filter() below narrows what it shows.
        cityAdapter = new CityCodeFilterAdapter(cities, getContext());
        cityList.setAdapter(cityAdapter);

        cityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit reopens the list card and filters with the field's full current text,
                // not just the changed part.
                cityListCard.setVisibility(View.VISIBLE);
                cityAdapter.filter(cityInput.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                selectedPosition = position;
                // The picked row is read first: the setText below fires the watcher again, so the
                // list is refiltered by the chosen name and stays visible.
                selectedCity = cities.get(position).name;
                selectedCode = cities.get(position).code;
                cityInput.setText(selectedCity);
                // The keyboard is hidden after a pick so the list and search button stay visible.
                hideKeyboard(getActivity());
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                hideKeyboard(getActivity());
                // The list card is hidden before validation, so it closes even when the field is
                // empty.
                cityListCard.setVisibility(View.GONE);

                boolean isValid = true;
                // Validity only means non-empty; typed text is not checked against the selected
                // city.
                if (cityInput.getText().toString().isEmpty()) {
                    isValid = false;
                    cityInput.setError("enter a valid city");
                }

                if (isValid) {
                    // Clearing the field fires the watcher, which shows the list card and filters
                    // with "", so the card is hidden again after it.
                    cityInput.setText(null);
                    cityListCard.setVisibility(View.GONE);
                    resultCard.setVisibility(View.VISIBLE);
                    cityNameView.setText(selectedCity);
                    codeView.setText(selectedCode);
                }
            }
        });

        cityInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the field returns to picking: the list comes back and the last result is
                // hidden.
                cityListCard.setVisibility(View.VISIBLE);
                resultCard.setVisibility(View.GONE);
            }
        });

        return view;
    }

    @SneakyThrows
    public final void copyAsset(String s) {
        try {
            InputStream myInput;
            OutputStream myOutput;
            String outFileName;
            File d = new File(DBPATH);
            // Only a single mkdir is made, so the parent of DBPATH must already exist.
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
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Used by both the list click and the search button; activity must be non-null, so callers
     * pass getActivity() while the fragment is attached.
     */
    public void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);}
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
