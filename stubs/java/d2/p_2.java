// Stand-in for the HTTP library's answer listeners.
package d2;

public class p_2 {
    public interface a {
        void a(t_2 error);
    }

    public interface b_2 {
        void a(Object response);
    }
}
