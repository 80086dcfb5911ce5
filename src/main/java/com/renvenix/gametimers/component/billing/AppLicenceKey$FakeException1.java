/*
 * Checked exception that carries the assembled key as its message when the selector digit is 1.
 */
package com.renvenix.gametimers.component.billing;

public class AppLicenceKey$FakeException1 extends Exception {
    public AppLicenceKey$FakeException1(String msg) { super(msg); }
}
