package com.obrovel.shifuduan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.shifuduan.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrovel.shifuduan.URL.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/**
 * Starts the stand-in server for each test, points the app at it, and drives the app from its
 * launcher the way a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	protected StubServer server;

	@Before
	public void startServer() throws IOException {
		server = StubServer.start(0, StubServer.SEED);
		URL.baseUrl = server.url();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@After
	public void stopServer() {
		// replies still on their way land in this test, not the next
		settle();
		server.stop();
		CONTROLLERS.clear();
	}

	/** Runs the main looper for a while, so that every reply under way has arrived. */
	protected static void settle() {
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Runs the main looper until done holds, for at most ten seconds. */
	protected static void waitFor(String what, BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static void waitForToast(String text) {
		waitFor("toast " + text, () -> text.equals(toast()));
	}

	/** The activity that the manifest names MAIN/LAUNCHER, started as the host starts it. */
	protected static Activity launch() {
		Context app = RuntimeEnvironment.getApplication();
		return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<Activity, ActivityController<?>>();

	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T open(Intent intent) {
		try {
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
			CONTROLLERS.put(controller.get(), controller);
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The system re-creates the screen, as on a rotation; gives the new one. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T recreate(T screen) {
		ActivityController<?> controller = CONTROLLERS.remove(screen).recreate();
		CONTROLLERS.put(controller.get(), controller);
		return (T) controller.get();
	}

	/** The user comes back to a screen that another one covered. */
	protected static void backTo(Activity screen) {
		CONTROLLERS.get(screen).pause().resume();
	}

	/** The next intent the app started, once it has started one. */
	protected static Intent nextIntent() {
		Intent[] got = new Intent[1];
		waitFor("a started activity",
				() -> (got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return got[0];
	}

	/** Waits for the app to start the expected screen, and opens it. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Class<T> expected) {
		Intent intent = nextIntent();
		while (intent.getComponent() == null) { // the camera, the gallery: answered apart
			intent = nextIntent();
		}
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return (T) open(intent);
	}

	/** Fills the login form of the launcher and taps next. */
	protected static Activity submitLogin(String phone, String password) {
		Activity login = launch();
		((EditText) login.findViewById(R.id.login_phone)).setText(phone);
		((EditText) login.findViewById(R.id.login_pwss)).setText(password);
		((CheckBox) login.findViewById(R.id.login_read)).setChecked(true);
		login.findViewById(R.id.login_next).performClick();
		return login;
	}

	/** Logs in from the launcher and opens the screen that the login leads to. */
	protected static <T extends Activity> T login(String phone, Class<T> home) {
		submitLogin(phone, "123456");
		return next(home);
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Waits until the list shows at least one row. */
	protected static ListView filled(View root, int id) {
		ListView[] list = new ListView[1];
		waitFor("rows in the list", () -> (list[0] = (ListView) root.findViewById(id)) != null
				&& list[0].getAdapter() != null && list[0].getAdapter().getCount() > 0);
		return list[0];
	}

	/** The row view of a list item, laid out as the list would. */
	protected static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	protected static void click(View root, int id) {
		root.findViewById(id).performClick();
	}

	/** The position of the list's row whose TextView id shows text. */
	protected static int position(ListView list, int id, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (text.equals(text(row(list, i), id))) {
				return i;
			}
		}
		throw new AssertionError("no row shows " + text);
	}

	/** The resource that a view's background was made from. */
	protected static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** Writes a real PNG picture of the given size. */
	protected static File picture(File file, int width, int height) {
		try {
			file.getParentFile().mkdirs();
			ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
			return file;
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** Answers the camera that the screen started: a picture at the path the app asked for. */
	protected static void answerCamera(Activity screen) {
		ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		picture(new File(out.getPath()), 800, 600);
		shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
	}

	/** The user cancels the camera that the screen started. */
	protected static void cancelCamera(Activity screen) {
		ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
	}

	/** Answers the gallery that the screen started with a picture file's Uri. */
	protected static void answerGallery(Activity screen) {
		ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		File file = picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png"), 640, 480);
		shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
	}

	/** The bottom sheet that the app shows last. */
	protected static Dialog sheet() {
		return ShadowDialog.getLatestDialog();
	}

	/** A request to the stand-in server made outside the app, to set up what others do. */
	protected String post(String path, String form) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new java.net.URL(server.url() + path).openConnection();
			conn.setDoOutput(true);
			conn.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
			return new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** Starts the stand-in server again on the seed data as change leaves it, and points the app at it. */
	protected void restartServer(Consumer<JsonObject> change) {
		try {
			JsonObject seed = JsonParser.parseString(Files.readString(StubServer.SEED, StandardCharsets.UTF_8)).getAsJsonObject();
			change.accept(seed);
			File data = File.createTempFile("seed", ".json");
			Files.writeString(data.toPath(), seed.toString());
			server.stop();
			server = StubServer.start(0, data.toPath());
			URL.baseUrl = server.url();
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** The token of a log-in made outside the app, as on another phone. */
	protected String tokenOf(String phone) {
		return post("/app/login/login.json", "telephone=" + phone + "&password=123456").replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
	}

	/** An order of the server's state. */
	protected JsonObject order(int id) {
		return order(server.state(), id);
	}

	/** An order of the data, whether the server's state or seed data. */
	protected static JsonObject order(JsonObject data, int id) {
		for (JsonElement o : data.getAsJsonArray("orders")) {
			if (o.getAsJsonObject().get("orderId").getAsInt() == id) {
				return o.getAsJsonObject();
			}
		}
		throw new AssertionError("no order " + id);
	}

	/** A member of the server's state. */
	protected JsonObject member(int id) {
		for (JsonElement m : server.state().getAsJsonArray("members")) {
			if (m.getAsJsonObject().get("memberId").getAsInt() == id) {
				return m.getAsJsonObject();
			}
		}
		throw new AssertionError("no member " + id);
	}

	protected static void click(Activity screen, int id) {
		click(screen.getWindow().getDecorView(), id);
	}

	protected static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	protected static ListView filled(Activity screen, int id) {
		return filled(screen.getWindow().getDecorView(), id);
	}
}
