/*
 * Before each test, logs in as the teacher account and copies the token and the image service
 * address into the globals Login fills. It then uploads through UploadTask and UpLoadUtil. One
 * test checks that two addresses come back paired with their paths and that fetching one returns
 * that file's bytes. The other checks that a missing file gets the failure callback and no
 * success.
 */
package rt.myschool.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static rt.myschool.testsupport.Wait.waitFor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rt.myschool.Constant;
import rt.myschool.MyApplication;
import rt.myschool.bean.user.UserInfoBean;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;
import rt.myschool.task.TaskHelper;
import rt.myschool.testsupport.ServerRule;

/** Photos go to the school server's storage and come back as addresses that serve them. */
@RunWith(RobolectricTestRunner.class)
public class UploadTaskTest {

    @Rule
    public final ServerRule server = new ServerRule();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void login() throws Exception {
        // One-slot arrays carry results out of the callbacks. The error callbacks do nothing, so a
        // failed login shows up as the wait below never seeing a user.
        final UserInfoBean[] user = new UserInfoBean[1];
        HttpsService.getUserInfo("wang", "wang123", "1", new HttpResultObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data, String message) {
                user[0] = data;
            }

            @Override
            public void _onError(Throwable e) {
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
            }
        });
        waitFor(() -> user[0] != null);
        // as Login does
        MyApplication.getInstance().token = "Bearer " + user[0].getToken();
        // This base address is the prefix the first test expects on each returned address.
        Constant.IMG_BASE_URL = user[0].getImageService();
    }

    @Test
    public void uploadedPhotosComeBackAsAddressesThatServeThem() throws Exception {
        File first = file("a.jpg", "first photo");
        // Different contents per file let the fetch below tell which file an address belongs to.
        File second = file("b.jpg", "second photo");
        final List<?>[] answer = new List<?>[2];
        TaskHelper.run(new UploadTask((urls, paths) -> {
            answer[0] = urls;
            answer[1] = paths;
        }, Arrays.asList(first.getPath(), second.getPath())));
        waitFor(() -> answer[0] != null);

        assertEquals(2, answer[0].size());
        // Each address is the base address followed by the path at the same index, so urls and
        // paths stay paired.
        assertEquals(Constant.IMG_BASE_URL + answer[1].get(0), answer[0].get(0));
        // A plain OkHttpClient with no token header fetches the second address and gets the second
        // file's bytes, so the order is kept.
        try (Response response = new OkHttpClient().newCall(
                new Request.Builder().url((String) answer[0].get(1)).build()).execute()) {
            assertArrayEquals("second photo".getBytes(StandardCharsets.UTF_8), response.body().bytes());
        }
    }

    @Test
    public void aFileThatIsNotThereFails() throws Exception {
        final String[] result = new String[2];
        // The file is only named inside the temporary folder and is never created.
        UpLoadUtil.upload(new File(folder.getRoot(), "gone.jpg").getPath(), new UpLoadUtil.RecallListening() {
            @Override
            public void success(String url) {
                result[0] = url;
            }

            @Override
            public void fail(String info) {
                // Records a fixed marker instead of info, so the test does not depend on the
                // failure text.
                result[1] = "failed";
            }
        });
        waitFor(() -> result[0] != null || result[1] != null);
        assertNull(result[0]);
        assertEquals("failed", result[1]);
    }

    private File file(String name, String content) throws Exception {
        // TemporaryFolder creates the file empty and deletes it after the test; the write gives it
        // content.
        File file = folder.newFile(name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }
}
