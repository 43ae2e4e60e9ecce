package com.jalnonor.overclock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

/**
 * Host set-up for runs on the stand-in phone: a fresh scratch copy of stubs/device at
 * DEVICE_ROOT, the app's data folder linked where the code builds its paths, and the phone's
 * model, Android release and kernel.
 */
final class StandInPhone {
    /**
     * Read once when the class loads. A missing DEVICE_ROOT makes Paths.get throw, which fails the
     * class's initialisation.
     */
    static final Path ROOT = Paths.get(System.getenv("DEVICE_ROOT"));

    /** The stand-in phone as it comes: a GT-I9100 on Android 4.0.3. */
    static void setUp() throws IOException {
        setUp("GT-I9100", "4.0.3", "3.0.15-I9100XXLPQ", "5.2");
    }

    static void setUp(String model, String release, String kernel, String moduleVersion) throws IOException {
        // Deletes deepest paths first, because File.delete cannot remove a folder that still has
        // entries, and its false results are ignored. Files.walk does not follow links by default,
        // so the data-folder link goes without touching the app's own folder.
        if (Files.exists(ROOT))
            try (Stream<Path> old = Files.walk(ROOT)) {
                old.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        Path device = Paths.get("stubs/device");
        // Walk visits a folder before its contents, so every folder is created before its files.
        // The first path, stubs/device itself, relativizes to empty and so creates ROOT.
        try (Stream<Path> tree = Files.walk(device)) {
            for (Path p : (Iterable<Path>) tree::iterator)
                Files.copy(p, ROOT.resolve(device.relativize(p).toString()));
        }
        // Written after the copy, so it overrides whatever the copy put at module/version.
        write("module/version", moduleVersion);
        ShadowBuild.setModel(model);
        ShadowBuild.setVersionRelease(release);
        // The kernel version is given through the os.version system property.
        System.setProperty("os.version", kernel);
        Context app = RuntimeEnvironment.getApplication();
        // createSymbolicLink fails if the link already exists; the clean-up above prevents that on
        // every run after the first.
        Path link = ROOT.resolve("data/data/" + app.getPackageName());
        Files.createDirectories(link.getParent());
        Files.createSymbolicLink(link, app.getDataDir().toPath());
    }

    static String read(String path) throws IOException {
        // Trims, so the newline that write adds, or any spacing in a node, never affects
        // comparisons.
        return new String(Files.readAllBytes(ROOT.resolve(path)), StandardCharsets.UTF_8).trim();
    }

    static void write(String path, String text) throws IOException {
        // Replaces any earlier content and ends the text with a newline.
        Files.write(ROOT.resolve(path), (text + "\n").getBytes(StandardCharsets.UTF_8));
    }

    /** A node of the loaded module. */
    static String node(String name) throws IOException {
        return read("proc/jalnonor/overclock/" + name);
    }

    /** The main menu, started as the launcher starts it. */
    static jalnonor menu() {
        // setup runs the activity through create, start and resume, and idle then runs what was
        // posted meanwhile.
        jalnonor menu = Robolectric.buildActivity(jalnonor.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    /** The main menu after its Load kernel module row was tapped. */
    static jalnonor loadedMenu() {
        jalnonor menu = menu();
        tap(menu, "Load kernel module");
        return menu;
    }

    /** The position of the first row of the screen's list with this title. */
    private static int position(Activity screen, String title) {
        // Titles must match exactly, and a missing row fails the test with an AssertionError
        // instead of returning a position.
        ListView list = screen.findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((ListItem) list.getAdapter().getItem(i)).getTitle().equals(title))
                return i;
        throw new AssertionError("no row " + title);
    }

    /** Taps the first row of the screen's list with this title. */
    static void tap(Activity screen, String title) {
        int i = position(screen, title);
        ((ListView) screen.findViewById(R.id.list)).performItemClick(null, i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the first row of the screen's list with this title. */
    static View view(Activity screen, String title) {
        ListView list = screen.findViewById(R.id.list);
        return ((ListItem) list.getAdapter().getItem(position(screen, title))).getView();
    }

    /** The check box of the first row of the screen's list with this title. */
    static CheckBox checkBox(Activity screen, String title) {
        return view(screen, title).findViewById(R.id.check);
    }

    /** The rows of the screen's list, each as "title: content". */
    static List<String> rows(Activity screen) {
        ListView list = screen.findViewById(R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ListItem row = (ListItem) list.getAdapter().getItem(i);
            // Joined as title, colon, content, which is the form tests match, such as "I/O
            // scheduler: cfq".
            rows.add(row.getTitle() + ": " + row.getContent());
        }
        return rows;
    }

    /** The message of the latest alert. */
    static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Taps an alert's positive button. */
    static void confirm(AlertDialog dialog) {
        // Idles after the click so the handler's posted work has run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row that starts a screen, and starts that screen. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, String title) throws ClassNotFoundException {
        // Takes the intent the tap started and builds the activity class it names, so this fails
        // if the tap started nothing. The cast is unchecked, so a wrong T only fails where the
        // result is used.
        tap(from, title);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /**
     * The module's nodes written while the action runs, in the order of their first write, the key
     * left out (the watcher folds a node's later writes into its first).
     */
    static List<String> writes(Runnable action) throws IOException, InterruptedException {
        // Registers for modifications only, and does so before the action runs so no write is
        // missed.
        Path nodes = ROOT.resolve("proc/jalnonor/overclock");
        List<String> names = new ArrayList<>();
        try (WatchService watch = nodes.getFileSystem().newWatchService()) {
            nodes.register(watch, StandardWatchEventKinds.ENTRY_MODIFY);
            action.run();
            WatchKey key;
            // Stops after 300 ms without a new event, so writes the action makes later than that
            // are not counted.
            while ((key = watch.poll(300, TimeUnit.MILLISECONDS)) != null) {
                for (WatchEvent<?> event : key.pollEvents()) {
                    String name = event.context().toString();
                    // A name equal to the last recorded one is skipped, so only back-to-back
                    // writes fold. For example, events level, level, key, voltage, level give
                    // level, voltage, level.
                    if (!name.equals("key") && (names.isEmpty() || !names.get(names.size() - 1).equals(name)))
                        names.add(name);
                }
                // reset re-arms the key so that later events on the folder are queued again.
                key.reset();
            }
        }
        return names;
    }
}
