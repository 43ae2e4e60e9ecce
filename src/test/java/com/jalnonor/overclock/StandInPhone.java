package com.jalnonor.overclock;

import android.content.Context;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/**
 * Host set-up for runs on the stand-in phone: a fresh scratch copy of stubs/device at
 * DEVICE_ROOT, the app's data folder linked where the code builds its paths, and the phone's
 * model, Android release and kernel.
 */
final class StandInPhone {
    static final Path ROOT = Paths.get(System.getenv("DEVICE_ROOT"));

    /** The stand-in phone as it comes: a GT-I9100 on Android 4.0.3. */
    static void setUp() throws IOException {
        setUp("GT-I9100", "4.0.3", "3.0.15-I9100XXLPQ", "5.2");
    }

    static void setUp(String model, String release, String kernel, String moduleVersion) throws IOException {
        if (Files.exists(ROOT))
            try (Stream<Path> old = Files.walk(ROOT)) {
                old.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        Path device = Paths.get("stubs/device");
        try (Stream<Path> tree = Files.walk(device)) {
            for (Path p : (Iterable<Path>) tree::iterator)
                Files.copy(p, ROOT.resolve(device.relativize(p).toString()));
        }
        write("module/version", moduleVersion);
        ShadowBuild.setModel(model);
        ShadowBuild.setVersionRelease(release);
        System.setProperty("os.version", kernel);
        Context app = RuntimeEnvironment.getApplication();
        Path link = ROOT.resolve("data/data/" + app.getPackageName());
        Files.createDirectories(link.getParent());
        Files.createSymbolicLink(link, app.getDataDir().toPath());
    }

    static String read(String path) throws IOException {
        return new String(Files.readAllBytes(ROOT.resolve(path)), StandardCharsets.UTF_8).trim();
    }

    static void write(String path, String text) throws IOException {
        Files.write(ROOT.resolve(path), (text + "\n").getBytes(StandardCharsets.UTF_8));
    }

    /** A node of the loaded module. */
    static String node(String name) throws IOException {
        return read("proc/jalnonor/overclock/" + name);
    }
}
