package cn.zallero.adandroidnativeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.zallero.adandroidnativeapp.base.BaseApplication;
import cn.zallero.adandroidnativeapp.ui.activity.MainActivity;
import cn.zallero.adandroidnativeapp.ui.activity.SplashActivity;
import cn.zallero.adandroidnativeapp.util.SPUtils;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import platform.PlatformServer;

/**
 * The platform's stand-in (stubs/server) on a free port of 127.0.0.1 over a temporary data folder holding the
 * sample media; api.host points the app at it. Records are bound to this device's id.
 */
public final class TestServer {
    public static final Path SAMPLE = Paths.get("stubs/server/data");
    public static final Path DATA;
    public static final HttpServer SERVER;
    public static final String SELF;
    private static final List<String> contexts = new ArrayList<>();

    static {
        try {
            DATA = Files.createTempDirectory("platform");
            Files.createDirectories(DATA.resolve("terminals"));
            Files.createDirectories(DATA.resolve("tasks"));
            Files.createDirectories(DATA.resolve("files"));
            try (Stream<Path> files = Files.list(SAMPLE.resolve("files"))) {
                for (Path f : (Iterable<Path>) files::iterator) {
                    Files.copy(f, DATA.resolve("files").resolve(f.getFileName()));
                }
            }
            SERVER = PlatformServer.start(0, DATA);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        SELF = "http://127.0.0.1:" + SERVER.getAddress().getPort();
        System.setProperty("api.host", SELF + "/platform-api/");
    }

    /** Empties the data folder's records and drops the answers set by tests. */
    public static void reset() throws IOException {
        Files.deleteIfExists(DATA.resolve("terminals").resolve(BaseApplication.getUUID() + ".json"));
        Files.deleteIfExists(DATA.resolve("tasks").resolve(BaseApplication.getUUID() + ".json"));
        Files.deleteIfExists(DATA.resolve("about.json"));
        for (String path : contexts) {
            SERVER.removeContext(path);
        }
        contexts.clear();
    }

    /** Binds this device to a sample terminal record (stubs/server/data/terminals/name.json). */
    public static void terminal(String name) throws IOException {
        write("terminals/" + BaseApplication.getUUID() + ".json", sample("terminals/" + name + ".json"));
    }

    public static void tasks(String json) throws IOException {
        write("tasks/" + BaseApplication.getUUID() + ".json", json);
    }

    public static String sample(String file) throws IOException {
        return new String(Files.readAllBytes(SAMPLE.resolve(file)), StandardCharsets.UTF_8);
    }

    public static void write(String file, String content) throws IOException {
        Files.write(DATA.resolve(file), content.getBytes(StandardCharsets.UTF_8));
    }

    /** Answers every request on an API path with the given code and message. */
    public static void answer(String apiPath, int code, String message) {
        String json = "{\"code\":" + code + ",\"message\":\"" + message + "\",\"data\":null}";
        context(apiPath, json, Collections.synchronizedList(new ArrayList<>()));
    }

    /** Records the Content-Type and body, a line each, of every request on an API path, answering code 0. */
    public static List<String> record(String apiPath) {
        List<String> bodies = Collections.synchronizedList(new ArrayList<>());
        context(apiPath, "{\"code\":0,\"message\":\"success\",\"data\":null}", bodies);
        return bodies;
    }

    private static void context(String apiPath, String json, List<String> bodies) {
        String path = "/platform-api/" + apiPath;
        contexts.add(path);
        SERVER.createContext(path, exchange -> {
            bodies.add(exchange.getRequestHeaders().getFirst("Content-Type") + "\n"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /** Starts the app's launcher activity, as the device does. */
    public static SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** Starts the app bound to a sample terminal record (none: unbound), past the guide, up to the main screen. */
    public static ActivityController<MainActivity> startMain(String terminal) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        if (terminal != null) {
            terminal(terminal);
        }
        SPUtils.setSharedIntData(app, "VERSION_CODE", 19);
        SplashActivity splash = launch();
        waitFor(splash::isFinishing);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    /** Runs the main looper until the condition holds, while the requests go on in the background. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
