/*
 * Records microphone audio as AMR narrowband files in a folder on external storage; startRecording
 * must run before stopRecording, and both work on the shared recorder field.
 */
package app.eltevo.core;

import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class VoiceRecorder {
  public static VoiceRecorder instance;
  
  public String fileName;
  public String voiceDirectory = Environment.getExternalStorageDirectory() + File.separator
                              + "woofmeow" + File.separator + "voice" + File.separator;
  
  public MediaRecorder recorder;
  public long startTime;
  
  // Records from the microphone into a new file in voiceDirectory
  public void startRecording() {
    new File(voiceDirectory).mkdirs();
    // Naming by the current millisecond count gives each recording its own file and keeps the
    // names in start order.
    fileName = voiceDirectory + System.currentTimeMillis() + ".amr";
    recorder = new MediaRecorder();
    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
    recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
    recorder.setOutputFile(fileName);
    try {
      recorder.prepare();
      recorder.start();
    } catch (IOException e) {
      e.printStackTrace();
    }
    startTime = System.currentTimeMillis();
  }
  
  public void stopRecording() {
    try {
      if (recorder != null) {
        recorder.stop();
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
    } finally {
      // Runs even when stop throws, and clearing the field makes a second stopRecording call do
      // nothing.
      if (recorder != null) {
        recorder.reset();
        recorder.release();
        recorder = null;
      }
    }
  }
}
