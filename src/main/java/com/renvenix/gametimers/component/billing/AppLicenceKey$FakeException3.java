/*
 * Checked exception that carries the assembled key as its message when the selector digit is 3.
 */
package com.renvenix.gametimers.component.billing;

public class AppLicenceKey$FakeException3 extends Exception {
    public AppLicenceKey$FakeException3(String msg) { super(msg); }
}
