// Stand-in for the country picker library's com.mukesh.countrypicker.CountryPicker (not served by
// the registry): a dialog listing every country by name, with its flag; a tap reports the country
// to the listener.
package com.mukesh.countrypicker;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class CountryPicker extends DialogFragment {

    private static final String DIALOG_TITLE = "dialogTitle";

    private CountryPickerListener listener;

    public static CountryPicker newInstance(String dialogTitle) {
        CountryPicker picker = new CountryPicker();
        Bundle args = new Bundle();
        args.putString(DIALOG_TITLE, dialogTitle);
        picker.setArguments(args);
        return picker;
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getArguments() != null) {
            getDialog().setTitle(getArguments().getString(DIALOG_TITLE));
        }
        final List<Country> countries = Country.getAllCountries();
        final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        // Unlike the library's picker, this dialog has no search field, so the user scrolls the
        // whole sorted list to find a country.
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<Country>(getContext(), 0, countries) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                TextView row = convertView != null ? (TextView) convertView : new TextView(getContext());
                Country country = countries.get(position);
                row.setPadding(padding, padding, padding, padding);
                row.setCompoundDrawablePadding(padding);
                row.setCompoundDrawablesWithIntrinsicBounds(country.getFlag(), 0, 0, 0);
                row.setText(country.getName());
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Country country = countries.get(position);
                if (listener != null) {
                    listener.onSelectCountry(country.getName(), country.getCode(), country.getDialCode(),
                            country.getFlag());
                }
            }
        });
        return list;
    }
}
