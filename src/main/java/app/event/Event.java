package app.event;

import com.google.android.datatransport.Priority;

/**
 * Every instance reports a null code from getCode() and VERY_LOW from getPriority(), so only the payload tells two
 * events apart.
 */
public final class Event<T> extends com.google.android.datatransport.Event<T> {
  public final T payload;

  /**
   * Payload and priority must both be non-null or a NullPointerException is thrown. Neither the
   * code nor the given priority is kept.
   */
  public Event(Integer code, T payload, Priority priority) {

    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = payload;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }

  }

  @Override public Integer getCode() {
    return null;
  }

  @Override public T getPayload() {
    return payload;
  }

  @Override public Priority getPriority() {
    return  Priority.VERY_LOW;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // This matches any datatransport Event with a null code, an equal payload and VERY_LOW priority, not only
    // another Event.
    if (o instanceof com.google.android.datatransport.Event) {
      com.google.android.datatransport.Event<?> that = (com.google.android.datatransport.Event<?>) o;
      return (that.getCode() == null)
          && (this.payload.equals(that.getPayload()))
          && ( Priority.VERY_LOW.equals(that.getPriority()));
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
    h ^=  Priority.VERY_LOW.hashCode();
    return h;
  }

  @Override public String toString() {
    return "Event{"
        + "code=" + null + ", "
        + "payload=" + payload + ", "
        + "priority=" +  Priority.VERY_LOW
        + "}";
  }
}
