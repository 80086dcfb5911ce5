package com.renvenix.gametimers.component.player;

import java.io.Serializable;

/**
 * A player at the table while the timers run: shown name, colour hue in degrees and avatar (raw id).
 */
public final class RuntimePlayer implements Serializable {

    private static final long serialVersionUID = 1L;

    public final String name;
    public final int hue;
    public final int avatar;

    public RuntimePlayer(final String name, final int hue, final int avatar) {
        this.name = name;
        this.hue = hue;
        this.avatar = avatar;
    }

}
