package com.IXRENOR.AudioVehiclesPro;

import static com.IXRENOR.AudioVehiclesPro.TestDevice.awaitTimer;
import static com.IXRENOR.AudioVehiclesPro.TestDevice.backgroundOf;
import static com.IXRENOR.AudioVehiclesPro.TestDevice.lastRate;
import static com.IXRENOR.AudioVehiclesPro.TestDevice.playbacks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TestDevice.SoundPoolShadow.class, TestDevice.Microphone.class})
public class MySoundsScreenTest {
	private Intent fromMainMenu;

	@Before
	public void openFromTheMainMenu() {
		TestDevice.reset();
		AudioVehicles main = Robolectric.buildActivity(AudioVehicles.class).setup().get();
		shadowOf(main).clickMenuItem(R.id.mysounds);
		fromMainMenu = shadowOf(main).getNextStartedActivity();
	}

	private MySoundsScreen open() {
		return Robolectric.buildActivity(MySoundsScreen.class, fromMainMenu).setup().get();
	}

	private static String clip(int slot) {
		return MySoundsScreen.sanitizePath("/AudioVehiclesPro/sound" + slot);
	}

	private void record(int slot, Button button) throws Exception {
		button.performLongClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		assertTrue(progress.isShowing());
		assertEquals(R.drawable.empty, backgroundOf(button));
		awaitTimer(() -> ("Stopping recording:" + slot).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(progress.isShowing());
		assertEquals(R.drawable.full, backgroundOf(button));
	}

	@Test
	public void recordedClipsLoadAndPlayAtTheSeekBarsSpeed() throws Exception {
		MySoundsScreen screen = open();
		Button first = screen.findViewById(R.id.button1);
		assertEquals(R.drawable.empty, backgroundOf(first));
		record(1, first);

		((SeekBar) screen.findViewById(R.id.PlaySpeed)).setProgress(150);
		first.performClick();
		assertEquals(1.5f, lastRate(playbacks(clip(1))), 0f);

		Button sixth = screen.findViewById(R.id.button6);
		record(6, sixth);
		sixth.performClick();
		assertEquals(1, playbacks(clip(6)).size());
		assertEquals(1, playbacks(clip(1)).size());
	}

	@Test
	public void aRecordingThatFailsToStopStillClosesTheDialog() throws Exception {
		Button second = open().findViewById(R.id.button2);
		TestDevice.silentMicrophone = true;
		second.performLongClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		awaitTimer(() -> "Stopping recording:2".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(progress.isShowing());
		assertEquals(R.drawable.empty, backgroundOf(second));
	}

	@Test
	public void tapOnAnEmptySlotAsksForARecording() {
		MySoundsScreen screen = open();
		screen.findViewById(R.id.button3).performClick();
		assertEquals("Press and hold to record a sound", ShadowToast.getTextOfLatestToast());
		assertTrue(playbacks(clip(3)).isEmpty());
	}

	@Test
	public void clipsOnStorageAreLoadedWhenTheScreenOpens() throws Exception {
		TestDevice.writeClip(clip(4));
		MySoundsScreen screen = open();
		assertEquals(R.drawable.full, backgroundOf(screen.findViewById(R.id.button4)));
		assertEquals(R.drawable.empty, backgroundOf(screen.findViewById(R.id.button5)));
		screen.findViewById(R.id.button4).performClick();
		assertEquals(1.0f, lastRate(playbacks(clip(4))), 0f);
	}

	@Test
	public void backToMainFinishesTheScreen() {
		MySoundsScreen screen = open();
		shadowOf(screen).clickMenuItem(R.id.BackToMain);
		assertTrue(screen.isFinishing());
	}
}
