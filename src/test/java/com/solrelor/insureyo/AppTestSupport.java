package com.solrelor.insureyo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the API stand-in once per test JVM on a free loopback port and points the app at it with
 * the api.url setting, and waits for the app's network answers to reach the main thread.
 */
public final class AppTestSupport {
    private static ApiServer server;

    private AppTestSupport() {
    }

    public static synchronized ApiServer api() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("api.url", server.url());
        }
        return server;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until no Volley request is in flight and every answer has been handled. */
    public static void waitForNetwork() {
        waitFor("the network", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().equals("volley-network")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stops the API stand-in, runs the action, then starts a fresh one (seed data) on the same port. */
    public static synchronized void withApiDown(Runnable action) {
        int port = api().port();
        server.stop();
        try {
            action.run();
        } finally {
            server = ApiServer.start(port);
        }
    }

    /** Runs the action with api.url at a server that never answers, and fails if the action waited for it. */
    public static void withSilentApi(Runnable action) {
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            String url = System.getProperty("api.url");
            System.setProperty("api.url", "http://127.0.0.1:" + silent.getLocalPort());
            long start = System.nanoTime();
            try {
                action.run();
            } finally {
                System.setProperty("api.url", url);
            }
            long ms = (System.nanoTime() - start) / 1_000_000;
            if (ms >= 1500) throw new AssertionError("waited " + ms + " ms for a server that never answers");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Types the email and password into a LoginActivity and taps its button. */
    public static LoginActivity typeLogin(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.tvName)).setText(email);
        ((EditText) login.findViewById(R.id.tvPass)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    /** Signs the seeded agent in through LoginActivity; returns the intent it opens MainActivity with. */
    public static Intent signIn() {
        api();
        LoginActivity login = typeLogin("agent@example.com", "secret123");
        waitFor("sign-in", login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    /** The first shown TextView under root whose text is exactly this, or null. */
    public static TextView findText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The item view at this position of the list, laid out as the screen shows it. */
    public static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of the view with this id in each item of the list. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()); i++) {
            out.add(((TextView) item(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }
}
