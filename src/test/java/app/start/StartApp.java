/*
 * Launches an activity under Robolectric, draws its window into a 1080x1920 bitmap, saves it as a
 * PNG and prints the activity's shown texts. With no start.activity property it starts the
 * manifest's launcher, agrees to consent and follows each activity the app starts next. With a
 * class name it starts only that activity.
 */
package app.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.activity=FQCN]
 * Launches the launcher activity (or the named declared activity), follows to the screen the app shows next,
 * prints that activity and its visible texts and writes target/screens/<SimpleName>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920 px
public class StartApp {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.activity", "").trim();
        Activity activity;
        if (name.isEmpty()) {
            // Only the launcher path follows on to the next screens; a named activity is captured
            // as it first appears.
            activity = StartHost.followToMainScreen(StartHost.start(StartHost.launcherActivity(ApplicationProvider.getApplicationContext())));
        } else {
            activity = StartHost.start(name);
        }
        View decor = activity.getWindow().getDecorView();
        // The exact specs match the config qualifier: 360dp by 640dp at xxhdpi, 3 px per dp, gives
        // 1080 by 1920 px.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap bmp = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File png = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        // The relative path is made absolute first, so it has a parent directory, and mkdirs
        // creates target/screens when it is missing.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, and Android ignores the quality value of 100 for this format.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        // Texts are collected depth-first from the decor view, so the printed order follows the
        // view tree.
        StartHost.collectTexts(decor, texts);
        System.out.println("START activity=" + activity.getClass().getName() + " png=" + png.getPath());
        for (String t : texts) {
            System.out.println("TEXT: " + t);
        }
    }
}
