package app.eltevo.core;

import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;

public class VoiceRecorder {
  public static VoiceRecorder instance;
  
  public String fileName;
  public String voiceDirectory = Environment.getExternalStorageDirectory() + File.separator
                              + "woofmeow" + File.separator + "voice" + File.separator;
  
  public MediaRecorder recorder;
  public long startTime;
  
  public void stopRecording() {
    try {
      if (recorder != null) {
        recorder.stop();
        System.currentTimeMillis();
        if (recorder != null) {
          recorder.reset();
          recorder = null;
        }
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
  }
}
