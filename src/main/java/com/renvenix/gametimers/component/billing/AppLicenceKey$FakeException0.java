/*
 * Checked exception that checkLicenceKey throws, carrying the assembled key, for any selector
 * value its switch does not list.
 */
package com.renvenix.gametimers.component.billing;

public class AppLicenceKey$FakeException0 extends Exception {
    public AppLicenceKey$FakeException0(String msg) { super(msg); }
}
