// Stand-in for the HTTP library's error.
package d2;

public class t_2 extends Exception {
    public t_2(Throwable cause) {
        super(cause.toString(), cause);
    }
}
