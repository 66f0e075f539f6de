/*
 * Plays a list of user steps against the real app inside one Robolectric test and stands in for
 * what a device's system would do between them. The task deque holds the back stack with the
 * visible activity at its head: open pushes and clears it according to intent flags, and settle
 * pops whichever activity is finishing. settle also drains the shadow application's started and
 * stopped service queues into long-lived controllers kept in services. run carries out one step;
 * pass moves the main looper's clock in step with the real clock, so the wall-clock reads done
 * through Calendar and the looper's delays agree. After each step, settle is called before show,
 * so the printed screen and the PNG reflect the state after every chained start and finish.
 */
package com.fendavel.focusbooster;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fendavel.focusbooster.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README: mvn -q -Pstart test): does the host's part for the app. It starts the
 * stand-in API server where the app's base-URL setting points, lets Robolectric create the app from
 * the manifest and launch its LAUNCHER activity, then plays the user's steps (-Dsteps), keeps the
 * task's activities, services and alarms going as a device would, and after each step prints the
 * screen that shows with its visible texts and writes a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * The back stack: ArrayDeque push, peek and pop all work at the head, which is always the
     * activity on screen.
     */
    private final Deque<ActivityController<? extends Activity>> task = new ArrayDeque<>();
    /**
     * One controller per service class name, so repeated starts reach the same created service and
     * a stop destroys exactly that one.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Notes about intents for other apps, collected between screens; show prints them with the
     * next screen and then empties the buffer.
     */
    private final StringBuilder outside = new StringBuilder();
    private Context app;
    /**
     * Screenshot counter, incremented before use, so the launch screen is screen-1.png.
     */
    private int screen;

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The base_url string resource is the address the app sends requests to, so the server
        // listens there.
        ApiServer server = ApiServer.start(app.getString(R.string.base_url));
        // Accounts a run can sign in with by typing one of these username and password pairs.
        server.addAccount("Demo User", "demo@example.com", "demo", "demo1234", true, ApiServer.FREE_SESSIONS);
        server.addAccount("Solo User", "solo@example.com", "solo", "solo1234", false, ApiServer.FREE_SESSIONS);
        server.addAccount("Full User", "full@example.com", "full", "full1234", true, 0);
        // A device plays any sound; the host is told each sound's length (long, as the shadow's
        // looping wraps badly).
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(86_400_000, 0));
        try {
            // The package manager resolves the launcher activity into an explicit intent, which
            // open pushes as the first screen.
            open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            settle(3, 40);
            show("launch");
            // Steps are separated by ';' and each one is split on spaces into at most three parts:
            // "type etEmail a b@c" becomes the verb, the id and "a b@c". An empty property gives
            // one blank step, which is skipped.
            for (String step : System.getProperty("steps", "").split(";")) {
                if (!step.trim().isEmpty()) {
                    run(step.trim().split(" ", 3));
                    settle(3, 40);
                    show(step.trim());
                }
            }
        } finally {
            // Runs even when a step throws, so the port is released.
            server.stop();
        }
    }

    private void run(String[] step) throws Exception {
        // Only swipe and back use the top activity directly; the other steps search through roots.
        Activity top = task.peek().get();
        switch (step[0]) {
            case "tap":
                View view = find(step[1]);
                // A disabled view ignores the tap silently, as it would on a device.
                if (view.isEnabled()) view.performClick();
                break;
            case "type":
                View field = find(step[1]);
                // A NumberPicker takes an integer; any other id must name an EditText, and "type
                // etName" with no text clears it.
                if (field instanceof NumberPicker) ((NumberPicker) field).setValue(Integer.parseInt(step[2]));
                else ((EditText) field).setText(step.length > 2 ? step[2] : "");
                break;
            case "press":
            case "row":
                // Rejoins what the three-way split cut apart: "press Start now" arrives as "Start"
                // and "now" and becomes "Start now".
                String words = step.length > 2 ? step[1] + " " + step[2] : step[1];
                View target = null;
                // roots lists dialogs before the activity, and the first match is kept, so a
                // dialog's text wins over the same text on the screen beneath it.
                for (View root : roots()) target = target != null ? target : withText(root, words);
                if (target == null) throw new IllegalArgumentException("nothing shows \"" + words + "\"");
                target.performClick();
                break;
            case "swipe":
                // "up" passes 900 then 200 and any other direction passes the reverse.
                AppTest.swipe(top, step[1].equals("up") ? 900 : 200, step[1].equals("up") ? 200 : 900);
                break;
            case "back":
                // Calls the activity's own back handling; if that finishes the screen, the next
                // settle pops it.
                top.onBackPressed();
                break;
            case "wait":
                // Seconds may be fractional: "wait 1.5" runs real time to 1500 ms past the current
                // wall clock.
                pass(Calendar.getInstance().getTimeInMillis() + (long) (Double.parseDouble(step[1]) * 1000));
                break;
            case "alarm":
                ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
                ShadowAlarmManager.ScheduledAlarm next = null;
                // Picks the alarm with the earliest trigger time among all that are scheduled.
                for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
                    if (next == null || alarm.getTriggerAtMs() < next.getTriggerAtMs()) next = alarm;
                }
                if (next == null) throw new IllegalStateException("no alarm is set");
                pass(next.triggerAtTime);
                ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(next.operation);
                // Delivers the PendingIntent as the system does when the alarm goes off.
                next.operation.send();
                break;
            case "offline":
            case "online":
                ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
                // "online" installs a connected Wi-Fi network; "offline" leaves no active network
                // at all.
                shadowOf(cm).setActiveNetworkInfo(step[0].equals("online")
                        ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED) : null);
                break;
            default:
                // An unknown verb ends the run, so mistyped steps are not skipped unnoticed.
                throw new IllegalArgumentException("unknown step " + step[0]);
        }
    }

    /**
     * Lets time pass until the wall-clock time given: the app reads the wall clock through Calendar,
     * which only real time moves, so the main looper's clock is moved along with it.
     */
    private void pass(long until) throws InterruptedException {
        // Sleeps in slices of at most 250 ms and then advances the looper by the real time that
        // actually passed; for a target 600 ms ahead the slices are roughly 250, 250 and 100 ms.
        // Calling settle after each slice handles screens and services the app starts in the
        // meantime.
        long last = Calendar.getInstance().getTimeInMillis();
        while (last < until) {
            Thread.sleep(Math.min(250, until - last));
            long now = Calendar.getInstance().getTimeInMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            settle(1, 1);
        }
    }

    /** Runs what the app asked the system for: started activities and services, finished screens. */
    private void settle(int rounds, int pauseMs) throws InterruptedException {
        // Runs at most 50 rounds, and returns once a round changes nothing and at least rounds
        // rounds have run; with rounds 3 the earliest return is after the third round.
        for (int round = 0; round < 50; round++) {
            // The pause lets background threads, such as network replies, post their work to the
            // main looper before it is idled.
            Thread.sleep(pauseMs);
            // Runs every task posted to the main thread so far, which is where the app asks for
            // new screens and services.
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent intent;
            while ((intent = shadowOf((android.app.Application) app).getNextStartedService()) != null) {
                String name = intent.getComponent().getClassName();
                ServiceController<? extends Service> service = services.get(name);
                // Created once per class; later start intents only call startCommand on the
                // existing instance, here with flags 0 and start id 1.
                if (service == null) {
                    service = Robolectric.buildService(serviceClass(name), intent).create();
                    services.put(name, service);
                }
                service.withIntent(intent).startCommand(0, 1);
                changed = true;
            }
            while ((intent = shadowOf((android.app.Application) app).getNextStoppedService()) != null) {
                ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
                // remove returns null for a service never started here, and then there is nothing
                // to destroy.
                if (service != null) service.destroy();
                changed = true;
            }
            while ((intent = shadowOf((android.app.Application) app).getNextStartedActivity()) != null) {
                // An intent without a component is one the shadow could not resolve to a class of
                // this app.
                if (intent.getComponent() == null) {
                    // An outside app (a browser, the store): a device opens it, the app's screen stays.
                    outside.append("   (a device opens ").append(intent.getAction()).append(' ').append(intent.getDataString()).append(")\n");
                    continue;
                }
                open(intent);
                changed = true;
            }
            ActivityController<? extends Activity> top = task.peek();
            // Only the head is checked, so a finishing activity lower in the stack waits until it
            // becomes the top.
            if (top != null && top.get().isFinishing()) {
                task.pop().pause().stop().destroy();
                ActivityController<? extends Activity> below = task.peek();
                if (below != null) {
                    Activity child = top.get();
                    // A result is passed on only when one was set: a data intent, or a code other
                    // than 0, which is RESULT_CANCELED.
                    if (shadowOf(child).getResultIntent() != null || shadowOf(child).getResultCode() != 0) {
                        try {
                            shadowOf(below.get()).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
                        } catch (RuntimeException notForResult) {
                            // started without startActivityForResult: no result to deliver
                        }
                    }
                    // Brings the activity below back to the front in the order a device uses after
                    // the one above it is gone.
                    below.restart().start().resume().postResume().visible();
                }
                changed = true;
            }
            if (!changed && round >= rounds - 1) return;
        }
    }

    private void open(Intent intent) {
        // Only explicit intents reach this point, since settle sets aside those without a
        // component.
        Class<? extends Activity> type = activityClass(intent.getComponent());
        // CLEAR_TASK destroys the whole stack before the new activity is pushed.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!task.isEmpty()) task.pop().pause().stop().destroy();
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // CLEAR_TOP takes effect only if an activity of the same class is present. Popping
            // then stops after that activity: with SignUp over Prefs over SignIn, opening SignIn
            // destroys all three, and a fresh SignIn is pushed.
            boolean present = false;
            for (ActivityController<? extends Activity> c : task) present |= c.get().getClass() == type;
            while (present && !task.isEmpty()) {
                ActivityController<? extends Activity> c = task.pop();
                present = c.get().getClass() != type;
                c.pause().stop().destroy();
            }
        }
        ActivityController<? extends Activity> below = task.peek();
        // The old top is paused before the new one is set up and stopped afterwards, as on a
        // device; one that is already finishing is left for settle to destroy.
        if (below != null && !below.get().isFinishing()) below.pause();
        task.push(Robolectric.buildActivity(type, intent).setup());
        if (below != null && !below.get().isFinishing()) below.stop();
    }

    /**
     * Resolves the component's class by name; an unknown class becomes an IllegalStateException,
     * which ends the run.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(ComponentName name) {
        try {
            return (Class<? extends Activity>) Class.forName(name.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Same lookup as activityClass, for a service class named by a started intent.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(String name) {
        try {
            return (Class<? extends Service>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen's windows: the dialogs that show over the top activity, then the activity. */
    private List<View> roots() {
        // Only showing dialogs owned by the top activity are added, so a dialog from a screen
        // further down is neither searched nor printed.
        List<View> roots = new ArrayList<>();
        Activity top = task.peek().get();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            // A dialog's context can be a wrapper around the activity, such as a theme wrapper, so
            // it is unwrapped down to the activity before being compared with top.
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            // add(0) reverses the order of the shown-dialogs list, so the dialog listed last is
            // searched first.
            if (dialog.isShowing() && owner == top) roots.add(0, dialog.getWindow().getDecorView());
        }
        // The activity's decor view is always last, which show relies on when it walks the list
        // and draws it.
        roots.add(top.getWindow().getDecorView());
        return roots;
    }

    private View find(String idName) {
        // A name that is not an id in the app resolves to 0, which matches no view, so the step
        // ends in the exception below.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        for (View root : roots()) {
            View view = root.findViewById(id);
            // Hidden views are passed over, so an id that also exists under a dialog or on a
            // hidden layout does not catch the tap.
            if (view != null && view.isShown()) return view;
        }
        throw new IllegalArgumentException("no view " + idName + " shows");
    }

    /**
     * Depth-first search for a shown TextView whose whole trimmed text equals words, ignoring
     * case; buttons are TextViews, so their labels match.
     */
    private static View withText(View view, String words) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equalsIgnoreCase(words)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), words);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void show(String step) throws Exception {
        Activity top = task.peek().get();
        // The header names the step and the activity that ended up on top, followed by any notes
        // about other apps collected since the last screen.
        StringBuilder out = new StringBuilder("\n== " + step + " -> " + top.getClass().getSimpleName() + "\n").append(outside);
        outside.setLength(0);
        List<View> roots = roots();
        // Walks the list from the activity to the newest dialog, so the text reads back to front,
        // with a "[dialog]" line before each dialog.
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (i < roots.size() - 1) out.append("   [dialog]\n");
            texts(roots.get(i), out);
        }
        System.out.print(out);
        View decor = top.getWindow().getDecorView();
        // The size is at least 1×1 because createBitmap rejects a zero width or height, which a
        // decor view that was never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // Each dialog first dims everything already drawn with a translucent black and is then
        // drawn centred on top, in the same back-to-front order as the printed text.
        for (int i = roots.size() - 2; i >= 0; i--) {
            View dialog = roots.get(i);
            canvas.drawColor(Color.argb(100, 0, 0, 0));
            canvas.save();
            canvas.translate((bitmap.getWidth() - dialog.getWidth()) / 2f, (bitmap.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screen-" + (++screen) + ".png");
        try (FileOutputStream png = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("   (screenshot " + file.getPath() + ")");
    }

    private void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        // Only ids whose top byte is 0x7f, the app's own resource package, get a name; framework
        // ids and views without an id stay unnamed, and getResourceEntryName is never called on
        // them.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? app.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Shows the text; if the text is empty, the hint in parentheses; if neither exists,
            // nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            // An empty EditText is still listed so the field can be seen and typed into by id.
            if (!shown.isEmpty() || view instanceof EditText) {
                out.append("   ").append(id.isEmpty() ? "" : id + ": ").append(shown.replace("\n", " ")).append('\n');
            }
        } else if (view instanceof ImageView && !id.isEmpty()) {
            out.append("   ").append(id).append(": [image]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
