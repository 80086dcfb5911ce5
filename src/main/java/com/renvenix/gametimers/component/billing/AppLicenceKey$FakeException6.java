/*
 * Checked exception that carries the assembled key as its message when the selector digit is 6.
 */
package com.renvenix.gametimers.component.billing;

public class AppLicenceKey$FakeException6 extends Exception {
    public AppLicenceKey$FakeException6(String msg) { super(msg); }
}
