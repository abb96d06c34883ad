/*
 * Sets up every test against a local backend server fed from a JSON data file, logs that data's
 * first member into the app, and tears down whatever a test started. Before each test it snapshots
 * AppApplication's static fields, registers an EventBus recorder and starts the backend; after
 * each test it destroys launched screens, unregisters the recorder, puts the statics back and
 * stops the server. Tests drive the app by launching activities through launch(), pumping the main
 * looper with idle() or waitFor(), and reading what is on screen through visibleTexts().
 */
package app;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.utils.AppConstants;
import app.utils.SessionPrefs;
import app.utils.ViewUtils;
import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in on 127.0.0.1 with the data a test writes, logs its first member in
 * as the larger program's login does, and closes the screens a test opened.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Relative to the working directory and read again on every startBackend call, so edits from
     * an earlier call are never carried into a later one.
     */
    public static final Path DATA = Paths.get("stubs/backend/data.json");
    /**
     * Replaced on each startBackend call, which stops the previous server first; closeScreens
     * stops the last one.
     */
    public BackendServer backend;
    /**
     * Every controller passed to launch, destroyed in launch order after the test.
     */
    public final List<ActivityController<?>> controllers = new ArrayList<>();
    public final Events events = new Events();

    /**
     * Records every event the app posts on EventBus.
     */
    public static class Events {
        public final List<Object> posted = new ArrayList<>();

        /**
         * Because the parameter type is Object, EventBus delivers every posted object here,
         * whatever its class.
         */
        @Subscribe
        public void on(Object event) {
            posted.add(event);
        }

        /**
         * Scans from the newest entry back, so for posted [A1, B, A2] last(A.class) returns A2;
         * subclasses match too, and null comes back when nothing matches.
         */
        public <E> E last(Class<E> type) {
            for (int i = posted.size() - 1; i >= 0; i--) {
                if (type.isInstance(posted.get(i))) {
                    return type.cast(posted.get(i));
                }
            }
            return null;
        }
    }

    /**
     * The app-wide static state as it starts; restored after each test.
     */
    public final Map<Field, Object> appState = new HashMap<>();

    @Before
    public void startBackend() throws Exception {
        // Taken before login() writes trainerId and hasAssignedTrainer, so restoring the snapshot
        // undoes those writes.
        for (Field field : AppApplication.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                appState.put(field, field.get(null));
            }
        }
        // Registered before the backend starts, so events from the whole test are recorded.
        EventBus.getDefault().register(events);
        startBackend(data -> { });
    }

    /**
     * Restarts the backend with the default data as edited by the test.
     */
    public void startBackend(Consumer<JsonObject> edit) throws Exception {
        if (backend != null) {
            backend.stop();
        }
        // Each call starts from the file's content, applies only this call's edit, and serves a
        // fresh temporary copy.
        JsonObject data = JsonParser.parseString(Files.readString(DATA)).getAsJsonObject();
        edit.accept(data);
        Path file = Files.createTempFile("gym", ".json");
        Files.writeString(file, data.toString());
        backend = BackendServer.start(0, file);
        // Points the app's requests at the server just started; it changes with each restart.
        AppConstants.BASE_URL = backend.baseUrl();
        // Logs in from the edited data, so the session matches what the server now serves.
        login(data);
    }

    /** The data file's first member, the one logged in. */
    static JsonObject member(JsonObject data) {
        // Throws if the members array is empty.
        return data.getAsJsonArray("members").get(0).getAsJsonObject();
    }

    static JsonObject gym(JsonObject data) {
        return data.getAsJsonObject("gym");
    }

    /**
     * Leaves the data file's first member, and their trainer, as the larger program's login does.
     */
    public static void login(JsonObject data) {
        // userId, firstName, profileImage and trainerId must all be present on the member;
        // getAsString on a missing key fails.
        JsonObject member = member(data);
        SessionPrefs prefs = SessionPrefs.getInstance();
        prefs.put(SessionPrefs.KEY_USER_ID, member.get("userId").getAsString());
        prefs.put(SessionPrefs.KEY_FIRST_NAME, member.get("firstName").getAsString());
        prefs.put(SessionPrefs.KEY_PROFILE_IMAGE, member.get("profileImage").getAsString());
        AppApplication.trainerId = member.get("trainerId").getAsString();
        // An empty trainerId means no assigned trainer.
        AppApplication.hasAssignedTrainer = !AppApplication.trainerId.isEmpty();
        // No break, so when several trainers share the id the last one's name wins; with no match
        // TRAINER_NAME keeps its earlier value.
        for (JsonElement trainer : gym(data).getAsJsonArray("trainers")) {
            if (trainer.getAsJsonObject().get("trainerUserId").getAsString().equals(AppApplication.trainerId)) {
                AppConstants.TRAINER_NAME = trainer.getAsJsonObject().get("trainerName").getAsString();
            }
        }
    }

    @After
    public void closeScreens() {
        // Runs each screen down through pause, stop and destroy before the shared state it may use
        // is reset.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        ViewUtils.loader = null;
        EventBus.getDefault().unregister(events);
        // Only AppApplication's statics are put back, which also undoes switches a test flipped
        // and left after a failed assertion; values written to AppConstants and SessionPrefs stay
        // as they are.
        appState.forEach((field, value) -> {
            try {
                field.set(null, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        backend.stop();
    }

    public <T extends AppCompatActivity> T launch(ActivityController<T> controller) {
        // Added before setup, so closeScreens still reaches a controller whose setup throws.
        controllers.add(controller);
        controller.setup();
        // Runs tasks the screen posted while starting, so callers see it settled.
        idle();
        return controller.get();
    }

    public <T extends AppCompatActivity> T launch(Class<T> type) {
        return launch(Robolectric.buildActivity(type));
    }

    public static void idle() {
        // Runs the main-looper tasks that are due now; work finishing on other threads needs
        // waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the main looper run (network answers arrive on it) until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        // The condition is checked before any idling, so one that already holds returns at once;
        // otherwise the test fails with "timed out" after about ten seconds.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            idle();
            try {
                // The short sleep gives background threads time to hand their answers to the main
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * The texts a user sees under root, in screen order.
     */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /**
     * Depth-first in child-index order, a TextView's own text before its children's; a hidden view
     * is skipped with its whole subtree, and empty texts are left out.
     */
    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
