package com.IXRENOR.AudioVehiclesPro;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone into a 3GPP file under external storage, one recording at a time.
 */
public class RecordAudio {
	private MediaRecorder recorder;

	/**
	 * The path given here is only the base; each call to start names its own file.
	 */
	public RecordAudio(String path) {
	}

	/**
	 * Records into the file that MySoundsScreen.sanitizePath gives for path, making its folder.
	 */
	public void start(String path) throws IOException {
		File file = new File(MySoundsScreen.sanitizePath(path));
		File folder = file.getParentFile();
		if (!folder.exists() && !folder.mkdirs()) {
			throw new IOException("Folder " + folder + " could not be made");
		}
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(file.getAbsolutePath());
		recorder.prepare();
		recorder.start();
	}

	/**
	 * A recorder that fails to stop, e.g. having had no sound, is reported as an IOException.
	 */
	public void stop() throws IOException {
		try {
			recorder.stop();
		} catch (RuntimeException e) {
			throw new IOException("Recording could not be stopped", e);
		} finally {
			recorder.release();
		}
	}
}
