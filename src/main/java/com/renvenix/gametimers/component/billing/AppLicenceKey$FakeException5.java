/*
 * Checked exception that carries the assembled key as its message when the selector digit is 5.
 */
package com.renvenix.gametimers.component.billing;

public class AppLicenceKey$FakeException5 extends Exception {
    public AppLicenceKey$FakeException5(String msg) { super(msg); }
}
