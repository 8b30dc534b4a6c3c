package com.IXRENOR.AudioVehiclesPro;

import android.app.Activity;
import android.os.Bundle;

/**
 * Only defers to Activity.onCreate; it sets no layout of its own.
 */
public class EditPreferences extends Activity {

        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
        }
}
