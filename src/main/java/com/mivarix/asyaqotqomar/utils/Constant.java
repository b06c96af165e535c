/*
 * Holds one app-wide mutable story string, which is null until some code assigns it.
 */
package com.mivarix.asyaqotqomar.utils;

import java.io.Serializable;

public class Constant implements Serializable {
    public static String story;
}
