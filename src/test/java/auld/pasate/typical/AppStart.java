package auld.pasate.typical;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the splash with the backend stand-in on 127.0.0.1, waits past it, then
 * prints the main screen's texts and saves a picture of it as target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestCase {

    @Test
    public void start() throws IOException {
        launch(SplashActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        MainActivity main = launchNext(MainActivity.class);
        settle();
        View screen = main.getWindow().getDecorView();
        for (Fragment shown : main.getSupportFragmentManager().getFragments()) {
            if (shown.isResumed()) {
                System.out.println(shown.getClass().getSimpleName() + ": " + texts(shown.getView()));
            }
        }
        System.out.println("Tabs: " + texts(main.tab));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File out = new File("target/main-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Saved " + out.getAbsolutePath());
        assertTrue(out.length() > 0);
    }
}
