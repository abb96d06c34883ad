package app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.ydl.fitnessgym.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (see README): starts the backend stand-in, logs in its first member,
 * launches the launcher screen and prints every text the home screen shows. It also writes the
 * screen to target/home.png. Not run by `mvn test` (its name does not end in Test).
 */
public class LaunchApp extends AppTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends AppCompatActivity> launcher =
                (Class<? extends AppCompatActivity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = launch(Robolectric.buildActivity(launcher, intent));
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> screen.findViewById(R.id.mainContainer).isShown());
        System.out.println("Backend stand-in at " + backend.baseUrl());
        System.out.println("Home screen of " + activity.getClass().getSimpleName() + ":");
        for (String text : visibleTexts(screen)) {
            System.out.println("  " + text.replace('\n', ' '));
        }
        // The whole scrolling page, laid out at its full height.
        View page = ((ViewGroup) screen.findViewById(R.id.scroller)).getChildAt(0);
        page.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        page.layout(0, 0, page.getMeasuredWidth(), page.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(page.getMeasuredWidth(), page.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        page.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/home.png");
    }
}
