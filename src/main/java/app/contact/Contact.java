/*
 * Immutable value that MainActivity builds from each server record and TrackerListAdapter shows as
 * one row.
 */
package app.contact;

/** A tracked phone number and the nickname it was added with. */
public class Contact {
    public final String number;
    public final String nickName;

    public Contact(String number, String nickName) {
        this.number = number;
        this.nickName = nickName;
    }
}
