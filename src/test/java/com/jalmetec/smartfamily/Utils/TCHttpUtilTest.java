/*
 * Runs TCHttpUtil's calls against an HttpServer bound to a free local port. The server's single
 * handler records each request's method, Content-Type and body in seen. Depending on the path it
 * then echoes the body, answers a chosen error status, or serves a small XML file. The handlers
 * given to TCHttpUtil push their results into answers, and awaitAnswers drives the main looper
 * until the expected count arrives, so assertions read answers in call order. tearDown stops the
 * server after every test.
 */
package com.jalmetec.smartfamily.Utils;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * TCHttpUtil against a local server: the JSON POST it sends, the replies its handlers get on the
 * main thread (raw, parsed, failures) and the file a download leaves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TCHttpUtilTest {
    private HttpServer server;
    private String base;
    /**
     * Appended on the server's own threads, hence the lock around each add.
     */
    private final List<String> seen = new ArrayList<>();
    /**
     * Only added to from handler callbacks, which these tests expect to run on the main looper
     * that awaitAnswers idles.
     */
    private final List<Object> answers = new ArrayList<>();
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port, and base reads the real port back once the
        // server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // /echo answers the request body; /status/N answers N with body "err N"; /file answers xml
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] request = readAll(exchange.getRequestBody());
            synchronized (seen) {
                seen.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " " + new String(request, "UTF-8"));
            }
            int status = 200;
            byte[] reply = request;
            if (path.startsWith("/status/")) {
                // "/status/" is 8 characters long, so "/status/500" parses to 500 and the reply
                // body becomes "err 500".
                status = Integer.parseInt(path.substring(8));
                reply = ("err " + status).getBytes("UTF-8");
            } else if (path.equals("/file")) {
                exchange.getResponseHeaders().add("Content-Type", "application/xml");
                reply = "<version>2300</version>".getBytes("UTF-8");
            } else {
                exchange.getResponseHeaders().add("Content-Type", "application/json");
            }
            // A positive length sets a fixed Content-Length. An empty echo body gives 0, which
            // HttpServer treats as a chunked reply with no data.
            exchange.sendResponseHeaders(status, reply.length);
            OutputStream out = exchange.getResponseBody();
            out.write(reply);
            // Closing the body ends the exchange; otherwise the client would keep waiting for more
            // data.
            out.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void postJsonSendsTheBodyAndAnswersRawBytesOnTheMainThread() {
        // The echo returns the same JSON, and the answer also records whether onSuccess ran on the
        // main looper.
        TCHttpUtil.httpPostJsonString(context, base + "/echo", "{\"userId\":\"7\"}", new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                answer(statusCode + " " + new String(responseBody) + " main=" + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                answer("failure " + statusCode);
            }
        });
        awaitAnswers(1);
        // The server must have seen a POST with an application/json content type and the body
        // unchanged.
        assertEquals("POST application/json {\"userId\":\"7\"}", seen.get(0));
        assertEquals("200 {\"userId\":\"7\"} main=true", answers.get(0));
    }

    @Test
    public void jsonHandlerParsesRepliesAndReportsHttpAndParseFailures() throws Exception {
        JSONObject request = new JSONObject().put("returnCode", "OK");
        TCHttpUtil.httpPostJsonStringjson(context, base + "/echo", request, jsonHandler());
        awaitAnswers(1);
        TCHttpUtil.httpPostJsonStringjson(context, base + "/status/500", request, jsonHandler());
        awaitAnswers(2);
        // /file replies 200 with XML, so the JSON handler must report a parse failure that still
        // carries status 200. Only that prefix is checked, because the rest of the text is the
        // parser's message.
        TCHttpUtil.httpPostJsonString(context, base + "/file", "x", jsonHandler());
        awaitAnswers(3);
        assertEquals("ok OK", answers.get(0));
        assertEquals("failure 500 err 500", answers.get(1));
        assertTrue(String.valueOf(answers.get(2)), String.valueOf(answers.get(2)).startsWith("failure 200 "));
    }

    @Test
    public void downloadWritesTheFileIntoTheGivenDirectory() throws Exception {
        // The apk subdirectory is not created here, so the later file check also requires the
        // download to create it.
        File dir = new File(Files.createTempDirectory("tchttp").toFile(), "apk");
        final List<Long> progress = new ArrayList<>();
        TCHttpUtil.httpDownloadFile(context, new String[]{".*"}, base + "/file", dir.getPath(), "version.xml", new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                answer(responseBody);
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                answer("failure " + statusCode + " " + error);
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                progress.add(bytesWritten);
            }
        });
        awaitAnswers(1);
        byte[] expected = "<version>2300</version>".getBytes("UTF-8");
        assertArrayEquals(expected, (byte[]) answers.get(0));
        assertArrayEquals(expected, Files.readAllBytes(new File(dir, "version.xml").toPath()));
        // The body is 23 bytes long, so at least one progress report must have counted all of
        // them.
        assertTrue(progress.contains((long) expected.length));
    }

    private TCHttpUtil.TCJsonArrayResponseHandler jsonHandler() {
        return new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                answer("ok " + response.optString("returnCode"));
            }

            @Override
            public void onFailure(int statusCode, String error) {
                answer("failure " + statusCode + " " + error);
            }
        };
    }

    private void answer(Object value) {
        answers.add(value);
    }

    /**
     * Replies arrive through the main looper: run it until the handlers have answered.
     */
    private void awaitAnswers(int count) {
        // Gives up after 10 s, and the assertEquals below then fails with the count actually
        // reached.
        long end = System.currentTimeMillis() + 10000;
        while (answers.size() < count && System.currentTimeMillis() < end) {
            // Runs the main-looper tasks the replies were posted as. The short sleep gives the
            // network threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Rethrown as an AssertionError so the test fails instead of losing the interrupt.
                throw new AssertionError(e);
            }
        }
        assertEquals(count, answers.size());
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        // read returns -1 at end of stream, and each chunk of up to 1024 bytes is copied with its
        // actual length n.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
