package app.event;

/** An event: a code, a payload and a priority. */
public abstract class c_2<T> {
    public abstract Integer a();

    public abstract T b();

    public abstract d_2 c();
}
