package com.IXRENOR.AudioVehiclesPro;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowSoundPool.Playback;

/**
 * Test helpers: a SoundPool shadow that lets a test see every pool's playbacks and stopped streams,
 * a microphone that writes bytes where MediaRecorder records, and a wait for java.util.Timer work.
 */
public class TestDevice {
	static final List<ShadowSoundPool> pools = new ArrayList<>();
	static final List<Integer> stoppedStreams = new ArrayList<>();
	/** Set, the microphone fails at stop as one does that gave no sound. */
	static boolean silentMicrophone;

	static void reset() {
		pools.clear();
		stoppedStreams.clear();
		silentMicrophone = false;
	}

	@Implements(SoundPool.class)
	public static class SoundPoolShadow extends ShadowSoundPool {
		@Implementation
		protected int load(Context context, int resId, int priority) {
			if (!pools.contains(this)) pools.add(this);
			return super.load(context, resId, priority);
		}

		@Implementation
		protected int load(String path, int priority) {
			if (!pools.contains(this)) pools.add(this);
			return super.load(path, priority);
		}

		@Implementation
		protected void stop(int streamId) {
			stoppedStreams.add(streamId);
		}
	}

	@Implements(MediaRecorder.class)
	public static class Microphone extends ShadowMediaRecorder {
		@Implementation
		protected void start() {
			super.start();
			try {
				writeClip(getOutputPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}

		@Implementation
		protected void stop() {
			if (silentMicrophone) throw new RuntimeException("stop failed");
			super.stop();
		}
	}

	/** Puts a few bytes of sound at path, as the microphone would. */
	static void writeClip(String path) throws IOException {
		new File(path).getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(path)) {
			out.write(new byte[] {1, 2, 3});
		}
	}

	static List<Playback> playbacks(int resId) {
		List<Playback> all = new ArrayList<>();
		for (ShadowSoundPool pool : pools) all.addAll(pool.getResourcePlaybacks(resId));
		return all;
	}

	static List<Playback> playbacks(String path) {
		List<Playback> all = new ArrayList<>();
		for (ShadowSoundPool pool : pools) all.addAll(pool.getPathPlaybacks(path));
		return all;
	}

	static float lastRate(List<Playback> playbacks) {
		return playbacks.get(playbacks.size() - 1).rate;
	}

	/** Runs the main looper until work that a java.util.Timer posts there has made done true. */
	static void awaitTimer(BooleanSupplier done) throws InterruptedException {
		for (int tries = 0; !done.getAsBoolean(); tries++) {
			if (tries == 500) fail("the timer's work never came");
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static int backgroundOf(View view) {
		return view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
	}
}
