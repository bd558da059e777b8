// Stand-in for the HTTP library's string request: the answer reaches the listener as a String.
package e2;

import d2.n_2;
import d2.p_2;

public class h_2 extends n_2 {
    public final p_2.b_2 listener;

    public h_2(int method, String url, p_2.b_2 listener, p_2.a errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public void deliver(String response) {
        listener.a(response);
    }
}
