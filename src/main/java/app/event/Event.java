package app.event;

import app.event.c_2;
import app.event.d_2;

/**
 * Every instance reports a null code from a() and VERY_LOW from c(), so only the payload tells two
 * events apart.
 */
public final class Event<T> extends c_2<T> {
  public final T payload;

  /**
   * Payload and priority must both be non-null or a NullPointerException is thrown. Neither the
   * code nor the given priority is kept.
   */
  public Event(Integer code, T payload, d_2 priority) {

    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = payload;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }

  }

  @Override public Integer a() {
    return null;
  }

  @Override public T b() {
    return payload;
  }

  @Override public d_2 c() {
    return  d_2.VERY_LOW;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // This matches any c_2 with a null code, an equal payload and VERY_LOW priority, not only
    // another Event.
    if (o instanceof c_2) {
      c_2<?> that = (c_2<?>) o;
      return (that.a() == null)
          && (this.payload.equals(that.b()))
          && ( d_2.VERY_LOW.equals(that.c()));
    }
    return false;
  }

  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    // the code is always null and adds nothing before the next step
    h *= 1000003;
    h ^= this.payload.hashCode();
    h *= 1000003;
    h ^=  d_2.VERY_LOW.hashCode();
    return h;
  }

  @Override public String toString() {
    return "Event{"
        + "code=" + null + ", "
        + "payload=" + payload + ", "
        + "priority=" +  d_2.VERY_LOW
        + "}";
  }
}
