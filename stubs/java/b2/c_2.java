// Stand-in for the Play billing client library: the billing client.
package b2;

public abstract class c_2 {
    /** Whether the client is connected and ready. */
    public abstract boolean a();
}
