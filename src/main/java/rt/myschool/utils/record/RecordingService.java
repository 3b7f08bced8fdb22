/*
 * Starts one MediaRecorder when the service is started and stops it when the service is destroyed,
 * so a recording lasts from startService to stopService. The file name is numbered from the
 * DBHelper row count, and the finished file's name, path and measured length go into DBHelper only
 * when stop succeeds; a failed start or stop leaves no row.
 */
package rt.myschool.utils.record;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone to an AAC file in the "MS_Recorder" folder on external storage from
 * start until the service is stopped; then the recording is added to DBHelper's table.
 */
public class RecordingService extends Service {

    private static final String TAG = "RecordingService";

    private MediaRecorder mRecorder;
    private String mFileName;
    private String mFilePath;
    private long mStartingTimeMillis;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start while a recording is running is ignored.
        if (mRecorder == null) {
            startRecording();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Null when the recording never started, so nothing is stopped or saved.
        if (mRecorder != null) {
            stopRecording();
        }
        super.onDestroy();
    }

    private void startRecording() {
        File folder = new File(Environment.getExternalStorageDirectory(), "MS_Recorder");
        folder.mkdirs();
        DBHelper db = new DBHelper(this);
        // Names are numbered from the row count plus one, and the loop skips names already on
        // disk: with 3 rows and number 4 taken, number 5 is used.
        int number = db.getCount();
        db.close();
        File file;
        do {
            number++;
            mFileName = "录音" + number + ".mp4";
            file = new File(folder, mFileName);
        } while (file.exists());
        mFilePath = file.getAbsolutePath();

        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // The audio source must be set before the output format, and the format before the encoder
        // and prepare.
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setOutputFile(mFilePath);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setAudioChannels(1);
        try {
            mRecorder.prepare();
            mRecorder.start();
            mStartingTimeMillis = System.currentTimeMillis();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "recording could not start", e);
            mRecorder.release();
            // Cleared so onDestroy does not try to stop a recorder that never ran.
            mRecorder = null;
        }
    }

    private void stopRecording() {
        // Length is taken before stop, in milliseconds since start.
        long length = System.currentTimeMillis() - mStartingTimeMillis;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when no audio was captured; such a file is unusable.
            Log.e(TAG, "recording could not stop", e);
            mRecorder.release();
            mRecorder = null;
            new File(mFilePath).delete();
            return;
        }
        mRecorder.release();
        mRecorder = null;
        // A row is added only after a successful stop, so the stored path points at a finished
        // file.
        DBHelper db = new DBHelper(this);
        db.addRecording(mFileName, mFilePath, length);
        db.close();
    }
}
