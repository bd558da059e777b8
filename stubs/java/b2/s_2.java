// Stand-in for the Play billing client library: one product id of a details query.
package b2;

public class s_2 {
    public final String a;

    public s_2(String a) {
        this.a = a;
    }
}
