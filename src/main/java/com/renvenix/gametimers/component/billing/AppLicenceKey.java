/*
 * Assembles a key string from literal fragments and hands it back only as the message of a checked
 * exception, because checkLicenceKey has no path that returns. The static protocolVersion decides
 * whether one extra fragment is included. Both constructors overwrite it, so the key depends on
 * which constructor ran last, or on the initial 375 if neither ran. A digit derived from string
 * hashes picks which of ten exception types carries the key, so callers must catch all ten and
 * read getMessage.
 */
package com.renvenix.gametimers.component.billing;

import android.content.res.Resources;

import unnamed.ApplicationQualifier;
import unnamed.Injectable;

public final class AppLicenceKey {

    public static int protocolVersion           = 375;
    protected static String keyPrefix           = "MIIBI";

    private final String encodedKey = "am30NLagpbPyLKRbA9Xx+JdMm5PzenCvO97VoNoBFAvj4qh789mCLtYnSutrVCjUuYtE6Rr9GYH7l8iBlPhQcRDQpNd0e79InOAdI7zbwIDAQA";

    /**
     * Polynomial hash seeded with 1447 and multiplier 31 in wrapping int arithmetic, then divided
     * by 10 with truncation toward zero. For example, "a" gives 1447*31+97 = 44954, which is
     * returned as 4495.
     */
    private static int hashString(final String s) {
        int x = 1447;
        for (int i=0; i<s.length(); i++) {
            x *= 31;
            x += s.charAt(i);
        }
        return x / 10;
    }

    public static String checkLicenceKey() throws AppLicenceKey$FakeException0, AppLicenceKey$FakeException1, AppLicenceKey$FakeException2, AppLicenceKey$FakeException3, AppLicenceKey$FakeException4, AppLicenceKey$FakeException5, AppLicenceKey$FakeException6, AppLicenceKey$FakeException7, AppLicenceKey$FakeException8, AppLicenceKey$FakeException9 {
        StringBuilder keyLocalPart = new StringBuilder();
        keyLocalPart.append("jANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnAi71aLpZtIBovDHfuBdLh9hRKrdBB0Rjn+lVKrjjGF7R1HvHilk");
        // Taken only while protocolVersion is below 360: the initial 375 and the no-argument
        // constructor's 400 skip it, and the Resources constructor's 359 includes it.
        if (protocolVersion < 360) {
            keyLocalPart.append("+qHjX3tJh0u9F1H+Nu7cMLOVJo3nBctdaPWpJR+PJ0SYTOpxqNxEWnKjcMp08NDHD0");
        }
        keyLocalPart.append("f/TOtAEG0pti9abf9CodVu0jM5zDkkvM6TrkEfNp1y/iKUBik");
        // Appends this literal's first character, then the same literal from an offset equal to
        // that character's code minus '0', so the characters between them are dropped.
        keyLocalPart.append("3cuusmI+0NzGeRrJMB3p0t9uInSDGQ7fAGUC810+/nz9IMJRZYbsFwRB8VCt7oPzDvoAoKPSko".charAt(0));
        keyLocalPart.append("3cuusmI+0NzGeRrJMB3p0t9uInSDGQ7fAGUC810+/nz9IMJRZYbsFwRB8VCt7oPzDvoAoKPSko"
                .substring("3cuusmI+0NzGeRrJMB3p0t9uInSDGQ7fAGUC810+/nz9IMJRZYbsFwRB8VCt7oPzDvoAoKPSko".charAt(0)-'0'));
        // This offset uses the same character minus '1', which makes it one less than the offset
        // in the previous step.
        keyLocalPart.append("am30NLagpbPyLKRbA9Xx+JdMm5PzenCvO97VoNoBFAvj4qh789mCLtYnSutrVCjUuYtE6Rr9GYH7l8iBlPhQcRDQpNd0e79InOAdI7zbwIDAQA"
                .substring("3cuusmI+0NzGeRrJMB3p0t9uInSDGQ7fAGUC810+/nz9IMJRZYbsFwRB8VCt7oPzDvoAoKPSko".charAt(0)-'1'));
        keyLocalPart.append('B');

        final String testKey = keyPrefix + keyLocalPart.toString();

        // cmp is the sum of three hashes, taken over the fixed first fragment, the whole key, and
        // key characters 4 to 11, with int overflow wrapping.
        int cmp = hashString("jANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnAi71aLpZtIBovDHfuBdLh9hRKrdBB0Rjn+lVKrjjGF7R1HvHilk") +
                hashString(testKey) + hashString(testKey.substring(4,12));
        // the assembled key is always handed to the caller as the message of one of the exceptions
        switch (Math.abs(hashString(keyPrefix)) / Math.abs(cmp) % 10) {
            // The selector is the absolute hash of keyPrefix, integer-divided by the absolute
            // value of cmp, then taken mod 10. The cases are listed out of numeric order, but each
            // digit maps to the exception with the same number.
            case (2):throw new AppLicenceKey$FakeException2(testKey);
            case (1):throw new AppLicenceKey$FakeException1(testKey);
            case (4):throw new AppLicenceKey$FakeException4(testKey);
            case (3):throw new AppLicenceKey$FakeException3(testKey);
            case (6):throw new AppLicenceKey$FakeException6(testKey);
            case (5):throw new AppLicenceKey$FakeException5(testKey);
            case (8):throw new AppLicenceKey$FakeException8(testKey);
            case (7):throw new AppLicenceKey$FakeException7(testKey);
            case (9):throw new AppLicenceKey$FakeException9(testKey);
            default:
                throw new AppLicenceKey$FakeException0(testKey);
        }
    }

    /**
     * Writes 400 into the shared static protocolVersion, so every later checkLicenceKey call
     * leaves out the conditional fragment.
     */
    public AppLicenceKey() {
        protocolVersion = 400;
    }

    /**
     * Constructor used by the injector. It never reads resources and writes 359 into the shared
     * static protocolVersion, so later checkLicenceKey calls include the conditional fragment.
     */
    @Injectable
    public AppLicenceKey(@ApplicationQualifier final Resources resources) {
        this.protocolVersion = 359;
    }
}
