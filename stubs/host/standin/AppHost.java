/*
 * Plays the phone's part by holding the activity stack in a deque whose head is the top activity,
 * and by finding and describing views through the same visible-child walk. Unlike a phone, nothing
 * happens between calls: the app's requests are carried out only when launch, settle or a tap,
 * type, time or back call settles.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * Host stand-in: does the phone's part for the app under Robolectric. It switches Bluetooth on,
 * grants the permissions, starts the activities the app asks for and keeps their back stack,
 * answers permission requests, and reads out what the screen shows. The launcher and the tests
 * drive the app through it.
 */
public class AppHost {
    public final Application app = RuntimeEnvironment.getApplication();
    /** Intents meant for other apps (browser, system settings), as text. */
    public final List<String> external = new ArrayList<>();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private String lastToast;

    public AppHost() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    }

    /** Starts the activity as the launcher would, then lets the app run for a moment. */
    public Activity launch(Class<? extends Activity> activity) {
        return launch(new Intent(app, activity));
    }

    public Activity launch(Intent intent) {
        open(intent);
        settle(100);
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /**
     * Lets time pass, the main looper's virtual clock together with real time for the app's
     * timer threads, and carries out what the app asked the system for meanwhile.
     */
    public void settle(long millis) {
        // On a phone the clock runs on its own. Here time passes only inside settle, in steps of
        // up to 20 ms that can overshoot: settle(30) takes steps of 20 and advances 40 ms, and
        // settle(0) does nothing.
        for (long step = Math.min(20, millis), done = 0; done < millis; done += step) {
            try {
                Thread.sleep(step);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            followApp();
        }
    }

    private void followApp() {
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.add(i);
        Collections.reverse(started);
        for (Intent intent : started) open(intent);
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty() && !top().isFinishing()) stack.peek().restart().resume();
        }
    }

    private void open(Intent intent) {
        String target = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) return; // see answerPermissions
        if (target == null || !target.startsWith(app.getPackageName())) {
            external.add(intent.getAction() + " " + intent.getData());
            return;
        }
        boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        if (!stack.isEmpty() && top().isFinishing()) stack.pop().pause().stop().destroy();
        else if (!stack.isEmpty()) stack.peek().pause().stop();
        while (clearTask && !stack.isEmpty()) stack.pop().destroy();
        try {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), intent).setup();
            stack.push(controller);
            answerPermissions(controller.get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The system's answer to a permission request: granted or refused as the phone's settings say. */
    private void answerPermissions(Activity activity) {
        // Unlike Android, which shows the user a dialog and answers every request, this reads only
        // the activity's last request, and only once, right after open sets the activity up. A
        // request made later gets no result.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) return;
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) results[i] = activity.checkSelfPermission(request.requestedPermissions[i]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Back key: closes a dialog if one shows, else goes to the activity. */
    public void back() {
        Dialog dialog = dialog();
        if (dialog != null) dialog.cancel();
        else top().onBackPressed();
        settle(100);
    }

    /**
     * Taps the popup menu item, dialog button or view whose visible text or id name is target
     * (NAME#N: the N-th of them), or with menu:TITLE the toolbar's menu item. The nearest
     * clickable view that holds it gets the click.
     */
    public void tap(String target) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && shadowOf(popup).isShowing()) {
            for (int i = 0; i < popup.getMenu().size(); i++) {
                MenuItem item = popup.getMenu().getItem(i);
                if (target.equals(String.valueOf(item.getTitle()))) {
                    popup.dismiss();
                    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                    settle(100);
                    return;
                }
            }
        }
        Dialog dialog = dialog();
        if (target.startsWith("menu:")) {
            Menu menu = toolbarMenu(top().getWindow().getDecorView());
            for (int i = 0; menu != null && i < menu.size(); i++) {
                if (target.substring(5).equals(String.valueOf(menu.getItem(i).getTitle()))) {
                    ((MenuBuilder) menu).performItemAction(menu.getItem(i), 0);
                    settle(100);
                    return;
                }
            }
        }
        View view = find(dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView(), target);
        if (view == null) throw new IllegalArgumentException("Nothing to tap called " + target + " on\n" + screen());
        View clickable = clickableAround(view);
        if (clickable != null) clickable.performClick();
        settle(100);
    }

    /** The view itself or its nearest clickable ancestor; in a list row, the row's first clickable view. */
    private static View clickableAround(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) return v;
            if (v.getParent() instanceof RecyclerView) return firstClickable(v);
        }
        return null;
    }

    private static View firstClickable(View view) {
        if (view.isShown() && view.isClickable()) return view;
        for (View child : visibleChildren(view)) {
            View found = firstClickable(child);
            if (found != null) return found;
        }
        return null;
    }

    /** Types into a text field, or sets a number picker, named by its id. */
    public void type(String id, String text) {
        View view = find(top().getWindow().getDecorView(), id);
        if (view instanceof NumberPicker) ((NumberPicker) view).setValue(Integer.parseInt(text));
        else ((EditText) view).setText(text);
        settle(100);
    }

    /** Picks hours and minutes in the time picker that shows, and confirms. */
    public void time(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) dialog();
        picker.updateTime(hour, minute);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        settle(100);
    }

    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The view showing that text or with that id name; NAME#N picks the N-th of them. */
    private static View find(View root, String target) {
        String[] parts = target.split("#");
        List<View> found = new ArrayList<>();
        collect(root, parts[0], found);
        int n = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
        return found.size() >= n ? found.get(n - 1) : null;
    }

    private static void collect(View view, String target, List<View> found) {
        if (!view.isShown()) return;
        if ((view.getId() > 0 && target.equals(idName(view)))
                || (view instanceof TextView && target.contentEquals(((TextView) view).getText()))) found.add(view);
        for (View child : visibleChildren(view)) collect(child, target, found);
    }

    /** The children that can show: in a fragment container only the last fragment's view. */
    private static List<View> visibleChildren(View view) {
        List<View> children = new ArrayList<>();
        if (!(view instanceof ViewGroup)) return children;
        ViewGroup group = (ViewGroup) view;
        int first = view instanceof FragmentContainerView ? group.getChildCount() - 1 : 0;
        for (int i = Math.max(first, 0); i < group.getChildCount(); i++) children.add(group.getChildAt(i));
        return children;
    }

    private static Menu toolbarMenu(View view) {
        if (view instanceof Toolbar) return ((Toolbar) view).getMenu();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Menu menu = toolbarMenu(((ViewGroup) view).getChildAt(i));
                if (menu != null) return menu;
            }
        }
        return null;
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The view of that id on the screen, as find picks it. */
    public <T extends View> T view(String id) {
        return (T) find(top().getWindow().getDecorView(), id);
    }

    /** What the screen shows, a line per visible text, control or dialog. */
    public String screen() {
        StringBuilder out = new StringBuilder("== " + top().getClass().getSimpleName() + "\n");
        describe(top().getWindow().getDecorView(), out);
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("-- dialog --\n");
            describe(dialog.getWindow().getDecorView(), out);
        }
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && shadowOf(popup).isShowing()) {
            out.append("-- menu --\n");
            for (int i = 0; i < popup.getMenu().size(); i++) out.append("  ").append(popup.getMenu().getItem(i).getTitle()).append('\n');
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) out.append("-- toast: ").append(toast).append('\n');
        lastToast = toast;
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) view;
            out.append("# ").append(toolbar.getTitle());
            for (int i = 0; i < toolbar.getMenu().size(); i++) out.append("  [").append(toolbar.getMenu().getItem(i).getTitle()).append(']');
            out.append('\n');
            return;
        }
        if (view instanceof BottomNavigationView) {
            Menu menu = ((BottomNavigationView) view).getMenu();
            out.append("|");
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                out.append(' ').append(item.isChecked() ? "*" : "").append(item.getTitle()).append(item.isEnabled() ? "" : " (off)").append(" |");
            }
            out.append('\n');
            return;
        }
        if (view instanceof WebView) {
            String html = shadowOf((WebView) view).getLastLoadDataWithBaseURL().data;
            out.append(html.replaceAll("<style.*</style>", "").replaceAll("<[^>]+>", "").trim()).append('\n');
            return;
        }
        if (view instanceof NumberPicker) {
            out.append(idName(view)).append(": <").append(((NumberPicker) view).getValue()).append(">\n");
            return;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null && !idName(view).isEmpty()) {
            int res = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            out.append('<').append(idName(view)).append(": ").append(res > 0 ? view.getResources().getResourceEntryName(res) : "image")
                    .append(view.isSelected() ? " selected" : "").append(view.getAlpha() < 1 ? " dimmed" : "").append(">\n");
        } else if (view instanceof ProgressBar && !((ProgressBar) view).isIndeterminate()) {
            out.append("progress ").append(((ProgressBar) view).getProgress()).append("%\n");
        } else if (view instanceof CompoundButton) {
            out.append(((CompoundButton) view).isChecked() ? "[x] " : "[ ] ").append(((CompoundButton) view).getText()).append('\n');
        } else if (view instanceof EditText) {
            out.append(idName(view)).append(": [").append(((EditText) view).getText()).append("]\n");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            boolean button = view.isClickable() && view instanceof android.widget.Button;
            out.append(button ? "[" : "").append(((TextView) view).getText()).append(button ? "]" : "");
            int background = view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
            if (background > 0 && view.getResources().getResourcePackageName(background).equals(view.getContext().getPackageName())) {
                out.append(" (").append(view.getResources().getResourceEntryName(background)).append(')');
            }
            out.append('\n');
        }
        for (View child : visibleChildren(view)) describe(child, out);
    }
}
