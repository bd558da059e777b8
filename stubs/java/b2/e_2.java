// Stand-in for the Play billing client library: the listener told when setup ends.
package b2;

public interface e_2 {
    void a(g_2 billingResult);
}
