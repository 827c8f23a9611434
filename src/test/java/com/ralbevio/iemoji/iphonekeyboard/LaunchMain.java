package com.ralbevio.iemoji.iphonekeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import com.squareup.picasso.PicassoProvider;
import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric, as Android would on a device, and lets it route onward:
 * each screen reached is printed and saved as target/screenshots/NN-Name.png.
 * <ul>
 * <li>no argument: the manifest's launcher activity, then wherever the app goes (as a new user
 * who grants what is asked and taps the screen's main button);</li>
 * <li>an activity's class name (e.g. {@code act.HomeActivity}): that activity;</li>
 * <li>{@code keyboard [code ...]}: the keyboard service, its input view shown for a text field,
 * the given key codes typed (default: "Hi 1!"); a first argument {@code lang=N} makes language N
 * (0-45, the app's language list) the keyboard's language, e.g. {@code keyboard lang=31} (Russian).</li>
 * </ul>
 * Run with: {@code mvn -q test-compile exec:java -Dlaunch="..."} (words separated by spaces).
 */
public class LaunchMain {
    public static void main(String[] args) {
        // Robolectric loads the launcher again in its own class loader: the arguments go over as a property.
        if (args.length > 0) {
            System.setProperty("launch", String.join(" ", args));
        }
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(f -> {
            System.out.println("FAILED: " + f.getMessage());
            System.out.println(f.getTrace());
        });
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {
        private static final String PKG = "com.ralbevio.iemoji.iphonekeyboard";
        /** The main button a new user taps on a screen that waits for them. */
        private static final Map<String, String> MAIN_BUTTON = new HashMap<>();

        static {
            MAIN_BUTTON.put("PermissionActivity1", "textView3");
            MAIN_BUTTON.put("PermissionActivity2", "textView3");
            MAIN_BUTTON.put("PermissionActivity3", "textView3");
            MAIN_BUTTON.put("StartActivity", "btnn_startapplication");
            MAIN_BUTTON.put("RingtoneActivity", "moreImg");
            MAIN_BUTTON.put("WallpaperActivity", "grid");
            MAIN_BUTTON.put("WallpaperSetActivity", "btn_setwallpaper");
            MAIN_BUTTON.put("MainActivityWithFragment", "lvThemeForActivityTheme"); // opens the first theme's preview
        }

        private int shot;

        @Test
        public void launch() throws Exception {
            String passed = System.getProperty("launch", "").trim();
            String[] arguments = passed.isEmpty() ? new String[0] : passed.split("\\s+");
            new File("target/screenshots").mkdirs();
            if (arguments.length > 0 && arguments[0].equals("keyboard")) {
                keyboard(Arrays.copyOfRange(arguments, 1, arguments.length));
                return;
            }
            Application app = RuntimeEnvironment.getApplication();
            // Robolectric does not create the manifest's content providers; Picasso.get() needs its one, and the
            // app-open ad the startup one (it starts the process lifecycle).
            Robolectric.setupContentProvider(PicassoProvider.class);
            Robolectric.setupContentProvider(InitializationProvider.class);
            // The user has picked this keyboard as the default input method (the theme grid opens its preview only then).
            android.provider.Settings.Secure.putString(app.getContentResolver(), "default_input_method",
                    new ComponentName(app, PKG + ".CustomKeyBoardView.SimpleIME").flattenToString());
            Intent intent;
            if (arguments.length > 0) {
                String name = arguments[0].startsWith(PKG) ? arguments[0] : PKG + "." + arguments[0];
                intent = new Intent().setComponent(new ComponentName(app, name));
            } else {
                Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PKG);
                ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
                intent = new Intent(main).setClassName(PKG, info.activityInfo.name);
            }
            for (int screens = 0; intent != null && screens < 12; screens++) {
                intent = show(intent);
            }
        }

        /** Starts the activity of the intent, saves its screen, and returns where it goes next. */
        @SuppressWarnings("unchecked")
        private Intent show(Intent intent) throws Exception {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            Application app = RuntimeEnvironment.getApplication();
            for (int step = 0; step < 2; step++) {
                for (int i = 0; i < 10; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    Intent next = shadowOf(activity).getNextStartedActivity();
                    if (next == null) {
                        next = shadowOf(app).getNextStartedActivity();
                    }
                    if (next != null && next.getComponent() != null
                            && next.getComponent().getPackageName().equals(PKG)) {
                        if (step == 0) {
                            save(activity, cls.getSimpleName());
                        }
                        System.out.println("  -> " + next.getComponent().getShortClassName());
                        return next;
                    }
                }
                if (step == 0) {
                    save(activity, cls.getSimpleName());
                    if (!actAsUser(activity, cls.getSimpleName())) {
                        return null;
                    }
                }
            }
            // the tap changed the screen without leaving it (e.g. a ringtone row expanded)
            save(activity, cls.getSimpleName() + "-tapped");
            return null;
        }

        /** Grants what the screen asked for, or taps its main button; false when there is nothing to do. */
        private boolean actAsUser(Activity activity, String name) {
            String[] asked = shadowOf(activity).getLastRequestedPermission() == null
                    ? null : shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            String button = MAIN_BUTTON.get(name);
            if (button == null) {
                return false;
            }
            View view = activity.findViewById(activity.getResources().getIdentifier(button, "id", PKG));
            if (view == null) {
                return false;
            }
            System.out.println("  (tap " + button + ")");
            if (view instanceof AdapterView) {
                ((AdapterView<?>) view).performItemClick(((AdapterView<?>) view).getChildAt(0), 0, 0);
            } else {
                view.performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (shadowOf(activity).getLastRequestedPermission() != null) {
                org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                if (asked == null || request.requestedPermissions != asked) {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                    int[] results = new int[request.requestedPermissions.length];
                    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                    System.out.println("  (granted " + String.join(", ", request.requestedPermissions) + ")");
                }
            }
            return true;
        }

        private void save(Activity activity, String name) throws Exception {
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen: " + activity.getClass().getName());
            View root = activity.getWindow().getDecorView();
            write(root, name);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  dialog shown");
                write(dialog.getWindow().getDecorView(), name + "-dialog");
            }
        }

        private void write(View root, String name) throws Exception {
            if (!root.isAttachedToWindow()) {
                root.measure(View.MeasureSpec.makeMeasureSpec(root.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            }
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screenshots", String.format("%02d-%s.png", ++shot, name));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  saved " + file);
        }

        /** The keyboard service as Android starts it, its input view for a text field, keys typed. */
        private void keyboard(String[] codes) throws Exception {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            EditText field = new EditText(host);
            field.setInputType(InputType.TYPE_CLASS_TEXT);
            LinearLayout layout = new LinearLayout(host);
            layout.addView(field);
            host.setContentView(layout);
            EditorInfo info = new EditorInfo();
            info.inputType = InputType.TYPE_CLASS_TEXT;
            info.imeOptions = EditorInfo.IME_ACTION_DONE;
            InputConnection connection = field.onCreateInputConnection(info);
            if (codes.length > 0 && codes[0].startsWith("lang=")) {
                android.preference.PreferenceManager.getDefaultSharedPreferences(host).edit()
                        .putInt("CurrLang", Integer.parseInt(codes[0].substring(5))).commit();
                codes = Arrays.copyOfRange(codes, 1, codes.length);
            }
            Class<? extends InputMethodService> cls = Class.forName(PKG + ".CustomKeyBoardView.SimpleIME").asSubclass(InputMethodService.class);
            InputMethodService ime = Robolectric.buildService(cls).create().get();
            View input = ime.onCreateInputView();
            ime.setInputView(input);
            ((InputMethod) ime.onCreateInputMethodInterface()).startInput(connection, info);
            ime.onStartInputView(info, false);
            // On a device the input view is in the keyboard's window, laid out before any key is typed (the emoji
            // grid takes its height from the keys') and pre-drawn (a centred one-line TextView, such as a word hint,
            // scrolls its text into view then): here it goes into a window as wide as the display, at the bottom.
            View shown = (View) cls.getField("inputView").get(ime);
            ((ViewGroup) shown.getParent()).removeView(shown);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION, 0, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.BOTTOM;
            host.getWindowManager().addView(shown, params);
            shadowOf(Looper.getMainLooper()).idle();
            int[] typed = codes.length > 0 ? Arrays.stream(codes).mapToInt(Integer::parseInt).toArray()
                    : new int[]{-1, 104, 105, 32, -6003, 49, -1762, 33};
            KeyboardView.OnKeyboardActionListener keys = (KeyboardView.OnKeyboardActionListener) ime;
            for (int code : typed) {
                keys.onPress(code);
                keys.onKey(code, new int[]{code});
                keys.onRelease(code);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // word hints are looked up on a background thread: let them arrive
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            System.out.println("Keyboard: " + cls.getName() + ", field text: \"" + field.getText() + "\"");
            // onStartInputView built the input view again; the service shows that one.
            write((View) cls.getField("inputView").get(ime), "keyboard");
        }
    }
}
