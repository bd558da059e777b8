// Stand-in for the Play billing client library: reports an acknowledge that timed out.
package b2;

public class z_2 implements Runnable {
    final b_2 listener;

    public z_2(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(q_2.m);
    }
}
