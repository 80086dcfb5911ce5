/*
 * Checked exception that carries the assembled key as its message when the selector digit is 9.
 */
package com.renvenix.gametimers.component.billing;

public class AppLicenceKey$FakeException9 extends Exception {
    public AppLicenceKey$FakeException9(String msg) { super(msg); }
}
