// Stand-in for the Play billing client library: the listener told when a purchase is acknowledged.
package b2;

public interface b_2 {
    void a(g_2 billingResult);
}
