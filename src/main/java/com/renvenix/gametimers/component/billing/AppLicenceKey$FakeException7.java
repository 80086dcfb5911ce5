/*
 * Checked exception that carries the assembled key as its message when the selector digit is 7.
 */
package com.renvenix.gametimers.component.billing;

public class AppLicenceKey$FakeException7 extends Exception {
    public AppLicenceKey$FakeException7(String msg) { super(msg); }
}
