/*
 * Runs a screen where the user composes a homework post with a title of at most 20 characters, a
 * subject picked from a server list, classes read from the application's shared selection map, a
 * due date and a rich-editor body mixing text, images and voice recordings. Each recording is
 * saved by a recording service into a DBHelper table, and editor recording blocks are matched to
 * table rows by counting recordings in editor order. Publishing checks the fields, uploads
 * recordings and then images, builds HTML that points at the returned URLs, and hands everything
 * to a preview screen. Leftover recording rows and their files are deleted when the screen is
 * created and when it is destroyed.
 */
package rt.myschool.ui.fabu.homework;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.melnykov.fab.FloatingActionButton;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rt.myschool.Constant;
import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.adapter.BaseRecycleViewAdapter_T;
import rt.myschool.adapter.RecycleView_KemuAdapter;
import rt.myschool.bean.UpdataFile;
import rt.myschool.bean.YuLanBean;
import rt.myschool.bean.fabu.KemuBean;
import rt.myschool.bean.fabu.TeacherClassBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.ui.fabu.news.YuLanActivity;
import rt.myschool.utils.KeyboardUtil;
import rt.myschool.utils.PhotoPickerUtil;
import rt.myschool.utils.RecycleViewUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.keyboardUtils;
import rt.myschool.utils.record.DBHelper;
import rt.myschool.utils.record.RecordingItem;
import rt.myschool.utils.record.RecordingService;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.richeditor.RichTextEditor;
import rt.myschool.widget.richeditor.VoiceLineView;

public class SendWorkActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.iv_more2)
    ImageView ivMore2;
    @BindView(R.id.tv_more2)
    TextView tvMore2;
    @BindView(R.id.more2)
    RelativeLayout more2;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.ll_kemu)
    LinearLayout llKemu;
    @BindView(R.id.tv_kemu)
    TextView tvKemu;
    @BindView(R.id.rl_select_class)
    RelativeLayout rlSelectClass;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.rl_submit_time)
    RelativeLayout rlSubmitTime;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_keyboard_closs)
    ImageView ivKeyboardCloss;
    @BindView(R.id.rl_keyboard)
    LinearLayout rlKeyboard;
    @BindView(R.id.rl_context)
    RelativeLayout rlContext;
    @BindView(R.id.richEditor)
    RichTextEditor editor;
    /**
     * Paths returned by the photo picker; only the first one is inserted into the editor.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Local file paths of the recordings in editor order, rebuilt by SendHomeWork before each
     * upload.
     */
    private ArrayList<String> recordPhotos = new ArrayList<>();
    /**
     * Local image paths taken from the editor in block order, uploaded after the recordings.
     */
    private ArrayList<String> updatePhotos = new ArrayList<>();
    /**
     * Row read by mRunnableLu for the recording that has just been inserted into the editor.
     */
    private RecordingItem itemAt;
    private Dialog recordIndicator;
    private BottomSheetDialog dialog;
    private FloatingActionButton mPlayButton;
    private Dialog playerDialog;
    private TextView mFileNameTextView;
    private TextView mCurrentProgressTextView;
    private TextView mFileLengthTextView;
    private ImageView mVolumeIv;
    private Chronometer mChronometer = null;

    private int mRecordPromptCount = 0;
    /**
     * Reset to zero whenever a recording stops.
     */
    long timeWhenPaused = 0;
    /**
     * True when the next tap on the mic icon should start recording; it flips after every tap, so
     * it alternates start and stop.
     */
    private boolean mStartRecording = true;

    private VoiceLineView voicLine;
    /**
     * Count of recordings inserted into the editor, which is also the row index mRunnableLu reads
     * next; the delete handler moves it back by one.
     */
    private int voicePos = 0;
    /**
     * Whether the player dialog is playing; stopPlaying sets it back to false.
     */
    private boolean isPlaying = false;
    private MediaPlayer mMediaPlayer = null;
    private SeekBar mSeekBar;
    private DBHelper mDatabase;
    /**
     * Minutes and seconds of the chosen recording's length, shown as the dialog's total time.
     */
    private long minutes = 0;
    private long seconds = 0;
    private String uid;
    private String nickName;
    private List<KemuBean> mList = new ArrayList<>();
    /**
     * Empty strings mean "not set"; publishing and the leave-screen check both compare these
     * against "".
     */
    private String title = "";
    /**
     * Comma-joined class ids and grade ids built in onResume from the shared selection map.
     */
    private String classid = "",gradeid="";
    /**
     * Due date in the picker's text form; this field, not submiTime, is the one validated and
     * sent.
     */
    private String time = "";
    /**
     * Id of the subject picked in the bottom sheet, sent to the preview screen.
     */
    private String kemuid;
    private String picname;
    private String picurl;
    /**
     * Source file name of the first uploaded image; cleared when the post has no images.
     */
    private String sourceFileName = "";
    /**
     * Full URL of the first uploaded image, sent to the preview as "imgurl"; empty when there are
     * no images.
     */
    private String upImg = "";

    /**
     * Capture settings for the microphone probe in isHasPermission: 44100 Hz, stereo, 16-bit PCM.
     */
    public static int audioSource = MediaRecorder.AudioSource.MIC;
    public static int sampleRateInHz = 44100;
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Recomputed from getMinBufferSize on every probe.
     */
    public static int bufferSizeInBytes = 0;

    /**
     * Moves the seek bar and the elapsed-time label to the player position, then reposts itself
     * one second later for as long as a player exists.
     */
    private Runnable mRunnable2 = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null) {
                int mCurrentPosition = mMediaPlayer.getCurrentPosition();
                mSeekBar.setProgress(mCurrentPosition);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(mCurrentPosition);
                // Seconds left over after whole minutes: 75000 ms gives 1 minute and 75 - 60 = 15
                // seconds, shown as "01:15".
                long seconds = TimeUnit.MILLISECONDS.toSeconds(mCurrentPosition) - TimeUnit.MINUTES.toSeconds(minutes);
                mCurrentProgressTextView.setText(String.format("%02d:%02d", minutes, seconds));
                updateSeekBar();
            }
        }
    };
    /**
     * Copied from the date label on back and publish, but the checks use the time field.
     */
    private String submiTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_send_work);
        ButterKnife.bind(this);
        // Holds one row per saved recording; getItem and mRunnableLu index into it by position.
        mDatabase = new DBHelper(this);
        uid = PreferenceUtil.getPreference_String("UID", "");
        nickName = PreferenceUtil.getPreference_String("NICKNAME", "");
        Log.e("uid", uid);
        // Deletes recordings left from an earlier session so that row indices start at zero again,
        // matching voicePos.
        Data();
        init();
    }

    /**
     * Clears the recording table only when it holds rows; the deletion itself runs on a background
     * thread.
     */
    private void Data() {
        if (mDatabase.getCount() != 0) {
            removeAll();
        }
    }

    @Override
    protected void onResume() {
        // Rebuilds the class label and id lists every time the screen comes back to the front, so
        // choices made in SelectClass2Activity show up without reading its result.
        super.onResume();
        StringBuffer classNameBuff = new StringBuffer();
        StringBuffer classIdBuff = new StringBuffer();
        StringBuffer gradeIdBuff = new StringBuffer();
        // Guarded by size so that the trailing-separator trim below never runs on an empty string.
        if(MyApplication.getInstance().homeworkMapGradeId.size()>0){
            Collection<TeacherClassBean> values = MyApplication.getInstance().homeworkMapGradeId.values();
            for (TeacherClassBean bean : values) {
                String gradeName = bean.getGradeName();
                String className = bean.getClassName();
                String classId = bean.getClassId();
                String  gradeId = bean.getGradeId();
                // Two entries such as grade "G1" with class "A" (id 3, grade 7) and "G1" with "B"
                // (id 4, grade 7) give "G1A、G1B", "3,4" and "7,7" once the last separator is cut.
                classNameBuff.append(gradeName + className + "、");
                classIdBuff.append(classId + ",");
                gradeIdBuff.append(gradeId + ",");
            }
            String string2 = classNameBuff.toString();
            String classIdstr = classIdBuff.toString();
            String gradeIdstr = gradeIdBuff.toString();
            // Each buffer ends with one separator, so dropping the last character removes it.
            classid = classIdstr.substring(0, classIdstr.length() - 1);
            gradeid = gradeIdstr.substring(0, gradeIdstr.length() - 1);
            tvClass.setText(string2.substring(0, string2.length() - 1));
            Log.e("classid",classid);
            Log.e("gradeid",gradeid);
        }else {
            tvClass.setText("");
            classid="";
            gradeid="";
        }
    }

    /**
     * Checks whether the microphone really works by starting an actual AudioRecord capture, which
     * can fail even when the runtime permission check passed.
     */
    public static boolean isHasPermission() {
        bufferSizeInBytes = 0;
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
        AudioRecord audioRecord = new AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes);
        try {
            // An IllegalStateException here is only logged, so the recording-state check below
            // decides the result.
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // The recorder is released on both branches, so the probe never keeps the microphone open.
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.release();
            return false;
        } else {
            audioRecord.stop();
            audioRecord.release();
            return true;
        }
    }

    /**
     * Opens a device maker's permission screen; if startActivity throws, each method falls through
     * to the next screen in the chain, ending at the system app-details page.
     */
    private void gotoMiuiPermission() {
        Intent i = new Intent("miui.intent.action.APP_PERM_EDITOR");
        ComponentName componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        i.setComponent(componentName);
        i.putExtra("extra_pkgname", getPackageName());
        try {
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
            gotoMeizuPermission();
        }
    }

    /**
     * Second step of the chain; a failure moves on to the next method.
     */
    private void gotoMeizuPermission() {

        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", "android.support.design");

        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            gotoHuaweiPermission();
        }
    }

    /**
     * Third step; the Intent is built inside the try, so any failure reaches the app-details
     * fallback.
     */
    private void gotoHuaweiPermission() {

        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
            intent.setComponent(comp);
            startActivity(intent);
        }
        catch (Exception e) {
            e.printStackTrace();
            gotoAppDetailSettingIntent();
        }
    }

    /**
     * Last step of the chain; it has no catch of its own.
     */
    private void gotoAppDetailSettingIntent() {

        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above use the standard app-details settings action with a package URI; older
        // versions use the explicit settings component.
        if (android.os.Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (android.os.Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(localIntent);
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText(R.string.sendwork);
        more2.setVisibility(View.GONE);
        ivMore.setVisibility(View.GONE);
        tvMore.setVisibility(View.VISIBLE);
        tvMore2.setText(R.string.yulan);
        tvMore.setText(R.string.fabu);
        tvMore2.setTextAppearance(this, R.style.textsize42_red);
        tvMore.setTextAppearance(this, R.style.textsize42_blackon);
        // Typing 25 characters makes afterTextChanged delete 20 to 25; that delete fires the
        // watcher again with length 20, which changes nothing, so it does not loop.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 20) {
                    s.delete(20, s.length());
                    ToastUtil.show(SendWorkActivity.this, "标题不能超过20个字");
                }
            }
        });
        // Must run after ButterKnife binding, because the editor view has to exist.
        listInit();
    }

    /**
     * The position the editor reports for a recording block is used directly as the row index in
     * the recording table, so blocks and rows have to stay in the same order.
     */
    private void listInit() {
        editor.setOnItemClickListner(new RichTextEditor.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                // Tapping a recording block opens the player for its row.
                showPlayerDialog(getItem(position));
            }
        });
        editor.setOnItemLongClickListner(new RichTextEditor.OnItemLongClickListner() {
            @Override
            public void onItemLongClickListner(View v, final int position) {
                showDialog("删除录音","是否要删除本段录音？",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes the audio file and its row, removes the view, sets the editor's
                        // recording position to the last recording left and moves voicePos back by
                        // one so the next recording is read from the right row.
                        try {
                            File file = new File(getItem(position).getFilePath());
                            file.delete();
                            mDatabase.removeItemWithId(getItem(position).getId());
                            editor.onImageCloseClick(v);
                            editor.setLuYinPosition(voicePos - 2);
                            voicePos = voicePos - 1;
                        } catch (Exception e) {
                            Log.e("Exception", "exception", e);
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads the recording row at this index from DBHelper, which is the one place rows are looked
     * up by position.
     */
    public RecordingItem getItem(int position) {
        return mDatabase.getItemAt(position);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void showPlayerDialog(final RecordingItem item) {
        final long itemDuration = item.getLength();
        // A length of 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as "02:05".
        minutes = TimeUnit.MILLISECONDS.toMinutes(itemDuration);
        seconds = TimeUnit.MILLISECONDS.toSeconds(itemDuration) - TimeUnit.MINUTES.toSeconds(minutes);
        playerDialog = new Dialog(this, R.style.record_voice_dialog);
        playerDialog.setContentView(R.layout.rt_player_dialog);
        playerDialog.setCanceledOnTouchOutside(true);
        playerDialog.setCancelable(true);
        mFileNameTextView = (TextView) playerDialog.findViewById(R.id.file_name_text_view);
        mCurrentProgressTextView = (TextView) playerDialog.findViewById(R.id.current_progress_text_view);
        mFileLengthTextView = (TextView) playerDialog.findViewById(R.id.file_length_text_view);
        mSeekBar = (SeekBar) playerDialog.findViewById(R.id.seekbar);
        mPlayButton = (FloatingActionButton) playerDialog.findViewById(R.id.fab_play);
        ColorFilter filter = new LightingColorFilter(getResources().getColor(R.color.primary), getResources().getColor(R.color.primary));
        mSeekBar.getProgressDrawable().setColorFilter(filter);
        mSeekBar.getThumb().setColorFilter(filter);
        // Seek bar values are milliseconds, because the bar's maximum is set to the player's
        // duration.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mMediaPlayer != null && fromUser) {
                    mMediaPlayer.seekTo(progress);
                    mHandler.removeCallbacks(mRunnable2);
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(mMediaPlayer.getCurrentPosition());
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(mMediaPlayer.getCurrentPosition()) - TimeUnit.MINUTES.toSeconds(minutes);
                    mCurrentProgressTextView.setText(String.format("%02d:%02d", minutes, seconds));
                    updateSeekBar();
                } else if (mMediaPlayer == null && fromUser) {
                    prepareMediaPlayerFromPoint(progress, item);
                    updateSeekBar();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mMediaPlayer != null) {
                    mHandler.removeCallbacks(mRunnable2);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mMediaPlayer != null) {
                    mHandler.removeCallbacks(mRunnable2);
                    mMediaPlayer.seekTo(seekBar.getProgress());
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(mMediaPlayer.getCurrentPosition());
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(mMediaPlayer.getCurrentPosition()) - TimeUnit.MINUTES.toSeconds(minutes);
                    mCurrentProgressTextView.setText(String.format("%02d:%02d", minutes, seconds));
                    updateSeekBar();
                }
            }
        });
        mPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is flipped after onPlay; stopPlaying sets it to false, so after
                // playback ends the next tap starts again.
                onPlay(isPlaying, item);
                isPlaying = !isPlaying;
            }
        });
        mFileNameTextView.setText(item.getName());
        mFileLengthTextView.setText(String.format("%02d:%02d", minutes, seconds));
        playerDialog.show();
        // Closing the dialog in any way releases the player; stopPlaying nulls the player, so
        // whichever listener runs second does nothing.
        playerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mMediaPlayer != null) {
                    stopPlaying();
                }
            }
        });
        playerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mMediaPlayer != null) {
                    stopPlaying();
                }
            }
        });
    }

    /**
     * The flag passed in is the state before the tap: not playing with no player starts fresh, not
     * playing with a player resumes, and playing pauses.
     */
    private void onPlay(boolean isPlaying, RecordingItem item) {
        if (!isPlaying) {
            //currently MediaPlayer is not playing audio
            if (mMediaPlayer == null) {
                startPlaying(item);   //start from beginning
            } else {
                resumePlaying();   //resume the currently paused MediaPlayer
            }
        } else {
            //pause the MediaPlayer
            pausePlaying();
        }
    }

    /**
     * Removes the pending tick first so the seek bar stops moving while paused.
     */
    private void pausePlaying() {
        mPlayButton.setImageResource(R.drawable.ic_media_play);
        mHandler.removeCallbacks(mRunnable2);
        mMediaPlayer.pause();
    }

    /**
     * Clears any pending tick before posting a new one, so only one update chain runs at a time.
     */
    private void resumePlaying() {
        mPlayButton.setImageResource(R.drawable.ic_media_pause);
        mHandler.removeCallbacks(mRunnable2);
        mMediaPlayer.start();
        updateSeekBar();
    }

    /**
     * The seek bar maximum is set to the duration in milliseconds, the same unit seekTo and the
     * progress ticks use.
     */
    private void startPlaying(RecordingItem item) {
        mPlayButton.setImageResource(R.drawable.ic_media_pause);
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(item.getFilePath());
            mMediaPlayer.prepare();
            mSeekBar.setMax(mMediaPlayer.getDuration());
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                }
            });
        } catch (IOException e1) {
            // A failed prepare is only logged; the listeners and the tick below are still
            // attached.
            Log.e("IOException", "prepare() failed");
        }
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlaying();
            }
        });
        // Keeps the screen on during playback; stopPlaying clears the flag again.
        updateSeekBar();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Used when the user drags before playing: the file is prepared and moved to the chosen
     * millisecond but left paused until onPlay resumes it.
     */
    private void prepareMediaPlayerFromPoint(int progress, RecordingItem item) {
        //set mediaPlayer to start from middle of the audio file
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(item.getFilePath());
            mMediaPlayer.prepare();
            mSeekBar.setMax(mMediaPlayer.getDuration());
            // Any IOException from the calls above skips this seek and the completion listener.
            mMediaPlayer.seekTo(progress);
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlaying();
                }
            });
        } catch (IOException e1) {
            Log.e("IOException", "prepare() failed");
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Releases the player and nulls it, so the next tap goes through startPlaying with a new one;
     * the label is set to the full length and the bar to its maximum.
     */
    private void stopPlaying() {
        mPlayButton.setImageResource(R.drawable.ic_media_play);
        mHandler.removeCallbacks(mRunnable2);
        mMediaPlayer.stop();
        mMediaPlayer.reset();
        mMediaPlayer.release();
        // A null player is the signal that the tick runnable, the seek listener and the dismiss
        // handlers all check.
        mMediaPlayer = null;
        mSeekBar.setProgress(mSeekBar.getMax());
        isPlaying = false;
        mCurrentProgressTextView.setText(mFileLengthTextView.getText());
        mSeekBar.setProgress(mSeekBar.getMax());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Posts a single tick one second later; mRunnable2 keeps the chain going by calling this
     * again.
     */
    private void updateSeekBar() {
        mHandler.postDelayed(mRunnable2, 1000);
    }

    @OnClick({R.id.back, R.id.more, R.id.rl_voice, R.id.rl_img, R.id.iv_keyboard_closs, R.id.ll_kemu, R.id.rl_select_class, R.id.rl_submit_time})
    public void onClick(View view) {
        switch (view.getId()) {
            // Builds a content summary in which images and recordings add placeholder text, so a
            // body with only media still counts as content; a form with nothing filled in closes
            // right away, otherwise the user must confirm leaving.
            case R.id.back:
                title = etTitle.getText().toString();
                submiTime = tvSubmitTime.getText().toString();
                List<RichTextEditor.EditData> editDatas1 = editor.buildEditData();
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < editDatas1.size(); i++) {
                    if (editDatas1.get(i).inputStr != null) {
                        stringBuffer.append(editDatas1.get(i).inputStr);
                    } else if (editDatas1.get(i).imagePath != null) {
                        stringBuffer.append("有图片");
                    } else {
                        stringBuffer.append("有录音");
                    }
                }
                String isNull = stringBuffer.toString();
                // Same emptiness check as onKeyDown, so the toolbar back button and the hardware
                // back key behave the same way.
                if (title.equals("") && tvKemu.getText().toString().equals("") && classid.equals("") && time.equals("") && isNull.equals("")) {
                    baseFinish();
                } else {
                    showDialog("",getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            baseFinish();
                        }
                    });
                }
                break;
            // The title is copied from the field before SendHomeWork, which checks the title field
            // and not the view.
            case R.id.more:
                title = etTitle.getText().toString();
                submiTime = tvSubmitTime.getText().toString();
                SendHomeWork();
                break;
            // The runtime permission is checked first; if it is missing, a request with code 3 is
            // made and nothing else happens on this tap.
            case R.id.rl_voice:
                if (!hasPermission(Manifest.permission.RECORD_AUDIO)) {
                    requestPermission(3, Manifest.permission.RECORD_AUDIO);
                    return;
                }
                // Even with the permission granted, recording only opens when the microphone probe
                // succeeds.
                boolean hasPermission = isHasPermission();
                if(hasPermission){
                    showVoice();
                }else {
                    ToastUtil.show(this,"请打开录音权限");
                }
                break;
            case R.id.iv_keyboard_closs:
                boolean keyboardType = KeyboardUtil.getKeyboardType(this);
                if (keyboardType) ;
                KeyboardUtil.updateKeyboardType(SendWorkActivity.this);
                break;
            // Loads the subject list again on every tap, replaces mList and then opens the bottom
            // sheet; a login-out response leads to logout.
            case R.id.ll_kemu:
                HttpsService.getKemuList(uid, new HttpResultObserver<List<KemuBean>>() {
                    @Override
                    public void onSuccess(List<KemuBean> KemuBean, String message) {
                        mList.clear();
                        mList.addAll(KemuBean);
                        showBottom();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        ToastUtil.show(SendWorkActivity.this,e.getMessage());
                    }

                    @Override
                    public void _onErrorLocal(Throwable e, String message, int code) {
                        ToastUtil.show(SendWorkActivity.this,message);
                    }

                    @Override
                    public void _onLoginOut(Throwable e, String message, int code) {
                        logout(SendWorkActivity.this);
                    }
                });
                break;
            // Request code 4; the chosen classes are read back in onResume from the shared
            // application map, not from the result Intent.
            case R.id.rl_select_class:
                Intent intent = new Intent(this, SelectClass2Activity.class);
                intent.putExtra("subjectId", "");
                startActivityForResult(intent,4);
                break;
            case R.id.rl_submit_time:
                keyboardUtils.closeSoftKeyboard(this);
                showIOSTime();
                break;
            // The picker's result is handled in onActivityResult.
            case R.id.rl_img:
                PhotoPickerUtil.selectPhoto(1,true,selectedPhotos,SendWorkActivity.this);
                break;
        }
    }
    /**
     * Walks the editor blocks in order, collecting text, image paths and a label for each
     * recording, and counts recordings so that the nth recording block maps to table row n.
     */
    private void SendHomeWork() {
        List<RichTextEditor.EditData> editDatas = editor.buildEditData();
        StringBuffer stringBuffer = new StringBuffer();
        int voicePos = 0;
        recordPhotos.clear();
        MyApplication.getInstance().voiceMap.clear();
        // The local voicePos hides the field and starts at zero, so this pass never changes the
        // insertion counter.
        for (int i = 0; i < editDatas.size(); i++) {
            if (editDatas.get(i).inputStr != null) {
                stringBuffer.append(editDatas.get(i).inputStr);
            } else if (editDatas.get(i).imagePath != null) {
                stringBuffer.append(editDatas.get(i).imagePath);
            } else {
                stringBuffer.append("錄音" + i);
                // Each recording row is also stored in the application's voiceMap under its index,
                // for use outside this screen.
                RecordingItem item = getItem(voicePos);
                MyApplication.getInstance().voiceMap.put(voicePos, item);
                String filePath = getItem(voicePos).getFilePath();
                recordPhotos.add(filePath);
                voicePos++;
            }
        }

        String isNull = stringBuffer.toString();
        // Checks run in a fixed order (title, subject, class, due date, body) and only the first
        // failure is shown.
        if (title.equals("")) {
            ToastUtil.show(this,"标题不能为空");
        } else if (tvKemu.getText().toString().equals("")) {
            ToastUtil.show(this,"请选择科目");
        } else if (classid.equals("")) {
            ToastUtil.show(this,"请选择班级");
        } else if (time.equals("")) {
            ToastUtil.show(this,"请选择作业完成时间");
        } else if (isNull.equals("")) {
            ToastUtil.show(this,"内容不能为空");
        } else {
            showLoadingDialog();
            updatePhotos.clear();
            List<RichTextEditor.EditData> editDatas1 = editor.buildEditData();
            for (int i = 0; i < editDatas1.size(); i++) {
                if (editDatas1.get(i).imagePath != null) {
                    updatePhotos.add(editDatas1.get(i).imagePath);
                }
            }
            // Exactly one of these four cases holds: recordings go first through TestUpFile, which
            // then uploads the images; images alone go to TestUpImg; with neither, the HTML is
            // built straight away.
            if (recordPhotos.size() != 0 && updatePhotos.size() != 0) {
                TestUpFile(recordPhotos, updatePhotos);
            }
            if (recordPhotos.size() != 0 && updatePhotos.size() == 0) {
                TestUpFile(recordPhotos, updatePhotos);
            }
            if (recordPhotos.size() == 0 && updatePhotos.size() != 0) {
                TestUpImg(updatePhotos);
            }
            if (recordPhotos.size() == 0 && updatePhotos.size() == 0) {
                creatContent(null, null);
            }
        }
    }
    /**
     * Server URLs from the last image and recording uploads, kept in response order; creatContent
     * reads them by position.
     */
    private ArrayList<String> downPhotos = new ArrayList<>();
    private ArrayList<String> downFiles = new ArrayList<>();
    /**
     * Builds the post body as HTML inside one paragraph, and at the same pass a YuLanBean list
     * with one entry per editor block for the preview screen.
     */
    private void creatContent(ArrayList<String> downPhotos, ArrayList<String> downFiles) {
        int index = 0;
        int po = 0;
        ArrayList<YuLanBean> Data = new ArrayList<>();
        String s = "<p>";
        StringBuffer stringBuffer = new StringBuffer();
        StringBuffer append = stringBuffer.append(s);
        List<RichTextEditor.EditData> editDatas1 = editor.buildEditData();
        for (int i = 0; i < editDatas1.size(); i++) {
            YuLanBean bean = new YuLanBean();
            if (editDatas1.get(i).inputStr != null) {
                append = append.append(TextUtils.htmlEncode(editDatas1.get(i).inputStr));
                bean.setText(editDatas1.get(i).inputStr);
                bean.setImgPath("");
                bean.setVoicePath("");
            } else if (editDatas1.get(i).imagePath != null) {
                // Image blocks use the uploaded image URLs one after another, so the number of
                // URLs must equal the number of image blocks; with no image blocks the null list
                // is never read.
                String s1 = downPhotos.get(po);
                po++;
                append.append("<img src=\"" + Constant.IMG_BASE_URL + s1 + "\">");
                bean.setText("");
                bean.setImgPath(s1);
                bean.setVoicePath("");
            } else {
                bean.setText("");
                bean.setImgPath("");
                bean.setVoicePath("录音");
                // Recording blocks use the uploaded recording URLs in the same way; each becomes
                // an audio block that names the poster using the HTML-escaped nickname.
                String s1 = downFiles.get(index);
                index++;
                append.append("<div class=\"audio\">\n" +
                        "\n" +
                        "        <div class=\"img\">\n" +
                        "          <img src=\"http://media.example/static/img/play.png\" alt=\"\" />\n" +
                        "        </div>\n" +
                        "\n" +
                        "        <div class=\"progressdiv\">\n" +
                        "          <div class=\"admin\">来自"+TextUtils.htmlEncode(nickName)+"的语音</div>\n" +
                        "          <div class=\"progress\">\n" +
                        "            <div class=\"progressnum\"></div>\n" +
                        "          </div>\n" +
                        "          <time class=\"start\">0:00</time>\n" +
                        "          <time class=\"end\">0:00</time>\n" +
                        "        </div>\n" +
                        "        <audio preload=\"auto\" src=\"" + Constant.IMG_BASE_URL + s1 + "\" ></audio>\n" +
                        "      </div>");
            }
            Data.add(bean);
        }
        // Text was HTML-escaped when appended, so only the tags added here are markup.
        String endContent = append.append("</p>").toString();
        StringBuffer stringBuffer1 = new StringBuffer();
        // Every newline, including those inside the audio markup, becomes a <br>; "<p>a\nb</p>"
        // gives "<p>a<br>b</p><br>".
        String[] split = endContent.split("\n");
        Log.e("换行数量", "" + split.length);
        for (int i = 0; i < split.length; i++) {
            stringBuffer1.append(split[i] + "<br>");
        }
        String string = stringBuffer1.toString();
        // Removes the four characters of the trailing "<br>" that the loop adds after the last
        // piece.
        String newString = string.substring(0, string.length() - 4);
        Log.e("最终上传的内容", newString);
        // The first uploaded image becomes the post's cover URL; without images both the cover and
        // the source file name are cleared.
        if (downPhotos != null) {
            String TopImgUrl = downPhotos.get(0);
            upImg = Constant.IMG_BASE_URL + TopImgUrl;
        } else {
            upImg = "";
            sourceFileName = "";
        }
        finallySend(newString, Data);
    }

    /**
     * Closes the loading dialog and opens the preview with every form value; the preview, not this
     * screen, finishes the publishing.
     */
    private void finallySend(String newString, ArrayList<YuLanBean> Data) {
        dismissDialog();
        Intent intent = new Intent(SendWorkActivity.this, YuLanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("newString", newString);
        bundle.putString("imgurl", upImg);
        bundle.putString("kemuid", kemuid);
        bundle.putString("classid", classid);
        bundle.putString("gradeid",gradeid);
        bundle.putString("time", time);
        bundle.putString("sourceFileName", sourceFileName);
        bundle.putString("type", "homework");
        bundle.putSerializable("Data", Data);
        intent.putExtras(bundle);
        // When a child screen returns result code 1, onActivityResult closes this screen.
        startActivityForResult(intent,0);
    }
    /**
     * Uploads the recordings first; on success their URLs replace downFiles and control moves on
     * to the image upload, or straight to building the HTML when there are no images.
     */
    private void TestUpFile(ArrayList<String> recordData, ArrayList<String> imgData) {
        HttpsService.upFiles2(recordData, new HttpResultObserver<List<UpdataFile>>() {
            @Override
            public void onSuccess(List<UpdataFile> updataFiles, String message) {
                downFiles.clear();
                // URLs are kept in response order, which creatContent assumes matches the order of
                // recording blocks in the editor.
                for (int i = 0; i < updataFiles.size(); i++) {
                    String url = updataFiles.get(i).getUrl();
                    downFiles.add(url);
                }
                // imgData is the same updatePhotos list SendHomeWork filled, so its size decides
                // whether a second upload is needed.
                if(imgData.size()!=0){
                    TestUpImg(imgData);
                }else {
                    creatContent(null,downFiles);
                }
            }

            // Errors close the loading dialog and show a message, and no content is built.
            @Override
            public void _onError(Throwable e) {
                Log.e("上传录音_onError", e + "");
                dismissDialog();
                ToastUtil.show(SendWorkActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                Log.e("上传录音_onErrorLocal", message + "");
                dismissDialog();
                ToastUtil.show(SendWorkActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(SendWorkActivity.this);
            }
        });
    }
    /**
     * Uploads the editor images, replaces downPhotos with the returned URLs and then builds the
     * HTML using those and the current downFiles.
     */
    private void TestUpImg(ArrayList<String> updatePh) {
        HttpsService.upFiles(updatePh, new HttpResultObserver<List<UpdataFile>>() {
            @Override
            public void onSuccess(List<UpdataFile> updataFiles, String message) {
                downPhotos.clear();
                for (int i = 0; i < updataFiles.size(); i++) {
                    String url = updataFiles.get(i).getUrl();
                    // Always taken from the first response entry, so the value is the same on
                    // every pass.
                    sourceFileName = updataFiles.get(0).getSourceFileName();
                    downPhotos.add(url);
                }
                creatContent(downPhotos,downFiles);
            }

            @Override
            public void _onError(Throwable e) {
                Log.e("上传图片_onError", e + "");
                dismissDialog();
                ToastUtil.show(SendWorkActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                Log.e("上传图片_onErrorLocal", e + "");
                dismissDialog();
                ToastUtil.show(SendWorkActivity.this, message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                logout(SendWorkActivity.this);
            }
        });
    }
    /**
     * Creates a new bottom sheet from the current mList; picking a row sets the subject label and
     * kemuid and closes the sheet.
     */
    private void showBottom() {
        dialog = new BottomSheetDialog(SendWorkActivity.this);
        View inflate = LayoutInflater.from(SendWorkActivity.this).inflate(R.layout.dialog_homework_kemu, null);
        RecyclerView rcv = (RecyclerView) inflate.findViewById(R.id.rcv_kemu);
        RecycleView_KemuAdapter recycleView_kemuAdapter = new RecycleView_KemuAdapter(this, R.layout.rt_item_kemu, mList);
        RecycleViewUtil.setRecyclView(this, rcv, "linearlayout", "v", new DefaultItemAnimator(), true, recycleView_kemuAdapter);
        // The position indexes mList, the same list the adapter was given.
        recycleView_kemuAdapter.setOnItemClickListner(new BaseRecycleViewAdapter_T.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position, Object t) {
                String subjectName = mList.get(position).getSubjectName();
                tvKemu.setText(subjectName);
                kemuid = mList.get(position).getId();
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        dialog.show();
    }
    //声音
    @Override
    public void showVoice() {
        // Opens the recording dialog; the first tap on the mic makes it impossible to cancel, so
        // it stays open until recording stops and mRunnableLu dismisses it.
        recordIndicator = new Dialog(this, R.style.record_voice_dialog);
        recordIndicator.setContentView(R.layout.rt_dialog_record_voice);
        recordIndicator.setCanceledOnTouchOutside(true);
        recordIndicator.setCancelable(true);
        mVolumeIv = (ImageView) recordIndicator.findViewById(R.id.iv_voice);
        voicLine = (VoiceLineView) recordIndicator.findViewById(R.id.voicLine);
        mChronometer = (Chronometer) recordIndicator.findViewById(R.id.chronometer);
        recordIndicator.show();
        voicLine.setPause();
        // Each tap passes the current mStartRecording and then flips it, so taps alternate between
        // start and stop.
        mVolumeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordIndicator.setCanceledOnTouchOutside(false);
                recordIndicator.setCancelable(false);
                onRecord(mStartRecording);
                mStartRecording = !mStartRecording;
            }
        });
    }
    /**
     * Starting resets the chronometer and starts RecordingService; stopping stops the service,
     * shows a loading dialog and posts mRunnableLu to put the new recording into the editor.
     */
    private void onRecord(boolean start) {
        Intent intent = new Intent(this, RecordingService.class);
        if (start) {
            mVolumeIv.setImageResource(R.drawable.ic_media_stop);
            Toast.makeText(this, R.string.toast_recording_start, Toast.LENGTH_SHORT).show();
            // Creates the MS_Recorder folder on external storage if it does not exist yet.
            File folder = new File(Environment.getExternalStorageDirectory() + "/MS_Recorder");
            if (!folder.exists()) {
                folder.mkdir();
            }
            // Setting the base to now makes the chronometer count from zero.
            mChronometer.setBase(SystemClock.elapsedRealtime());
            mChronometer.start();
            startService(intent);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            mVolumeIv.setImageResource(R.drawable.ic_mic_white_36dp);
            mChronometer.stop();
            mChronometer.setBase(SystemClock.elapsedRealtime());
            timeWhenPaused = 0;
            // The editor insert is posted to mHandler rather than run here, so it runs in a later
            // main-thread message.
            stopService(intent);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            showLoadingDialog();
            mHandler.post(mRunnableLu);
        }
    }

    /**
     * Main-thread Handler shared by the playback ticks and the recording insert; onDestroy removes
     * any pending insert.
     */
    private Handler mHandler = new Handler();
    /**
     * Reads the row at voicePos for the recording just saved, counts it, inserts its view into the
     * editor and closes both dialogs.
     */
    private Runnable mRunnableLu = new Runnable() {
        @Override
        public void run() {
            // Relies on rows being kept in the order recordings were made, so index voicePos is
            // the newest one.
            itemAt = mDatabase.getItemAt(voicePos);
            voicePos++;
            int id = itemAt.getId();
            String name = itemAt.getName();
            String filePath = itemAt.getFilePath();
            int length = itemAt.getLength();
            long time = itemAt.getTime();
            editor.insertVoice(name,filePath,id,length,time);
            dismissDialog();
            recordIndicator.dismiss();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mRunnableLu);
        // These maps live in the application object and would otherwise still be there when the
        // screen is opened again.
        MyApplication.getInstance().homeworkMapClassId.clear();
        MyApplication.getInstance().homeworkMapGradeId.clear();
        MyApplication.getInstance().isAllClass = false;
        if (mDatabase.getCount() != 0) {
            removeAll();
        }
    }

    /**
     * Deletes every recording file and its row on a new thread, so file and database work does not
     * block the UI thread.
     */
    public void removeAll() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int count = mDatabase.getCount();
                    // Always removes row 0 and reads it again each pass, because each removal
                    // shifts the rest down; with 3 rows, three passes each delete the first row
                    // left.
                    for (int i = 0; i < count; i++) {
                        File file = new File(getItem(0).getFilePath());
                        file.delete();
                        mDatabase.removeItemWithId(getItem(0).getId());
                    }
                } catch (Exception e) {
                    Log.e("Exception", "exception", e);
                }
            }
        }).start();
    }
    /**
     * Shows or hides the keyboard panel and then asks KeyboardUtil to update the keyboard type.
     */
    public void updateKeyBoard(boolean b) {
        if (b) {
            rlKeyboard.setVisibility(View.VISIBLE);
        } else {
            rlKeyboard.setVisibility(View.GONE);
        }
        KeyboardUtil.updateKeyboardType(this);
    }
    /**
     * Date picker with only year, month and day; confirming stores the formatted date in time and
     * shows it in the label.
     */
    private void showIOSTime() {
        TimePickerView pvTime = new TimePickerView.Builder(this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        time = getTime(date);
                        tvSubmitTime.setText(time);
                    }
                })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(20)
                .setTitleSize(20)
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTextColorCenter(Color.BLACK)//设置选中项字体的颜色
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.black_on))
                .setCancelColor(getResources().getColor(R.color.black_on))
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        // The picker starts at the current date.
        pvTime.setDate(Calendar.getInstance());//弹出前设为当前时间
        pvTime.show();
    }

    /**
     * Formats as four-digit year, two-digit month and two-digit day joined by hyphens, the form
     * sent as the due date.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            selectedPhotos.clear();
            if (photos != null) {
                selectedPhotos.addAll(photos);
                // The path is turned into a file URI and back, so getRealFilePath takes its
                // file-scheme branch and returns the same path.
                Uri uri = Uri.fromFile(new File(selectedPhotos.get(0)));
                insertBitmap(getRealFilePath(uri));
            }
        }else if(resultCode==1){
            finish();
        }
    }

    private void insertBitmap(String imagePath) {
        editor.insertImage(imagePath);
    }

    /**
     * Returns null for a null URI or an unknown scheme, the path itself for file URIs or URIs with
     * no scheme, and the MediaStore data column for content URIs.
     */
    public String getRealFilePath(final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            title = etTitle.getText().toString();
            submiTime = tvSubmitTime.getText().toString();
            List<RichTextEditor.EditData> editDatas1 = editor.buildEditData();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < editDatas1.size(); i++) {
                if (editDatas1.get(i).inputStr != null) {
                    stringBuffer.append(editDatas1.get(i).inputStr);
                } else if (editDatas1.get(i).imagePath != null) {
                    stringBuffer.append("有图片");
                } else {
                    stringBuffer.append("有录音");
                }
            }
            String isNull = stringBuffer.toString();
            if (title.equals("") && tvKemu.getText().toString().equals("") && classid.equals("") && time.equals("") && isNull.equals("")) {
                baseFinish();
            } else {
                showDialog("",getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        baseFinish();
                    }
                });
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
