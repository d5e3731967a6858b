/*
 * Robolectric tests that start MainActivity and check the Home fragment it adds. The helpers open
 * the activity, read TextViews by id and wait for the verse. versetRequest.URL is static, so each
 * verse test points it at a chosen port before opening Home. That port is either unused, so the
 * request fails, or served by a VerseServer child process fed a one-line verse file.
 */
package com.jalsavex.codedreamer.muslim;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.jalsavex.codedreamer.muslim.Request.versetRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static Home openHome() {
        // setup() drives the activity to resumed, by which point the fragment added in onCreate
        // sits under android.R.id.content.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (Home) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static String text(Home home, int id) {
        return ((TextView) home.getView().findViewById(id)).getText().toString();
    }

    /** Idles the main looper, where Volley answers, until textView10 shows a verse or the time is up. */
    static void waitForVerse(Home home, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // On timeout it returns without failing, and leaves the verdict to the caller's
        // assertions.
        while (System.currentTimeMillis() < end && text(home, R.id.textView10).isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives Volley's network thread time to finish between idles.
            Thread.sleep(20);
        }
    }

    static int freePort() throws Exception {
        // Port 0 lets the system choose a free port. Closing the socket releases it, so nothing
        // listens there until a server binds it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void startsOnHomeAndKeepsItsScreenWhenNoServerAnswers() throws Exception {
        versetRequest.URL = "http://127.0.0.1:" + freePort() + "/verset";
        Home home = openHome();
        waitForVerse(home, 1500);
        // Both views stay empty, so a failed request leaves the screen unchanged.
        assertEquals("", text(home, R.id.textView10));
        assertEquals("", text(home, R.id.textView12));
    }

    @Test
    public void showsTheVerseOfTheDayFromTheServer() throws Exception {
        File verses = File.createTempFile("verses", ".txt");
        Files.write(verses.toPath(), "2 255 الله لا إله إلا هو الحي القيوم\n".getBytes(StandardCharsets.UTF_8));
        int port = freePort();
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/VerseServer.java", "" + port, verses.getPath()).redirectErrorStream(true).start();
        try {
            // Blocks until the server prints its start line, so the request is not sent before it
            // listens.
            new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            versetRequest.URL = "http://127.0.0.1:" + port + "/verset";
            Home home = openHome();
            waitForVerse(home, 10000);
            // With a single line in the file the server always picks it, whatever the date. It
            // sends surah 2, ayah "255" and the text.
            assertEquals("{254} الله لا إله إلا هو الحي القيوم {255}", text(home, R.id.textView10));
            assertEquals(" سورة البقرة", text(home, R.id.textView12));
        } finally {
            server.destroy();
            verses.delete();
        }
    }

    @Test
    public void pagerAdapterGivesFiveTitledCards() {
        Home home = openHome();
        FragmentManager fm = home.getActivity().getSupportFragmentManager();
        // MyPagerAdapter is an inner class, so it is created through an existing Home.
        Home.MyPagerAdapter adapter = home.new MyPagerAdapter(fm);
        String[] titles = { "RECITATOR", "AYAT", "SOURATES", "LIVRES", "AUDIO" };
        assertEquals(titles.length, adapter.getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], adapter.getPageTitle(i));
        }
        Fragment card = adapter.getItem(3);
        // The card has no view until it is added and the pending transaction runs.
        fm.beginTransaction().add(android.R.id.content, card).commit();
        fm.executePendingTransactions();
        assertEquals("CARD 3", ((TextView) card.getView()).getText().toString());
    }
}
