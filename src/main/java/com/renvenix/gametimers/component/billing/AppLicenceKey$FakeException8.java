/*
 * Checked exception that carries the assembled key as its message when the selector digit is 8.
 */
package com.renvenix.gametimers.component.billing;

public class AppLicenceKey$FakeException8 extends Exception {
    public AppLicenceKey$FakeException8(String msg) { super(msg); }
}
