/*
 * Drives the app headlessly. main cannot hand arguments to the test method, so it passes them
 * through a system property and runs the class under JUnit. run resolves which activity to start,
 * replays the steps on it, and calls print after the start and after each step. print dumps the
 * visible view tree, drains the intents started since the last call, and shows the newest toast.
 */
package velteren.screenmirrorwithtv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in Robolectric as Android's launcher would: the MAIN/LAUNCHER activity, or the
 * activity named first on the command line, then each step in turn (a view's id name presses it,
 * "back" presses back, "wait:MS" lets MS milliseconds pass). It prints the screen after each step
 * and saves it as target/screen.png at the end.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        // Joining with spaces means no single step can contain a space, because run splits on
        // whitespace again.
        System.setProperty("start.args", String.join(" ", args));
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit status is 1 on any failure, including a step that throws.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // With no arguments the property is empty, and "".split gives one empty string. That means
        // args[0] always exists, and the empty step is skipped below.
        String[] args = System.getProperty("start.args", "").trim().split("\\s+");
        int first = 0;
        // This is the default when no argument names an activity; first stays 0, so every argument
        // is treated as a step.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (ActivityInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // Matching is on the ".name" suffix, so "guide" picks a class ending in .guide. If
            // several match, the last one listed wins. Setting first to 1 keeps that argument from
            // being replayed as a step.
            if (info.name.endsWith("." + args[0])) {
                intent = new Intent().setClassName(app, info.name);
                first = 1;
            }
        }
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible, as a real launch
        // would.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        print("start " + type.getSimpleName(), activity);
        for (int i = first; i < args.length; i++) {
            String step = args[i];
            if (step.isEmpty()) {
                continue;
            } else if (step.equals("back")) {
                activity.onBackPressed();
            } else if (step.startsWith("wait:")) {
                shadowOf(Looper.getMainLooper())
                        .idleFor(Duration.ofMillis(Long.parseLong(step.substring(5))));
            } else {
                // An unknown id name, or a view missing from this screen, makes findViewById
                // return null. The click then throws, which fails the run and exits 1.
                int id = activity.getResources().getIdentifier(step, "id", app.getPackageName());
                activity.findViewById(id).performClick();
            }
            // Every step ends by running work already due on the main looper, so started
            // activities and toasts appear before printing.
            shadowOf(Looper.getMainLooper()).idle();
            print(step, activity);
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream throws.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: " + file.getAbsolutePath());
    }

    private static void print(String step, Activity activity) {
        // "(finishing)" shows when a step such as back has closed the activity.
        System.out.println("== " + step + (activity.isFinishing() ? " (finishing)" : ""));
        printViews(activity.findViewById(android.R.id.content), "  ");
        Intent started;
        // getNextStartedActivity removes each intent it returns, so each one is printed once, at
        // the step that started it.
        while ((started = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null) {
            System.out.println("  intent: action=" + started.getAction() + " data="
                    + started.getData() + " component=" + started.getComponent()
                    + " flags=0x" + Integer.toHexString(started.getFlags()));
        }
        // The newest toast is not cleared, so one shown at an earlier step keeps being printed.
        System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void printViews(View view, String indent) {
        // isShown is false if this view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        // Views without an id print "-".
        String id = view.getId() == View.NO_ID ? "-"
                : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof WebView ? " url=" + ((WebView) view).getUrl()
                : view instanceof TextView ? " text=\"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + id + " " + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViews(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
