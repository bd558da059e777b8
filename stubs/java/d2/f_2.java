// Stand-in for the HTTP library's retry policy: timeout per try, retries, and how the timeout grows.
package d2;

public class f_2 {
    public final int timeoutMs;
    public final int retries;
    public final float backoff;

    public f_2(int timeoutMs, int retries, float backoff) {
        this.timeoutMs = timeoutMs;
        this.retries = retries;
        this.backoff = backoff;
    }
}
