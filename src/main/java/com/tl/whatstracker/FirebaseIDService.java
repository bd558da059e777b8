/*
 * Empty subclass keeping the Firebase instance ID service's default behaviour.
 */
package com.tl.whatstracker;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIDService extends FirebaseInstanceIdService {
}
