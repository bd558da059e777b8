package app.event;

/** An event's priority. */
public enum d_2 {
    VERY_LOW
}
