/*
 * Checked exception that carries the assembled key as its message when the selector digit is 4.
 */
package com.renvenix.gametimers.component.billing;

public class AppLicenceKey$FakeException4 extends Exception {
    public AppLicenceKey$FakeException4(String msg) { super(msg); }
}
