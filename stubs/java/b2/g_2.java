// Stand-in for the Play billing client library: a billing result; field a is the response code.
package b2;

public class g_2 {
    public int a;
}
