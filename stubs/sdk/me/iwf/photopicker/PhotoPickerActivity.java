// Stands in for PhotoPicker's picker screen (me.iwf.photopicker), which no registry serves: lists the
// device's images (MediaStore), lets the user tick up to the maximum and returns their paths. The camera
// cell of the library is not rebuilt (the camera is a device).
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class PhotoPickerActivity extends Activity {

    private final ArrayList<String> paths = new ArrayList<>();
    private ListView list;
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9);
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Each image is listed as a text row holding its file path, where the library shows a grid
        // of thumbnails.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        ArrayList<String> original = getIntent().getStringArrayListExtra(PhotoPicker.EXTRA_ORIGINAL_PHOTOS);
        for (int i = 0; original != null && i < paths.size(); i++) {
            list.setItemChecked(i, original.contains(paths.get(i)));
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > max) {
                list.setItemChecked(position, false);
                Toast.makeText(this, "max " + max, Toast.LENGTH_SHORT).show();
            }
        });
        done.setOnClickListener(v -> {
            ArrayList<String> selected = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                if (list.isItemChecked(i)) {
                    selected.add(paths.get(i));
                }
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, selected));
            finish();
        });
        root.addView(done);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
