// Stand-in for the Play billing client library: reports a product details query that timed out.
package b2;

public class v_2 implements Runnable {
    final i_2 listener;

    public v_2(i_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(q_2.m, null);
    }
}
