package com.IXRENOR.AudioVehiclesPro;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Shows xml/preferences, whose "checkbox" both screens read on resume.
 */
public class EditPreferences extends PreferenceActivity {

        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                addPreferencesFromResource(R.xml.preferences);
        }
}
