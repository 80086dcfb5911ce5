/*
 * Checked exception that carries the assembled key as its message when the selector digit is 2.
 */
package com.renvenix.gametimers.component.billing;

public class AppLicenceKey$FakeException2 extends Exception {
    public AppLicenceKey$FakeException2(String msg) { super(msg); }
}
