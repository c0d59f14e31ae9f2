// Stand-in for the country picker library's com.mukesh.countrypicker.CountryPickerListener (not
// served by the registry): told which country the user picked.
package com.mukesh.countrypicker;

public interface CountryPickerListener {
    void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);
}
