/*
 * Runs RecordingService through create, start and destroy with Robolectric's controller. It then
 * reads DBHelper to find the single saved recording under MS_Recorder and deletes that entry
 * again.
 */
package rt.myschool.utils.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** A homework voice note: recorded from start to stop of the service, then listed in DBHelper. */
@RunWith(RobolectricTestRunner.class)
public class RecordingServiceTest {

    @Test
    public void stoppingTheServiceListsTheRecording() {
        ServiceController<RecordingService> controller = Robolectric.buildService(RecordingService.class);
        // startCommand passes no flags and start id 1; the recording is listed only after destroy.
        controller.create().startCommand(0, 1);
        controller.destroy();

        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        assertEquals(1, db.getCount());
        RecordingItem item = db.getItemAt(0);
        assertEquals("录音1.mp4", item.getName());
        assertTrue(item.getFilePath().endsWith("/MS_Recorder/录音1.mp4"));

        db.removeItemWithId(item.getId());
        assertEquals(0, db.getCount());
    }
}
