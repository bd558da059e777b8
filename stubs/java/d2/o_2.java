// Stand-in for the HTTP library's request queue: sends each request on a worker thread and hands the
// answer or the error to its listener on the main looper.
package d2;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class o_2 {
    static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    public void a(n_2 request) {
        WORKERS.execute(() -> send(request));
    }

    void send(n_2 request) {
        Handler main = new Handler(Looper.getMainLooper());
        IOException failure = null;
        float timeout = request.m.timeoutMs;
        for (int attempt = 0; attempt <= request.m.retries; attempt++, timeout += timeout * request.m.backoff) {
            try {
                String answer = fetch(request, (int) timeout);
                main.post(() -> request.deliver(answer));
                return;
            } catch (IOException e) {
                failure = e;
            }
        }
        t_2 error = new t_2(failure);
        main.post(() -> request.errorListener.a(error));
    }

    static String fetch(n_2 request, int timeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod(request.method == 1 ? "POST" : "GET");
            for (Map.Entry<String, String> header : request.i().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            byte[] body = request.f();
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                in.transferTo(answer);
                return answer.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            connection.disconnect();
        }
    }
}
