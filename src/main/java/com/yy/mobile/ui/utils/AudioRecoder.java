/*
 * One shared recorder moves through three steps. prepare() brings it to READY, startRecording() to
 * RECORDING, and stopRecording() to STOPPED, which also releases the AudioRecord. Another
 * prepare() is needed before the next recording. While RECORDING, a writer thread copies raw PCM
 * bytes with no header from the recorder to the file until the state changes.
 */
package com.yy.mobile.ui.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.util.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the microphone as 16 kHz mono 16-bit PCM into a file of the app's cache folder.
 * prepare() sets ERROR when the record permission is missing or the recorder cannot start.
 */
public class AudioRecoder {
    private static final String TAG = "AudioRecoder";
    private static final int SAMPLE_RATE = 16000;
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AudioRecoder instance;

    public enum State {INITIALIZING, READY, RECORDING, ERROR, STOPPED}

    private State state = State.INITIALIZING;
    private AudioRecord audioRecord;
    private int bufferSize;
    private String recordedFilePath;
    private Thread writer;

    public static synchronized AudioRecoder getInstance() {
        if (instance == null) {
            instance = new AudioRecoder();
        }
        return instance;
    }

    public synchronized void prepare() {
        // A call while recording is ignored, so the running recorder is not replaced.
        if (state == State.RECORDING) {
            return;
        }
        Context context = AppEnvironment.getInstance().getAppContext();
        if (context == null || context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            state = State.ERROR;
            return;
        }
        try {
            bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT), 4096);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            // The constructor can return an object that failed to initialise instead of throwing,
            // hence the state check.
            state = audioRecord.getState() == AudioRecord.STATE_INITIALIZED ? State.READY : State.ERROR;
        } catch (Exception e) {
            Logger.error(TAG, "prepare failed: " + e);
            state = State.ERROR;
        }
    }

    public synchronized State getState() {
        return state;
    }

    public synchronized String getRecordedFilePath() {
        return recordedFilePath;
    }

    public synchronized void startRecording(String fileName) {
        // Only READY starts a recording; after STOPPED or ERROR, call prepare() first.
        if (state != State.READY) {
            return;
        }
        // An existing file of that name is overwritten.
        final File file = new File(AppEnvironment.getInstance().getAppContext().getCacheDir(), fileName);
        recordedFilePath = file.getAbsolutePath();
        final AudioRecord record = audioRecord;
        record.startRecording();
        state = State.RECORDING;
        writer = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[bufferSize];
                // try-with-resources closes the file when the loop ends or a write fails.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // getState() takes the lock, so the loop sees STOPPED as soon as stopRecording
                    // sets it.
                    while (getState() == State.RECORDING) {
                        // Blocks until up to one buffer of samples arrives. A result of 0 just
                        // reads again; a negative error code ends the loop.
                        int n = record.read(buffer, 0, buffer.length);
                        if (n > 0) {
                            out.write(buffer, 0, n);
                        } else if (n < 0) {
                            break;
                        }
                    }
                } catch (IOException e) {
                    Logger.error(TAG, "write failed: " + e);
                }
            }
        }, TAG);
        writer.start();
    }

    public void stopRecording() {
        Thread running;
        // The lock is released before join, because the writer calls the synchronized getState().
        // Holding it here would stall the writer until the timeout.
        synchronized (this) {
            if (state != State.RECORDING) {
                return;
            }
            state = State.STOPPED;
            running = writer;
            writer = null;
        }
        try {
            // Waits at most one second for the last buffer to be written.
            running.join(1000);
        } catch (InterruptedException ignored) {
            // Restores the interrupt flag for the caller.
            Thread.currentThread().interrupt();
        }
        synchronized (this) {
            // Stopped and released only after the writer is done or the wait has timed out. The
            // field is cleared, so a new prepare() is required.
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }
}
