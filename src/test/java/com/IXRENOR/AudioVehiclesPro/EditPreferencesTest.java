package com.IXRENOR.AudioVehiclesPro;

import static com.IXRENOR.AudioVehiclesPro.TestDevice.lastRate;
import static com.IXRENOR.AudioVehiclesPro.TestDevice.playbacks;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestDevice.SoundPoolShadow.class)
public class EditPreferencesTest {

	/** Opens the preferences from the main screen's menu, taps the check box and comes back. */
	private static void toggleDoubleSpeed(ActivityController<AudioVehicles> main) {
		shadowOf(main.get()).clickMenuItem(R.id.mnuPrefs);
		main.pause().stop();
		ActivityController<EditPreferences> prefs =
				Robolectric.buildActivity(EditPreferences.class, shadowOf(main.get()).getNextStartedActivity()).setup();
		prefs.get().getListView().performItemClick(null, 0, 0);
		prefs.pause().stop().destroy();
		main.restart().resume();
	}

	@Test
	public void checkedBoxPlaysAtDoubleSpeedAndUncheckedAtNormalSpeed() {
		TestDevice.reset();
		ActivityController<AudioVehicles> main = Robolectric.buildActivity(AudioVehicles.class).setup();

		toggleDoubleSpeed(main);
		main.get().findViewById(R.id.item1).performClick();
		assertEquals(2.0f, lastRate(playbacks(R.raw.item1)), 0f);

		toggleDoubleSpeed(main);
		main.get().findViewById(R.id.item1).performClick();
		assertEquals(1.0f, lastRate(playbacks(R.raw.item1)), 0f);
	}
}
