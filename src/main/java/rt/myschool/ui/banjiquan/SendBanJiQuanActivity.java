/*
 * Lets the user write a post with text and up to nine photos and sends it to the community id read
 * from preferences. onCreate binds the views and reads communityId, and init sets up the photo
 * grid. Tapping the grid opens the picker or the preview, and their results replace selectedPhotos
 * in onActivityResult. The "more" click shows a loading dialog and then either sends the text
 * directly or uploads the photos through sendMessage first; sendMessage joins the uploaded names
 * and urls and passes them to send. A successful send sets RESULT_OK and finishes. The back key
 * and the back button both ask for confirmation before discarding a draft that has text or photos.
 */
package rt.myschool.ui.banjiquan;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.Constant;
import rt.myschool.R;
import rt.myschool.adapter.PhotoAdapter;
import rt.myschool.adapter.RecyclerItemClickListener;
import rt.myschool.bean.UpdataFile;
import rt.myschool.bean.banji.SendBJQbean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.ui.BaseActivity;
import rt.myschool.utils.PhotoPickerUtil;
import rt.myschool.utils.ToastUtil;
import rt.myschool.utils.sharepreference.PreferenceUtil;
import rt.myschool.widget.autolayout.AutoToolbar;

public class SendBanJiQuanActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.pic_rcv)
    RecyclerView rcvList;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.send_content)
    EditText sendContent;
    /**
     * This single list instance is shared with photoAdapter and passed to the picker and preview,
     * so it is changed in place and never reassigned.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private PhotoAdapter photoAdapter;

    /**
     * Passed to the photo picker as the selection limit.
     */
    private int PhotoMAX = 9;

    private String communityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rt_activity_send_ban_ji_quan);
        ButterKnife.bind(this);

        // Read once at creation and reused for every send made from this screen.
        communityId = PreferenceUtil.getPreference_String("community_id", Constant.FAMILY);
        Log.e("communityId",communityId);
        init();
    }

    @Override
    public void init() {
        setToolbar(toolbar);
        tvTitle.setText("");
        initSelectPhoto();
    }

    private void initSelectPhoto() {
        photoAdapter = new PhotoAdapter(this, selectedPhotos);
        // Four spans, and 1 is the vertical orientation, so photos fill rows of four and scroll
        // downward.
        rcvList.setLayoutManager(new StaggeredGridLayoutManager(4, 1));
        rcvList.setAdapter(photoAdapter);

        rcvList.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // view type 1 is the "add photo" cell
                if (photoAdapter.getItemViewType(position) == 1) {
                    // The current selection is handed to the picker so it opens with those photos
                    // already chosen.
                    PhotoPickerUtil.selectPhoto(PhotoMAX, true, selectedPhotos, SendBanJiQuanActivity.this);
                } else {
                    // The tapped grid position is used directly as the index of the preview's
                    // starting photo in selectedPhotos.
                    PhotoPickerUtil.PreviewPhoto(selectedPhotos, position, true, SendBanJiQuanActivity.this);
                }
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233: photo picker, 666: photo preview
        if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666)) {
            // If data or the extra is null, photos stays null and the selection ends up empty.
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // Clearing before addAll makes the returned list replace the selection instead of
            // adding to it: choosing 3 photos and then reopening the picker and returning 2 leaves
            // 2.
            selectedPhotos.clear();

            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            // Required because the adapter's list was changed in place, not replaced.
            photoAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Trimmed, so text made only of whitespace counts as empty and the screen closes
            // without asking.
            String content = sendContent.getText().toString().trim();
            if (TextUtils.isEmpty(content) && selectedPhotos.size() == 0) {
                baseFinish();
            } else {
                // When there is text or a photo, the screen finishes only from the dialog's click
                // listener.
                showDialog("", getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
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

    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                String content = sendContent.getText().toString().trim();
                if (TextUtils.isEmpty(content) && selectedPhotos.size() == 0) {
                    baseFinish();
                } else {
                    showDialog("", getString(R.string.ext_editor), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            baseFinish();
                        }
                    });
                }
                break;
            case R.id.more:
                // The loading dialog opens before the branch, so every path below dismisses it:
                // the empty-text toast does so here, and the upload and send callbacks do so in
                // their error handlers.
                showLoadingDialog();
                // With no photos, the text is required and is sent with empty urls and names; with
                // photos, the upload runs first and the text may be empty.
                if (selectedPhotos.size() == 0) {
                    String s = sendContent.getText().toString().trim();
                    if (!s.equals("")) {
                        send("", "", s);
                    } else {
                        ToastUtil.show(this, "内容不能为空");
                        dismissDialog();
                    }
                } else {
                    sendMessage(selectedPhotos);
                }
                break;
        }
    }

    /**
     * The parameter has the same name as the field and receives that same list from onViewClicked.
     */
    private void sendMessage(ArrayList<String> selectedPhotos) {
        HttpsService.upFiles(selectedPhotos, new HttpResultObserver<List<UpdataFile>>() {
            @Override
            public void onSuccess(List<UpdataFile> updataFiles, String message) {
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer stringBuffer1 = new StringBuffer();
                // Each entry adds its name and url followed by a comma: files a.jpg and b.jpg with
                // urls u1 and u2 give "a.jpg,b.jpg," and "u1,u2,", and the substring calls below
                // then drop the final comma.
                for (int i = 0; i < updataFiles.size(); i++) {
                    String filename = updataFiles.get(i).getSourceFileName();
                    String url = updataFiles.get(i).getUrl();
                    stringBuffer.append(filename + ",");
                    stringBuffer1.append(url + ",");
                }
                String s = stringBuffer.toString();
                String names = s.substring(0, s.length() - 1);
                String s1 = stringBuffer1.toString();
                String urls = s1.substring(0, s1.length() - 1);
                // Unlike the text-only path, this content is not trimmed before sending.
                String content = sendContent.getText().toString();
                send(urls, names, content);
            }

            @Override
            public void _onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(SendBanJiQuanActivity.this, e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable throwable, String msg, int code) {
                ToastUtil.show(SendBanJiQuanActivity.this,msg);
                dismissDialog();
            }

            @Override
            public void _onLoginOut(Throwable e, String Message, int code) {
                logout(SendBanJiQuanActivity.this);
            }
        });
    }

    private void send(String urls, String names, String content) {
        // Every post is sent with a fixed title string, and the three trailing arguments are empty
        // strings.
        HttpsService.sendBJQ(communityId, "标题", content, urls, names, "", "", "", new HttpResultObserver<SendBJQbean>() {
            @Override
            public void onSuccess(SendBJQbean sendBJQbean, String message) {
                dismissDialog();
                ToastUtil.show(SendBanJiQuanActivity.this, message);
                // RESULT_OK tells the calling screen that a post was created.
                setResult(RESULT_OK);
                baseFinish();
            }

            @Override
            public void _onError(Throwable e) {
                ToastUtil.show(SendBanJiQuanActivity.this, e.getMessage());
                dismissDialog();
            }

            @Override
            public void _onErrorLocal(Throwable throwable, String msg, int code) {
                dismissDialog();
                ToastUtil.show(SendBanJiQuanActivity.this,msg);
            }

            @Override
            public void _onLoginOut(Throwable e, String Message, int code) {
                logout(SendBanJiQuanActivity.this);
            }
        });
    }
}
