package com.tl.whatstracker;

import m5.m_2;

public class FirebaseIDService extends m_2 {
}
