// Stand-in for the country picker library's com.mukesh.countrypicker.Country (not served by the
// registry): a country of java.util.Locale's ISO 3166 list, named in the device language. Every
// flag is one placeholder drawable; the dial code is unknown here (empty).
package com.mukesh.countrypicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import pe.gardano.pseudocode.R;

public class Country {

    private final String code;
    private final String name;

    private Country(String code) {
        this.code = code;
        this.name = new Locale("", code).getDisplayCountry();
    }

    /** The country of an ISO 3166 alpha-2 code in any case, or null if there is none. */
    public static Country getCountryByISO(String countryIsoCode) {
        for (String code : Locale.getISOCountries()) {
            if (code.equalsIgnoreCase(countryIsoCode)) {
                return new Country(code);
            }
        }
        return null;
    }

    /** All countries, sorted by name. */
    static List<Country> getAllCountries() {
        List<Country> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            countries.add(new Country(code));
        }
        Collections.sort(countries, new Comparator<Country>() {
            @Override
            public int compare(Country a, Country b) {
                return a.name.compareToIgnoreCase(b.name);
            }
        });
        return countries;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return "";
    }

    public int getFlag() {
        return R.drawable.flag_placeholder;
    }
}
