/*
 * Lets the user search a country list read from a bundled SQLite asset and shows the picked
 * country's dialling code. onCreateView first deletes an old status file and copies the "code"
 * asset into the app's databases directory if it is not there yet. It then reads every Country row
 * through CodesDatabase into countries and a filtering adapter. Typing filters the list, picking a
 * row stores its name and code, and the search button shows the stored pair in the result card,
 * swapping the list and result cards by visibility.
 */
package app.phonelookup.ui;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.fragment.app.Fragment;

import com.prisazo.callinginformation.fakecall.calldetails.R;

import app.adapter.CityCodeFilterAdapter;
import app.model.CityCode;
import app.helper.CodesDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class IsdFragment extends Fragment{
    public ListView mListView;
    public CardView stdCard;
    public EditText searchInput;
    public CardView resultCard;
    public TextView searchButton;
    public TextView cityName;
    public TextView codeText;

    public CodesDatabase myDbHelper;
    public String DB_NAME;
    public String DB_NAME_PATH;
    public String DBAsset;

    /**
     * Owned by this fragment and passed to the adapter; it is filled from the database on each
     * view build.
     */
    public ArrayList<CityCode> countries;
    public CityCodeFilterAdapter adapter;
    /**
     * Set by the list click handler and read by the search button; it is null until a row is
     * picked.
     */
    public String selectedName;
    public String selectedCode;
    public int selectedIndex;

    /**
     * countries is created here and refilled on each view build, so a rebuilt view lists every row
     * once.
     */
    public IsdFragment() {
        countries = new ArrayList<>();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_isd, container, false);

        mListView = root.findViewById(R.id.ussd_gridview);
        stdCard = root.findViewById(R.id.stdcard);
        searchInput = root.findViewById(R.id.enter_number);
        resultCard = root.findViewById(R.id.result_card);
        searchButton = root.findViewById(R.id.search_button);

        cityName = root.findViewById(R.id.city_name);
        codeText = root.findViewById(R.id.code);

        //core init tasks
        DB_NAME_PATH = getContext().getFilesDir().getParent() + "/databases/";
        // The file named by DB_NAME is removed on each view build, while the "code" asset is
        // copied only when it is absent, so an existing copy is kept as it is.
        DB_NAME = "dbstatus_V0";
        DBAsset = "code";

        // Any failure in the delete or the copy is printed, and the fragment goes on to open the
        // database anyway.
        try {
            File f = new File(DB_NAME_PATH, DB_NAME);
            if (f.exists()) {
                f.delete();
            }
            File f3 = new File(DB_NAME_PATH, DBAsset);
            if (!f3.exists()) {
                copyAsset(DBAsset);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        RelativeLayout backButton = root.findViewById(R.id.back_button);
        //onclick on back key
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });


        myDbHelper = new CodesDatabase(getContext());
        // Read every country row from the bundled codes database
        ArrayList<HashMap<String, String>> wordList = new ArrayList<>();
        try {
            SQLiteDatabase database = myDbHelper.getReadableDatabase();
            // Each row becomes a map of its Id, Country_Name and Country_Code columns as strings.
            // An empty table leaves wordList empty and the list blank.
            Cursor cursor = database.rawQuery("select * from Country", null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("Id", cursor.getString(cursor.getColumnIndex("Id")));
                    map.put("Country_Name", cursor.getString(cursor.getColumnIndex("Country_Name")));
                    map.put("Country_Code", cursor.getString(cursor.getColumnIndex("Country_Code")));
                    wordList.add(map);
                } while (cursor.moveToNext());
            }
            cursor.close();
            // The cursor and database are closed before the adapter is built, because the rows are
            // already copied into maps.
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        countries.clear();
        for (int i = 0; i < wordList.size(); i++) {
            // Only the name and code are passed on; a row with a null column gives a CityCode with
            // a null field.
            CityCode city = new CityCode(wordList.get(i).get("Country_Name"), wordList.get(i).get("Country_Code"));
            countries.add(city);
        }
        adapter = new CityCodeFilterAdapter(countries, getContext());
        mListView.setAdapter(adapter);

        //search filed key change
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every edit, including the setText calls made in code below, reopens the list
                // card and filters on the whole current text.
                stdCard.setVisibility(View.VISIBLE);
                adapter.filter(searchInput.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //list item on click
        mListView.setOnItemClickListener((parent, itemView, position, itemId) -> {
            selectedIndex = position;

            // The chosen name and code are kept for the search button. They are read before
            // setText, which fires the watcher above and refilters the list on the picked name.
            selectedName = countries.get(position).name;
            selectedCode = countries.get(position).code;
            searchInput.setText(selectedName);
            hideKeyboard(getActivity());
        });

        // on search button
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(getActivity());
                stdCard.setVisibility(View.GONE);
                boolean isValid = true;
                // An empty field only sets the error; the result card stays as it was.
                if (searchInput.getText().toString().isEmpty()) {
                    searchInput.setError("enter a valid country");
                    isValid = false;
                }

                if (isValid) {
                    searchInput.setText(null);
                    // The watcher shows the list card again on this clear, so it is hidden after it.
                    stdCard.setVisibility(View.GONE);
                    resultCard.setVisibility(View.VISIBLE);

                    // The result shows the last picked row, not what was typed. A name typed
                    // without picking a row shows the previous pick, or blank labels if no row was
                    // ever picked.
                    cityName.setText(selectedName);
                    codeText.setText(selectedCode);

                }
            }
        });

        //on search input click
        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the field hides any shown result and brings the list back.
                stdCard.setVisibility(View.VISIBLE);
                resultCard.setVisibility(View.GONE);
            }
        });

        return root;
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Copies an asset byte for byte into DB_NAME_PATH under the same name, overwriting any file
     * with that name. mkdir creates only the last directory, which is enough here because its
     * parent is the app's data directory.
     */
    public final void copyAsset(String filename) throws IOException {
        File file = new File(DB_NAME_PATH);
        if (!file.exists()) {
            file.mkdir();
        }

        // DB_NAME_PATH ends with a slash, so plain concatenation gives a full path; for the asset
        // "code" this is ".../databases/code".
        String destFileName = DB_NAME_PATH + filename;

        InputStream in = getActivity().getAssets().open(filename);
        FileOutputStream out = new FileOutputStream(destFileName);
        byte[] buffer = new byte[1048];
        int read;
        // read returns -1 at the end of the stream, which ends the loop. Each pass writes only the
        // bytes actually read.
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }

        out.flush();
        out.close();
        in.close();
    }


}
