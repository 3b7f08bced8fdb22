/*
 * Types into the editor's first text box, puts the cursor after Hello and inserts a picture there.
 * buildEditData should then return the text split around the image, and closing the image should
 * merge the two halves back into one block.
 */
package rt.myschool.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rt.myschool.widget.richeditor.RichTextEditor;

/** The publishing screens build their content from the editor's blocks, in order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RichTextEditorTest {

    @Test
    public void aPictureSplitsTheTextAtTheCursorAndClosingItJoinsItAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RichTextEditor editor = new RichTextEditor(activity);
        activity.setContentView(editor);
        // The editor's first child is a container whose first child is the starting text box.
        EditText first = (EditText) ((ViewGroup) editor.getChildAt(0)).getChildAt(0);
        first.setText("Hello world");
        first.requestFocus();
        // Focus and selection pick the box and the split point: position 5 lies between Hello and
        // the space.
        first.setSelection(5);

        editor.insertImage("/sdcard/a.jpg");

        List<RichTextEditor.EditData> data = editor.buildEditData();
        assertEquals(3, data.size());
        assertEquals("Hello", data.get(0).inputStr);
        assertEquals("/sdcard/a.jpg", data.get(1).imagePath);
        assertEquals(null, data.get(1).inputStr);
        assertEquals(" world", data.get(2).inputStr);

        // Child 1 of the container is the image block between the two text boxes.
        editor.onImageCloseClick(((ViewGroup) editor.getChildAt(0)).getChildAt(1));
        data = editor.buildEditData();
        assertEquals(1, data.size());
        assertEquals("Hello world", data.get(0).inputStr);
    }
}
