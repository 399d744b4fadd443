/*
 * A Robolectric test that inflates each layout XML under src/main/res/layout. It collects every
 * layout that throws and asserts that the list is empty.
 */
package com.telnorio.churchplus;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Inflates every layout of src/main/res through R.layout; a layout holding a fragment gets a
     * fresh activity, so that the same fragment id is not added twice.
     */
    @Test
    public void everyLayoutInflates() throws Exception {
        // Failures are gathered rather than thrown, so a single run reports every broken layout.
        List<String> failed = new ArrayList<>();
        AppCompatActivity activity = null;
        for (File file : new File("src/main/res/layout").listFiles()) {
            // For example, "activity_main.xml" becomes "activity_main", the name of the matching
            // R.layout field.
            String name = file.getName().replace(".xml", "");
            // The first file always gets an activity. After that, only a file containing
            // "<fragment" gets a new one, and the rest reuse the current one.
            if (activity == null || new String(Files.readAllBytes(file.toPath())).contains("<fragment")) {
                activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            }
            try {
                // A dummy FrameLayout parent supplies layout params, and false keeps the view
                // unattached. A file with no R.layout field throws a checked exception that
                // escapes the catch and ends the test.
                activity.getLayoutInflater().inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(activity), false);
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        // Comparing against an empty list makes the failure message show every collected name and
        // error.
        assertEquals(new ArrayList<String>(), failed);
    }
}
