/*
 * Launches the app through Host.startApp under Robolectric, prints the view tree under the content
 * view with each view's class, its text or "image", position and size, then renders the whole
 * window into a PNG in target so the screen can be checked without a device.
 */
package com.solrovik.numbermatch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as a device would (README: mvn -q test -Dtest=StartApp): the launcher activity,
 * then prints what the screen shows and writes target/screenshot-main.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Sends Android log calls, including the "event ..." line BA writes for each sub it calls,
        // to the console along with the printed tree.
        ShadowLog.stream = System.out;
        main activity = Host.startApp();
        View root = activity.getWindow().getDecorView();
        print(activity.findViewById(android.R.id.content), "");
        // Bitmap.createBitmap throws when either size is zero, so this needs startApp to have laid
        // out the window.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/screenshot-main.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot-main.png");
    }

    private static void print(View view, String indent) {
        String what = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                : view instanceof ImageView ? " image" : "";
        System.out.println(indent + view.getClass().getSimpleName() + what + " at " + view.getLeft() + "," + view.getTop()
                + " size " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
