/*
 * Lists the avatar attribution licences, each tied to a string resource; formatString fills that
 * resource's format placeholders with params through Resources.getString.
 */
package com.renvenix.gametimers.component.avatar;

import android.content.res.Resources;

import com.renvenix.gametimers.R;

public enum Licence {
    NOUNPROJ_PD            (R.string.avatar_attr_nounproj_pd),
    NOUNPROJ_CC0           (R.string.avatar_attr_nounproj_cc0),
    NOUNPROJ_CC3_N         (R.string.avatar_attr_nounproj_cc3_n),
    NOUNPROJ_CC3_NA        (R.string.avatar_attr_nounproj_cc3_na)
    ;

    private final int stringResId;

    Licence(final int stringResId) {
        this.stringResId = stringResId;
    }

    public final String formatString(final Resources res, final Object[] params) {
        return res.getString(stringResId, params);
    }
}
